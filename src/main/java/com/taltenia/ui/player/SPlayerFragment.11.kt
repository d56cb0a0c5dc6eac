package com.taltenia.ui.player

import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.MavericksView
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.recharge.SProductRecommendDialog
import com.taltenia.ui.recharge.SRechargeDialog
import com.taltenia.ui.recommend.SAUIVideoStandardListLayoutManager
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SShareDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(),
    MavericksView,
    SPlayerController.PlayerListener,
    SOnPlayerEventListener {

    private var mCanClick = false
    private var mContentId: String? = null
    private var mCurrentSectionId: String? = null
    private var mPlayedStartPosition = 0
    private var mPlayedEndPosition = 0
    private var mIsSeekToProgress = false
    private var mAliErrorRetryCount = 0
    private var mPlayFirstStartTime = 0L
    private var mMediaSource: String? = null
    private var mAdType: String? = null
    private var mAdCallFrom: String? = null
    private var campaignId: String? = null
    private var adId: String? = null
    private var campaignName: String? = null
    private var adsetId: String? = null
    private var from: String = ""
    private var welfBack = false
    private var mShowList = false

    @Volatile
    private var mPlayerStatus: AtomicInteger = AtomicInteger()

    override fun onPause() {
        super.onPause()
        playerPause(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShowHighPricePage()
    }

    companion object {

        /**
         * Kept in the companion object, so it is shared by every instance of this fragment.
         */
        private var mPlaySwitchStartTime = 0L
    }

    override fun onResume() {
        super.onResume()
        isShowHighPricePage()
        // When opened from the recommendation flow, resuming never auto-starts playback.
        if (arguments?.getBoolean("extra_from_recommend", false) == true) return
        if (isHidden) return
        if (mPlayerManager.isUserPause) {
            return
        }
        // While a product, recharge or share dialog is showing, playback stays paused on resume.
        val tag = SProductRecommendDialog::class.java.simpleName
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        val tagRecharge = SRechargeDialog::class.java.simpleName
        if (childFragmentManager.findFragmentByTag(tagRecharge) != null) {
            return
        }
        val tagShare = SShareDialog::class.java.simpleName
        if (childFragmentManager.findFragmentByTag(tagShare) != null) {
            return
        }
        dismissFeedbackDialog() // 播放时自动关闭满意度弹窗
        val index = safeCurtIndex()
        val list = controller.currentData?.objects
        if (list.isNullOrEmpty() || index < 0 || index >= list.size) {
            return
        }
        // Returning from the welfare flow reloads user info instead of starting playback, because
        // the account state may have changed.
        if (welfBack) {
            welfBack = false
            showProgress()
            mViewModel.getUserInfo()
        } else {
            try {
                val item = list[index]
                // A chapter with lock status 2 is not started on resume.
                if (item.lockStatus == 2) {
                    return
                }
                mPlayerManager.start()
            } catch (ex: Exception) {
                SDebugLog.e("PlayerFrg_onResume", "IndexOutOfBoundsException")
            }
        }
    }

    override fun onStateChanged(playerState: Int) {
        mPlayerStatus.set(playerState)
        mViewModel.setPlayStatus(playerState == IPlayer.started)
        when (playerState) {
            IPlayer.started -> {
                mViewModel.report()
                binding.errorView.root.visibility = View.GONE
                dismissProgress()
                // After a seek the start position was already set to the seek target, so the
                // current position is only used as the start for a plain start or resume.
                if (!mIsSeekToProgress) {
                    mPlayedStartPosition = controller.currentData?.currentDuration ?: 0
                }
                // The seek flag covers just one start, so later resumes measure from the current
                // position again.
                mIsSeekToProgress = false
            }

            IPlayer.paused,
            IPlayer.stopped,  //停止状态，可以做一些销毁相关的操作
            IPlayer.completion -> {
                mViewModel.report()
                val data = controller.currentData ?: return
                val index = data.currentIndex
                if (index < 0) {
                    return
                }
                val list = controller.currentData?.objects
                if (list == null) {
                    return
                }
                val item = list[index] ?: return
                // Keeps the last positive position, so a stop that reports zero still leaves the
                // previous end in place.
                if (data.currentDuration > 0) {
                    mPlayedEndPosition = data.currentDuration
                }
                // A start past the end (for example after seeking backwards) counts the watch from
                // zero so the reported duration cannot go negative.
                if (mPlayedStartPosition > mPlayedEndPosition) {
                    mPlayedStartPosition = 0
                }
                //秒
                val duration = (mPlayedEndPosition - mPlayedStartPosition) / 1000
                // 播放埋点
                STraceManager.tracePlayDuration(
                    "player",
                    ((mPlayerManager.player?.duration ?: 0L) / 1000).toString(),
                    if (duration < 0) "0" else duration.toString(),
                    mContentId!!,
                    data.contentDetail.contentName ?: "",
                    item.id ?: "",
                    item.chapterName ?: "",
                    item.feeType.toString(),
                    getUnlockMethod(item),
                    "",
                    if (data.contentDetail.finishStatus == 1) "completed" else "ongoing",
                    SAppLifecycleManager.geRouteSource()
                )
            }
        }
    }

    /**
     * 播放器出错回调
     */
    override fun onError(errorInfo: ErrorInfo?) {
        SDebugLog.d(
            "PlayerFrg_onError",
            "onError msg = ${errorInfo?.msg}" + "\n" +
                    "code = ${errorInfo?.code}" + "\n" +
                    "extra = ${errorInfo?.extra}"
        )
        dismissProgress()
        showErrorView(errorInfo?.code?.value ?: 0)
        // Reporting failures are swallowed so the error view shown above stays the only visible
        // result.
        try {
            val index = safeCurtIndex()
            if (index < 0) {
                return
            }
            val list = controller.currentData?.objects!!
            val item = list[index]
            //开始播放错误上报
            STraceManager.traceErrorInfo(
                errorInfo?.code.toString(),
                errorInfo?.msg ?: "",
                "player", "",
                HashMap<String, String>().apply {
                    put("content_id", mContentId.orEmpty())
                    put("content_name", controller.currentData?.contentDetail?.contentName
                        ?: "")
                    put("chapter_id", item.id ?: "")
                    put("chapter_name", item.chapterName ?: "")
                    put("error_retry", mAliErrorRetryCount.toString())
                }
            )
        } catch (e: Exception) {

        }
    }

    override fun onRenderingStart() {
        SDebugLog.d("PlayerFrg_", "onRenderingStart")
        binding.easyRecyclerView.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE

        val rechargeFragment = childFragmentManager.findFragmentByTag(SRechargeDialog::class.java.simpleName)
        // While the recharge dialog is open, this rendering is not counted as a play and nothing
        // is reported.
        if (rechargeFragment != null) return

        val index = safeCurtIndex()
        if (index < 0) {
            return
        }
        val chapter = controller.currentData!!.objects[index]
        //更新透传字段
        chapter.playTimes++
        if (chapter.playTimes > 1) {
            if (chapter.unlockMethod == "coins" || chapter.unlockMethod == "both" || chapter.unlockMethod == "free_coins") {
                chapter.unlockMethod = "unlocked"
            }
        }

        //检测页面打开时间，计算打开视频时长（ 点击视频至页面展示 画面为止 ），当该视频播放才有效果
        if (mPlayFirstStartTime > 0) {
            STraceManager.traceEvent(
                event = "video_open_time",
                params = mapOf("data" to (System.currentTimeMillis() - mPlayFirstStartTime)),
                true
            )
            // Reset so the open time is reported only for the first rendering after it was set.
            mPlayFirstStartTime = 0
        }
        //计算视频开始播放时间（ 点击视频至页面展示 画面为止 视频打开+播放的时间 ），当该视频播放才有效果
        if (mPlaySwitchStartTime > 0) {
            STraceManager.traceVideoStep(
                "play_video",
                mutableMapOf(
                    "content_id" to mContentId.toString(),
                    "play_time" to (System.currentTimeMillis() - mPlaySwitchStartTime)
                )
            )
            // Reset so the switch time is reported once per switch.
            mPlaySwitchStartTime = 0
        }

        STraceManager.traceVideoPlay(
            mContentId ?: "",
            contentName = controller.currentData?.contentDetail?.contentName ?: "",
            chapterId = chapter.id ?: "",
            chapterName = chapter.chapterName ?: "",
            feeType = chapter.feeType.toString(),
            unlockMethod = getUnlockMethod(chapter),
            contentStatus = if (controller.currentData?.contentDetail?.finishStatus == 1) {
                "completed"
            } else {
                "ongoing"
            },
            coins = SAccountManager.instance.coins.toString(),
            duration = ((mPlayerManager.player?.duration ?: 0L) / 1000).toString(),
            routeSource = SAppLifecycleManager.geRouteSource(),
            from = this.from,
            adType = mAdType,
            mediaSource = mMediaSource,
            playbackSpeed =
                when (mPlayerManager.speed) {
                    // Speeds not listed here are reported with the same code as normal speed.
                    0.5f -> "0"
                    1.0f -> "1"
                    1.25f -> "2"
                    1.5f -> "3"
                    2.0f -> "4"
                    else -> "1"
                },
            adCallFrom = mAdCallFrom
        )
        mViewModel.playCallBack(mContentId.orEmpty(), chapter.id.orEmpty())
        //播放一次之后清空。
        mAdType = ""
        mAdCallFrom = ""
        mMediaSource = ""
        campaignId = ""
        adId = ""
        campaignName = ""
        adsetId = ""
    }

    override fun onInfo(infoBean: InfoBean?) {
        if (infoBean!!.code == InfoCode.CurrentPosition) {
            val duration: Long = infoBean.extraValue
            mViewModel.setPlayDuration(duration)
            mViewModel.setCurrentDuration(duration.toInt())

            val actDuration = mPlayerManager.player?.duration ?: 0L
            mViewModel.setDuration(actDuration.toInt())

            // Within the last 500 ms the position is reported as the full length. With a 60000 ms
            // video, position 59600 reports 60000.
            if (duration >= actDuration - 500) {
                mViewModel.setPlayDuration(actDuration)
                mViewModel.report()
            }

            // Moving to the next chapter needs the position to equal the length exactly. The zero
            // check stops a player with no known length from advancing.
            if (duration > 0 && duration == actDuration) {
                // 是否自己播完，即播放结束。播完自动切下一章
                val manager = binding.easyRecyclerView.layoutManager as SAUIVideoStandardListLayoutManager
                val nextPosition = manager.getmCurrentPosition() + 1
                // Scrolls to the next item while one exists. After the last chapter it shows the
                // recommendation instead, but not when this screen was opened from the
                // recommendation flow.
                if (nextPosition < controller.adapter.itemCount) {
                    binding.easyRecyclerView.scrollToPosition(nextPosition)
                } else if (mCurrentSectionId == controller.currentData?.objects?.last()?.id) {       // 最后一章播放结束弹推荐弹窗
                    //显示推荐剧
                    if (controller.currentData?.chapterEndRecommend != null && arguments?.getBoolean("extra_from_recommend", false) != true) {
                        showBannerRecommendDialog("chapter_end")
                    }
                    try {
                        toastOnUi(getString(R.string.label_end))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    override fun onLoadingBegin() {
        showProgress()
        SDebugLog.d("PlayerFrg_onLoadingBegin", "onLoadingBegin")
    }

    override fun onLoadingProgress(percent: Int, netSpeed: Float) {
        SDebugLog.d(
            "PlayerFrg_onLoadProgress",
            "onLoadingProgress " + " 百分比 = " + percent + " 网速 = " + netSpeed
        )
    }

    override fun onLoadingEnd() {
        dismissProgress()
        SDebugLog.d("PlayerFrg_onLoadingEnd", "onLoadingEnd")
    }

    override fun onPrepared() {
        SDebugLog.d("PlayerFrg_onPrepared", "onPrepared 播放器成功读取并解析数据")
        if (mShowList) {
            mShowList = false
            onClickDir()
        }
        val initialDuration: Int = controller.currentData?.initialDuration ?: 0
        if (initialDuration > 0) {
            mPlayedStartPosition = initialDuration
            mIsSeekToProgress = true
            mPlayerManager.seekTo(initialDuration.toLong())
            // The initial position is cleared after the seek, so it is applied once and a later
            // prepare does not jump back.
            mViewModel.setInitialDuration(0)
        }
        mViewModel.setPlayDuration(initialDuration.toLong())
        mViewModel.report()
    }

    override fun seekTo(duration: Int) {
        SDebugLog.d("PlayerFrg_seekTo", "mCanClick = $mCanClick  duration = $duration")
        // Seek requests are ignored until clicking is enabled.
        if (!mCanClick) return
        duration.let {
            mPlayedStartPosition = it
            mIsSeekToProgress = true
            mViewModel.setPlayDuration(it.toLong())
            mViewModel.report()
            mPlayerManager.seekTo(it.toLong())
            mPlayerManager.start()
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentPlayerBinding {
        return SFragmentPlayerBinding.inflate(inflater!!)
    }


}
