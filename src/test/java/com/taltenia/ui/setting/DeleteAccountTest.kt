/*
 * Exercises account cancellation from the settings screen against the server. The first test reads
 * the logged-in member, then taps the cancellation row and waits out the confirm button before
 * pressing it. It then checks the relaunch intent, the replaced token and the finished main
 * activity, and asks the server about the old token and the next login. The second test recreates
 * the settings activity with the dialog open and expects a different dialog instance with its
 * confirm button shown. openCancellation is shared by both tests and needs an activity that is
 * already set up.
 */
package com.taltenia.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.mine.SSettingItemView
import com.taltenia.ui.mine.Screens.find
import com.taltenia.ui.mine.Screens.expect
import com.taltenia.ui.mine.Screens.forgetLastTap
import com.taltenia.ui.mine.Screens.waitShown
import com.taltenia.utils.SAccountManager
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Account cancellation deletes the member on the server, and the app logs out and relaunches. */
class DeleteAccountTest : AppTest() {
    /** Taps the settings row that opens the cancellation dialog, and waits for the dialog. */
    private fun openCancellation(root: View) {
        val app = RuntimeEnvironment.getApplication()
        // Rows appear asynchronously, so the code first waits for any shown row before searching
        // for the one whose title matches the cancellation string.
        expect(root) { find<SSettingItemView>(root) { it.isShown } != null }
        // The !! makes a missing row fail the test instead of silently tapping nothing.
        find<SSettingItemView>(root) { row ->
            find<TextView>(row) { it.text == app.getString(R.string.s_account_cancellation) } != null
        }!!.performClick()
        // Just after the tap the latest dialog may be null or not yet shown; the chain reads false
        // in both cases, so waitShown keeps polling.
        assertTrue(waitShown { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvConfirm)?.isShown == true })
    }

    @Test fun confirmingDeletesTheMemberAndLogsOut() {
        val api = SRetrofitance.androidAPI
        val app = RuntimeEnvironment.getApplication()
        DeviceLoginManager.login()
        // The token and memberId are kept so they can be compared with the state after deletion.
        val token = SAccountManager.instance.getToken()
        val member = runBlocking { api.getUserInfo(hashMapOf()) }.data!!.memberId

        // SMainActivity is started only so that its isFinishing can show that the cancellation
        // closes it.
        val main = Robolectric.buildActivity(SMainActivity::class.java).setup().get()
        val root = Robolectric.buildActivity(SSettingActivity::class.java, Intent(app, SSettingActivity::class.java))
            .setup().get().window.decorView
        openCancellation(root)
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm)
        // Confirm is held back for 10 s.
        assertFalse(confirm.isEnabled)
        // The main looper's clock only moves when advanced, so the 10 s hold passes only here; 11
        // s clears it with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(confirm.isEnabled)
        forgetLastTap()
        confirm.performClick()

        var restart: Intent? = null
        assertTrue(waitShown {
            // nextStartedActivity pops started intents one at a time until null. The first intent
            // with restartActivity == 1 is kept, and any others drained on the way are discarded.
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.getIntExtra("restartActivity", 0) == 1 }?.let { restart = it }
            restart != null
        })
        assertNotEquals(token, SAccountManager.instance.getToken())
        assertTrue(main.isFinishing)
        // The server has marked the member gone: its token answers 411, and the device's next login is a new member.
        SAccountManager.instance.saveToken(token)
        assertEquals(411, runBlocking { api.getUserInfo(hashMapOf()) }.code)
        SAccountManager.instance.logout()
        DeviceLoginManager.login()
        // A fresh device login must produce a different memberId, showing that the deleted member
        // is not reused.
        assertNotEquals(member, runBlocking { api.getUserInfo(hashMapOf()) }.data!!.memberId)
    }

    /** The open dialog comes back when the settings screen is recreated (a configuration change). */
    @Test fun theOpenDialogSurvivesRecreation() {
        val app = RuntimeEnvironment.getApplication()
        DeviceLoginManager.login()
        // The controller is kept, not just the activity, so that recreate() can tear it down and
        // rebuild it as a configuration change would.
        val c = Robolectric.buildActivity(SSettingActivity::class.java, Intent(app, SSettingActivity::class.java)).setup()
        val root = c.get().window.decorView
        openCancellation(root)
        val before = ShadowDialog.getLatestDialog()
        c.recreate()
        // The identity comparison with before tells a restored dialog apart from the one shown
        // before recreation.
        assertTrue(waitShown { ShadowDialog.getLatestDialog().let { it !== before && it.findViewById<View>(R.id.tvConfirm)?.isShown == true } })
    }
}
