/*
 * Checks CityTextsImpl's Lisbon city name, site URL and activities URL for each language. It also
 * checks that the current* values follow the JVM default locale while the default* values stay
 * fixed.
 */
package com.braririo.app.commons.string_utils

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class CityTextsTest {

    private val texts = CityTextsImpl()

    /**
     * Groups the three lookups so one assertEquals compares a whole language at once.
     */
    private fun textsFor(language: String) =
        listOf(texts.getCityName(language), texts.getUrlCity(language), texts.getUrlActivities(language))

    @Test
    fun textsByLanguage() {
        assertEquals(listOf("lisboa", "https://www.guide-es.example", "https://www.guide-es.example/actividades/lisboa"), textsFor("es"))
        assertEquals(listOf("lisbonne", "https://www.guide-fr.example", "https://www.guide-fr.example/activites/lisbonne"), textsFor("fr"))
        assertEquals(listOf("lisbona", "https://www.guide-it.example", "https://www.guide-it.example/attivita/lisbona"), textsFor("it"))
        val portuguese = listOf("lisboa", "https://www.guide-pt.example", "https://www.guide-pt.example/atividades/lisboa")
        assertEquals(portuguese, textsFor("pt"))
        // Uppercase PT still gives the Portuguese texts, so the lookup ignores case.
        assertEquals(portuguese, textsFor("PT"))
        val english = listOf("lisbon", "https://www.guide-en.example", "https://www.guide-en.example/activities/lisbon")
        // A language without its own texts, and an empty code, both fall back to the English
        // texts.
        assertEquals(english, textsFor("de"))
        assertEquals(english, textsFor(""))
    }

    @Test
    fun currentTextsFollowTheDeviceLanguageAndDefaultsDoNot() {
        // Locale.setDefault changes the locale for the whole JVM, so the old value is saved here
        // and restored in finally, leaving later tests unaffected.
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.FRENCH)
            assertEquals(textsFor("fr"), listOf(texts.currentCityName, texts.currentUrlCity, texts.currentUrlActivities))
            Locale.setDefault(Locale.ITALIAN)
            assertEquals(textsFor("it"), listOf(texts.currentCityName, texts.currentUrlCity, texts.currentUrlActivities))
            // With Italian as the default locale, the default values still give the English
            // activities URL and the search names lisboa and portugal.
            assertEquals("https://www.guide-en.example/activities/lisbon", texts.defaultUrlActivities)
            assertEquals("lisboa", texts.defaultCityNameSearch)
            assertEquals("portugal", texts.defaultCountryNameSearch)
        } finally {
            Locale.setDefault(saved)
        }
    }
}
