/*
 * Builds a known history for a brand-new member, then checks the wallet screen's two tabs. The
 * Transactions tab, shown first, lists the top-up of new-user coins. Tapping the Episodes tab
 * shows the unlocked drama and episode and hides the transactions fragment.
 */
package com.taltenia.ui.wallet

import android.content.Intent
import android.view.View
import com.taltenia.AppTest
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.mine.Screens.texts
import com.taltenia.ui.mine.Screens.expect
import com.taltenia.ui.mine.Screens.forgetLastTap
import com.taltenia.ui.mine.Screens.waitShown
import com.taltenia.utils.SAccountManager
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The wallet's Transactions and Episodes tabs list the server's records. */
class WalletTest : AppTest() {
    @Test fun transactionsAndEpisodesTabsListTheServersRecords() {
        val api = SRetrofitance.androidAPI
        // A new member: its new-user coins are its one top-up record; spending them on a locked
        // episode (auto-unlock) gives one unlock record.
        DeviceLoginManager.login()
        // Deleting the current member and logging in again gives a new member, so records left by
        // earlier tests do not appear in the lists.
        runBlocking { api.deleteAccount(hashMapOf()) }
        SAccountManager.instance.logout()
        DeviceLoginManager.login()
        // With autoLock set to 1, the play call spends coins on the locked episode; code 0 means
        // it succeeded.
        val played = runBlocking { api.play(mapOf("contentId" to "1001", "chapterId" to "1001006", "autoLock" to "1")) }
        assertEquals(0, played.code)

        val app = RuntimeEnvironment.getApplication()
        val root = Robolectric.buildActivity(SWalletActivity::class.java, Intent(app, SWalletActivity::class.java))
            .setup().get().window.decorView
        // Records arrive from the server after setup, so expect polls until both texts are shown.
        expect(root) { texts(root).containsAll(listOf(app.getString(R.string.label_top_up_case), "+30 coins")) }
        // The episodes fragment starts hidden; the check compares against VISIBLE so that either
        // GONE or INVISIBLE passes.
        assertTrue(root.findViewById<View>(R.id.fragment_episodes).visibility != View.VISIBLE)

        forgetLastTap()
        root.findViewById<View>(R.id.tv_episodes).performClick()
        expect(root) { texts(root).containsAll(listOf("Midnight at the Harbor", "Episode 6")) }
        // The tabs swap visibility, so after the tap the transactions fragment is the hidden one.
        assertTrue(root.findViewById<View>(R.id.fragment_transaction).visibility != View.VISIBLE)
    }
}
