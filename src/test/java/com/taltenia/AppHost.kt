package com.taltenia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import com.valderen.server.ApiServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of running the app (README, "Start"): the API server stand-in, then the
 * Application from the manifest and the launcher activity under Robolectric, following each
 * activity the app starts, printing the texts each screen shows. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    companion object {
        private var server: ApiServer? = null

        @BeforeClass @JvmStatic fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("valderen.api.url", server!!.url())
            // A device has an Android id (the device login sends it); Robolectric's has none.
            android.provider.Settings.Secure.putString(null, android.provider.Settings.Secure.ANDROID_ID, "robolectric-host-1")
        }

        @AfterClass @JvmStatic fun stopServer() = server!!.stop()
    }

    @Test fun run() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager
            .getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty())
        // The periodic work the Application enqueued (WorkerStarter).
        println("== work: " + WorkManager.getInstance(app).getWorkInfosForUniqueWork("UNIQUE_WORK_SERVICE_CHECKER").get().map { it.state })
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val seconds = (System.getProperty("host.seconds") ?: "8").toLong()
        var screens = 0
        while (intent != null && screens++ < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            run(seconds * 1000)
            println("== ${type.simpleName}")
            texts(activity.window.decorView).forEach { println("  $it") }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Lets the main looper and the app's background threads run for the given time. */
    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
