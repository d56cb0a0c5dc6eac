/*
 * Grants calendar permissions and opens the main screen. It finds the reminder label on the first
 * trailer row and taps it twice, checking the label text and the server's remindMe after each tap.
 * serverRemindMe reads the first page of new-content lists, picks the section with columnType 5
 * and takes that section's first record. The first tap goes through a dialog whose calendar button
 * sets the reminder; the second tap clears it with no dialog.
 */
package com.taltenia.ui.home

import android.Manifest
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.home.HomeScreen.startMain
import com.taltenia.ui.home.HomeScreen.tap
import com.taltenia.ui.home.HomeScreen.viewsOf
import com.taltenia.ui.home.HomeScreen.waitHome
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen lets the trailer row be laid out and shown without scrolling.
 */
@Config(qualifiers = "w411dp-h4000dp")
class TrailerRemindTest : AppTest() {
    /** The server's remindMe for the first trailer: 0 = reminder set, 1 = not set. */
    private fun serverRemindMe(): Int? = runBlocking {
        SRetrofitance.androidAPI.getNewContentList(hashMapOf("pageIndex" to "1", "pageSize" to "20"))
    }.data!!.records!!.first { it.columnType == 5 }.records!!.first().remindMe

    /** Job 16: "Remind me" (calendar allowed) sets the server's reminder; a second tap clears it. */
    @Test fun remindMeSetsAndClearsTheServersReminder() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before any tap, so the calendar button needs no permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val a = startMain().get()
        waitHome(a)
        val root = a.window.decorView
        // The label is looked up again on every call, so each check reads the view shown at that
        // moment.
        fun remind(): TextView? = viewsOf<SItemTrailerContentView>(root).firstOrNull()?.findViewById(R.id.tv_remind)
        assertTrue(waitFor { remind() != null })
        // The starting state must be "not set", or the set-then-clear sequence would not hold.
        assertEquals(1, serverRemindMe())
        assertEquals("Remind me", remind()!!.text.toString())
        tap(remind()!!)
        // getLatestDialog is the dialog that the tap just opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.btn_calender))
        assertTrue(waitFor { serverRemindMe() == 0 })
        assertTrue(waitFor { remind()?.text.toString() == "Reminder set" })
        assertTrue(!dialog.isShowing)
        tap(remind()!!)
        assertTrue(waitFor { serverRemindMe() == 1 })
        assertTrue(waitFor { remind()?.text.toString() == "Remind me" })
    }
}
