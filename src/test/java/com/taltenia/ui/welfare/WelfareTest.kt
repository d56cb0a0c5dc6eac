package com.taltenia.ui.welfare

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SHeaderInterceptor
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.main.MainScreen
import com.taltenia.ui.main.SMainModel
import com.taltenia.ui.main.SMainState
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The rewards centre's check-in and tasks, and the e-mail / phone task sheets. */
@Config(qualifiers = "w411dp-h3000dp") // tall enough for every row of the list
class WelfareTest : AppTest() {
    private fun balance() = runBlocking(Dispatchers.IO) {
        SRetrofitance.androidAPI.getUserInfo(hashMapOf()).data!!.coinBalance ?: 0
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** The button of the task row whose text starts with [name]. */
    private fun taskButton(root: View, name: String): TextView? = all(root).filterIsInstance<SItemBenefitView>()
        .firstOrNull { it.findViewById<TextView>(R.id.tvContent).text.startsWith(name) }
        ?.findViewById(R.id.tvWatchAd)

    /** Taps past ClickUtil's double-tap guard (it reads the paused looper's clock). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(view.performClick())
    }

    /** waitFor that also moves the main looper's clock, for the screens' delay() steps. */
    private fun until(condition: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Taps the task's button and waits until the server's balance has grown by [award]. */
    private fun claim(root: View, name: String, award: Int) {
        val before = balance()
        assertTrue(waitFor { taskButton(root, name)?.isShown == true })
        tap(taskButton(root, name)!!)
        assertTrue("$name credits $award", until { balance() == before + award })
    }

    @Test fun checkInOnceADayAndTasks() {
        // A member of its own: the day's check-in and the tasks are kept per member.
        MainScreen.freshMember()
        DeviceLoginManager.login()
        // As at the app's start: getAppInfo hands out the salt the task endpoints are signed with.
        SMainModel(SMainState()).getAppInfo()
        assertTrue(waitFor { SSharedPreferencesUtil.getInstance()!!.getString(SHeaderInterceptor.SALT_KEY, null) != null })
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SWelfareActivity::class.java, Intent(app, SWelfareActivity::class.java)).setup().get()
        val root = activity.window.decorView
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SWelfareFragment>().first()
        assertTrue(waitFor { taskButton(root, "Watch an ad") != null && taskButton(root, "Link your e-mail") != null })

        // Check-in credits day 1's 10 coins; the button then offers the ad that doubles them once,
        // and after that the day is done: a further tap credits nothing.
        val before = balance()
        tap(root.findViewById(R.id.tvCheckIn))
        assertTrue(until { balance() == before + 10 })
        val checkIn = root.findViewById<TextView>(R.id.tvCheckIn)
        assertTrue(until { !checkIn.text.startsWith("Check in") })
        tap(checkIn)
        assertTrue(until { balance() == before + 20 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        checkIn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(before + 20, balance())

        // A commercial task: the rewarded ad, then the signed taskFinish credits its coins.
        claim(root, "Watch an ad", 10)

        // E-mail: the task's sheet sends the address (taskDone); the row then claims the reward (taskReward).
        tap(taskButton(root, "Link your e-mail")!!)
        assertTrue(until { fragment.emailFragment?.isAdded == true })
        val email = fragment.emailFragment!!.requireView()
        email.findViewById<EditText>(R.id.etEmail).setText("viewer@example.com")
        tap(email.findViewById(R.id.tvConfirm))
        assertTrue(until { fragment.emailFragment?.isAdded != true })
        val claimLabel = app.getString(R.string.label_claim)
        assertTrue(until { taskButton(root, "Link your e-mail")?.text == claimLabel })
        claim(root, "Link your e-mail", 30)

        // Phone: country code and number, then the reward.
        tap(taskButton(root, "Link your phone number")!!)
        assertTrue(until { fragment.bindPhoneDialog?.get()?.isAdded == true })
        val phone = fragment.bindPhoneDialog!!.get()!!.requireView()
        phone.findViewById<EditText>(R.id.et_86).setText("1")
        phone.findViewById<EditText>(R.id.et_phone_number).setText("5551234567")
        tap(phone.findViewById(R.id.btn_claim))
        assertTrue(until { fragment.bindPhoneDialog?.get()?.isAdded != true })
        assertTrue(until { taskButton(root, "Link your phone number")?.text == claimLabel })
        claim(root, "Link your phone number", 30)
    }
}
