package com.taltenia.ui.home

import android.view.View
import com.taltenia.AppTest
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.home.HomeScreen.clearStarted
import com.taltenia.ui.home.HomeScreen.startMain
import com.taltenia.ui.home.HomeScreen.startedPlayer
import com.taltenia.ui.home.HomeScreen.tap
import com.taltenia.ui.home.HomeScreen.waitHome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeGuideTest : AppTest() {
    private fun guide() = runBlocking { SRetrofitance.androidAPI.getMemberGuideInfo() }.data?.loginGuide

    /**
     * The login guide shows and its close button closes it on the server;
     * then the continue-watching card shows the last played drama and opens it.
     */
    @Test fun theGuideClosesOnTheServerAndTheHistoryCardOpensTheLastPlay() {
        DeviceLoginManager.login()
        runBlocking { SRetrofitance.androidAPI.play(hashMapOf("contentId" to "1003", "chapterId" to "1003001")) }
        val guide = guide()
        val home = waitHome(startMain().get())
        val b = home.binding
        if (guide != null) { // an account still offered the guide (no other test closed it)
            assertTrue(waitFor { b.layerLogin.visibility == View.VISIBLE })
            assertEquals(View.GONE, b.layerHistory.visibility)
            tap(b.ivClose)
            assertTrue(waitFor { guide() == null })
        }
        assertTrue(waitFor { b.layerHistory.visibility == View.VISIBLE })
        assertEquals(View.GONE, b.layerLogin.visibility)
        assertEquals("Second Chance Diner", b.tvName.text.toString())
        clearStarted()
        tap(b.layerHistory)
        assertEquals("1003", startedPlayer()?.getStringExtra("contentId"))
    }
}
