/*
 * Drives the search activity under Robolectric against the server reached through SRetrofitance,
 * with the device logged in first by DeviceLoginManager. One test types a keyword and checks the
 * live suggestion and the submitted result. It then reads the server's keyword history, brings the
 * history back as tags and clears it through the confirmation dialog. The other test submits a
 * promotion code and checks three things: the player that starts, the stored preference, and the
 * value the server records on the next request.
 */
package com.taltenia.ui.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.taltenia.AppTest
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.home.HomeScreen.clearStarted
import com.taltenia.ui.home.HomeScreen.startedPlayer
import com.taltenia.ui.main.MainScreen
import com.taltenia.ui.main.MainScreen.field
import com.taltenia.ui.mine.Screens.texts
import com.taltenia.ui.mine.Screens.expect
import com.taltenia.ui.mine.Screens.waitShown
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The search page shows trending, suggestions while typing and results, keeps the keyword
 * history on the server and clears it there; a promotion code opens its drama.
 */
class SearchTest : AppTest() {
    /**
     * Asks the server for the search history, blocking the test thread. A null data or list gives
     * an empty list, so a cleared history and a missing body both read as empty.
     */
    private fun serverKeywords() =
        runBlocking { SRetrofitance.androidAPI.searchHistoryList("") }.data?.list.orEmpty()

    @Test fun suggestionsResultsAndServerSideHistory() {
        DeviceLoginManager.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), SSearchActivity::class.java)
            .putExtra(SSearchFragment.SEARCH_TEXT, "Search dramas")
        // setup() carries the activity through to resumed, so its views are attached and can be
        // found from the decor view.
        val root = Robolectric.buildActivity(SSearchActivity::class.java, intent).setup().get().window.decorView
        val edit = root.findViewById<EditText>(R.id.editText)
        // The SEARCH_TEXT extra ends up as the edit box's hint, not its text.
        assertEquals("Search dramas", edit.hint.toString())
        expect(root) { texts(root).containsAll(listOf("Trending Searches", "The Heiress Returns")) }

        edit.setText("Harbor")
        expect(root) { "Midnight at the Harbor" in texts(root) }
        // Submitting through the IME done action records the keyword: the assertions below expect
        // the result row and expect the keyword first in the server's history.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        expect(root) { "Midnight at the Harbor｜Harbor" in texts(root) }
        assertEquals("Harbor", serverKeywords().firstOrNull())

        // With the box empty the history comes back as tags; clearing it asks first.
        edit.setText("")
        // The tag flow must actually be shown, not just present, before the clear icon is tapped.
        expect(root) { root.findViewById<View>(R.id.flow_tag).isShown && "Harbor" in texts(root) }
        root.findViewById<View>(R.id.iv_clearsearch).performClick()
        // The clear icon opens a confirmation dialog, and tv_del in it confirms. The deletion
        // happens on the server, so waitShown polls until the history list comes back empty.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_del).performClick()
        assertTrue(waitShown { serverKeywords().isEmpty() })
    }

    @Test fun aPromotionCodeOpensItsDramaAndGoesWithEveryRequest() {
        DeviceLoginManager.login()
        clearStarted()
        val intent = Intent(RuntimeEnvironment.getApplication(), SSearchActivity::class.java)
            .putExtra(SSearchFragment.SEARCH_TEXT, "Search dramas")
        val root = Robolectric.buildActivity(SSearchActivity::class.java, intent).setup().get().window.decorView
        val edit = root.findViewById<EditText>(R.id.editText)
        edit.setText("HARBOR2025")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A matching promotion code skips the result list and starts the player for content 1001
        // directly.
        assertEquals("1001", startedPlayer()?.getStringExtra("contentId"))
        // The code is also kept in shared preferences under promotionPassword.
        assertEquals("HARBOR2025", SSharedPreferencesUtil.getInstance()?.getString("promotionPassword", ""))
        // The app's next request carries the code in its header.
        serverKeywords()
        // serverMember().field reads what the server recorded from the request just above, so that
        // request must come after the code was stored.
        assertEquals("HARBOR2025", MainScreen.serverMember().field("promotionPassword"))
    }
}
