/*
 * Binds the base API manager to this app's user agent, a fixed non-debug flag and the device user
 * id, and creates endpoint instances against the URL from urlUtils.getApiUrl().
 */
package com.braririo.app.data.api

import com.braririo.app.BuildConfig
import com.braririo.app.commons.urlUtils
import com.braririo.old_core.app.data.api.CoreApiApp
import com.braririo.old_core.app.data.api.impl.CoreApiManagerImpl

/**
 * Es un manager que está obsoleto, porque usa la libreria antigua
 */
@Deprecated("Remove")
class ApiManagerImpl(
    val deviceUserId: String,
    val appPackageName: String,
) : CoreApiManagerImpl(
    isDebug = false,
    userAgent = BuildConfig.USER_AGENT,
    deviceUserId = deviceUserId,
    appPackageName = appPackageName,
) {

    /**
     * The reified form lets callers write getInstance<SomeApi>() instead of passing a Class; the
     * API URL is read on every call.
     */
    inline fun <reified Q> getInstance(): Q {
        return getInstance(Q::class.java, urlUtils.getApiUrl(), deviceUserId)
    }

    fun getApiEndPoint(): CoreApiApp {
        return getInstance(CoreApiApp::class.java, urlUtils.getApiUrl(), deviceUserId)
    }


}
