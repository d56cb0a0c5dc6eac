package com.taltenia.ui.recommend

import android.Manifest
import android.view.View
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.home.HomeScreen.clearStarted
import com.taltenia.ui.home.HomeScreen.startMain
import com.taltenia.ui.home.HomeScreen.startedPlayer
import com.taltenia.ui.home.HomeScreen.tap
import com.taltenia.ui.home.HomeScreen.textView
import com.taltenia.ui.home.HomeScreen.texts
import com.taltenia.ui.home.HomeScreen.viewsOf
import com.taltenia.ui.home.HomeScreen.waitHome
import com.taltenia.views.dialog.SShareDialog
import com.valderen.video.app.R
import java.time.Clock
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ForYouFeedTest : AppTest() {
    private fun liked(contentId: String) = runBlocking { SRetrofitance.androidAPI.checkIsLike(contentId) }.data == true

    /**
     * The For You tab shows the first episode of the server's first recommendation; like and
     * unlike change the server's likes; "watch series" opens the player on the drama.
     */
    @Test fun forYouShowsTheFeedLikesOnTheServerAndOpensTheSeries() {
        val a = startMain().get()
        waitHome(a)
        val first = runBlocking {
            SRetrofitance.androidAPI.getContentRecommendList(hashMapOf("pageIndex" to "1", "pageSize" to "10"))
        }.data!!.records!!.first()
        val id = first.contentId!!
        val root = a.window.decorView
        tap(root.findViewById<View>(R.id.s_id_recommend))
        assertTrue("shown: ${texts(root)}", waitFor { textView(root, first.contentName!!) != null })
        val page = viewsOf<SItemVideoView>(root).first { it.getContentId() == id }
        val wasLiked = liked(id)
        tap(page.ivLike)
        assertTrue(waitFor { liked(id) != wasLiked })
        tap(page.ivLike)
        assertTrue(waitFor { liked(id) == wasLiked })
        clearStarted()
        tap(page.findViewById<View>(R.id.iv_list))
        assertEquals(id, startedPlayer()?.getStringExtra("contentId"))
    }

    private fun coins() = runBlocking { SRetrofitance.androidAPI.getUserInfo(hashMapOf()) }.data!!.coinBalance!!

    /** A share from the coins panel earns the server's share reward; the page then offers a plain share. */
    @Test fun aShareIsRewardedOnce() {
        // A day of its own on the server, so no earlier share that day stands in the way.
        server.backend().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(3)))
        try {
            // A normal permission, granted at install on a device.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
            val main = startMain()
            val a = main.get()
            waitHome(a)
            val root = a.window.decorView
            tap(root.findViewById<View>(R.id.s_id_recommend))
            fun shareLabel() = viewsOf<SItemVideoView>(root).firstOrNull()?.findViewById<TextView>(R.id.tv_collect_num)?.text?.toString()
            assertTrue("shown: ${texts(root)}", waitFor { shareLabel()?.startsWith("10") == true })
            val before = coins()
            tap(viewsOf<SItemVideoView>(root).first().findViewById<View>(R.id.iv_share))
            fun panel() = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SShareDialog>().firstOrNull()
            assertTrue(waitFor { panel()?.view != null })
            tap(panel()!!.requireView().findViewById<View>(R.id.iv_fb))
            // Back from the share target after more than 3 s (the panel reads the wall clock): the
            // share counts as done.
            main.pause()
            Thread.sleep(3100)
            main.resume()
            assertTrue(waitFor { coins() == before + 10 })
            assertTrue(waitFor { shareLabel() == "Share" })
        } finally {
            server.backend().setClock(Clock.systemDefaultZone())
        }
    }
}
