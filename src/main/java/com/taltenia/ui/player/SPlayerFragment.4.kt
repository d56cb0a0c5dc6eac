package com.taltenia.ui.player

import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.SVideoApp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.views.dialog.SUnknownErrorDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import java.util.concurrent.atomic.AtomicInteger
import splitties.init.appCtx

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(),
    MavericksView,
    SPlayerController.PlayerListener,
    SOnPlayerEventListener {

    private var mContentId: String? = null
    private var paySuc = false
    @Volatile
    private var mPlayerStatus = AtomicInteger(0)

    private fun listenProductLists() {
        storeViewModel.onAsync(
            SStoreState::showRechargeDialog,
            UniqueOnly("requestProductList"),
        ) {
            SDebugLog.d("PlayerFrg_", "listenProductLists success showRechargeDialog")
            dismissProgress()
            showRechargeDialog(it.memberLayerId, it.data)
        }

    }

    private fun listenRefreshSectionList() {
        mViewModel.onEach(
            SPlayerState::refreshSectionList,
            UniqueOnly("reload_section_list")
        ) {
            SDebugLog.d("PlayerFrg_", "listenRefreshSectionList 刷新列表 = $it")
            // Only a positive value triggers a reload, and mContentId must already be set or this
            // throws.
            if (it > 0) {
                mViewModel.getSectionList(mContentId!!, refresh = false, update = true)
            }
        }
    }

    private fun listenRequestPlay() {
        mViewModel.onAsync(
            SPlayerState::requestPlay,
            UniqueOnly("player_requestPlay"),
            { e ->
                try {
                    val currData = controller.getCurrentData<SPlayerState>()
                    val isLockStatus =
                        currData?.recyclerObjects?.get(controller.getCurrentData<SPlayerState>()?.currentIndex ?: 0)?.lockStatus
                    val isLoking =
                        if (isLockStatus == 2) true else false
                    // A locked episode served from the fallback host gets the unknown-error dialog
                    if (SVideoApp.requestUrl["/play/play"] == "fallback.player-service.example" && isLoking) {
                        context?.let {
                            val uknError = SUnknownErrorDialog.Builder(it).build()
                            uknError.show()
                            dismissProgress()
                        }

                    } else {
                        playPlayError()
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        ) {
            SDebugLog.d(
                "PlayerFrg_RequestPlay",
                "listenRequestPlay play/play code=${it.code}\nunlockAction = ${controller.getCurrentData<SPlayerState>()?.unlockAction ?: 0}"
            )
            val interExpire = it.data?.expireState
            // True only when data and expireState are present and expireState is 2.
            val isInterExpire = if (it.data == null || interExpire == null || interExpire != 2) false else true
            // This ad-unlock expiry path returns early, so the code checks below are skipped for
            // this response.
            if (isInterExpire && controller.getCurrentData<SPlayerState>()?.adUnlock2Inter == true) {
                mViewModel.setAdUnlock2Inter()
                mViewModel.getPlayConfig(mContentId!!)
                interExpireState()
                return@onAsync
            }
            if (it.code == 0) {
                if( (controller.getCurrentData<SPlayerState>()?.unlockAction ?: 0) > 0){
                    mViewModel.endUnlock()
                }
                val priceAmount = it.data?.priceAmount ?: 0
                val memberCoin = it.data?.memberCoin ?: 0
                if (it.data != null && it.data?.curr != null && !it.data?.curr?.playerUrlInfo.isNullOrEmpty()) {
                    SDebugLog.d("PlayerFrg_RequestPlay", "play/play requestPlayUrl ${it.data.curr.contentChapterId}")
                    // The url goes to both the player and the state under the same chapter id, or
                    // "" when the id is missing.
                    mPlayerManager.addUrl(it.data.curr.playerUrlInfo, it.data.curr.contentChapterId ?: "")
                    mViewModel.addUrl(it.data.curr.contentChapterId ?: "", it.data.curr.playerUrlInfo )

                    //更新视频url
                    try {

                        val targetIndex = safeCurtIndex()
                        val map = controller.getCurrentData<SPlayerState>()?.playerUrls
                        val objects = controller.getCurrentData<SPlayerState>()?.objects

                        // When the index is out of range or the state lists are missing, nothing
                        // plays and a retry toast is shown.
                        if (!(map == null || objects == null || targetIndex < 0 || targetIndex >= objects.size)) {
                            val videoBean = objects[targetIndex]
                            if (map.keys.contains(videoBean.id)
                            ) {
                                // Same url already loaded: play again only when the player status is 7
                                if (mPlayerManager.curPlayUrlKey != videoBean.id || mPlayerManager.curPlayUrlKey == videoBean.id && mPlayerStatus.get() == 7) {
                                    playVideo(index = targetIndex)
                                }
                            }
                        } else {
                            toast(getString(R.string.s_please_retry_again))
                        }
                    } catch (e: Exception) {
                        SDebugLog.d("PlayerFrg_", "crash line 705", e)
                        // Fragment.getString throws when the fragment is detached, so the
                        // application context is used as a fallback.
                        try {
                            toast(getString(R.string.s_please_retry_again))
                        } catch (e: Exception) {
                            toast(
                                appCtx.resources.getString(R.string.s_please_retry_again)
                            )
                        }

                    }
                }
                // 获取金豆数
                if (priceAmount > 0) {
                    if (memberCoin > 0) {
                        val result_coins = memberCoin - priceAmount
                        if (result_coins >= 0) {
                            SAccountManager.getInstance().saveCoins(result_coins)
                        }
                    }
                }
            }
            if (it.code == 403) {
                if(controller.getCurrentData<SPlayerState>()?.adUnlock2Inter == true) { // 广告策略
                    showInterstitialAD(msg = "插页 403")
                    return@onAsync
                }
                // sequenceNo is 1-based, so 3 maps to index 2; a missing value maps to 0.
                var curIndex1 = it.data?.curr?.sequenceNo ?: 1
                curIndex1 -= 1
                val currIndex = curIndex1
                // The 403 is acted on only if it refers to the episode currently shown.
                if (currIndex == safeCurtIndex()) {
                    val memberCoin = it.data?.memberCoin ?: 0
                    val accountManager = SAccountManager.getInstance()
                    // The balance from the response is saved as is, and 0 when absent.
                    accountManager.saveCoins(memberCoin)

                    if (controller.getCurrentData<SPlayerState>()?.unlockAction?:0 > 0 ) {
                        mViewModel.endUnlock()
                        showProgress()
                        selectAppropriateUnlockDialog()
                        paySuc = false
                    } else {
                        selectShowView(currIndex = safeCurtIndex())
                    }
                }
            }
            if (it.code == -1) {
                playPlayError()
            }

        }
    }

    companion object {

        var mPlaySwitchStartTime = 0L
    }
}
