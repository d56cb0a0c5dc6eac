package com.taltenia.ui.home

import android.view.View
import com.taltenia.AppTest
import com.taltenia.SVideoApp
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.home.HomeScreen.clearStarted
import com.taltenia.ui.home.HomeScreen.startMain
import com.taltenia.ui.home.HomeScreen.startedPlayer
import com.taltenia.ui.home.HomeScreen.tap
import com.taltenia.ui.home.HomeScreen.waitHome
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeRecommendPopupTest : AppTest() {
    /** The server's home recommendation pops up on the home tab; its cover opens the player. */
    @Test fun theHomePopupShowsTheRecommendationAndOpensIt() {
        val expected = runBlocking { SRetrofitance.androidAPI.getIndexRecommend() }
            .data!!.indexPopupRecommend!!.clientVideoVo!!.contentId
        // The first visit of the day, with no recommendation kept from before.
        SSharedPreferencesUtil.getInstance()?.remove("index_home")?.remove("indexPopupRecommend")
        val main = startMain()
        val home = waitHome(main.get())
        // The recommendation is kept, and shows at the next visit of the tab (here: a resume).
        assertTrue(waitFor { SSharedPreferencesUtil.getInstance()?.getMap2Str("indexPopupRecommend")?.get("contentId") == expected })
        main.pause().resume()
        assertTrue(waitFor { home.recommendDialog?.isShowing == true })
        clearStarted()
        tap(home.recommendDialog!!.window!!.decorView.findViewById<View>(R.id.iv_cover))
        val play = startedPlayer()
        assertEquals(expected, play?.getStringExtra("contentId"))
        assertEquals(true, play?.getBooleanExtra("extra_from_recommend", false))
        assertTrue(home.recommendDialog?.isShowing != true)
    }

    /** The opening recommendation kept from an earlier start shows full screen once and opens the player. */
    @Test fun theOpeningRecommendationShowsFullScreenOnceAndOpensIt() {
        val expected = runBlocking { SRetrofitance.androidAPI.getIndexRecommend() }
            .data!!.openScreenRecommend!!.clientVideoVo!!.contentId
        waitHome(startMain().get())
        assertTrue(waitFor { SSharedPreferencesUtil.getInstance()?.getMap2Str("openScreenRecommend")?.get("contentId") == expected })
        SVideoApp.showRecommendFullScreenDialog = true // the next start of the app
        val home = waitHome(startMain().get())
        assertTrue(waitFor { home.recommendFullDialog?.isShow == true })
        assertTrue(!SVideoApp.isShowRecommendFullScreenDialog())
        clearStarted()
        tap(home.recommendFullDialog!!.findViewById<View>(R.id.btn_watch_now))
        assertEquals(expected, startedPlayer()?.getStringExtra("contentId"))
        assertTrue(home.recommendFullDialog?.isShow != true)
    }
}
