/*
 * Tests how deep links and clipboard links set the member's attribution channel. Each test resets
 * state through MainScreen, either as a fresh install or as a fresh member, and starts the main
 * screen. It then checks the contentId of the next SPlayerActivity start and the channel stored on
 * the server's member record. The deep-link test covers a cold start through the launch intent and
 * a hot start through newIntent. The clipboard tests accept or decline the consent dialog and
 * check the stored choice, the started player and whether the clipboard was emptied. closeAll
 * after each test ends the started screens along with their bus observers.
 */
package com.taltenia.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.ui.main.MainScreen.field
import com.taltenia.ui.player.SPlayerActivity
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.taltenia.views.dialog.SClipboardDialog

/** Deep-link and clipboard attribution; the server's answer opens the drama's player. */
class AttributionTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The next activity the app starts, or null when none comes within the time. */
    private fun nextStarted(millis: Long = 10_000): Intent? {
        var next: Intent? = null
        waitFor(millis) { next = shadowOf(app).nextStartedActivity; next?.component?.className == SPlayerActivity::class.java.name }
        return next?.takeIf { it.component?.className == SPlayerActivity::class.java.name }
    }

    /**
     * The channel is read from the server's member record, not from the app, so it shows what the
     * app sent.
     */
    private fun channel() = MainScreen.serverMember().field("channel")

    @After fun close() = MainScreen.closeAll()

    @Test fun aDeepLinkIsAttributedAndOpensThePlayer() {
        MainScreen.freshInstall()
        // target_url is encoded so its own query stays inside the one parameter instead of
        // splitting the outer link.
        val link = "serealplus://play?channelNo=tt_deeplink&target_url=" + Uri.encode("serealplus://play?contentId=1001")
        val main = MainScreen.controller(Intent(Intent.ACTION_VIEW, Uri.parse(link), app, SMainActivity::class.java))
        val player = nextStarted()!!
        assertEquals("1001", player.getStringExtra("contentId"))
        assertEquals("tt_deeplink", channel())
        // A link opened while the app runs comes in through onNewIntent.
        val hot = "serealplus://play?channelNo=tt_hot&target_url=" + Uri.encode("serealplus://play?contentId=1003")
        // newIntent delivers the link to the running activity, the path of a link opened while the
        // app is in front.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hot), app, SMainActivity::class.java))
        assertEquals("1003", nextStarted()!!.getStringExtra("contentId"))
        assertEquals("tt_hot", channel())
    }

    /**
     * lastOrNull picks the most recent consent dialog, since earlier dialogs stay in the shown
     * list.
     */
    private fun consent() = ShadowDialog.getShownDialogs().filterIsInstance<SClipboardDialog>().lastOrNull()

    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private val clip = "795#serealplus://play?channelNo=web_clip&target_url=" + Uri.encode("serealplus://play?contentId=1002")

    @Test fun anAgreedClipboardLinkIsAttributedOpensThePlayerAndIsCleared() {
        MainScreen.freshMember()
        clipboard.setPrimaryClip(ClipData.newPlainText("", clip))
        MainScreen.start()
        // A new member without history gets the consent dialog once.
        assertTrue(waitFor { consent()?.isShowing == true })
        consent()!!.findViewById<TextView>(R.id.tv_acceptance)!!.performClick()
        // Accepting stores 1 in clipboard_permission, and that stored value is what allows the
        // clipboard to be read.
        assertEquals(1, SSharedPreferencesUtil.getInstance()!!.getInt("clipboard_permission", 0))
        val player = nextStarted()!!
        assertEquals("1002", player.getStringExtra("contentId"))
        assertEquals("web_clip", channel())
        // After the link is used, the clipboard holds empty text, so the same link isn't used
        // again.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test fun aDeclinedClipboardIsNotReadAndOpensNothing() {
        MainScreen.freshMember()
        clipboard.setPrimaryClip(ClipData.newPlainText("", clip))
        MainScreen.start()
        assertTrue(waitFor { consent()?.isShowing == true })
        consent()!!.findViewById<TextView>(R.id.tv_rejection)!!.performClick()
        // Declining stores 2, and the rest of the test checks that nothing is read or opened.
        assertEquals(2, SSharedPreferencesUtil.getInstance()!!.getInt("clipboard_permission", 0))
        // A short 2-second wait, since no player should start at all.
        assertNull(nextStarted(2_000))
        assertEquals("", channel())
    }
}
