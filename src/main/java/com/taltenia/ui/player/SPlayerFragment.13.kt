package com.taltenia.ui.player

import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.withState
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SShareDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import java.util.concurrent.atomic.AtomicInteger
import splitties.init.appCtx

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(), MavericksView,
        SPlayerController.PlayerListener,
        SOnPlayerEventListener {

    companion object {
        var mPlaySwitchStartTime = 0L
    }

    private var mCanClick = false
    private var mSpeedClick = false
    @Volatile
    private lateinit var mPlayerStatus: AtomicInteger

    /**
     * 分享按钮
     */
    override fun onShareClick(position: Int) {
        withState(mViewModel) {
            SDebugLog.d("PlayerFrg_onShareClick", "mCanClick = $mCanClick")
            // Taps are ignored until mCanClick is set, so neither the share nor the button-click
            // trace happens before then.
            if (!mCanClick) return@withState

            val shareUrl =
                    "https://www.video-share.example/share?contentId=${it.currentPlayContentId}&sectionId=${it.currentPlaySectionId}&currentLanguage=${AppLanguageUtils.getAppLanguage()}"
            // A null player state counts as zero share coins and falls back to the system share
            // sheet.
            val playerState = controller.currentData as SPlayerState?
            val shareCoins = playerState?.shareCoins ?: 0
            if (shareCoins > 0) {
                playerPause(true)
                try {
                    // The tag lookup keeps repeated taps from stacking a second share dialog.
                    if (childFragmentManager.findFragmentByTag("SShareDialog") == null) {
                        SShareDialog(
                            requireContext(),
                            shareUrl,
                            (controller.currentData as SPlayerState?)?.shareCoins ?: 0,
                            ShareResultListener(this)
                        ).show(childFragmentManager, "SShareDialog")
                    }
                } catch (e: Exception) {
                }
            } else {
                share2System(shareUrl)
            }

            // Log埋点，分享按钮点击
            STraceManager.traceButtonClick(
                appCtx.resources.getString(R.string.s_button_name_share),
                "share_button_click"
            )
        }
    }

    /**
     * 单击屏幕事件
     */
    override fun onSingleClick() {
        SDebugLog.d("PlayerFrg_onSingleClick", "onSingleClick  TextureView单击事件")
    }

    /**
     * 点击长按 倍速 事件回调
     */
    override fun onSpeedClick(isSpeedUp: Boolean) {
        withState(mViewModel) {
            SDebugLog.d("PlayerFrg_", "onSpeedClick:mCanClick = $mCanClick")
            if (!mCanClick) return@withState
            mSpeedClick = isSpeedUp
            //如果播放切换到倍速的时候当前正在播放中，则需要先暂停其他视频和做弹窗处理
            if (mPlayerStatus.get() == 3) {
                playerPause(true)
                mViewModel.setPlayStatus(false)
            }
            // The unlock dialog is chosen on every accepted speed click, whatever the playback
            // state.
            selectAppropriateUnlockDialog();
        }
    }

    override fun postInvalidate() {
        // The qualified super call uses the MavericksView default implementation.
        super<MavericksView>.postInvalidate()
    }

    override fun saveContentFollow(position: Int) {
    }

    override fun uniqueOnly(uniqueId: String?): UniqueOnly {
        return super<MavericksView>.uniqueOnly(uniqueId)
    }
}
