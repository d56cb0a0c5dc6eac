package com.taltenia.ui.player

import android.content.DialogInterface
import android.view.TextureView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.taltenia.data.SRecommend
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.player.dialog.SDirectoryFragment
import com.taltenia.ui.player.dialog.SPlayerFeedBackDialogFragment
import com.taltenia.ui.recharge.SRechargeDialog
import com.taltenia.ui.store.SStoreViewModel
import com.taltenia.ui.welfare.SUpdateEmailDialogFragment
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SShareDialog
import com.taltenia.views.dialog.SUnlockNowDialog
import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener
import com.taltenia.vm.ItemViewModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import java.util.concurrent.atomic.AtomicInteger
import splitties.init.appCtx

class SPlayerFragment: SBaseFragment<SFragmentPlayerBinding>(), MavericksView, SPlayerController.PlayerListener,
    SOnPlayerEventListener {

    private var unlockNowDialog: SUnlockNowDialog? = null
    private var produceDialogShowed: Boolean = false

    /**
     * requireContext throws if first accessed before the fragment is attached.
     */
    private val controller by lazy { SPlayerController(requireContext(), this) }
    private val mPlayerManager by lazy { SPlayerManager(controller, this) }
    val mViewModel: SPlayerViewModel by fragmentViewModel()
    private val storeViewModel by fragmentViewModel(SStoreViewModel::class)
    private val viewModel by fragmentViewModel(ItemViewModel::class)

    private var mCanClick = false
    @Volatile
    private var mPlayerStatus = AtomicInteger(0)

    private var loadMoreScrollListener: SLoadMoreRecyclerViewScrollListener? = null
    private var isShowedTopUpAndUnlockDialog = false

    private fun interShowAndDismiss(
        adPlace: String
    ) {
        unlockSection2Ad("inter")
    }

    override fun onFeedBackClick(name: String, index: Int) {
        withState(mViewModel) {
            // Taps are ignored until mCanClick is set.
            if (!mCanClick) return@withState
            // Status 4 means already paused, so only a playing or otherwise active player is
            // paused before the feedback dialog opens.
            if (mPlayerStatus.get() != 4) {
                onPause()
            }
            // With no current data the title starts with an empty name, e.g. index 3 gives " -
            // EP3"; with name "Drama" it gives "Drama - EP3".
            val contentName = controller.currentData?.contentDetail?.contentName ?: ""
            SPlayerFeedBackDialogFragment.newInstance("${contentName} - EP${index}").apply {
                playerListener = object : IPlayerListener {
                    override fun onSubmitFeedBack(feedback: String) {
                        onCreateEmail(feedback)
                    }

                    override fun onEmailSkip() {
                        dismissEmailDialog()
                    }

                    override fun onDismiss() {
                        onPauseForDialog()
                    }
                }
            }.show(
                childFragmentManager, "SPlayerFeedBackDialogFragment"
            )
            STraceManager.traceButtonClick("report", "")
        }
    }

    override fun getPlayManager(): SPlayerManager = mPlayerManager

    override fun invalidate() {
        withState(mViewModel) {
            // State changes are not pushed to the controller until the load-more listener exists;
            // the next invalidate after that delivers the latest state.
            if(loadMoreScrollListener == null) return@withState
            controller.setData(it)

        }
 
    }

    override fun moveTo(parent: TextureView?, key: String) {
        SDebugLog.d("PlayerFrg_moveTo", "moveTo key = $key")
    }

    override fun onBackClick() {
        toBack()
    }

    override fun onCompletion() {
        SDebugLog.d("PlayerFrg_onCompletion", "onCompletion")
    }


    private fun dismissUnlockDialog() = unlockNowDialog?.dismiss()

    private fun dismissFeedbackDialog() =
        (childFragmentManager.findFragmentByTag("SPlayerFeedBackDialogFragment") as? SPlayerFeedBackDialogFragment)?.dismiss()

    private fun dismissEmailDialog() =
        (childFragmentManager.findFragmentByTag("UpdateEmailFragment") as? SUpdateEmailDialogFragment)?.dismiss()

    private fun dismissDirectoryDialog() =
        (childFragmentManager.findFragmentByTag("DirectoryFragment") as? SDirectoryFragment)?.dismiss()

    private fun dismissRechargeDialog() =
        (childFragmentManager.findFragmentByTag("SRechargeDialog") as? SRechargeDialog)?.dismiss()

    private fun dismissShareDialog() =
        (childFragmentManager.findFragmentByTag("SShareDialog") as? SShareDialog)?.dismiss()

    /**
     * A null displayLimit counts as limited. The recommendation shows only after the top-up/unlock
     * dialog has been shown, if it has not been shown yet and no payment is in progress.
     */
    private fun isShowProductRecommend() =
        controller.currentData?.recommendProduct?.displayLimit == false && isShowedTopUpAndUnlockDialog && !produceDialogShowed && !storeViewModel.isPayment()

    override fun onClickPlay(sectionId: String) {
        withState(mViewModel) { state ->
            val sectionIndex = controller.currentData?.currentIndex ?: 0
            val sectionData =
                controller.currentData?.objects?.getOrNull(sectionIndex)
            SDebugLog.d("PlayerFrg_onClickPlay", " sectionId = $sectionId")
            val lock = sectionData?.lockStatus == 2//锁住

            // A locked section opens the unlock view instead of toggling playback.
            if (lock) {
                selectShowView(sectionIndex)
            } else {
                // 3: 播放中, 4: 已暂停
                when (mPlayerStatus.get()) {
                    3 -> {
                        playerPause(true)
                        mViewModel.setPlayStatus(false)
                        STraceManager.traceButtonClick(
                            appCtx.resources.getString(R.string.s_button_name_pause),
                            "player"
                        )
                    }

                    4 -> {
                        mPlayerManager.start()
                        mViewModel.setPlayStatus(true)
                        STraceManager.traceButtonClick(
                            appCtx.resources.getString(R.string.s_button_name_play),
                            "player"
                        )
                    }
                }
            }

        }
    }

    private fun playerPause(isNeedTrace: Boolean) =
        mPlayerManager.pause(isNeedTrace)

    /**
     * Returns -1 when neither the controller nor the view model has an index.
     */
    private fun safeCurtIndex() =
        controller.currentData?.currentIndex ?: (mViewModel.curtIndex.value ?: -1)

    /**
     * True only for a non-null, non-empty list; a null recommend gives false.
     */
    private fun showViewEndOrChapterEndRecommendDialogNeedShow(recommend: SRecommend?) =
        recommend?.clientVideoVoList?.isNotEmpty() == true

    /**
     * 购买弹窗展示时上报
     */
    private fun showUnlockDialogLambda(dialog: DialogInterface) {
        STraceManager.tracePurchasePopShow(traceMap())
    }


    companion object {
        /**
         * Set once when the class loads and shared by all instances until reassigned.
         */
        var mPlaySwitchStartTime: Long = System.currentTimeMillis()

    }
}
