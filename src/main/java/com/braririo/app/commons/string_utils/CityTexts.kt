/*
 * Declares per-language lookups for the city name and guide URLs, with default getters that pass
 * either the current language from languageUtils or the default from SupportedLanguagesImpl into
 * those lookups.
 */
package com.braririo.app.commons.string_utils

import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.language_utils.SupportedLanguagesImpl

interface CityTexts {
    fun getCityName(language: String): String

    fun getUrlActivities(language: String): String
    fun getUrlCity(language: String): String

    /**
     * These getters are evaluated on each access, so a language change shows on the next read.
     */
    val currentCityName get() = getCityName(languageUtils.currentLanguage)
    val currentUrlActivities get() = getUrlActivities(languageUtils.currentLanguage)
    val currentUrlCity get() = getUrlCity(languageUtils.currentLanguage)


    /**
     * The search defaults ignore language and come from fixed constants.
     */
    val defaultCityNameSearch get() = Texts.Default.CITY_NAME_SEARCH
    val defaultCountryNameSearch get() = Texts.Default.COUNTRY_NAME_SEARCH
    val defaultUrlActivities get() = getUrlActivities(SupportedLanguagesImpl().getDefaultLanguage())
}
