/*
 * Covers the push path. MyFirebaseMessagingService turns a RemoteMessage into a notification whose
 * content intent targets PushActivity. PushActivity reads the intent's url, starts the matching
 * screen and finishes. Cold starts and running main screens take the same routes, and onNewToken
 * uploads the token to the server member. The open helper drives PushActivity with a tap intent
 * and returns whatever it started. MainScreen.closeAll runs after each test.
 */
package com.taltenia.ui.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.network.DeviceLoginManager
import com.taltenia.ui.main.MainScreen
import com.taltenia.ui.main.MainScreen.field
import com.taltenia.ui.player.SPlayerActivity
import com.taltenia.ui.store.SStoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltenia.ui.welfare.SWelfareFragment
import com.valderen.video.app.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification; its tap routes through PushActivity; a new token is uploaded. */
class PushTest : AppTest() {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The notification title and body keys fill the shown notification's title and text. The url
     * entry carries the route that the tap later follows.
     */
    private fun message(url: String) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.notification.title", "New episode")
        putString("gcm.notification.body", "Episode 2 is out")
        putString("url", url)
    })

    /** Where a tap on a notification for the url leads: PushActivity's started screen. */
    private fun open(tap: Intent): Intent {
        val push = Robolectric.buildActivity(PushActivity::class.java, tap).setup().get()
        assertTrue(push.isFinishing)
        // nextStartedActivity takes the intent off the queue, so each call to open returns the
        // screen started by its own tap.
        return shadowOf(app).nextStartedActivity
    }

    @After fun close() = MainScreen.closeAll()

    @Test fun aMessageIsNotifiedAndItsTapOpensThePlayer() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.cancelAll() // the app's start posts the periodic check's own
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message("/play?contentId=1001&initIndex=2"))
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("New episode", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Episode 2 is out", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // savedIntent is the Intent wrapped by the notification's PendingIntent, which lets the
        // tap be replayed without a real click.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushActivity::class.java.name, tap.component!!.className)
        // The route /play?contentId=1001&initIndex=2 becomes string extras on the player intent:
        // contentId "1001" and initIndex "2".
        val player = open(tap)
        assertEquals(SPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("1001", player.getStringExtra("contentId"))
        assertEquals("2", player.getStringExtra("initIndex"))
    }

    @Test fun aLaterMessageWithTheSameIdOpensItsOwnTarget() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.cancelAll()
        // Messages posted within one clock tick share a notification id, and the later one must keep its target.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(message("/play?contentId=1001"))
        service.onMessageReceived(message("/play?contentId=1002"))
        // Every remaining notification is opened. If both messages share an id, only the later one
        // is left.
        val targets = shadowOf(notifications).allNotifications.map { open(shadowOf(it.contentIntent).savedIntent).getStringExtra("contentId") }
        // Only the later target has to be present, whether or not the first notification survives.
        assertTrue("1002" in targets)
    }

    @Test fun pushRoutesToTheStoreTheMainTabsAndHomeByDefault() {
        fun tap(url: String?) = Intent(app, PushActivity::class.java).putExtra("url", url)
        assertEquals(SStoreActivity::class.java.name, open(tap("/store")).component!!.className)
        // The rewards tab is opened through the main screen; the old tab-2 link goes to the store.
        val rewards = open(tap("/welfare"))
        assertEquals(SMainActivity::class.java.name, rewards.component!!.className)
        // The -1 default tells a missing tabIndex extra apart from a real tab.
        assertEquals(2, rewards.getIntExtra("tabIndex", -1))
        assertEquals(SStoreActivity::class.java.name, open(tap("/main?tabIndex=2")).component!!.className)
        // A route with no match falls back to the main screen on tab 0.
        val home = open(tap("/unknown"))
        assertEquals(SMainActivity::class.java.name, home.component!!.className)
        assertEquals(0, home.getIntExtra("tabIndex", -1))
    }

    @Test fun aPushOpenedColdStartOpensThePushedScreen() {
        // The launch screen hands the notification's extras to the main screen.
        MainScreen.start(Intent(app, SMainActivity::class.java).putExtra("source", "push").putExtra("url", "/play?contentId=1002"))
        // A push-sourced start opens the player at once, with no tap on the main screen.
        val player = shadowOf(app).nextStartedActivity
        assertEquals(SPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("1002", player.getStringExtra("contentId"))
    }

    @Test fun aPushTabIntentSwitchesTheRunningMainScreen() {
        val main = MainScreen.controller()
        // The intent PushActivity builds for /welfare is fed as a new intent to the main screen
        // that is already running.
        main.newIntent(open(Intent(app, PushActivity::class.java).putExtra("url", "/welfare")))
        assertTrue(waitFor { main.get().supportFragmentManager.fragments.any { it is SWelfareFragment && it.isVisible } })
        // The rewards tab is backed by the s_id_store bar item, as with changeTab 2.
        assertEquals(R.id.s_id_store, main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test fun aNewTokenIsSavedOnTheServer() {
        DeviceLoginManager.login()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        // serverMember reads the member record from the test server, so this checks the upload and
        // not local storage.
        assertTrue(waitFor { MainScreen.serverMember().field("pushToken") == "fcm-token-1" })
    }
}
