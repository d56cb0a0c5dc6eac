/*
 * Drives the launcher activity under Robolectric and checks where it goes next through the shadow
 * application's record of started intents. Each launcher test adds a push source and a deep-link
 * URL. Two paths end on the main screen with those extras forwarded, while the openAds path must
 * finish without starting anything.
 */
package com.taltenia

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.launch.SLaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher screen opens the main screen with its extras; the app-open-ad mode only waits. */
class LaunchTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The non-null assertion throws if the manifest declares no launcher activity for the app's
     * package.
     */
    private fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        .putExtra("source", "push").putExtra("url", "/main?tabIndex=1")

    @Test fun launcherOpensTheMainScreenWithTheLaunchExtras() {
        // With the permission already granted, no request is made, so the main screen is expected
        // straight after setup.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = Robolectric.buildActivity(SLaunchActivity::class.java, launcherIntent()).setup().get()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SMainActivity::class.java.name, next.component!!.className)
        assertEquals("push", next.getStringExtra("source"))
        assertEquals("/main?tabIndex=1", next.getStringExtra("url"))
        assertTrue(launch.isFinishing)
    }

    @Test fun aDeniedNotificationPermissionStillOpensTheMainScreen() {
        val launch = Robolectric.buildActivity(SLaunchActivity::class.java, launcherIntent()).setup().get()
        // Without the grant, the activity asks for POST_NOTIFICATIONS. The loop runs the main
        // looper until that request is recorded, and the test then answers it as denied with the
        // same request code.
        waitFor { shadowOf(launch).lastRequestedPermission != null }
        val request = shadowOf(launch).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(waitFor { launch.isFinishing })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SMainActivity::class.java.name, next.component!!.className)
        assertEquals("push", next.getStringExtra("source"))
    }

    @Test fun openAdsModeOnlyWaitsForShowLaunch() {
        val intent = Intent(app, SLaunchActivity::class.java).putExtra("from", "openAds")
        val launch = Robolectric.buildActivity(SLaunchActivity::class.java, intent).setup().get()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(launch.isFinishing)
        LiveEventBus.get<Boolean>("show_launch").post(false)
        assertTrue(waitFor { launch.isFinishing })
        // Checked again after finishing, since nextStartedActivity returns only intents started
        // after the previous call consumed one.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
