/*
 * Maps a language code to the constants in Texts. Each lookup lowercases the code first, so "FR"
 * and "fr" match alike, and any code other than es, fr, it or pt falls back to English.
 */
package com.braririo.app.commons.string_utils

class CityTextsImpl : CityTexts {

    /**
     * Returns only the guide root, with no city path appended.
     */
    override fun getUrlCity(language: String): String =
        when (language.lowercase()) {
            "es" -> Texts.ES.GUIDE_URL
            "fr" -> Texts.FR.GUIDE_URL
            "it" -> Texts.IT.GUIDE_URL
            "pt" -> Texts.PT.GUIDE_URL
            else -> Texts.EN.GUIDE_URL
        }

    // Activities URL of the guide followed by the localized city name
    override fun getUrlActivities(language: String): String =
        when (language.lowercase()) {
            "es" -> "${Texts.ES.ACTIVITIES_URL}/${Texts.ES.CITY_NAME}"
            "fr" -> "${Texts.FR.ACTIVITIES_URL}/${Texts.FR.CITY_NAME}"
            "it" -> "${Texts.IT.ACTIVITIES_URL}/${Texts.IT.CITY_NAME}"
            "pt" -> "${Texts.PT.ACTIVITIES_URL}/${Texts.PT.CITY_NAME}"
            else -> "${Texts.EN.ACTIVITIES_URL}/${Texts.EN.CITY_NAME}"
        }

    /**
     * Example: "ES" lowercases to es and yields lisboa, the same as pt, while "de" falls through
     * to English and yields lisbon.
     */
    override fun getCityName(language: String): String =
        when (language.lowercase()) {
            "es" -> Texts.ES.CITY_NAME
            "fr" -> Texts.FR.CITY_NAME
            "it" -> Texts.IT.CITY_NAME
            "pt" -> Texts.PT.CITY_NAME
            else -> Texts.EN.CITY_NAME
        }
}
