package com.taltenia.ui.player

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.airbnb.mvrx.MavericksView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.SignRowData
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.player.dialog.SDirectoryFragment
import com.taltenia.ui.recommend.SAUIVideoStandardListLayoutManager
import com.taltenia.ui.store.view.DialogVipMature
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.ad.SInterstitialAdUtil
import com.taltenia.utils.ad.SRewardedAdUtil
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import splitties.init.appCtx

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(),
    MavericksView,
    SPlayerController.PlayerListener,
    SOnPlayerEventListener {
    private var mContentId: String? = null
    private lateinit var from: String
    private var mInitIndex: Int = 0
    private var mPlayFirstStartTime: Long = 0
    private var mAdCallFrom: String? = null
    private var mAdType: String? = null
    private var mMediaSource: String? = null
    private var campaignId: String? = null
    private var adId: String? = null
    private var campaignName: String? = null
    private var adsetId: String? = null
    private var mIsFromDeepLink: Boolean = false
    private var mShowList: Boolean = false
    private var dialod: DialogVipMature? = null
    private var mCanClick:Boolean = false

    lateinit var rewardID:String
    private lateinit var intersID:String

    companion object {
        var mPlaySwitchStartTime: Long = 0
    }

    private fun traceReportForVideoExit() {
        runCatching {
            val curIndex = safeCurtIndex()
            if (curIndex < 0) return
            // Any null or out-of-range lookup here throws inside runCatching, so the exit event is
            // silently skipped instead of crashing teardown.
            val ep = getController().currentData!!.objects!![curIndex]
            val videoOpDuration = getController().currentData?.currentDuration ?: 0
            val contentName: String = getController().currentData?.contentDetail?.contentName ?: ""
            val listOfCLassList = getController().currentData?.contentDetail?.classList
            // 分类名称的拼接方式
            val map: (SignRowData) -> CharSequence = { it.toString() }
            val category = listOfCLassList?.joinToString(",", transform = map)
            // exit_position is sent in whole seconds: a currentDuration of 65432 ms becomes "65".
            STraceManager.traceVideoExit(
                mapOf(
                    "content_id" to mContentId.orEmpty(),
                    "content_name" to contentName,
                    "chapter_id" to (ep.id ?: ""),
                    "chapter_name" to (ep.chapterName ?: ""),
                    "category" to category,
                    //退出时位置，单位：秒
                    "exit_position" to (videoOpDuration / 1000).toString(),
                )
            )
        }
    }

    private fun unlockSection2Ad(adType: String) {
        val currentData = getController().currentData ?: return
        val objects = currentData.objects ?: return
        if (objects.isEmpty()) return
        val curIndex = currentData.currentIndex
        if (curIndex == -1) return

        // If the current index is past the end of the list, nothing is uploaded. The user gets the
        // failure toast, and the trace records that no upload happened.
        if (objects.size > curIndex) {
            showProgress()
            val currentSection = objects[curIndex]
            SDebugLog.d(
                "PlayerFrg_",
                "unlockSection $adType 开始回传"
            )
            val adInfo = if(adType == "inter"){
                mapOf(
                    "amount" to SInterstitialAdUtil.amount,
                    "precision" to SInterstitialAdUtil.precision,
                    "code" to SInterstitialAdUtil.code,
                    "adSourceId" to SInterstitialAdUtil.adSourceId,
                    "adSourceName" to SInterstitialAdUtil.adSourceName
                )
            }else{
                mapOf(
                    "amount" to SRewardedAdUtil.amount,
                    "precision" to SRewardedAdUtil.precision,
                    "code" to SRewardedAdUtil.code,
                    "adSourceId" to SRewardedAdUtil.adSourceId,
                    "adSourceName" to SRewardedAdUtil.adSourceName
                )
            }
            var adunlocId = when {
                // An empty id or the literal text "null" is sent as "0". The inter path reads its
                // id from the view model, while the reward path reads it from currentData.
                getMViewModel().adUnlockIdInter.isNullOrEmpty() or (getMViewModel().adUnlockIdInter == "null") -> "0"
                else -> {
                    getMViewModel().adUnlockIdInter!!
                }
            }
            var adunlocId2 = when {
                currentData.adUnlockId.isNullOrEmpty() or (currentData.adUnlockId == "null") -> "0"
                else -> {
                    currentData.adUnlockId!!
                }
            }
            // Any adType other than "inter" is treated as a reward unlock and sends type "1".
            // "inter" sends "2", along with the interstitial unit id.
            getMViewModel().updateUnlockChapterData(
                mContentId.orEmpty(),
                currentSection.id ?: "",
                currentData.unlockAloneVideoBean.matchLayerId ?: getMViewModel().matchLayerId ,
                if(adType == "inter") intersID  else rewardID,
                if(adType == "inter") adunlocId  else adunlocId2,
                adInfo,
                if(adType == "inter") "2" else "1"
            )
            STraceManager.traceAdUnlockVideoInfo(mapOf(
                //“upload”-上传解锁信息
                "s_event_type" to "upload",
                //"reward" - 激励，“inter”插屏
                "s_ad_type" to adType,
                "s_content_id" to mContentId.toString(),
                "s_cache" to "true",
                "s_msg" to "上传解锁信息"
            ))
        } else {
            SDebugLog.d("PlayerFrg_", "unlockSection $adType 错误未开始回传")
            uploadUnlockFail()
            STraceManager.traceAdUnlockVideoInfo(mapOf(
                //“upload”-上传解锁信息
                "s_event_type" to "upload",
                //"reward" - 激励，“inter”插屏
                "s_ad_type" to adType,
                "s_content_id" to mContentId.toString(),
                "s_cache" to "true",
                "s_msg" to "未上传解锁信息"
            ))


        }
    }

    private fun uploadUnlockFail() {
        SDebugLog.d("PlayerFrg_", "listenUploadState 解锁失败")
        // getString throws when the fragment is no longer attached, so the application context's
        // resources are the fallback.
        try {
            toast(getString(R.string.text_unlock_failed_toast))
        } catch (e: Exception) {
            toast(appCtx.resources.getString(R.string.text_unlock_failed_toast))
        }
    }

    private fun vipMatureDialog() {
        // Playback is paused before the dialog appears. Dismissing it clears the per-user flag,
        // whose key ends in "null" when there is no user, and resets scrollToIndex to 0.
        playerPause(true)
        getMViewModel().setPlayStatus(false)
        val context = requireContext()
        dialod = DialogVipMature(context)
        dialod?.setDialogCallback {
            LiveEventBus.get<Any>("subscribe_change").post( false)
            SSharedPreferencesUtil.getInstance()
                ?.putBoolean("vip_mature_show" + SAccountManager.Companion.getInstance().user?.code, false)
            dialod?.dismiss()
            dialod = null
            getMViewModel()?.scrollToIndex = 0
        }
        dialod?.show()
    }


    @SuppressLint("Range")
    override fun init(bundle: Bundle?) {

        // 从参数中获取各种信息
        mContentId = arguments?.getString("contentId")
        // Everything below relies on mContentId being non-null through !!, so a missing id closes
        // the screen first.
        if (mContentId == null) {
            finish()
            return
        }
        from = arguments?.getString("from") ?: "player"

        showProgress()
        val initIndex = arguments?.getString("initIndex", "-1") ?: "-1"
        // A non-numeric value such as "abc" becomes 0, but a missing argument stays -1. Only a
        // value of 0 or more is handed to the view model below.
        mInitIndex = if (initIndex.toIntOrNull() == null) 0 else initIndex.toIntOrNull()!!
        mPlayFirstStartTime = System.currentTimeMillis()
        mAdCallFrom = arguments?.getString("callfrom", "") ?: ""
        mAdType = arguments?.getString("adType", "") ?: ""
        mMediaSource = arguments?.getString("mediaSource", "") ?: ""
        campaignId = arguments?.getString("campaign_id", "") ?: ""
        adId = arguments?.getString("ad_id", "") ?: ""
        campaignName = arguments?.getString("campaign_name", "") ?: ""
        adsetId = arguments?.getString("adset_id", "") ?: ""
        mIsFromDeepLink = arguments?.getBoolean("fromDeepLink", false) ?: false
        // 这里的初始播放位置单位是ms
        val currentPos = arguments?.getInt("pos", -1) ?: -1

        // 展示剧集列表
        mShowList = arguments?.getBoolean("showList", false) ?: false


        SDebugLog.d("PlayerFrg_init",
            "mContentId(剧集ID)=$mContentId\n" +
                    "mInitIndex(初始章节)=$mInitIndex\n" +
                    "currentPos(当前播放时间位置)=$currentPos\n" +
                    "mAdType(投放类型)=$mAdType\n" +
                    "mMediaSource(播放来源)=$mMediaSource\n" +
                    "mIsFromDeepLink()=$mIsFromDeepLink\n" +
                    "mShowList(展示剧集列表)=$mShowList\n" +
                    "campaignId()=$campaignId\n" +
                    "campaignName()=$campaignName\n" +
                    "adId()=$adId\n" +
                    "adsetId()=$adsetId\n",
        )
        // A position of 0 or below means no resume point, and the view model keeps its default.
        if (currentPos > 0) {
            getMViewModel().initialDuration = currentPos
        }
        if (mInitIndex >= 0) {
            getMViewModel().initialIndex = mInitIndex
        }
        getMViewModel().currentPlayContentId = mContentId!!
        // 初始化列表
        initRecyclerView()
        // 点赞回调
        listerRequestLikeNumberSuc()
        // 监听跳转到哪一个位置
        listenScrollToIndex()
        // 监听是否需要重新获取剧集列表
        listenRequestSectionList()
        // 监听当前的章节
        listenCurrentIndex()
        // 监听播放链接的获取（广播
        listenPlayerUrls()
        // 监听发出广播
        listenPostEvent()
        // 监听播放的请求
        listenRequestPlay()
        listenUnlockNow() // 用户主动点击解锁
        listenPlayerAdConfig() // 监听广告
        listenUploadState() // 终端解锁结果回调
        listenShowAd()
        listenProductLists()
        listenRefreshSectionList()
        listenGetUserInfo()
        listenGetPlayConfig()

        // The section list is requested with the flag false only when neither a start chapter nor
        // a start position was supplied.
        if (mInitIndex < 0 && currentPos <= 0) {
            getMViewModel().getSectionList(mContentId!!, false)
        } else {
            getMViewModel().getSectionList(mContentId!!, true)
        }
        getMViewModel().getPlayConfig(mContentId!!)
        getMViewModel().getShareCoins()
        getMViewModel().getContentDetail(mContentId!!)


        getMViewModel().getPlayerAdConfig(mContentId!!)
        getMViewModel().getProductRecommend()
        getMViewModel().getContentRecommend(mContentId!!)
        // Passing this fragment as the owner removes the callback automatically when the fragment
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toBack()
            }
        })
    }

    override fun onClickDir(){
        SDebugLog.d("PlayerFrg_onClickDir"," mCanClick= $mCanClick")
        // Taps are ignored while mCanClick is false.
        if (!mCanClick) {
            return
        }
        if (isAdded && this.host != null) {
            // 选取的是剧集列表
            val lm = binding.easyRecyclerView.layoutManager
            if (lm is SAUIVideoStandardListLayoutManager && lm.isScrollEnabled != true) {
                lm.isScrollEnabled = true
            }
            // 弹出剧集列表
            val fm = childFragmentManager
            // The tag check stops a second directory dialog from stacking on the first. show()
            // commits a transaction, which throws once state is saved, so it is skipped in that
            // case.
            if (fm.findFragmentByTag("DirectoryFragment") == null) {
                SAppLifecycleManager.onPageDisappear(self = "player")
                val viewModel = getViewModel()
                // This throws if no content data has loaded yet.
                viewModel.selectItem(getController().currentData!!)
                dismissFeedbackDialog()
                if (!isStateSaved) {
                    SDirectoryFragment().show(fm, "DirectoryFragment")
                }
            }
            STraceManager.traceButtonClick(
                appCtx.resources.getString(R.string.s_button_name_list),
                "player",
            )
        }
    }

    override fun onClickLike(index: Int) {
        SDebugLog.d("PlayerFrg_","onClickLike mCanClick = $mCanClick")
        if (!mCanClick){
            return
        }
        // 点赞
        val sectionItem = getController().currentData?.objects!![index]
        // A null likeFlag counts as not liked. The tap then sets the flag to true and saves 1,
        // while an existing like saves 0.
        val flag = sectionItem.likeFlag != true
        // 更新当前
        getMViewModel().currentSectionLikeFlag = flag
        // 保存点赞
        getMViewModel().saveContentLike(
            mContentId.toString(),
            sectionItem.id.toString(),
            if (sectionItem.likeFlag == true) 0 else 1
        )

        // 当前对应剧集的点赞按钮状态要更新
        LiveEventBus.get<String>("UPDATE_LIKE_FLAG")
            .post("${mContentId}#$flag")


        STraceManager.traceButtonClick(
            appCtx.resources.getString(R.string.s_button_name_like),
            "player",
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped when the view goes and released only when the fragment itself is
        // destroyed.
        getMPlayerManager().release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMPlayerManager().player?.stop()
        // 退出视频站点上报
        traceReportForVideoExit()
    }

}
