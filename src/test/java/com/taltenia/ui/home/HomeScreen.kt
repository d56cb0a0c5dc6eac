package com.taltenia.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltenia.AppTest.Companion.waitFor
import com.taltenia.SMainActivity
import com.taltenia.network.DeviceLoginManager
import com.taltenia.utils.ClickUtil
import com.taltenia.ui.player.SPlayerActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Test support for the home and For You tabs: the main screen started as the launcher starts it. */
object HomeScreen {
    fun startMain(): ActivityController<SMainActivity> {
        DeviceLoginManager.login()
        // A fresh start of the app: Robolectric resets the clock for each test but not the tap
        // guard's last tap time, which an earlier test may have left in this test's future.
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(SMainActivity::class.java, Intent(app, SMainActivity::class.java))
            .setup()
    }

    fun waitHome(a: SMainActivity): SHomeFragment {
        check(waitFor(20_000) { home(a)?.view?.isShown == true }) { "home tab not shown" }
        return home(a)!!
    }

    private fun home(a: SMainActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<SHomeFragment>().firstOrNull()

    inline fun <reified T : View> viewsOf(root: View): List<T> = views(root).filterIsInstance<T>()

    fun views(root: View): List<View> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else -> listOf(root)
    }

    fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    fun textView(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Taps the view showing [text] the way a finger does: on its nearest clickable ancestor. */
    fun tap(root: View, text: String) {
        var v: View? = textView(root, text) ?: error("no view shows '$text' in ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v ?: error("'$text' is not clickable"))
    }

    /** The app's tap guards are time based: time passes between taps as it does for a user. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        check(v.performClick())
    }

    /** Forgets the activities started so far. */
    fun clearStarted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
    }

    /** The next start of the player (route /play), waiting for it. */
    fun startedPlayer(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        waitFor {
            generateSequence { app.nextStartedActivity }
                .firstOrNull { it.component?.className == SPlayerActivity::class.java.name }
                ?.let { found = it }
            found != null
        }
        return found
    }
}
