/*
 * Hosts the player fragment in an activity reached through the /play route behind a login
 * interceptor. On creation it keeps the screen on, passes the launch extras to the fragment, draws
 * edge to edge, and follows FULL_SCREEN bus events to hide or show the system bars. It also loads
 * an interstitial ad when none is cached. A new intent replaces the fragment with a fresh one that
 * carries the new extras. Page tracing is skipped while certain overlays are visible inside the
 * player fragment, and the shared isFullScreen flag follows the last hide or show call.
 */
package com.taltenia.ui.player

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.didi.drouter.annotation.Router
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.base.SBaseActivity
import com.taltenia.ui.recharge.SRechargeDialog
import com.taltenia.utils.ad.SInterstitialAdUtil
import com.taltenia.utils.interceptor.SLoginInterceptor
import com.taltenia.views.dialog.SHomeRecommendDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivityPlayerBinding

@Router(path = "/play", interceptor = [SLoginInterceptor::class])
class SPlayerActivity : SBaseActivity<SActivityPlayerBinding>() {

    /**
     * Looks up four overlays by tag in the child manager of the container's current fragment. It
     * returns false if any of them is visible. If the container has no fragment, every lookup is
     * null and the result is true.
     */
    private fun canTrace(): Boolean {
        val rechargeDialog =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view)?.childFragmentManager?.findFragmentByTag(
                SRechargeDialog::class.java.simpleName
            )
        if (rechargeDialog != null && rechargeDialog.isVisible) {
            return false
        }
        val unlockFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view)?.childFragmentManager?.findFragmentByTag(
                "NeedUnlockFragment"
            )
        if (unlockFragment != null && unlockFragment.isVisible) {
            return false
        }
        val directoryFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view)?.childFragmentManager?.findFragmentByTag(
                "DirectoryFragment"
            )
        if (directoryFragment != null && directoryFragment.isVisible) {
            return false
        }
        val homeReachDialogFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view)?.childFragmentManager?.findFragmentByTag(
                SHomeRecommendDialog::class.java.simpleName
            )
        if (homeReachDialogFragment != null && homeReachDialogFragment.isVisible) {
            return false
        }
        return true
    }

    /**
     * Hides the status and navigation bars and lets content draw beneath them, then records the
     * full-screen state in the companion flag.
     */
    fun hideSystemUI() {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        WindowCompat.setDecorFitsSystemWindows(window, false)
        isFullScreen = true
    }

    /**
     * Page-show and page-time events are recorded only when canTrace finds no overlay covering the
     * player.
     */
    override fun tracePageShow() {
        if (canTrace()) {
            super.tracePageShow()
        }
    }

    override fun tracePageTime() {
        if (canTrace()) {
            super.tracePageTime()
        }
    }

    /**
     * The binding is inflated lazily under synchronization, so it is created once, on first
     * access.
     */
    override val binding: SActivityPlayerBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SActivityPlayerBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A new window starts with the system bars visible.
        isFullScreen = false
        // The cast requires the layout's container to hold an SPlayerFragment, which then receives
        // the launch extras as its arguments.
        val playFragment = binding.fragmentContainerView.getFragment() as SPlayerFragment
        playFragment.arguments = intent.extras
        // 给设置删除，使得页面可以充满
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 全屏事件
        LiveEventBus.get("FULL_SCREEN", Boolean::class.java).observe(this) { isFullScreen ->
            if (isFullScreen) hideSystemUI() else showSystemUI()
        }
        // 加载一次广告
        SInterstitialAdUtil.apply {
            // A load starts only when the cache is empty and an ad unit id is set, so an ad
            // already cached is kept instead of being requested again.
            if (mCachedInterAds.isEmpty() && interUnitAd.isNotEmpty()) {
                loadInterstitial(this@SPlayerActivity, interUnitAd)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts true on the getUserInfo bus channel after the activity is torn down, for any
        // subscribers elsewhere.
        LiveEventBus.get<Boolean>("getUserInfo").post(true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Calling setIntent makes getIntent return the newest intent. The existing fragment is
        // then swapped for a new one built from that intent's extras.
        setIntent(intent)
        val fragment = SPlayerFragment()
        //设置intent数据
        fragment.arguments = intent?.extras
        //FragmentManager管理Fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_view, fragment)
            .commit()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Reverses hideSystemUI: content is fitted inside the system bars again before the bars are
     * shown.
     */
    fun showSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        isFullScreen = false
    }

    companion object {
        /**
         * A single flag shared by every instance, reset to false in onActivityCreated.
         */
        var isFullScreen = false
    }
}
