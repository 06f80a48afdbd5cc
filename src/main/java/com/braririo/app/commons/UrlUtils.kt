package com.braririo.app.commons

import com.braririo.app.BuildConfig

val urlUtils = UrlUtils()

class UrlUtils {
    /**
     * The API base URL, ending in "/". A run may point it at another server.
     */
    var baseUrl: String = BuildConfig.URL_CDN

    fun getApiUrl(): String = baseUrl
}
