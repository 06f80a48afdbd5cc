package com.braririo.app.commons

import java.util.Locale

val languageUtils = LanguageUtils()

class LanguageUtils {
    /**
     * The device's language code, such as "pt", read anew on every access.
     */
    val currentLanguage: String get() = Locale.getDefault().language
}
