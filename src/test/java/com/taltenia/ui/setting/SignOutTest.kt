/*
 * Signs out a Google-bound member through Settings and checks the results. The stored token
 * changes, and a restart intent for the launcher activity is started. The main activity finishes,
 * and the device's next login yields a different member. The binding is made through
 * Accounts.bindGoogle with an id unique to each run. Accounts.forget in finally removes that
 * account from the server whatever the outcome.
 */
package com.taltenia.ui.setting

import android.content.Intent
import android.view.View
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.mine.Screens.waitShown
import com.taltenia.utils.SAccountManager
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A bound user signs out in Settings; the token goes, the app relaunches, the server lets the device go. */
class SignOutTest : AppTest() {
    @Test fun signingOutClearsTheTokenAndRelaunchesTheApp() {
        val api = SRetrofitance.androidAPI
        val app = RuntimeEnvironment.getApplication()
        // nanoTime makes the third-party id unique, so runs against the same server do not collide
        // with earlier links.
        val id = "g-signout-${System.nanoTime()}"
        DeviceLoginManager.login()
        Accounts.bindGoogle(id)
        // Read after binding, so this is the bound member's token.
        val token = SAccountManager.instance.getToken()
        val member = runBlocking { api.getUserInfo(hashMapOf()) }.data!!.memberId
        try {
            val main = Robolectric.buildActivity(SMainActivity::class.java).setup().get()
            // Waits until the stored user reports the binding before Settings is opened.
            assertTrue(waitShown { SAccountManager.instance.getUser()?.isBind() == true })
            val settings = Robolectric.buildActivity(SSettingActivity::class.java, Intent(app, SSettingActivity::class.java)).setup().get()
            val signOut = settings.findViewById<View>(R.id.tvSignOut)
            assertTrue(signOut.isShown)
            signOut.performClick()
            // Sign-out asks for confirmation, and tvConfirm in the latest dialog accepts it.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()

            var restart: Intent? = null
            assertTrue(waitShown {
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.getIntExtra("restartActivity", 0) == 1 }?.let { restart = it }
                restart != null
            })
            assertNotEquals(token, SAccountManager.instance.getToken())
            // The restart must target the same component as the package's launch intent.
            assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart!!.component)
            assertTrue(main.isFinishing)
            // The linked account has left this device: its next login is a new guest.
            SAccountManager.instance.logout()
            DeviceLoginManager.login()
            // A memberId different from the bound one shows that the server no longer ties this
            // device to the linked account.
            assertNotEquals(member, runBlocking { api.getUserInfo(hashMapOf()) }.data!!.memberId)
        } finally {
            // Runs even when an assertion fails, so the bound account does not stay on the server
            // for later tests on this device.
            Accounts.forget(id)
        }
    }
}
