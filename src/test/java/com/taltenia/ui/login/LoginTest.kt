/*
 * Runs two sign-in checks against the test server. In the first, a device guest taps the TikTok
 * option. With no TikTok app present, the attempt must end with a "Login failed" toast, a hidden
 * loading dialog and an open page, and the server's thirdPartType stays 0. In the second, a Google
 * account is bound, and then both the server session and the local one are logged out. The main
 * screen must then start SLoginActivity with a THIRD_PART extra, whose page shows the earlier
 * account and ignores back. The finally block removes the bound account even when an assertion
 * fails.
 */
package com.taltenia.ui.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.mine.Screens.toastText
import com.taltenia.ui.mine.Screens.waitShown
import com.taltenia.ui.setting.Accounts
import com.taltenia.utils.SAccountManager
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    /**
     * A getter, so every use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** TikTok sign-in without the TikTok app fails visibly and binds nothing. */
    @Test fun tiktokSignInWithoutTheAppFailsAndLeavesTheAccountUnbound() {
        DeviceLoginManager.login()
        val activity = Robolectric.buildActivity(SLoginActivity::class.java, Intent(app, SLoginActivity::class.java)).setup().get()
        val root = activity.window.decorView
        assertEquals("Sign in with TikTok", root.findViewById<TextView>(R.id.tv_login_3).text.toString())
        root.findViewById<View>(R.id.ll_login_3).performClick()
        assertTrue(waitShown { toastText() == "Login failed" })
        assertFalse(activity.loadingDialog!!.isShowing)
        assertFalse(activity.isFinishing)
        // 0 means no third-party account is bound after the failed attempt.
        assertEquals(0, runBlocking { SRetrofitance.androidAPI.getUserInfo(hashMapOf()) }.data!!.thirdPartType)
    }

    /**
     * A guest on a device whose earlier linked account still has coins is sent to the
     * sign-in page, which shows that account and can't be left with back.
     */
    @Test fun earlierLinkedAccountWithCoinsOpensTheRecoverPrompt() {
        // nanoTime gives each run its own account id on the shared server.
        val id = "g-assets-${System.nanoTime()}"
        DeviceLoginManager.login()
        Accounts.bindGoogle(id, "Earlier Me")
        runBlocking { SRetrofitance.androidAPI.logout() }
        // Both the server and the local account manager are logged out, so the next main screen
        // starts without the bound session.
        SAccountManager.instance.logout()
        try {
            Robolectric.buildActivity(SMainActivity::class.java).setup()
            var prompt: Intent? = null
            // Each poll drains the started intents until the sign-in page appears; other started
            // activities are discarded along the way.
            assertTrue(waitShown(40_000) {
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == SLoginActivity::class.java.name }?.let { prompt = it }
                prompt != null
            })
            assertNotNull(prompt!!.getSerializableExtra(SLoginActivity.THIRD_PART))
            val activity = Robolectric.buildActivity(SLoginActivity::class.java, prompt).setup().get()
            val root = activity.window.decorView
            assertTrue(root.findViewById<View>(R.id.llyGG).isShown)
            assertEquals("Earlier Me", root.findViewById<TextView>(R.id.tvGGName).text.toString())
            assertTrue(root.findViewById<View>(R.id.tvGGCoins).isShown)
            // The activity still not finishing after back shows the page blocks leaving it.
            @Suppress("DEPRECATION") activity.onBackPressed()
            assertFalse(activity.isFinishing)
        } finally {
            Accounts.forget(id)
        }
    }
}
