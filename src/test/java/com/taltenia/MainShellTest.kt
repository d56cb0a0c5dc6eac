package com.taltenia

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.taltenia.network.DeviceLoginManager
import com.taltenia.ui.launch.SLaunchActivity
import com.taltenia.ui.main.MainScreen
import com.taltenia.ui.main.MainScreen.field
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main shell applies the remote config flags, gathers consent, reports the first launch and drops the splash. */
class MainShellTest : AppTest() {
    @Before fun freshInstall() {
        MainScreen.freshInstall()
        resetFlags()
    }

    /** The flags are process-wide: other tests get them back at their start values. */
    @After fun resetFlags() {
        MainScreen.closeAll()
        Firebase.remoteConfig.setDefaultsAsync(emptyMap())
        SVideoApp.changeHost = false; SVideoApp.retryNum = 1; SVideoApp.enableNoProxy = false
        SVideoApp.abTestFlag = 0; SVideoApp.rewardAdsLoadTime = 5L
    }

    /** The member's client-event counts on the server. */
    private fun events(): Map<*, *> = server.backend().let { synchronized(it) { HashMap(MainScreen.serverMember().field("events") as Map<*, *>) } }

    @Test fun firstLaunchAppliesRemoteConfigAndReportsTheLaunch() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("changeHost" to true, "retryNum" to "3",
            "upload_exception" to true, "no_proxy" to true, "pay_ab_test" to 1L, "reward_ads_load_time" to 9L))
        DeviceLoginManager.login()
        val before = events()
        // Started from the launcher, once the Application's ad start-up has run.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor { MobileAds.getInitializationStatus() != null })
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SLaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = MainScreen.start(shadowOf(app).nextStartedActivity)
        assertTrue(waitFor { UserMessagingPlatform.getConsentInformation(app).consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED })
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertTrue(waitFor { SVideoApp.retryNum == 3 })
        assertTrue(SVideoApp.changeHost && SVideoApp.enableNoProxy)
        assertEquals(1, SVideoApp.abTestFlag)
        assertEquals(9L, SVideoApp.rewardAdsLoadTime)
        assertTrue(SSharedPreferencesUtil.getInstance()!!.getBoolean("upload_exception"))
        // A first launch reports client events 1 and 2 once each.
        assertTrue(waitFor { events()["1"] == (before["1"] as Int? ?: 0) + 1 && events()["2"] == (before["2"] as Int? ?: 0) + 1 })
        // The splash logo goes once the home feed is in (or after 3 s): the clock runs on here.
        assertTrue(waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.findViewById<View>(R.id.iv_logo).visibility == View.GONE })
    }

    @Test fun aBadRetryNumberKeepsTheDefaultAndTurnsExceptionUploadOff() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("changeHost" to true, "retryNum" to "three", "upload_exception" to true))
        SSharedPreferencesUtil.getInstance()!!.putBoolean("upload_exception", true)
        // Not the first launch and no install time: no client event is reported.
        SSharedPreferencesUtil.getInstance()!!.putString("isAppFirstLaunch", "1")
        DeviceLoginManager.login()
        val before = events()
        MainScreen.start()
        assertTrue(waitFor { SVideoApp.changeHost })
        assertTrue(waitFor { !SSharedPreferencesUtil.getInstance()!!.getBoolean("upload_exception") })
        assertEquals(1, SVideoApp.retryNum)
        assertFalse(SVideoApp.enableNoProxy)
        waitFor(1000) { events() != before }
        assertEquals(before, events())
    }
}
