package com.taltenia.ui.player

import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.taltenia.SVideoApp
import com.taltenia.data.SSectionItem
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SUnknownErrorDialog
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(),
    SPlayerController.PlayerListener,
    MavericksView,
    SOnPlayerEventListener {

    companion object {
        var mPlaySwitchStartTime: Long = 0
    }
    private var rewardLoadJob: Job? = null
    private var isAdsUnlock = false
    private var adUpdateSectionsList: Boolean = false
    private var mContentId: String? = null

    private fun listenUploadState() {

        // UniqueOnly with this key delivers each upload result once, so a recreated view does not
        // repeat the unlock handling.
        getMViewModel().onAsync(
            SPlayerState::uploadLockChapterInfo,
            deliveryMode = UniqueOnly("request_requestUploadLockChapterInfo"),
            onFail = {
                dismissProgress()
                // 请求走备用域名时弹出通用错误弹窗
                if(SVideoApp.requestUrl["/ad/unlock/play2"] == "fallback.shortvideo.example"){
                    context?.let {
                        SUnknownErrorDialog.Builder(it).build().show()
                        dismissProgress()
                    }
                }else{
                    uploadUnlockFail()
                }
                val adType = if (getController().getCurrentData()?.adUnlock2Inter == true) "inter" else "reward"
                STraceManager.traceAdUnlockVideoInfo(
                    mapOf(
                        "s_event_type" to "upload",
                        "s_ad_type" to adType,
                        "s_content_id" to mContentId.toString(),
                        "s_cache" to "true",
                        "s_msg" to "上传解锁信息失败"
                    )
                )
            },
            onSuccess = {

                if (it.code == 0 && null != it.data) {
                    SDebugLog.d("PlayerFrg_", "listenUploadState 解锁成功")
                    isAdsUnlock = true
                    showProgress()
                    // An expireState of 2 skips playback and goes to interExpireState.
                    if (it.data!!.expireState != 2) {
                        if (it.data!!.unlockChapterNumState != 2) {
                            if (it.data!!.unlockChapterNumState != 1) {
                                play()
                            } else {
                                play()
                            }
                        } else {

                            // The flag is set before the section list refresh is requested.
                            adUpdateSectionsList = true
                            getMViewModel().updateSectionsList()
                        }
                    } else {
                        interExpireState()
                    }
                    // Only type 1 is traced as reward; any other value is traced as inter.
                    val adType = when (it.data!!.adUnlockType) {
                        1 -> "reward"
                        else -> "inter"
                    }
                    STraceManager.traceAdUnlockVideoInfo(
                        mapOf(
                            "s_event_type" to "upload",
                            "s_ad_type" to adType,
                            "s_content_id" to mContentId.toString(),
                            "s_cache" to "true",
                            "s_msg" to "上传解锁信息成功"
                        )
                    )
                } else {
                    dismissProgress()
                    uploadUnlockFail()
                    // The response data may be null here, and a null type is traced as inter.
                    val adType = when (it.data?.adUnlockType) {
                        1 -> "reward"
                        else -> "inter"
                    }
                    STraceManager.traceAdUnlockVideoInfo(
                        mapOf(
                            "s_event_type" to "upload",
                            "s_ad_type" to adType,
                            "s_content_id" to mContentId.toString(),
                            "s_cache" to "true",
                            "s_msg" to "上传解锁信息失败"
                        )
                    )
                }
            })
    }


    private fun listerRequestLikeNumberSuc() {
        getMViewModel().onEach(
            SPlayerState::likeNumberState,
            deliveryMode = UniqueOnly("player_listerRequestLikeNumberSuc")
        ) {
            SDebugLog.d("PlayerFrg_", "listerRequestLikeNumberSuc 点赞接口response reset = ${it.reset}")
            // A reset of -1 leaves the like count state unchanged.
            if (it.reset != -1) {
                getMViewModel().resetLikeNumberState(it)
            }
        }
    }

    /**
     * 激励广告的加载，超过配置的加载时间后在主线程处理
     */
    private fun loadAd2Time() {
        cacheAD()
        try {
            rewardLoadJob = lifecycleScope.launch(Dispatchers.IO) {
                // The configured load time is in seconds, so 5 gives a 5000 ms wait before the
                // toast is shown on the main thread.
                delay(SVideoApp.rewardAdsLoadTime * 1000L)
                withContext(Dispatchers.Main) {
                    rewardLoadFailedToast()
                }
            }
            // This job only waits for the lifecycle scope to be cancelled; its completion then
            // cancels the timeout job, so the load-failed toast never shows after the fragment is
            // torn down.
            lifecycleScope.launchWhenCreated {
                awaitCancellation()
            }.invokeOnCompletion {
                rewardLoadJob?.cancel()
            }
        } catch (e: Throwable) {
            rewardLoadJob?.cancel()
            rewardLoadFailedToast()
        }
    }

    /**
     * 判断金币是否够支持解锁，
     */
    private fun needMatchCoins(chapterCoins: Int): Boolean {
        return try {
            // With no user the balance counts as 0, so only a chapter costing 0 coins passes; any
            // exception counts as not enough coins.
            val userCoins = SAccountManager.getInstance().user?.coinBalance ?: 0
            SDebugLog.d("PlayerFrg_", "needMatchCoins userCoins = $userCoins \n chapterCoins = $chapterCoins")
            userCoins >= chapterCoins
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 请求播放地址
     */
    private fun play() {
        try {
            val curtIndex = safeCurtIndex()
            // A negative index returns without showing progress or an error.
            if (curtIndex < 0) {
                return
            }
            val data = getController().getCurrentData()
            if (null != data && null != data.objects && data.objects!!.count() > curtIndex) {
                val content = data.objects!![curtIndex]
                showProgress()
                // A null content id or item id throws here and ends in the catch block's error
                // view.
                getMViewModel().play(mContentId!!, content.id!!, curtIndex)
            }
        } catch (e: Exception) {
            showErrorView(1008600)
        }
    }

    /**
     * 播放总地址异常
     */
    private fun playPlayError() {
        dismissProgress()
        // The error view is shown when there is no data, the index is outside the objects, or the
        // current item has no play URL; otherwise only progress is dismissed.
        val data = getController().getCurrentData() ?: run {
            showErrorView(1008600)
            return
        }
        val currentIndex = data.currentIndex
        val urls = data.playerUrls
        data.objects!!.let {
            if (currentIndex < 0 || currentIndex >= it.count()) {
                showErrorView(1008600)
            } else {
                val id = it[currentIndex].id
                if (id == null || !urls.containsKey(id)) {
                    showErrorView(1008600)
                }
            }
        }
    }

    /**
     * 播放指定索引的视频 0 开始
     */
    private fun playVideo(index: Int) {
        val itemCount = getController().adapter.itemCount
        if (index >= itemCount || index < 0) {
            // out of bounds
            SDebugLog.d("PlayerFrg_", "playVideo error:position=" + index + " itemCount=" + itemCount)
            return
        }
        var content: SSectionItem? = null
        val objects = getController().getCurrentData()?.objects
        if (objects != null) {
            content = objects[index]
        }
        // A lockStatus of 2 pauses playback and shows the view for that index instead of playing
        // it.
        if (content?.lockStatus == 2) {
            SDebugLog.d("PlayerFrg_playVideo", "lockStatus == 2")
            playerPause(true)
            getMViewModel().setPlayStatus(false)
            selectShowView(index)
            return
        }
        // This companion field is shared by every instance and is set before the 100 ms delayed
        // start.
        mPlaySwitchStartTime = System.currentTimeMillis()
        val holder = getController().adapter.getModelAtPosition(index)
        if (holder is SItemPlayerViewModel_) {
            SDebugLog.d("PlayerFrg_playVideo", "sectionID = ${holder.sectionId()} position = $index")
        }
        if (holder is SItemPlayerViewModel_) {
            getBinding().easyRecyclerView.postDelayed({
                playVideoDelayed(holder, index)
            }, 100)
        }
    }
}
