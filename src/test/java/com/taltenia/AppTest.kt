package com.taltenia

import com.valderen.server.ApiServer
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.provider.Settings

/**
 * Base of the tests: the API server stand-in runs once per JVM on a free loopback port and the
 * app's API setting points at it before the Application starts (README, "The setting").
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: ApiServer by lazy {
            ApiServer.start(0).also { System.setProperty("valderen.api.url", it.url()) }
        }

        @BeforeClass @JvmStatic fun startServer() {
            server
            // A device has an Android id (the device login sends it); Robolectric's has none.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device-1")
        }

        /** Runs the main looper (and lets background work finish) until the condition holds. */
        fun waitFor(millis: Long = 10_000, condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return true
                Thread.sleep(20)
            }
            return condition()
        }
    }
}
