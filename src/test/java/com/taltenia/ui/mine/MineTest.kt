/*
 * Checks that the Me tab shows the member's coin balance, the newest play-history title and a
 * liked title. The test logs the device in and records a play of 1003 and a like of 1004 through
 * the same API the app uses. It then opens the main activity, selects the Me item and reads the
 * expected coins and history title from that API. Screens.expect then waits until all of these
 * texts are visible.
 */
package com.taltenia.ui.mine

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.mine.Screens.expect
import com.taltenia.ui.mine.Screens.find
import com.taltenia.ui.mine.Screens.texts
import com.taltenia.ui.mine.Screens.waitShown
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The Me tab shows the member's coins and the server's play-history and liked strips. */
@Config(qualifiers = "h1200dp") // a tall screen, so both strips are laid out
class MineTest : AppTest() {
    @Test fun meTabShowsCoinsHistoryAndLikesFromTheServer() {
        DeviceLoginManager.login()
        val api = SRetrofitance.androidAPI
        // runBlocking makes the play and the like reach the server before the screen loads its
        // strips.
        runBlocking {
            api.play(mapOf("contentId" to "1003", "chapterId" to "1003001"))
            api.saveContentLike(mapOf("contentId" to "1004", "chapterId" to "1004001"))
        }
        // The balance is read after those calls, so any change they make is already counted.
        val coins = runBlocking { api.getUserInfo(hashMapOf()) }.data!!.coinBalance.toString()
        val root = Robolectric.buildActivity(SMainActivity::class.java).setup().get().window.decorView
        assertTrue(waitShown { find<BottomNavigationView>(root) != null })
        // Setting selectedItemId switches the tab through the bar's listener, with no tap needed.
        find<BottomNavigationView>(root)!!.selectedItemId = R.id.s_id_mine
        val history = runBlocking { api.getHistory(mapOf("pageIndex" to "1", "pageSize" to "20")) }.data!!.records!!
        val expected = listOf(coins, history.first().contentName!!, "The Alpha's Contract")
        // On timeout, expect fails with the texts the screen shows, so a missing title can be seen
        // in the failure.
        expect(root, expected) { texts(root).containsAll(expected) }
    }
}
