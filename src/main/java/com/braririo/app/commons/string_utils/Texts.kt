/*
 * Holds compile-time constants for each supported language: a guide root, an activities URL under
 * that root, and a city path segment, plus language-independent search defaults. The nested
 * interfaces act only as namespaces for their companion constants and do not extend Texts.
 */
package com.braririo.app.commons.string_utils

sealed interface Texts {

    interface PT {
        companion object {
            const val GUIDE_URL = "https://www.guide-pt.example"
            const val ACTIVITIES_URL = "https://www.guide-pt.example/atividades"
            /**
             * Portuguese and Spanish share this city segment, which also equals
             * Default.CITY_NAME_SEARCH.
             */
            const val CITY_NAME = "lisboa"
        }
    }

    interface ES {
        companion object {
            const val GUIDE_URL = "https://www.guide-es.example"
            const val ACTIVITIES_URL = "https://www.guide-es.example/actividades"
            const val CITY_NAME = "lisboa"
        }
    }

    interface EN {
        companion object {
            const val GUIDE_URL = "https://www.guide-en.example"
            const val ACTIVITIES_URL = "https://www.guide-en.example/activities"
            const val CITY_NAME = "lisbon"
        }
    }

    interface FR {
        companion object {
            const val GUIDE_URL = "https://www.guide-fr.example"
            const val ACTIVITIES_URL = "https://www.guide-fr.example/activites"
            const val CITY_NAME = "lisbonne"
        }
    }

    interface IT {
        companion object {
            const val GUIDE_URL = "https://www.guide-it.example"
            const val ACTIVITIES_URL = "https://www.guide-it.example/attivita"
            const val CITY_NAME = "lisbona"
        }
    }

    /**
     * Read by the default search getters of CityTexts whatever the current language is.
     */
    interface Default {
        companion object {
            const val COUNTRY_NAME_SEARCH = "portugal"
            const val CITY_NAME_SEARCH = "lisboa"
        }
    }
}
