/*
 * Checks that Hilt supplies the app's named settings, read back from app resources, the default
 * locale and fixed build values. Robolectric runs the test against HiltTestApplication. The Hilt
 * rule fills the @Inject fields only once inject() is called, so every assertion must come after
 * that call.
 */
package com.braririo.app.commons

import com.braririo.app.R
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class CommonModuleTest {

    @get:Rule
    val hiltRule = HiltAndroidRule(this)

    @Inject @Named("sentryKey") lateinit var sentryKey: String
    @Inject @Named("locale") lateinit var locale: String
    @Inject @Named("environment") lateinit var environment: String
    @Inject @Named("mobileServices") lateinit var mobileServices: String
    @Inject @Named("versionName") lateinit var versionName: String
    @Inject @JvmField @Named("versionCode") var versionCode = 0
    @Inject lateinit var packageName: String

    @Test
    fun injectsTheAppSettings() {
        hiltRule.inject()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.key_sentry), sentryKey)
        // Locale.toString() gives the full tag with region, such as en_US, not just the language
        // code.
        assertEquals(Locale.getDefault().toString(), locale)
        assertEquals("prod", environment)
        assertEquals("google", mobileServices)
        assertEquals("5.4.7-build.1407", versionName)
        assertEquals(1407, versionCode)
        assertEquals(app.packageName, packageName)
    }
}
