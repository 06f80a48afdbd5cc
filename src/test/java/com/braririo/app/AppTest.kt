/*
 * Checks under Robolectric that the running Application is App and that Hilt gave it the singleton
 * component.
 */
package com.braririo.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startsTheAppClassWithItsSingletonGraph() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // generatedComponent() comes from the Hilt_App base class.
        assertTrue((app as App).generatedComponent() is App_HiltComponents.SingletonC)
    }
}
