package com.taltenia.ui.player

import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import com.didi.drouter.api.DRouter
import com.taltenia.AppTest
import com.taltenia.data.FirstContentChapterVideoData
import com.taltenia.data.SContent
import com.taltenia.data.SRecommend
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SHeaderInterceptor
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.recommend.view.SPlayerPageRecommendDialog
import com.taltenia.ui.recommend.view.VideoCarouselView
import com.taltenia.ui.main.SMainModel
import com.taltenia.ui.main.SMainState
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.views.dialog.SShareDialog
import com.valderen.video.app.R
import com.zhpan.bannerview.BannerViewPager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The episode player, its episode sheet, unlocks, top-up, share and report. */
class PlayerJobsTest : AppTest() {
    private val api get() = SRetrofitance.androidAPI
    private val page = hashMapOf<String, String?>("pageNum" to "1", "pageSize" to "50")

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The app's toasts have a layout of their own (ToastUtils). */
    private fun toastTexts(view: View? = ShadowToast.getLatestToast()?.view): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { toastTexts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun fragments(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun shown(c: ActivityController<SPlayerActivity>) = texts(c.get().window.decorView)

    /** Taps the way a finger does, through the view's touch handling: a disabled view takes no click. */
    private fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** SDeviceUtil reads the Android id once per process (a lazy value) and the tests share one process: a new device is a new install. */
    private fun newDevice(id: String) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
        val lazy = SDeviceUtil::class.java.getDeclaredField("androidId\$delegate").apply { isAccessible = true }.get(SDeviceUtil)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, id)
    }

    /** A member of its own (one device each), logged in as the main screen leaves it: token, user info and signing salt stored. */
    private fun member(device: String) {
        newDevice(device)
        SAccountManager.instance.logout()
        DeviceLoginManager.login()
        SAccountManager.instance.saveUser(runBlocking { api.getUserInfo(hashMapOf()) }.data)
        SMainModel(SMainState()).getAppInfo()
        assertTrue(waitFor { !SSharedPreferencesUtil.instance?.getString(SHeaderInterceptor.SALT_KEY).isNullOrEmpty() })
    }

    private fun coins() = runBlocking { api.getUserInfo(hashMapOf()) }.data!!.coinBalance!!

    private fun lock(contentId: String, seq: Int) =
        runBlocking { api.getSectionList(hashMapOf("contentId" to contentId, "pageNum" to "1", "pageSize" to "50")) }
            .data!!.records!!.first { it.sequenceNo == seq }.lockStatus

    private fun history() = runBlocking { api.getHistory(page) }.data!!.records!!.map { "${it.contentId}:${it.sequenceNo}" }

    /** The player the way /play starts it, playing the drama's first free episode. */
    private fun player(contentId: String): ActivityController<SPlayerActivity> {
        val app = RuntimeEnvironment.getApplication()
        DRouter.build("/play").putExtra("contentId", contentId).start(app)
        assertTrue(waitFor(3000) { shadowOf(app).peekNextStartedActivity() != null })
        val c = Robolectric.buildActivity(SPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(waitFor { shown(c).any { it.startsWith("【1/") } })
        return c
    }

    /** Episode sheet: "Episodes" opens the server's list; picking the first locked one. */
    private fun pickFromSheet(c: ActivityController<SPlayerActivity>, index: Int, total: Int) {
        c.get().window.decorView.findViewById<View>(R.id.iv_list).performClick()
        var sheet: Fragment? = null
        assertTrue(waitFor { fragments(c.get().supportFragmentManager.fragments).firstOrNull { it is com.taltenia.ui.player.dialog.SDirectoryItemFragment }.also { sheet = it } != null })
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.easyRecyclerView)
        assertTrue(waitFor { list.adapter?.itemCount == total })
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** ClickUtil keeps its last tap in a static field that outlives a test, while each test's clock starts again. */
    @Before fun forgetLastTap() {
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickUtil, 0L)
    }

    /** Lets the dialog's double-tap guard (500 ms) pass before the next tap. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Taps the unlock dialog's row (top or middle) that shows the given action. */
    private fun tapRow(dialog: View, text: String) =
        dialog.findViewById<View>(if (dialog.findViewById<TextView>(R.id.tv_top_text).text == text) R.id.layer_top else R.id.layer_middle).performClick()

    /** The showing dialog with the given text (the unlock dialog, the top-up dialog). */
    private fun dialogWith(text: String): View? = ShadowDialog.getShownDialogs()
        .filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { texts(it).contains(text) }

    @Test fun routeWaitsForTheDeviceLoginThenTheFreeEpisodePlaysIsRecordedAndLiked() {
        val app = RuntimeEnvironment.getApplication()
        newDevice("player-free-episode")
        SAccountManager.instance.logout()
        DRouter.build("/play").putExtra("contentId", "1001").start(app)
        waitFor(300) { false }
        assertNull(shadowOf(app).peekNextStartedActivity())
        DeviceLoginManager.login()
        assertTrue(waitFor(3000) { shadowOf(app).peekNextStartedActivity() != null })
        val c = Robolectric.buildActivity(SPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(waitFor { shown(c).containsAll(listOf("Midnight at the Harbor", "【1/16】")) })
        // The player starts the episode 100 ms after it is laid out: the clock runs on.
        assertTrue(waitFor(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); history().contains("1001:1") })
        val likes = runBlocking { api.getLikeList(page) }.data?.records?.size ?: 0
        c.get().window.decorView.findViewById<View>(R.id.img_like).performClick()
        assertTrue(waitFor { (runBlocking { api.getLikeList(page) }.data?.records?.size ?: 0) == likes + 1 })
        // Played to its end (the player's clock runs on), episode 1 gives way to episode 2, which plays and is recorded.
        assertTrue(waitFor(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shown(c).contains("【2/16】") })
        waitFor(3000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); false }
        assertTrue(shown(c).contains("【2/16】"))
        assertTrue(history().contains("1001:2"))
    }

    @Test fun sheetPicksALockedEpisodeAndUnlockNowSpendsTheCoinsAndPlaysIt() {
        member("player-unlock-coins")
        val c = player("1003")
        val before = coins()
        pickFromSheet(c, 4, 14)
        assertTrue(waitFor { dialogWith("Unlock now") != null })
        val dialog = dialogWith("Unlock now")!!
        // The auto-unlock switch goes to the server.
        dialog.findViewById<View>(R.id.cb_auto_unlock).performClick()
        assertTrue(waitFor { runBlocking { api.getUserInfo(hashMapOf()) }.data!!.autoLock == false })
        later()
        dialog.findViewById<View>(R.id.cb_auto_unlock).performClick()
        assertTrue(waitFor { runBlocking { api.getUserInfo(hashMapOf()) }.data!!.autoLock == true })
        later()
        tapRow(dialog, "Unlock now")
        assertTrue(waitFor { shown(c).contains("【5/14】") && history() .contains("1003:5") })
        assertEquals(before - 25, coins())
        assertTrue(lock("1003", 5) != 2)
    }

    @Test fun watchingTheRewardedAdUnlocksTheEpisodeOnTheServerWithoutCoins() {
        member("player-unlock-ad")
        val c = player("1001")
        val before = coins()
        // The ad option needs the player's ad-unlock settings from the server (5 unlocks a day).
        val f = c.get().supportFragmentManager.fragments.filterIsInstance<SPlayerFragment>().first()
        assertTrue(waitFor { withState(f.mViewModel) { it.unlockAloneVideoBean.mostUnlockTimes } == 5 })
        pickFromSheet(c, 5, 16)
        assertTrue(waitFor { dialogWith("Watch an ad to unlock for free") != null })
        tapRow(dialogWith("Watch an ad to unlock for free")!!, "Watch an ad to unlock for free")
        assertTrue(waitFor { lock("1001", 6) != 2 })
        assertTrue(waitFor { shown(c).contains("【6/16】") })
        assertEquals(before, coins())
    }

    @Test fun tooFewCoinsOpensTheTopUpDialogWithTheProducts() {
        member("player-top-up")
        val c = player("1007")
        pickFromSheet(c, 5, 20)
        assertTrue(waitFor { fragments(c.get().supportFragmentManager.fragments).any { it is com.taltenia.ui.recharge.SRechargeDialog } })
        assertTrue(waitFor { dialogWith("\$4.99") != null })
        assertEquals(2, lock("1007", 6))
    }

    @Test fun shareDialogPaysTheShareReward() {
        member("player-share")
        // The Facebook share checks the manifest's INTERNET permission, granted on install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        val c = player("1001")
        val before = coins()
        // The share button belongs to the shown episode's item.
        c.get().window.decorView.findViewById<View>(R.id.iv_share).performClick()
        var share: DialogFragment? = null
        assertTrue(waitFor { fragments(c.get().supportFragmentManager.fragments).firstOrNull { it.javaClass.simpleName == "SShareDialog" }.also { share = it as DialogFragment? } != null })
        assertTrue(texts(share!!.requireView()).contains("10 coins"))
        share!!.requireView().findViewById<View>(R.id.iv_fb).performClick()
        Thread.sleep(3100) // the dialog counts a return within 3 s as a failed share
        c.pause().resume()
        assertTrue(waitFor { coins() == before + 10 })
    }

    @Test fun reportAProblemReachesTheServer() {
        member("player-report")
        val c = player("1001")
        c.get().window.decorView.findViewById<View>(R.id.ivFeedBack).performClick()
        var report: DialogFragment? = null
        assertTrue(waitFor { fragments(c.get().supportFragmentManager.fragments).firstOrNull { it is com.taltenia.ui.player.dialog.SPlayerFeedBackDialogFragment }.also { report = it as DialogFragment? } != null })
        val v = report!!.requireView()
        assertTrue(texts(v).contains("Midnight at the Harbor - EP1"))
        // Submit with nothing picked or written takes no tap: no request starts and the sheet stays.
        val player = c.get().supportFragmentManager.fragments.filterIsInstance<SPlayerFragment>().first()
        touch(v.findViewById(R.id.tvConfirm))
        assertFalse(waitFor(2_000) { withState(player.mViewModel) { it.issueSubmit } !is Uninitialized })
        assertTrue(report!!.isAdded)
        v.findViewById<EditText>(R.id.etFeedBackContent).setText("The sound is out of sync")
        v.findViewById<EditText>(R.id.etEmail).setText("viewer@example.com")
        touch(com.taltenia.ui.home.HomeScreen.textView(v, "Others")!!)
        touch(v.findViewById(R.id.tvConfirm))
        @Suppress("UNCHECKED_CAST")
        val feedback = com.valderen.server.Backend::class.java.getDeclaredField("feedback").apply { isAccessible = true }
            .get(server.backend()) as List<com.google.gson.JsonObject>
        assertTrue(waitFor { feedback.any { it.get("issue").asString == "The sound is out of sync" && it.get("email").asString == "viewer@example.com" && it.get("issueType").asString == "5" } })
        assertTrue(waitFor { report!!.isRemoving || !report!!.isAdded })
        assertTrue(toastTexts().contains("Thanks, your report was sent"))
    }

    /** The end-of-episode recommendation with two videos shows them twice (A, B, A, B): the third page opens the first. */
    @Test fun aTwoVideoRecommendationOpensTheVideoOfItsThirdPage() {
        val a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val two = listOf("1001", "1002").map { SContent(contentId = it, contentName = it, firstContentChapterVideo = null) }
        var opened: String? = null
        val dialog = SPlayerPageRecommendDialog(a, SRecommend("content", "1001", "", two[0], two), "4",
            object : SPlayerPageRecommendDialog.OnClickListener {
                override fun onClick(data: SContent?, position: Int) { opened = data?.contentId }
                override fun onClose() {}
            })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<BannerViewPager<SContent>>(R.id.viewPager)!!.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.llPlay)!!.performClick()
        assertEquals("1001", opened)
        assertFalse(dialog.isShowing)
    }

    /** Closing the recommendation before its preview starts (2 s after a page is picked) leaves no preview playing. */
    @Test fun aClosedRecommendationStartsNoPreview() {
        val a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val videos = listOf("1001", "1002", "1003").map {
            SContent(contentId = it, contentName = it, firstContentChapterVideo = FirstContentChapterVideoData(playUrl = "https://video.example/$it.m3u8"))
        }
        val dialog = SPlayerPageRecommendDialog(a, SRecommend("content", "1001", "", videos[0], videos), "4")
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val carousel = dialog.findViewById<VideoCarouselView>(R.id.videoCarouseView)!!
        dialog.findViewById<View>(R.id.iv_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(dialog.isShowing)
        assertNull(VideoCarouselView::class.java.getDeclaredField("mAliListPlayer").apply { isAccessible = true }.get(carousel))
    }

    /** The share sheet comes back when the player is recreated (a configuration change). */
    @Test fun theShareSheetSurvivesRecreation() {
        member("player-share-recreated")
        val c = player("1001")
        c.get().window.decorView.findViewById<View>(R.id.iv_share).performClick()
        assertTrue(waitFor { fragments(c.get().supportFragmentManager.fragments).any { it is SShareDialog } })
        c.recreate()
        assertTrue(waitFor { fragments(c.get().supportFragmentManager.fragments).any { it is SShareDialog } })
    }
}
