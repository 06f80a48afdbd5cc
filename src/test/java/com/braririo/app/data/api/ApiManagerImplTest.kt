/*
 * Runs a real Retrofit call built by ApiManagerImpl against a MockWebServer. It checks that the
 * JSON body decodes into Guide and that the request carries the expected path, User-Agent and
 * device user id headers.
 */
package com.braririo.app.data.api

import com.braririo.app.commons.urlUtils
import com.braririo.old_core.app.data.api.impl.CoreApiManagerImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET

class ApiManagerImplTest {

    data class Guide(val city: String)

    interface GuideService {
        @GET("guides/lisboa")
        fun guide(): Call<Guide>
    }

    @Test
    fun callsTheApiWithTheUserAgentAndDeviceId() {
        val savedUrl = urlUtils.baseUrl
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"city":"lisboa"}"""))
            // urlUtils is one shared object, so the test points its baseUrl at the mock server and
            // restores the saved value in finally.
            urlUtils.baseUrl = server.url("/").toString()
            try {
                val service = ApiManagerImpl("device-42", "com.braririo.lisboa").getInstance<GuideService>()
                assertEquals(Guide("lisboa"), service.guide().execute().body())
            } finally {
                urlUtils.baseUrl = savedUrl
            }
            // takeRequest returns the request the server recorded, so its headers can be checked
            // after the call has finished.
            val request = server.takeRequest()
            assertEquals("/guides/lisboa", request.path)
            assertEquals("braririo-android-app/5.4.7-build.1407/com.braririo.lisboa", request.getHeader("User-Agent"))
            assertEquals("device-42", request.getHeader(CoreApiManagerImpl.DEVICE_USER_ID_HEADER))
        }
    }
}
