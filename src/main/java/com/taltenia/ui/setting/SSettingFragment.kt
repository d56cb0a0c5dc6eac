/*
 * Runs the settings screen. An SSettingController turns SSettingViewModel state into the list, and
 * invalidate passes each new state to it. init connects the list, asks for the cache size and
 * registers result handlers for auto-unlock and logout. Those handlers dismiss the progress
 * indicator and post LiveEventBus events. A successful logout also clears stored recommendation
 * keys, login preferences and attribution. The sign-out row is shown only for a bound user.
 */
package com.taltenia.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.applog.tracker.Tracker
import com.google.android.gms.ads.AdView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.mine.SSignOutDialog
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.toastOnUi
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentSettingBinding

class SSettingFragment :
    SBaseFragment<SFragmentSettingBinding>(R.layout.s_fragment_setting),
    MavericksView {
    val mViewModel: SSettingViewModel by fragmentViewModel()
    private val args: Bundle by args()
    /**
     * Built lazily on first use. Its listener ignores the Int it receives, so any response opens
     * the account cancellation dialog.
     */
    private val controller: SSettingController by lazy {
        SSettingController(this, mViewModel, object : SBaseListener<Int> {
            override fun onResponse(value: Int) {
                showDeleteAccountDialog()
            }
        })
    }

    /**
     * Only called after a successful logout.
     */
    private fun clearRecommend() {
        SSharedPreferencesUtil.getInstance()?.remove("indexPopupRecommend")
        SSharedPreferencesUtil.getInstance()?.remove("openScreenRecommend")
        SSharedPreferencesUtil.getInstance()?.remove("index_home")
    }

    private fun showDeleteAccountDialog() {
        val dialog =
            AccountCancellationDialog(activity)
        dialog.show(childFragmentManager, "AccountCancellationDialog")
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentSettingBinding {
        return SFragmentSettingBinding.inflate(inflater!!)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.rv.setController(controller)
        mViewModel.getCacheSize()
        // UniqueOnly with a fixed key delivers each setAutoUnlock result once, not again when the
        // view is recreated. Success posts true on "getUserInfo" for its subscribers.
        mViewModel.onAsync(
            SSettingState::setAutoUnlock,
            UniqueOnly("setAutoUnlock"),
            { error ->
                dismissProgress()
            },
            { result ->
                dismissProgress()
                LiveEventBus.get<Boolean>("getUserInfo").post(true)
            }
        )

        // Returning true consumes the long press, so the click listener does not also run for it.
        binding.tvVersionName.setOnLongClickListener {
            toastOnUi("10380003")
            true
        }
        binding.tvVersionName.setOnClickListener {
            Tracker.onClick(it)
        }

        // getString needs an attached context, so the label is set only when one exists.
        if (context != null) {
            binding.tvVersionName.text = getString(R.string.label_version) + " " + "1.38.0"
        }

        mViewModel.onAsync(
            SSettingState::logout,
            UniqueOnly("logout"),
            { error ->
                dismissProgress()
            },
            { result ->
                clearRecommend()
                SSharedPreferencesUtil.getInstance()?.putString("isLoginType", "1")
                SSharedPreferencesUtil.getInstance()?.putString("promotionPassword", "")
                SAttributionManager.instance.clearAttribution()
                LiveEventBus.get<Boolean>("accountCancellation").post(true)
                dismissProgress()
            }
        )
        // The user is read once, during init, so the row's visibility stays as set here while the
        // screen is shown.
        val user = SAccountManager.getInstance().getUser()
        if (user != null && user.isBind()) {
            binding.tvSignOut.visibility = View.VISIBLE
            binding.tvSignOut.setOnClickListener {
                Tracker.onClick(it)
                val dialog = SSignOutDialog(requireContext())
                // The dialog closes as soon as logout is requested. The logout handlers above
                // dismiss the progress indicator when the result arrives.
                dialog.setDialogCallback {
                    mViewModel.logout()
                    dialog.dismiss()
                }
                dialog.show()
            }
        } else {
            binding.tvSignOut.visibility = View.GONE
        }
    }

    /**
     * Mavericks calls this on state changes, and the whole state is handed to the controller.
     */
    override fun invalidate() = withState(mViewModel) { state ->
        controller.setData(state)
    }

    override fun showBannerAds(adView: AdView?) {
        // A null adView is only logged. Otherwise old views are removed first, so the container
        // holds just the new banner.
        if (adView == null) {
            SDebugLog.d("AD_LOG_BANNER", "adView = null")
        } else {
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(adView)
        }
    }
}
