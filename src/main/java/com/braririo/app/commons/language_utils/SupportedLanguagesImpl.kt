package com.braririo.app.commons.language_utils

class SupportedLanguagesImpl {
    /**
     * The language that the city texts fall back to.
     */
    fun getDefaultLanguage(): String = "en"
}
