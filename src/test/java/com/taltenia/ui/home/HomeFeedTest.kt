package com.taltenia.ui.home

import com.taltenia.AppTest
import com.taltenia.SVideoApp
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.home.HomeScreen.clearStarted
import com.taltenia.ui.home.HomeScreen.startMain
import com.taltenia.ui.home.HomeScreen.startedPlayer
import com.taltenia.ui.home.HomeScreen.tap
import com.taltenia.ui.home.HomeScreen.textView
import com.taltenia.ui.home.HomeScreen.texts
import com.taltenia.ui.home.HomeScreen.waitHome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A screen tall enough to lay out every home row. */
@Config(qualifiers = "w411dp-h4000dp")
class HomeFeedTest : AppTest() {
    /** The home tab shows the server's modules; a cover tap opens the player. */
    @Test fun homeShowsTheModulesAndACoverOpensThePlayer() {
        val a = startMain().get()
        waitHome(a)
        val root = a.window.decorView
        val shown = waitFor { listOf("Popular Now", "Coming Soon", "The Heiress Returns").all { textView(root, it) != null } }
        assertTrue("home shows ${texts(root)}", shown)
        // The product ids the server configures are kept for the price look-up.
        val products = runBlocking { SRetrofitance.androidAPI.getAllConfigProductInfo() }.data!!
        assertTrue(waitFor {
            SVideoApp.subsList.containsAll(products.subscribeProducts!!) &&
                SVideoApp.inappList.containsAll(products.templateProducts!!)
        })
        clearStarted()
        tap(root, "The Heiress Returns")
        assertEquals("1002", startedPlayer()?.getStringExtra("contentId"))
    }
}
