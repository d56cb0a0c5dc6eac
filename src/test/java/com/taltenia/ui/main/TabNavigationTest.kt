/*
 * Checks in one test that the bottom bar and the changeTab event switch which fragment the main
 * screen shows in its fl_container. The test starts the screen through MainScreen, taps bottom-bar
 * items and posts to the LiveEventBus channel, then polls with waitFor until the expected fragment
 * is the shown one. Each step also checks the selected bar item or the tab marker view that goes
 * with the tab. MainScreen.closeAll runs after the test.
 */
package com.taltenia.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.ui.home.SHomeFragment
import com.taltenia.ui.mine.SMineFragment
import com.taltenia.ui.welfare.SWelfareFragment
import com.valderen.video.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** The bottom bar and the changeTab event switch the shown tab. */
class TabNavigationTest : AppTest() {
    /**
     * singleOrNull gives null when no fragment, or more than one, is visible in the container, so
     * waitFor keeps polling while a switch is under way.
     */
    private fun SMainActivity.shown(): Fragment? =
        supportFragmentManager.fragments.singleOrNull { it.id == R.id.fl_container && it.isVisible }

    @After fun close() = MainScreen.closeAll()

    @Test fun bottomBarAndChangeTabEventSwitchTheShownTab() {
        val activity = MainScreen.start()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertTrue(waitFor { activity.shown() is SHomeFragment })
        nav.findViewById<View>(R.id.s_id_mine).performClick()
        assertTrue(waitFor { activity.shown() is SMineFragment })
        // The home fragment is kept and hidden, not removed.
        assertTrue(activity.supportFragmentManager.fragments.first { it is SHomeFragment }.isHidden)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tab_in_4).visibility)
        // Posting 2 is expected to select the s_id_store bar item and show SWelfareFragment with
        // the tab_in_3 marker visible.
        LiveEventBus.get<Int>("changeTab").post(2)
        assertTrue(waitFor { activity.shown() is SWelfareFragment })
        assertEquals(R.id.s_id_store, nav.selectedItemId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tab_in_3).visibility)
        // Going back adds nothing: the home fragment is shown again, not a new one.
        nav.findViewById<View>(R.id.s_id_home).performClick()
        assertTrue(waitFor { activity.shown() is SHomeFragment })
        // Exactly one SHomeFragment must exist after the round trip.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SHomeFragment })
    }
}
