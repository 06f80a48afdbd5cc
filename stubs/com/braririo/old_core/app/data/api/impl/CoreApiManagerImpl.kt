// Stand-in for the maker's com.braririo.old_core library: builds Retrofit services whose every
// request carries the app's user agent and the device user id.
package com.braririo.old_core.app.data.api.impl

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class CoreApiManagerImpl(
    isDebug: Boolean,
    private val userAgent: String,
    deviceUserId: String,
    appPackageName: String,
) {

    fun <T> getInstance(clazz: Class<T>, url: String, deviceUserId: String): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .header(DEVICE_USER_ID_HEADER, deviceUserId)
                        .build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(clazz)
    }

    companion object {
        const val DEVICE_USER_ID_HEADER = "X-Device-User-Id"
    }
}
