/*
 * Checks two settings rows against the server and the device. Toggling the auto-unlock switch
 * flips the member's autoLock flag both on the server and in the stored user, and a second toggle
 * turns it back. Tapping Clean cache deletes a file planted in the cache directory and changes the
 * size text on the row. The stored user is seeded from getUserInfo before the screen opens.
 */
package com.taltenia.ui.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.mine.SSettingItemView
import com.taltenia.ui.mine.Screens.find
import com.taltenia.ui.mine.Screens.expect
import com.taltenia.ui.mine.Screens.waitShown
import com.taltenia.utils.SAccountManager
import com.taltenia.views.SSwitchButton
import com.valderen.video.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The auto-unlock switch changes the member's flag on the server; Clean cache empties the cache. */
class SettingTest : AppTest() {
    /**
     * Each call fetches a fresh copy of the member; the !! fails the test if the body carries no
     * data.
     */
    private fun serverAutoLock() = runBlocking { SRetrofitance.androidAPI.getUserInfo(hashMapOf()) }.data!!.autoLock

    @Test fun autoUnlockSwitchChangesTheServersFlagAndCleanCacheEmptiesTheCache() {
        DeviceLoginManager.login()
        // the stored user, as the session start-up keeps it
        SAccountManager.instance.saveUser(runBlocking { SRetrofitance.androidAPI.getUserInfo(hashMapOf()) }.data)
        // A null flag counts as off.
        val before = serverAutoLock() == true
        val app = RuntimeEnvironment.getApplication()
        // A 64 KiB file makes the cache non-empty, so the size the row shows has something to
        // change from.
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(64 * 1024)) }

        val root = Robolectric.buildActivity(SSettingActivity::class.java, Intent(app, SSettingActivity::class.java))
            .setup().get().window.decorView
        // Finds the settings row whose title text equals the given string resource; it returns
        // null until that row is laid out.
        fun row(title: Int) = find<SSettingItemView>(root) { row -> find<TextView>(row) { it.text == app.getString(title) } != null }
        expect(root) { row(R.string.s_auto_unlock) != null }
        val switch = find<SSwitchButton>(row(R.string.s_auto_unlock)!!)!!
        assertEquals(before, switch.isChecked)
        switch.performClick()
        // The server and the stored user are updated separately, so each one is polled on its own.
        assertTrue(waitShown { serverAutoLock() == !before })
        assertTrue(waitShown { SAccountManager.instance.isAutoUnlock() == !before })
        switch.performClick()
        // A second tap must bring the server's flag back to its starting value.
        assertTrue(waitShown { serverAutoLock() == before })

        val cleanRow = row(R.string.s_clean_cache)!!
        // Written as a lambda, so each call reads the row's current text rather than a copy taken
        // once.
        val size = { cleanRow.findViewById<TextView>(R.id.tvRight).text.toString() }
        expect(root) { size().isNotEmpty() }
        val shown = size()
        cleanRow.performClick()
        // Both the file's removal and a changed size label are required for the check to pass.
        assertTrue(waitShown { !junk.exists() && size() != shown })
    }
}
