/*
 * Shows a bottom sheet in the player that lets the user unlock a chapter with coins or by watching
 * an ad. On init it reads the player state from an activity-scoped ItemViewModel and fills in
 * price and balance from SAccountManager. It chooses the ad button's text from
 * mViewModel.shouldShow. Clicks go to the parent fragment's SPlayerViewModel, and each click is
 * traced through STraceManager. A LiveEventBus subscription refreshes the balance, and onStart
 * stops the sheet from being dismissed by touching outside, pressing back or swiping.
 */
package com.taltenia.ui.player.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.parentFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.SSectionItem
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.ui.player.SPlayerState
import com.taltenia.ui.player.SPlayerViewModel
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.gone
import com.taltenia.utils.trace.STraceManager
import com.taltenia.vm.ItemViewModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentNeedUnlockBinding
import splitties.init.appCtx

class SNeedUnlockFragment : SBaseBottomSheetFragment<SFragmentNeedUnlockBinding>(), MavericksView {

    /**
     * Scoped to the parent fragment, so this sheet must be shown as a child of the fragment that
     * owns this SPlayerViewModel.
     */
    private val mViewModel: SPlayerViewModel by parentFragmentViewModel()
    /**
     * Scoped to the activity. selectedItem must already hold a state before init runs, or no views
     * are filled and no listeners are attached.
     */
    private val viewModel by viewModels<ItemViewModel>({ requireActivity() })

    override val pageName: String get() {
       return appCtx.resources.getString(R.string.s_page_unlock)
    }

    companion object {

        private const val STATE = "state"
        private const val POSITION = "position"

        /**
         * The position is an index into SPlayerState.objects, which buildUnlockView reads back
         * from the arguments.
         */
        fun newInstance(position: Int): SNeedUnlockFragment {

            val args = Bundle()
            args.putInt(POSITION, position)

            val fragment = SNeedUnlockFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentNeedUnlockBinding {
        return SFragmentNeedUnlockBinding.inflate(inflater!!)
    }

    /**
     * Everything is inside the null check on state, so a missing selection leaves the sheet
     * showing its bare layout with no click handlers.
     */
    override fun init(savedInstanceState: Bundle?) {
        val state = viewModel.selectedItem.value
        val autoUnlock = SAccountManager.getInstance().isAutoUnlock
        if (state != null) {
            arguments?.let {
                buildUnlockView(state, autoUnlock, it)
                // watchAdType is read when the click happens, so it carries the value that
                // buildUnlockView set. The sheet is dismissed before the ad request is made.
                binding.layerWatchAd.setOnClickListener {
                    dismiss()
                    mViewModel.watchAd(watchAdType)
                    STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_unlock_ad),
                        appCtx.resources.getString(R.string.s_page_play))
                }
                // Debounced so repeated taps do not record several close events.
                SClickUtils.applySingleDebouncing(binding.ivClose) {
                    STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_unlock_close),
                        appCtx.resources.getString(R.string.s_page_play))
                    dismiss()
                }
            }
            // Passes the checkbox state along but does not dismiss the sheet.
            binding.tvUnlockNow.setOnClickListener {
                mViewModel.startUnlock(binding.cbAutoUnlock.isChecked)
                STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_unlock_now),
                    appCtx.resources.getString(R.string.s_page_play))
            }
            // Set before the listener is attached, so this initial check neither calls
            // enableAutoLock nor records a trace.
            binding.cbAutoUnlock.isChecked = true
            binding.cbAutoUnlock.setOnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.enableAutoLock(isChecked)
                STraceManager.traceButtonClick(
                    if (isChecked) appCtx.resources.getString(R.string.s_button_name_auto_unlock_on)
                    else appCtx.resources.getString(R.string.s_button_name_auto_unlock_off),
                    appCtx.resources.getString(R.string.s_page_play))

            }

            val EVENT_HOME_SUB = arrayOf(
                "update_email_suc")

            // refresh the shown balance once the e-mail update succeeds
            val observer = Observer<Boolean> {
                binding.tvBalance.setText("${SAccountManager.getInstance().user?.coinBalance} Coins")
            }
            for (i in EVENT_HOME_SUB.indices) {
                LiveEventBus.get(EVENT_HOME_SUB[i], Boolean::class.java).observe(this, observer)
            }
        }


    }

    /**
     * 3 when shouldShow returns 3 and 0 in the counted-ad branch. In any other case it keeps its
     * initial value of 0.
     */
    private var watchAdType = 0

    private fun buildUnlockView(state: SPlayerState, autoUnlock: Boolean, arguments: Bundle) {

        val position = arguments.getInt(POSITION)
        // The item at the position is cast to SSectionItem, and a null chapterPrice is shown as 0.
        val price = (state.objects[position] as SSectionItem).chapterPrice ?: 0

        val userBalance = SAccountManager.getInstance().user?.coinBalance ?: 0

        // Fragment.getResources throws IllegalStateException when the fragment is not attached, so
        // the catch falls back to the application context's resources.
        binding.tvPrice.text =
            StringBuilder("：$price ").append(
                try {
                    resources.getString(R.string.label_coins)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_coins)
                }
            )
        binding.tvBalance.text = StringBuilder("：$userBalance ").append(
            try {
                resources.getString(R.string.label_coins)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.label_coins)
            }
        )

        val unlockType: Int = mViewModel.shouldShow(state, position)
        SDebugLog.d("oklog", "unlockType = $unlockType")

        // Elvis binds tighter than ==, so this reads as (button ?: 1) == 0. A button of 0 selects
        // the watch-ad layer, while null or any other value selects unlock-now.
        if (state.unlockAloneVideoBean.button?:1 == 0)
            binding.layerWatchAd.isSelected = true
        else
            binding.tvUnlockNow.isSelected = true

        // Type 3 swaps in the free-coins label and hides the tip by setting its text size to 0.
        // Negative values or 4 hide the ad text and tip and select unlock-now; with button 0 this
        // can leave both choices selected. Every other type shows a counter.
        if (unlockType == 3) {
            watchAdType = 3

            binding.tvWatchAd.text =
                StringBuilder(
                    try {
                        resources.getString(R.string.s_more_free_conis)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.s_more_free_conis)
                    }
                )
            binding.tvWatchAdTip.textSize = 0f
        } else if (unlockType < 0 || unlockType == 4) {
            binding.tvWatchAd.gone((true))
            binding.tvWatchAdTip.gone(true)
            binding.tvUnlockNow.isSelected = true
        } else {
            val mostUnlockTimes = state.unlockAloneVideoBean.mostUnlockTimes ?: 10
            val max = state.unlockAloneVideoBean.realMostUnlockTimes ?: 10
            watchAdType = 0
            binding.tvWatchAdTip.textSize = 12f
            // Shows (max - mostUnlockTimes)/max. For example, realMostUnlockTimes 10 and
            // mostUnlockTimes 7 give "(3/10)", and both values default to 10 when null.
            binding.tvWatchAdTip.text = StringBuilder(
                try {
                    resources.getString(R.string.s_watch_today_num)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.s_watch_today_num)
                }
            ).append("(${max - mostUnlockTimes}/${max})")
        }

    }

    /**
     * Each check can report that the play page has disappeared, and both can fire on the same
     * call. The base class's page-show tracking runs afterwards.
     */
    override fun tracePageShow() {
        if (TextUtils.equals(pageName, SAppLifecycleManager.geRouteSource())){
            SAppLifecycleManager.onPageDisappear(appCtx.resources.getString(R.string.s_page_play))
        }
        if (!TextUtils.equals(pageName ,appCtx.resources.getString(R.string.s_page_play)) && !TextUtils.equals(pageName ,appCtx.resources.getString(R.string.s_page_play_list)))
        {
            SAppLifecycleManager.onPageDisappear(appCtx.resources.getString(R.string.s_page_play))
        }
        super.tracePageShow()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also clears any progress indicator still showing when the sheet goes away.
        dismissProgress()
    }

    override fun isShowOneTime(): Boolean {
        return true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun invalidate() {

    }


    override fun onStart() {
        super.onStart()
        // Blocks both an outside touch and the back key from cancelling the sheet. In this class,
        // only the close and watch-ad handlers call dismiss.
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        // design_bottom_sheet is the Material container of the sheet. Making it expanded and not
        // hideable stops a swipe down from closing it.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.from(it).setHideable(false)
        }
    }

}
