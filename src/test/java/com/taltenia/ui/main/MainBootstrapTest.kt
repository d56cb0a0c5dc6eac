/*
 * Starts the main screen after a fresh install and checks the session it builds. It looks for a
 * token and a user whose memberId matches the server's record of the token's member. It then waits
 * for the config URL, the signing salt and the device id to arrive, since these come from separate
 * requests after login. Finally, it checks that the home fragment is visible and that the bottom
 * bar has four items with home selected.
 */
package com.taltenia.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.applog.AppLog
import com.taltenia.AppTest
import com.taltenia.network.SHeaderInterceptor
import com.taltenia.ui.home.SHomeFragment
import com.taltenia.ui.main.MainScreen.field
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** The main screen logs the device in, then loads config, profile, device id and salt. */
class MainBootstrapTest : AppTest() {
    @After fun close() = MainScreen.closeAll()

    @Test fun mainScreenLogsInAndLoadsTheSession() {
        MainScreen.freshInstall()
        val activity = MainScreen.start()
        val prefs = SSharedPreferencesUtil.getInstance()!!
        assertTrue(SAccountManager.instance.getToken().isNotEmpty())
        val member = MainScreen.serverMember()
        // The server's id field is turned into a string to compare with the stored memberId.
        assertEquals(member.field("id").toString(), SAccountManager.instance.getUser()!!.memberId)
        // getAppConfigGet, getAppInfo (signing salt) and updateVolcanoDeviceId.
        assertTrue(waitFor { prefs.getString("halloweenUrl") == "http://127.0.0.1/media/h5/event.html" })
        assertTrue(waitFor { prefs.getString(SHeaderInterceptor.SALT_KEY) == "vld-salt-4f7a19" })
        // member is one record object whose field is read again on each poll, so a later update of
        // the device id on the server is seen.
        assertTrue(waitFor { member.field("volcanoDeviceId") == AppLog.getDid() })
        // The home tab shows in the content area above the four-tab bottom bar.
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is SHomeFragment && it.isVisible } })
        val nav = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        // Exactly four menu items, with home as the selected one, is the required layout after
        // start.
        assertEquals(4, nav.menu.size())
        assertEquals(R.id.s_id_home, nav.selectedItemId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tab_in_1).visibility)
    }
}
