/*
 * Checks the play-history screen against the server's records. It records plays of 1007 and then
 * 1008 for the logged-in device and reads the history back through the same API. It then opens
 * SPlayHistoryActivity, switches to edit mode and deletes twice: first with nothing selected, then
 * with the top row selected. After each delete it compares the server's list with the saved one.
 * items collects the shown rows from the view tree, and pause clears the tap guard before each
 * click that follows another tap.
 */
package com.taltenia.ui.history

import android.content.Intent
import android.view.View
import com.taltenia.AppTest
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.mine.Screens.expect
import com.taltenia.ui.mine.Screens.forgetLastTap
import com.taltenia.ui.mine.Screens.waitShown
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The play-history page lists the server's records, and edit mode deletes them there. */
class PlayHistoryTest : AppTest() {
    private val api get() = SRetrofitance.androidAPI

    /**
     * pageSize 100 reads the whole list in one page; the !! makes the test fail if the server
     * sends no data or records.
     */
    private fun serverHistory() =
        runBlocking { api.getHistory(mapOf("pageIndex" to "1", "pageSize" to "100")) }.data!!.records!!.map { it.contentId }

    /**
     * ViewGroups are walked whatever their state, but a row's isShown is false when any ancestor
     * is hidden, so rows in hidden subtrees drop out.
     */
    private fun items(view: View): List<SItemPlayHistoryView> = when (view) {
        is SItemPlayHistoryView -> if (view.isShown) listOf(view) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { items(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the double-tap guard (ClickUtil, 500 ms) pass the next tap. */
    private fun pause() = forgetLastTap()

    @Test fun editModeDeletesTheSelectedRecordOnTheServer() {
        DeviceLoginManager.login()
        runBlocking {
            api.play(mapOf("contentId" to "1007", "chapterId" to "1007001"))
            api.play(mapOf("contentId" to "1008", "chapterId" to "1008001"))
        }
        val before = serverHistory()
        // 1008 was played last, so a newest-first list starts with it.
        assertEquals("1008", before.first())
        val intent = Intent(RuntimeEnvironment.getApplication(), SPlayHistoryActivity::class.java)
            .putExtra(SPlayHistoryFragment.PAGE_TYPE, SPlayHistoryFragment.PAGE_TYPE_VIEW)
        val root = Robolectric.buildActivity(SPlayHistoryActivity::class.java, intent).setup().get().window.decorView
        expect(root) { items(root).firstOrNull()?.contentId == "1008" }

        pause()
        root.findViewById<View>(R.id.tv_edit).performClick()
        expect(root) { items(root).all { it.checkbox.isShown } }
        // Deleting with nothing selected sends nothing.
        pause()
        root.findViewById<View>(R.id.tv_delete).performClick()
        // The whole list is compared, so any removed record would fail here.
        assertEquals(before, serverHistory())

        items(root).first().performClick()
        assertTrue(waitShown { root.findViewById<View>(R.id.tv_delete).isEnabled })
        pause()
        root.findViewById<View>(R.id.tv_delete).performClick()
        // The selected top row is 1008, so the server should keep the rest: ["1008","1007",…]
        // becomes ["1007",…].
        assertTrue(waitShown { serverHistory() == before.drop(1) })
        // After the delete, edit mode must be left, which hides every checkbox.
        expect(root) { items(root).firstOrNull()?.contentId == before[1] && items(root).none { it.checkbox.isShown } }
    }
}
