/*
 * Runs the vertical episode player for one content id, one page per episode. Launch arguments seed
 * SPlayerViewModel, and the Mavericks listeners registered in init react to its state. A change of
 * current index goes through currentIndexPlayLogic, which plays a cached url, requests one through
 * play/play, or sends a locked episode to a coin, ad or store unlock flow. Each url that arrives
 * goes into both SPlayerManager and view-model state, and listenPlayerUrls then plays it and
 * prefetches one neighbour at a time. Ad callbacks, LiveEventBus events and player callbacks loop
 * back into play(), list refreshes, traces or auto-advance.
 */
package com.taltenia.ui.player

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.didi.drouter.api.DRouter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jeremyliao.liveeventbus.LiveEventBus
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.taltenia.SVideoApp
import com.taltenia.data.SProductListData
import com.taltenia.data.SRecommend
import com.taltenia.data.SSectionItem
import com.taltenia.data.SignRowData
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.player.dialog.SDirectoryFragment
import com.taltenia.ui.player.dialog.SPlayerFeedBackDialogFragment
import com.taltenia.ui.recharge.SProductRecommendDialog
import com.taltenia.ui.recharge.SRechargeDialog
import com.taltenia.ui.recommend.SAUIVideoStandardListLayoutManager
import com.taltenia.ui.recommend.SOnViewPagerListener
import com.taltenia.ui.recommend.view.SPlayerPageRecommendDialog
import com.taltenia.ui.store.SStoreState
import com.taltenia.ui.store.SStoreViewModel
import com.taltenia.ui.store.view.DialogVipMature
import com.taltenia.ui.welfare.SUpdateEmailDialogFragment
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.ToastUtils
import com.taltenia.utils.ad.AdResultListener
import com.taltenia.utils.ad.SInterstitialAdUtil
import com.taltenia.utils.ad.SRewardedAdUtil
import com.taltenia.utils.click
import com.taltenia.utils.constant.SubscribeCycle
import com.taltenia.utils.gone
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.trace.STraceManager
import com.taltenia.utils.visible
import com.taltenia.views.dialog.SHomeRecommendDialog
import com.taltenia.views.dialog.SShareDialog
import com.taltenia.views.dialog.SUnknownErrorDialog
import com.taltenia.views.dialog.SUnlockNowDialog
import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener
import com.taltenia.vm.ItemViewModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import splitties.init.appCtx

/**
 * The fragment plays three roles. It is the Mavericks view for two view models, the callback sink
 * for the single SPlayerManager, and the handler for item events raised by SPlayerController.
 * invalidate pushes the whole SPlayerState into the controller.
 */
class SPlayerFragment :
    SBaseFragment<SFragmentPlayerBinding>(R.layout.s_fragment_player), MavericksView,
    SPlayerController.PlayerListener, SOnPlayerEventListener
{

    //ItemViewModel
    val viewModel: ItemViewModel by viewModels(ownerProducer = { requireActivity() })

    private val storeViewModel: SStoreViewModel by fragmentViewModel()

    // Source of all playback state. Every listen method subscribes to one of its properties, and
    // invalidate renders its state through controller.
    val mViewModel: SPlayerViewModel by fragmentViewModel()

    // Created on first use, so requireContext only runs once the fragment is attached. It
    // registers this fragment as listener, enables gestures and starts at 1x. This one instance is
    // moved between list items by playVideoForSection and released in onDestroy.
    private val mPlayerManager by lazy {
        SPlayerManager(requireContext()).apply {
            mListener = this@SPlayerFragment
            setGestureDetector(true)
            speedTo(1F)
        }
    }

    // Lazy because the constructor reads loadMoreScrollListener, which initRecyclerView assigns.
    // The value is captured when the controller is first built, so touching controller before
    // initRecyclerView would bind a null listener.
    private val controller by lazy {
        SPlayerController(this, loadMoreScrollListener, this, mViewModel)
    }

    // Internal rather than private, so the paging state is reachable from other classes in the
    // module. Nothing in this file changes pageIndex.
    internal var pageIndex: Int = 1

    internal var hasMoreData: Boolean = true
    // Start episode. It is parsed from the initIndex argument, then replaced by
    // listenRequestSectionList, and interExpireState resets it to 0.
    private var mInitIndex: Int = 0
    private var mContentId: String? = null
    // Set in init and consumed once by onRenderingStart to trace the time from opening to the
    // first frame. It is then zeroed so the trace is sent only once.
    private var mPlayFirstStartTime: Long = 0
    // mPlayedStartPosition and mPlayedEndPosition bracket the watched span in ms. onStateChanged
    // divides their difference by 1000 for the play-duration trace.
    private var mPlayedStartPosition: Int = 0
    private var mPlayedEndPosition: Int = -1
    private var mIsFromDeepLink: Boolean = false
    // Stays false until currentIndexPlayLogic first runs and is never cleared. Until then, taps on
    // directory, like, seek, feedback, share and speed are all ignored.
    private var mCanClick: Boolean = false
    // Comes from the showList argument. onPrepared opens the directory once and then clears the
    // flag.
    private var mShowList: Boolean = false
    // Set when a seek is issued, so the next started state keeps the seek target as the start of
    // the watched span instead of reading currentDuration.
    private var mIsSeekToProgress: Boolean = false

    // Marks that the next refreshed section list follows an ad unlock or an offer expiry.
    // listenRequestSectionList consumes it: it scrolls to index 0 when mExpireState is 0, and
    // calls play() otherwise.
    private var adUpdateSectionsList: Boolean = false

    // Timeout job started by loadAd2Time. It is cancelled when a reward ad finishes loading while
    // the user is waiting, so the failure toast does not appear.
    private var rewardLoadJob: Job? = null

    @Volatile
    private var mPlayerStatus = AtomicInteger(-1)

    // Attribution values from the launch arguments. onRenderingStart sends mAdType, mMediaSource
    // and mAdCallFrom with the first rendered episode, then blanks all seven so later episodes
    // carry none.
    private var mMediaSource: String? = ""
    private var mAdType: String? = ""
    private var mAdCallFrom: String? = ""
    private var campaignId: String? = ""
    private var adId: String? = ""
    private var campaignName: String? = ""
    private var adsetId: String? = ""

    // Key into SRewardedAdUtil.mCachedRewardAds. listenPlayerAdConfig replaces it whenever the ad
    // config carries a non-empty id.
    internal var rewardID: String = "YOUR_REWARDED_AD_UNIT_ID"
    // Key into SInterstitialAdUtil.mCachedInterAds. listenGetPlayConfig replaces it with
    // screenConfigRes.androidAdId when that id is non-empty.
    private var intersID: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    // Kept between calls. showUnlockDialog builds a new dialog only when none exists or the
    // current one is not showing.
    private var unlockNowDialog: SUnlockNowDialog? = null
    // Speed the user picked. It is restored when a long press ends, and on every page change while
    // a long press is active.
    private var localSpeed: Float = 1f
    // Start index for the interstitial cadence used in currentIndexPlayLogic.
    // listenRequestSectionList sets it to the chosen start episode.
    private var unlockChapterIndex = 0
    // Cadence step. It stays -1 until listenGetPlayConfig parses unlockChapterNum from the play
    // config.
    private var unlockChapterNum: Int = -1
    // Highest index ever attached to the player; only playVideoForSection raises it. It keeps the
    // cadence interstitial from firing again on indices the user has already passed.
    private var lastMaxChapterIndex = -1
    // True only between a watch-ad tap and the unlock dialog being shown again or cancelled. While
    // it is true, loadAdListener may close the dialog and cancel the load timeout.
    private var isClickWatchAd: Boolean = false

    // Counts retry taps on the error view for the current section, and is sent with error and
    // retry traces. playVideoForSection resets it when a different section is attached.
    private var mAliErrorRetryCount: Int = 0
    // Marks an unlock flow started from the speed control. While set,
    // selectAppropriateUnlockDialog goes to the store, showStoreDialog asks for product type 3 and
    // the recharge dialog uses its speed styling. showRechargeDialog clears it once the dialog
    // opens.
    private var mSpeedClick: Boolean = false
    private var bannerRecommendDialog: SHomeRecommendDialog? = null
    // Read from the play config. Under abTestFlag 1, a value of 1 with isShowHighPrice false turns
    // the high-price page off.
    private var promotionShow = 0
    // Set once the product recommend dialog has been shown, so a back press can offer it at most
    // once per fragment.
    private var produceDialogShowed: Boolean = false
    // Set after an ad unlock upload succeeds and cleared at every index change. While it is set,
    // getUnlockMethod reports an ad unlock label.
    private var isAdsUnlock = false
    private var paySuc = false

    // Non-null while the membership-expiry dialog is up. currentIndexPlayLogic checks it so a
    // second dialog is not stacked on top.
    private var dialod: DialogVipMature? = null
    // Section currently attached to the player view. onInfo compares it with the last object's id
    // to detect the end of the series.
    private var mCurrentSectionId: String? = null

    // Set when leaving for the welfare screen. The next onResume then refreshes user info instead
    // of resuming playback, and listenGetUserInfo reopens the unlock dialog.
    private var welfBack: Boolean = false
    // Limits the offer-expired toast to once per fragment.
    private var isShowInterExpireState: Boolean = false
    // interExpireState sets it to 0 to make the next refreshed section list scroll to the first
    // episode. listenRequestSectionList sets it back to -1 when it consumes that.
    private var mExpireState: Int = -1
    // True once a recharge dialog was opened from a non-speed flow. It is one of the four
    // conditions in isShowProductRecommend that decide whether a back press offers the product
    // recommend dialog.
    private var isShowedTopUpAndUnlockDialog = false
    // Entry source read from the from argument, defaulting to player. It is sent with
    // traceVideoPlay.
    private var from = "player"

    // Long-press state taken from EVENT_ROOT_LONG_OR_SPEED_CLICK. While true, paging is disabled
    // and the player runs at 2x.
    private var isRootLongClick: Boolean = false
    // Recomputed by isShowHighPricePage. When it is false under abTestFlag 1, showUnlockDialog
    // goes straight to the store and the recharge trace reports full_promotion.
    private var highPricePage: Boolean = true

    // Preloads a reward ad for rewardID with loadAdListener, so a finished load only ends the
    // watch-ad wait. It is a no-op while no activity is attached.
    private fun cacheAD() {
        activity?.let {
            SRewardedAdUtil.loadReward(
                it,
                rewardID,
                false,
                mContentId ?: "",
                controller.currentData?.contentDetail?.contentName ?: "",
                "player",
                loadAdListener
            )
        }
    }

    // Returns early when an interstitial for intersID is already cached. requireActivity means it
    // must only run while the fragment is attached.
    private fun cacheInterAD() {
        if (SInterstitialAdUtil.mCachedInterAds.get(intersID) != null) return
        SInterstitialAdUtil.loadInterstitial(
            requireActivity(),
            intersID,
            false, mContentId ?: "", controller.currentData?.contentDetail?.contentName ?: "",
            "player",
            loadAdListener
        )
    }

    // Runs on every current-index change. It pauses the previous episode, enables clicks and asks
    // for like counts, then either diverts or plays. It diverts to login for third-party assets on
    // a locked chapter, to the expired-membership dialog, or to the cadence interstitial.
    // Otherwise it plays a cached url and prefetches the next one, requests the url, or passes a
    // locked episode to selectShowView.
    private fun currentIndexPlayLogic(index: Int) {

        // Pauses without a trace, and marks the state as not playing before any new episode is
        // chosen.
        playerPause(false)
        mViewModel.setPlayStatus(false)

        mCanClick = true
        requestLikeNumber(index)

        val data = controller.currentData ?: return
        // 上锁章节且账号未绑定时，有第三方资产信息则先跳转登录
        if (data.objects[index].lockStatus == 2) {
            if (SAccountManager.instance.getUser()?.isBind() != true) {
                if (SVideoApp.queryThirdPartAssetsBean != null) {
                    // The assets bean is cleared after routing, so this login redirect happens
                    // only once. Nothing plays until the index changes again.
                    DRouter.build("/login").putExtra("third_part", SVideoApp.queryThirdPartAssetsBean).start()
                    SVideoApp.queryThirdPartAssetsBean = null
                    return
                }
            }
        }
        //是否显示VIP弹窗
        val toShow =
            SSharedPreferencesUtil.getInstance()?.getBoolean(
                "vip_mature_show" + SAccountManager.instance.getUser()?.code,
                false
            ) == true
        // Reads a per-user preference key made of a prefix plus the user code. When the key is set
        // and Subscribestatus is 0, the episode does not play and the membership dialog appears
        // instead.
        if (toShow && SAccountManager.instance.Subscribestatus == 0) {
            SDebugLog.d(P_TAG + "cIPlayLogic", "currentIndexPlayLogic 会员到期展示弹窗")
            if (dialod == null) {
                vipMatureDialog()
            }
            return
        }
        showProgress()
        // Subscribers (Subscribestatus 1) never get the cadence interstitial, even when
        // adUnlock2Inter is on.
        var isAdInter: Boolean = controller.currentData?.adUnlock2Inter == true
        if (SAccountManager.instance.Subscribestatus == 1) isAdInter = false

        // Worked example with unlockChapterIndex 0 and unlockChapterNum 3. First reaching index 3
        // shows an interstitial, while 4 and 5 play normally. Scrolling back to 3 after 4 was
        // played shows none, because 3 is not above lastMaxChapterIndex.
        if (isAdInter && (index - unlockChapterIndex) % unlockChapterNum == 0 && index > unlockChapterIndex && index > lastMaxChapterIndex) {
            showInterstitialAD(index, "currentIndexPlayLogic 订阅&插屏 播放")
            return
        }
        if (index >= 0) {
            controller.currentData?.let { state ->
                val playerUrls = state.playerUrls
                val objects = state.objects
                val item = objects[index]
                val id = item.id
                // Either the user's autoLock or the state's autoLock lets a locked episode go
                // straight to play/play instead of an unlock prompt.
                val userAutoLock = SAccountManager.instance.getUser()?.autoLock == true
                if (playerUrls.containsKey(id)) {
                    SDebugLog.d(P_TAG, "currentIndexPlayLogic url已添加 正常播放")
                    // The url is already cached, so the episode is attached to the player at once.
                    // The next episode is then prefetched only if it is unlocked or auto unlock
                    // applies, and only if its url is not cached yet.
                    playVideo(index)
                    val nextIndex = index + 1
                    if (objects.size > nextIndex) {
                        val nextItem = objects[nextIndex]
                        val nextId = nextItem.id
                        // 播放当前章节时缓存下一集
                        if ((nextItem.lockStatus != 2 || userAutoLock || state.autoLock) && !playerUrls.containsKey(nextId)) {
                            SDebugLog.d(P_TAG, "playVideoAndCacheNext 播放当前章节时，缓存下一集")
                            mViewModel.play(mContentId!!, nextId!!, index)
                        }
                    }
                } else if (item.lockStatus != 2 || userAutoLock || state.autoLock) {
                    SDebugLog.d(P_TAG, "currentIndexPlayLogic url未添加 play/play")
                    mViewModel.play(mContentId!!, id!!, index)
                } else {
                    SDebugLog.d(P_TAG, "currentIndexPlayLogic url未添加 上锁 selectShowView")
                    selectShowView(index)
                }
            }
        }
    }

    // Assigned in initRecyclerView. invalidate skips rendering while it is null, and controller
    // must not be created before it is set.
    private var loadMoreScrollListener: SLoadMoreRecyclerViewScrollListener? = null


    // Argument keys and shared constants. Several methods read the same keys as string literals
    // with identical values.
    companion object {

        const val TYPE_REWARD = "reward"
        const val TYPE_INTER = "inter"
        const val P_TAG: String = "PlayerFrg_"
        private const val TAB = "PlayerFrg_"


        const val SHOW_LIST = "showList"
        const val INIT_INDEX = "initIndex"
        const val FROM_DEEPLINK = "fromDeepLink"
        const val POS = "pos"

        const val AD_CALL_FROM = "callfrom"
        const val CONTENT_ID = "contentId"
        const val AD_TYPE = "adType"
        const val AD_ID = "ad_id"
        const val CAMPAIGN_NAME = "campaign_name"
        const val CAMPAIGN_ID = "campaign_id"
        const val ADSET_ID = "adset_id"
        const val MEDIA_SOURCE = "mediaSource"
        const val EXTRA_FROM_RECOMMEND = "extra_from_recommend"
        const val EXTRA_BACK_SHOW_AD = "extra_back_show_ad"
        /**
         * The literal 1008600 that play and playPlayError pass to showErrorView has this same
         * value. Its retry path drops the cached url and requests a new one, as for HTTP 403.
         */
        const val FATAL_ERROR: Int = 1008600

        /**
         * Lives in the companion, so it is shared by all instances. playVideo sets it, and
         * onRenderingStart consumes it once to trace the time from switching to the first frame.
         */
        var mPlaySwitchStartTime = 0L
    }

    // Used when an ad is actually shown. A finished reward ad uploads the unlock, and so does an
    // interstitial that is dismissed or fails to show: both go through interShowAndDismiss to
    // unlockSection2Ad.
    private val showAdListener = object : AdResultListener() {
        override fun unlockSection() {
            unlockSection2Ad(TYPE_REWARD)
        }

        override fun finish() {}

        override fun onAdShow() {
            dismissUnlockDialog()
        }

        override fun onInterShowDismiss() {
            interShowAndDismiss("onInterShowDismiss")
        }

        override fun onInterShowFail(code: Int, msg: String, i: Int, adType: Int) {
            SDebugLog.d(P_TAG, "onInterShowFail code:$code message:$msg")
            interShowAndDismiss("onInterShowFail")
        }

        override fun onError(code: Int, message: String, i: Int, adType: Int) {
            SDebugLog.d(P_TAG, "onError loadAd onError code:$code message:$message")
            // adType 0 is handled as interstitial and anything else as reward. The error code is
            // forwarded as showAdErrorAction's position, where 10000 and 10001 select the
            // interstitial actions.
            val type = if (adType == 0) TYPE_INTER else TYPE_REWARD
            showAdErrorAction(type, code)
        }
    }
    // Used only for preloading. Every callback is ignored except onAdLoaded, which closes the
    // unlock dialog and cancels the load timeout when the user is waiting for the ad.
    private val loadAdListener = object : AdResultListener() {
        override fun unlockSection() {}

        override fun finish() {}

        override fun onAdShow() {}

        override fun onError(code: Int, message: String, i: Int, adType: Int) {}

        override fun onAdLoaded() {
            if (isClickWatchAd) {
                dismissUnlockDialog()
                rewardLoadJob?.cancel()
            }
        }
    }

    // Builds the unlock label for traces, checked in order. An active subscription wins over a
    // recent ad unlock, which wins over lockStatus 3. Otherwise it uses the item's own
    // unlockMethod, or an empty string when that is null.
    private fun getUnlockMethod(item: SSectionItem): String {
        return when {
            SAccountManager.instance.Subscribestatus == 1 -> {
                "subscribe"
            }

            isAdsUnlock -> {
                return if (controller.currentData?.adUnlock2Inter == true) {
                    "Interstitial_Ad_Unlock"
                } else {
                    "Reward_Ad_Unlock"
                }
            }

            item.lockStatus == 3 -> {
                "unlocked"
            }

            else -> item.unlockMethod ?: ""
        }
    }



    // Sets up one page per episode through SAUIVideoStandardListLayoutManager. Of the pager
    // callbacks, only onPageSelected does any work.
    private fun initRecyclerView() {
        val single = SAUIVideoStandardListLayoutManager(context, 1, false)
        single.setOnViewPagerListener(object : SOnViewPagerListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(position: Int) {

            }

            override fun onPageShow(position: Int) {

            }

            override fun onPageHideHalf(position: Int) {

            }

            // Reports progress for the page being left and keeps its position as the end of the
            // watched span. It then updates chapter and current index; the new index reaches
            // currentIndexPlayLogic through listenCurrentIndex.
            override fun onPageSelected(position: Int) {
                mViewModel.report()
                SDebugLog.d("PlayerFrg_", "initRecyclerView onPageSelected = $position")
                mPlayedEndPosition = controller.currentData?.currentDuration ?: 0
                mViewModel.setCurtChapterIndex(position)
                mViewModel.setCurrentIndex(position)
                // A long press ran the player at 2x, so the newly selected page goes back to the
                // user's localSpeed.
                if (isRootLongClick) {
                    mPlayerManager.speedTo(localSpeed)
                }
                binding.errorView.root.visibility = View.GONE
            }

        })
        val epoxyVisibilityTracker: EpoxyVisibilityTracker = EpoxyVisibilityTracker()
        // An item counts as visible only when it is fully on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 100
        epoxyVisibilityTracker.attach(binding.easyRecyclerView)
        binding.easyRecyclerView.layoutManager = single
        // Must be assigned before setController below touches the lazy controller, because the
        // controller captures this listener when it is built.
        loadMoreScrollListener = PlayerLoadMoreScrollListener(single, this)
        binding.easyRecyclerView.addOnScrollListener(loadMoreScrollListener!!)
        binding.easyRecyclerView.setController(controller)
        binding.easyRecyclerView.isEnabled = false
    }

    // Called when a response carries expireState 2. It returns to the first episode and drops
    // every cached url from both player and state. It then shows a one-time toast and refreshes
    // sections. adUpdateSectionsList together with mExpireState 0 makes listenRequestSectionList
    // scroll to index 0 after the refresh.
    private fun interExpireState() {
        SDebugLog.d("PlayerFrg_", "listenUploadState 插页失效")
        mViewModel.setCurrentIndex(0)
        mExpireState = 0
        mInitIndex = 0
        adUpdateSectionsList = true
        mPlayerManager.clearUrl()
        mViewModel.clearUrl()

        if (!isShowInterExpireState) {
            isShowInterExpireState = true
            context?.let {
                ToastUtils.showToastClose(
                    it,
                    try {
                        // Fragment getString throws once the fragment is detached, so the
                        // application resources are the fallback.
                        getString(R.string.text_limited_time_offer_expires)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.text_limited_time_offer_expires)
                    },
                    1000,
                    0,
                    0
                )
            }
        }

        mViewModel.updateSectionsList()
    }


    // Recomputes highPricePage and returns it; outside abTestFlag 1 the result is always true.
    // With flag 1 and isShowHighPrice false, promotionShow 1 gives false and promotionShow 0 gives
    // true. A missing preference counts as true, and an exception leaves the returned value true.
    private fun isShowHighPricePage(): Boolean {
        var isShow = true
        try {
            highPricePage = if (SVideoApp.abTestFlag == 1) {
                val isFreeVideo = SSharedPreferencesUtil.getInstance()?.isShowHighPrice ?: true
                isFreeVideo || promotionShow != 1
            } else {
                true
            }
            isShow = highPricePage
        } catch (e: Exception) {
        }
        return isShow
    }

    // Leaves the player. Unless extra_back_show_ad is true, it first posts show_interstitial on
    // the event bus; with no arguments at all nothing is posted, but the screen still finishes.
    internal fun isShowInterAd() {
        arguments?.let {
            if (arguments?.getBoolean(
                    "extra_back_show_ad",
                    false
                ) == false
            ) {
                LiveEventBus.get<Boolean>("show_interstitial")
                    .post(true)
            }
        }
        finish()
    }

    // With UniqueOnly the block runs when currentIndex takes a new value, not on every state
    // change. The value -1 and an empty episode list are ignored, and isAdsUnlock is cleared so
    // trace labels fall back to the item's own method.
    private fun listenCurrentIndex() {
        mViewModel.onEach(
            SPlayerState::currentIndex,
            UniqueOnly("player_currentIndex"),
        ) {
            SDebugLog.d("PlayerFrg_CurrentIndex", "listenCurrentIndex = $it 章节播剧")
            if (it == -1) {
                return@onEach
            }
            isAdsUnlock = false
            val size = controller.currentData?.objects
            if (size.isNullOrEmpty()) return@onEach
            currentIndexPlayLogic(it)

        }
    }

    // On success it records promotionShow and recomputes the high-price flag. If an interstitial
    // id is present, it switches intersID, preloads that ad and reads unlockChapterNum, with a
    // null value parsed as -1.
    private fun listenGetPlayConfig() {
        mViewModel.onAsync(
            SPlayerState::requestPlayConfig,
            UniqueOnly("unlockPlayConfig"),
            { }
        ) {
            promotionShow = it.data?.promotionShow ?: 0
            isShowHighPricePage()
            val id = it.data?.screenConfigRes?.androidAdId
            SDebugLog.d("PlayerFrg_", "listenGetPlayConfig intersID = $id")
            if (!id.isNullOrEmpty()) {
                intersID = id
                cacheInterAD()
                unlockChapterNum = (it.data!!.screenConfigRes!!.unlockChapterNum ?: "-1").toInt()
            }
        }
    }

    // Runs after onResume refreshed user info on return from welfare. Only an OK code reopens the
    // unlock dialog for the current index.
    private fun listenGetUserInfo() {
        mViewModel.onAsync(
            SPlayerState::getUserInfo,
            UniqueOnly("request_getUserInfo"),
            { }
        ) {
            if (it.code != SApiCode.OK) return@onAsync
            showUnlockDialog(safeCurtIndex())
        }
    }

    // Takes the reward ad id from unlockAloneVideoBean and preloads it. An empty id keeps the
    // previous rewardID.
    private fun listenPlayerAdConfig() {
        mViewModel.onEach(
            SPlayerState::unlockAloneVideoBean,
            UniqueOnly("unlockAloneVideoBean")
        ) {
            SDebugLog.d("PlayerFrg_", "listenPlayerAdConfig AD_ID = ${it.androidAdId}")
            if (it.androidAdId?.isNotEmpty() == true) {
                rewardID = it.androidAdId!!
                cacheAD()
            }
        }
    }

    // Runs whenever the url map changes. It plays the current episode if its url exists and is not
    // already loaded, otherwise requests it or routes it to unlock. It then requests at most one
    // neighbour, next before previous, and each added url changes the map and reruns this. So
    // loading chains current, next, previous, and stops at a locked neighbour without auto unlock.
    private fun listenPlayerUrls() {
        mViewModel.onEach(SPlayerState::playerUrls, UniqueOnly("addPlayerUrls")) {
            SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls urls = " + it.size)
            val data = controller.currentData
            if (data == null) {
                SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls controller.currentData =null")
                return@onEach
            }
            val position = safeCurtIndex()
            if (position < 0) {
                SDebugLog.d("PlayerFrg_", "addPlayerUrls position < 0")
                return@onEach
            }
            val objects = controller.currentData!!.objects
            val itemCurrent = objects[position]
            val contains = it.keys.contains(itemCurrent.id)
            if (contains) {
                //已经添加的，当前未在播放则播放当前集
                if (mPlayerManager.curPlayUrlKey != objects[position].id) {
                    SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls 已添加")
                    playVideo(position)
                }
            } else {
                //是否锁了
                val lockStatus = itemCurrent.lockStatus
                val locked = lockStatus == 2
                val autoLock = SAccountManager.instance.getUser()?.autoLock == true
                        || controller.currentData?.autoLock == true
                // A locked current episode without auto unlock gets an unlock path. Anything else
                // is requested from play/play, and that response reruns this listener once its url
                // lands in the map.
                if (locked && !autoLock) {
                    SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls 未添加 已上锁 自动?")
                    selectShowView(position)
                } else {
                    SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls 未添加 未上锁 自动")
                    mViewModel.play(mContentId!!, itemCurrent.id!!, position)
                }
            }

            //下集
            if (objects.size > position + 1) {
                val nextItem = objects[position + 1]
                val notAdd = !it.keys.contains(nextItem.id)

                val lockStatus = nextItem.lockStatus
                val locked = lockStatus == 2
                val autoLock = SAccountManager.instance.getUser()?.autoLock == true
                        || controller.currentData?.autoLock == true
                //上锁且非自动解锁时不加载下集，继续检查上集
                if (!(locked && !autoLock) && notAdd) {
                    SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls 下集")
                    mViewModel.play(mContentId!!, nextItem.id!!, position)
                    return@onEach
                }
            }
            //上集
            if (position - 1 >= 0 && objects.size > position - 1) {
                val preItem = objects[position - 1]
                val inclu = it.keys.contains(preItem.id)
                val notAdd = !inclu
                val lockStatus = preItem.lockStatus
                val locked = lockStatus == 2
                val autoLock = SAccountManager.instance.getUser()?.autoLock == true
                        || controller.currentData?.autoLock == true
                // A locked previous episode without auto unlock ends the chain without any further
                // request.
                if (locked && !autoLock) {
                    //停止加载
                    return@onEach
                }
                if (notAdd) {
                    SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls 上集")
                    mViewModel.play(mContentId!!, preItem.id!!, position)
                    return@onEach
                }
            }
        }
    }

    // Registers event-bus observers tied to this fragment's lifecycle. They turn app-wide events
    // into list refreshes, url re-requests or dialogs: subscription change, email prompt, store
    // and product dialog close, long press or speed, and high-price close.
    private fun listenPostEvent() {
        LiveEventBus.get<Boolean>("subscribe_change", Boolean::class.javaObjectType)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_SUB", "订阅成功，刷新播放列表")
                mViewModel.updateSectionsList()
            })
        LiveEventBus.get<VerifyReceiptResp>("need_update_email", VerifyReceiptResp::class.java)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_SUB", "展示补充邮箱")
                // For orderType 2 the unlock dialog is closed before the email dialog opens.
                if (it.orderType == 2) {
                    dismissUnlockDialog()
                }
                SUpdateEmailDialogFragment.newInstance(it, true)
                    .show(childFragmentManager, "UpdateEmailFragment")
            })
        LiveEventBus.get<Boolean>("update_email_suc", Boolean::class.javaObjectType)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_SUB", "补充邮箱成功")
                // After the email update, the current episode's url is requested again, with a
                // spinner, when the index is valid.
                val position = safeCurtIndex()
                if (position < 0) return@Observer
                val objects = controller.currentData?.objects ?: return@Observer
                if (objects.size > position) {
                    showProgress()
                    val item = objects[position]
                    mViewModel.play(mContentId!!, item.id!!, position)
                    paySuc = true
                }
            })
        LiveEventBus.get<Boolean>("event_dialog_store_close", Boolean::class.javaObjectType)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_storeClose", "storeDialogClose currentIndex = " + safeCurtIndex())
                isShowHighPricePage()

                // While the product recommend dialog is open, closing the store does nothing here.
                if (childFragmentManager.findFragmentByTag(SProductRecommendDialog::class.java.simpleName) != null) return@Observer

                // A false payload ends here. With true, a current episode that is still locked
                // reopens the unlock dialog.
                if (!it) return@Observer

                val position = safeCurtIndex()
                if (position < 0) return@Observer
                val objects = controller.currentData?.objects ?: return@Observer
                val item = objects[position]
                SDebugLog.d("PlayerFrg_storeClose", "storeDialogClose lockStatus = " + item.lockStatus)
                if (item.lockStatus == 2) {
                    showUnlockDialog(position)
                }
            })
        LiveEventBus.get<Boolean>("event_dialog_product_close", Boolean::class.javaObjectType)
            .observe(this, Observer {
                // Closing the product recommend dialog leaves the player, because that dialog is
                // only offered from toBack.
                isShowInterAd()
            })

        LiveEventBus.get<Bundle>(
            "EVENT_ROOT_LONG_OR_SPEED_CLICK",
            Bundle::class.java
        )
            .observe(this, Observer {
                isRootLongClick = it.getBoolean("long_click")
                localSpeed = it.getFloat("local_speed")
                // Under abTestFlag 1, a non-subscriber who picks a non-1x speed or long-presses is
                // reset to 1x and sent into the speed unlock flow instead.
                if (SVideoApp.abTestFlag == 1 && SAccountManager.instance.Subscribestatus == 0
                    && (localSpeed != 1f || isRootLongClick)
                ) {
                    localSpeed = 1f
                    onSpeedClick(true)
                    return@Observer
                }
                (binding.easyRecyclerView.layoutManager as? SAUIVideoStandardListLayoutManager)?.isScrollEnabled =
                    !isRootLongClick
                // A long press is fixed at 2x, and releasing it returns to localSpeed. The view
                // model stores localSpeed, never the temporary 2x.
                if (isRootLongClick) {
                    mPlayerManager.speedTo(2f)
                } else {
                    mPlayerManager.speedTo(localSpeed)
                }
                mViewModel.setPlaySpeed(localSpeed)
            })
        // Re-enables the high-price page, then resumes the flow that opened it. speedClick reopens
        // the speed unlock; lock clears mSpeedClick and picks the regular unlock dialog.
        LiveEventBus.get<String>("event_high_price_close", String::class.java)
            .observe(this, Observer {
                highPricePage = true
                if (it == "speedClick") {
                    //触发倍速点击
                    SDebugLog.d("PlayerFrg_", "倍速点击触发高价弹窗关闭")
                    onSpeedClick(true)
                } else if (it == "lock") {
                    SDebugLog.d("PlayerFrg_", "卡点击触发高价弹窗关闭")
                    mSpeedClick = false
                    selectAppropriateUnlockDialog()
                }
            })

    }

    // Completes the request made by showStoreDialog: it hides the spinner and opens the recharge
    // dialog with the returned products.
    private fun listenProductLists() {
        storeViewModel.onAsync(
            SStoreState::requestProductList,
            UniqueOnly("requestProductList"),
        ) {
            SDebugLog.d("PlayerFrg_", "listenProductLists success showRechargeDialog")
            dismissProgress()
            showRechargeDialog(it.memberLayerId ?: "", it.data)
        }

    }

    // Only a positive counter reloads the section list, and then with the third argument set to
    // true.
    private fun listenRefreshSectionList() {
        mViewModel.onEach(
            SPlayerState::needReloadSectionListAction,
            UniqueOnly("reload_section_list")
        ) {
            SDebugLog.d("PlayerFrg_", "listenRefreshSectionList 刷新列表 = $it")
            if (it > 0) {
                mViewModel.getSectionList(mContentId!!, false, true)
            }
        }
    }

    // Handles every play/play response. On failure a locked current episode may get the
    // unknown-error dialog; otherwise playPlayError decides whether to show the error view. On
    // success, expireState 2 in interstitial mode resets through interExpireState, and OK caches
    // and plays the url and adjusts coins. OK_403 leads to an interstitial or unlock dialogs, and
    // code -1 goes to playPlayError.
    private fun listenRequestPlay() {
        mViewModel.onAsync(
            SPlayerState::requestPlay,
            UniqueOnly("player_requestPlay"),
            { e ->
                try {
                    val currData = controller.getCurrentData()
                    val isLockStatus =
                        currData?.recyclerObjects?.get(controller.getCurrentData()?.currentIndex ?: 0)?.lockStatus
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
                "listenRequestPlay play/play code=${it.code}\nunlockAction = ${controller.getCurrentData()?.unlockAction ?: 0}"
            )
            val interExpire = it.data?.expireState
            // Only expireState 2 counts as expired; missing data or a missing field does not.
            val isInterExpire = if (it.data == null || interExpire == null || interExpire != 2) false else true
            // The interstitial flag and play config are refreshed first, then interExpireState
            // clears all urls and reloads the section list.
            if (isInterExpire && controller.getCurrentData()?.adUnlock2Inter == true) {
                mViewModel.setAdUnlock2Inter()
                mViewModel.getPlayConfig(mContentId!!)
                interExpireState()
                return@onAsync
            }
            if (it.code == SApiCode.OK) {
                // endUnlock is called only when unlockAction is positive, so plain plays and
                // prefetches do not touch unlock state.
                if( (controller.getCurrentData()?.unlockAction ?: 0) > 0){
                    mViewModel.endUnlock()
                }
                val priceAmount = it.data?.priceAmount ?: 0
                val memberCoin = it.data?.memberCoin ?: 0
                if (it.data != null && it.data?.curr != null && !it.data?.curr?.playerUrlInfo.isNullOrEmpty()) {
                    SDebugLog.d("PlayerFrg_RequestPlay", "play/play requestPlayUrl ${it.data.curr.contentChapterId}")
                    // The url is stored twice. The player manager needs it for playback, and state
                    // needs it so listenPlayerUrls and the containment checks can see it.
                    mPlayerManager.addUrl(it.data.curr.playerUrlInfo, it.data.curr.contentChapterId ?: "")
                    mViewModel.addUrl(it.data.curr.contentChapterId ?: "", it.data.curr.playerUrlInfo )

                    //更新视频url
                    try {

                        // The response may belong to a prefetched neighbour, so playback starts
                        // only when the current index's url is in the map.
                        val targetIndex = safeCurtIndex()
                        val map = controller.getCurrentData()?.playerUrls
                        val objects = controller.getCurrentData()?.objects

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
                    // The local balance drops by the price only when both values are positive and
                    // the result is not negative. memberCoin 50 with priceAmount 30 saves 20;
                    // memberCoin 20 with priceAmount 30 leaves the balance unchanged.
                    if (memberCoin > 0) {
                        val result_coins = memberCoin - priceAmount
                        if (result_coins >= 0) {
                            SAccountManager.instance.saveCoins(result_coins)
                        }
                    }
                }
            }
            if (it.code == SApiCode.OK_403) {
                if(controller.getCurrentData()?.adUnlock2Inter == true) { // 广告策略
                    showInterstitialAD(source = "插页 403")
                    return@onAsync
                }
                // sequenceNo is 1-based, and a missing value maps to index 0. A 403 for any
                // episode other than the current one, such as a prefetched neighbour, is ignored.
                val currIndex = (it.data?.curr?.sequenceNo ?: 1) - 1
                if (currIndex == safeCurtIndex()) {
                    val memberCoin = it.data?.memberCoin ?: 0
                    val accountManager = SAccountManager.instance
                    // The server balance replaces the local one without any comparison.
                    accountManager.saveCoins(memberCoin)

                    // If this 403 follows an unlock attempt, the attempt ends and a paid dialog is
                    // picked. Otherwise selectShowView decides from the coin balance.
                    if (controller.getCurrentData()?.unlockAction?:0 > 0 ) {
                        mViewModel.endUnlock()
                        showProgress()
                        selectAppropriateUnlockDialog()
                        paySuc = false
                    } else {
                        selectShowView(safeCurtIndex())
                    }
                }
            }
            if (it.code == -1) {
                playPlayError()
            }

        }
    }

    /**
     * 依赖 requestSectionList ，url是从sections里面取的playUrl
     */
    private fun listenRequestSectionList() {
        // Has three outcomes. refresh only acts right after an ad unlock or an expiry. useLocal
        // keeps the stored initial index unless it lies past the first locked record. Otherwise
        // the first record with a playUrl becomes both the start index and a preloaded url.
        // unlockChapterIndex follows the chosen start so the cadence counts from there.
        mViewModel.onAsync(SPlayerState::requestSectionList, UniqueOnly("player_requestSectionList"), onFail = {
            toast(it.message)
        }) { response ->

            if (response.code != SApiCode.OK) {
                toast(response.msg)
                return@onAsync
            }
            val data = response.data
            SDebugLog.d(P_TAG, "listenRequestSectionList 刷新：${data?.refresh} 本地：${data?.useLocal}")
            if (data?.refresh == true) {
                // After an ad-driven refresh, an expiry (mExpireState 0) restarts at index 0. Any
                // other case requests the current url again.
                if (adUpdateSectionsList) {
                    adUpdateSectionsList = false
                    if (mExpireState == 0) {
                        mExpireState = -1
                        mViewModel.setScrollToIndex(0)
                    } else {
                        play()
                    }
                }
                return@onAsync
            }
            if (data?.useLocal == true) {
                mInitIndex = controller.currentData?.initialIndex ?: 0
                SDebugLog.d(P_TAG, "listenRequestSectionList userLocal:true initIndex = $mInitIndex")

                //  check if has lock video
                var lockFrom = response.data?.records?.indexOfFirst { it.lockStatus == 2 }
                if (lockFrom == null) lockFrom = 0

                // indexOfFirst returns -1 when no record is locked. Example: a stored index of 5
                // with the first lock at 3 starts at 0, while a stored index of 2 with the lock at
                // 3 starts at 2.
                if (mInitIndex > 0 && mInitIndex > lockFrom) {
                    //上一次点击的大于第一个加锁的 更新到未锁的那一集播放
                    mInitIndex = 0
                    mViewModel.setInitialIndex(mInitIndex)
                    mViewModel.setScrollToIndex(mInitIndex)
                } else
                    mViewModel.setScrollToIndex(mInitIndex)

                unlockChapterIndex = mInitIndex
                return@onAsync
            }
            //1.获取当前需要播放的 id url position; 2.更新 playUrl 与 scrollToIndex
            (data?.records ?: emptyList()).let {
                var sections: SSectionItem? = null
                // Example: if only the record at index 3 has a playUrl, that url is cached under
                // its id and the list scrolls to 3. With no playUrl anywhere, the block below
                // scrolls to 0.
                val findBy = it.find { item -> item.playUrl?.isNotEmpty() == true }
                findBy?.let { item ->
                    sections = item
                    mViewModel.addUrl(item.id ?: "", item.playUrl ?: "")
                    mPlayerManager.addUrl(item.playUrl ?: "", item.id ?: "")
                    mInitIndex = it.indexOf(item)
                    mViewModel.setScrollToIndex(mInitIndex)
                    SDebugLog.d(P_TAG, "listenRequestSectionList sectionsID = ${item.id}\n playUrl = ${item.playUrl}\n scrollTo:${mInitIndex}")
                }
                if (sections == null) {
                    mInitIndex = 0
                    mViewModel.setScrollToIndex(mInitIndex)
                }
            }
            unlockChapterIndex = mInitIndex
        }
    }

    /**
     * 滚动到指定position
     */
    private fun listenScrollToIndex() {

        // When the layout manager sits on another page, scrolling fires onPageSelected, which sets
        // the index. When it is already there, or is not the paging manager, the index is set
        // directly with the item's lock flag. An index the list cannot supply is set as locked.
        mViewModel.onEach(
            SPlayerState::scrollToIndex, UniqueOnly("player_scrollToIndex")
        ) {
            SDebugLog.d(P_TAG, "listenScrollToIndex 点击菜单的item或刷新列表, position = $it")
            if (it < 0) return@onEach

            val layoutManager = binding.easyRecyclerView.layoutManager
            val sLayout = if (layoutManager is SAUIVideoStandardListLayoutManager) layoutManager else null
            if (sLayout != null && sLayout.getmCurrentPosition() != it) {
                // Posted so the scroll runs after the current layout pass.
                binding.easyRecyclerView.post { binding.easyRecyclerView.scrollToPosition(it) }
            } else {
                try {
                    mViewModel.setCurrentIndex(it, controller.currentData?.objects?.get(it)?.lockStatus == 2)
                } catch (e: Exception) {
                    mViewModel.setCurrentIndex(it, true)
                }
            }
        }
    }

    /**
     *点击事件 0点击  1返回  -1消失  -2retry  3跳转福利签到
     */
    private fun listenShowAd() {
        // 0 shows the cached reward ad, or starts loading one with a timeout when none is cached.
        // 1 preloads only when nothing is cached, and 3 opens welfare and flags welfBack for
        // onResume. -2 calls watchAd(-1), and other values do nothing.
        mViewModel.onEach(SPlayerState::showAd, UniqueOnly("player_show_ad")) {
            SDebugLog.d("PlayerFrg_ShowAd", "listenShowAd = $it")
            if (it == -1) return@onEach
            val adInfo = SRewardedAdUtil.mCachedRewardAds[rewardID]
            if (it == 0) {
                showProgress()
                if (adInfo == null)
                    loadAd2Time()
                else SRewardedAdUtil.showRewardAd(requireActivity(), rewardID, true, false, mContentId ?: "", controller.currentData?.contentDetail?.contentName ?: "", "player", showAdListener)
                //点击unlock (finger) click   是否有缓存
                STraceManager.traceAdUnlockVideoInfo(
                    mapOf(
                        "s_event_type" to "click",
                        "s_ad_type" to "reward",
                        "s_content_id" to mContentId.toString(),
                        "s_cache" to (adInfo == null).toString(),
                        "s_msg" to "点击watch ad"
                    )
                )
            } else if (adInfo == null && it == 1) {
                cacheAD()
            } else if (it == 3) {
                welfBack = true
                DRouter.build("/welfare")//跳转福利签到
                    .putExtra("from", true)
                    .start()
            } else if (it == -2) {//retry
                mViewModel.watchAd(-1)
            }
        }
    }

    private fun listenUnlockNow() {
        // Any change of unlockAction closes the unlock dialog and the spinner. Only a positive
        // value also requests the current url.
        mViewModel.onEach(SPlayerState::unlockAction, UniqueOnly("player_unlock")) { unlockAction ->
            SDebugLog.d("PlayerFrg_unlockNow", "listenUnlockNow unlockAction = $unlockAction ")
            if (controller.currentData == null) {
                SDebugLog.d(P_TAG, "listenUnlockNow controller.currentData =null")
                return@onEach
            }
            dismissUnlockDialog()
            dismissProgress()
            if (unlockAction > 0) {
                paySuc = false
                play()
            }
        }
    }

    // Receives the result of the upload made by unlockSection2Ad. On success with data,
    // expireState 2 resets through interExpireState, and unlockChapterNumState 2 refreshes the
    // section list. Any other state requests the current url. A non-OK code, missing data or a
    // failed request toast the failure, and every path sends an upload trace.
    private fun listenUploadState() {

        mViewModel.onAsync(
            SPlayerState::requestUploadLockChapterInfo,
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
                val adType = if (controller.getCurrentData()?.adUnlock2Inter == true) "inter" else "reward"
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

                if (it.code == SApiCode.OK && null != it.data) {
                    SDebugLog.d("PlayerFrg_", "listenUploadState 解锁成功")
                    isAdsUnlock = true
                    showProgress()
                    if (it.data!!.expireState != 2) {
                        if (it.data!!.unlockChapterNumState != 2) {
                            if (it.data!!.unlockChapterNumState != 1) {
                                play()
                            } else {
                                play()
                            }
                        } else {

                            // The flag makes listenRequestSectionList follow this refresh with
                            // play(), or with a scroll to 0 when mExpireState is 0.
                            adUpdateSectionsList = true
                            mViewModel.updateSectionsList()
                        }
                    } else {
                        interExpireState()
                    }
                    // adUnlockType 1 is traced as reward, and every other value as inter.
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
        mViewModel.onEach(
            SPlayerState::likeNumberBean,
            deliveryMode = UniqueOnly("player_listerRequestLikeNumberSuc")
        ) {
            SDebugLog.d("PlayerFrg_", "listerRequestLikeNumberSuc 点赞接口response reset = ${it.reset}")
            // A reset of -1 is skipped; any other bean is passed back to resetLikeNumberState.
            if (it.reset != -1) {
                mViewModel.resetLikeNumberState(it)
            }
        }
    }

    /**
     * 激励广告的加载，超过配置的加载时间后在主线程处理
     */
    private fun loadAd2Time() {
        cacheAD()
        try {
            // Waits rewardAdsLoadTime seconds, then toasts on the main thread. If the ad loads
            // first while the user is waiting, loadAdListener cancels this job.
            rewardLoadJob = lifecycleScope.launch(Dispatchers.IO) {
                delay(SVideoApp.rewardAdsLoadTime * 1000L)
                withContext(Dispatchers.Main) {
                    rewardLoadFailedToast()
                }
            }
            // Never finishes on its own. Its completion handler runs when lifecycleScope is
            // cancelled and cancels the timeout job as well.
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
        // Compares the cached user balance, 0 when there is no user, with the price. Callers pass
        // -1 for an unknown price, which any non-negative balance covers. Example: 40 coins
        // against a price of 45 gives false, and any exception also gives false.
        return try {
            val userCoins = SAccountManager.instance.getUser()?.coinBalance ?: 0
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
        // Requests the url for the current index and shows a spinner. A negative index returns
        // silently, and any exception shows the retryable error view.
        try {
            val curtIndex = safeCurtIndex()
            if (curtIndex < 0) {
                return
            }
            val data = controller.getCurrentData()
            if (null != data && null != data.objects && data.objects!!.count() > curtIndex) {
                val content = data.objects!![curtIndex]
                showProgress()
                mViewModel.play(mContentId!!, content.id!!, curtIndex)
            }
        } catch (e: Exception) {
            showErrorView(1008600)
        }
    }

    /**
     * 播放总地址异常
     */
    private fun playPlayError() {
        // Shows the error view only when there is no state, the index is out of range, or the
        // current episode has no cached url. If the url is already cached, the failed request
        // leaves the screen as it is.
        dismissProgress()
        val data = controller.getCurrentData() ?: run {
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
        // The index is checked against the adapter's item count, not against the objects list.
        val itemCount = controller.adapter.itemCount
        if (index >= itemCount || index < 0) {
            // out of bounds
            SDebugLog.d("PlayerFrg_", "playVideo error:position=" + index + " itemCount=" + itemCount)
            return
        }
        var content: SSectionItem? = null
        val objects = controller.getCurrentData()?.objects
        if (objects != null) {
            content = objects[index]
        }
        // A locked item pauses playback and goes to selectShowView instead of being attached.
        if (content?.lockStatus == 2) {
            SDebugLog.d("PlayerFrg_playVideo", "lockStatus == 2")
            playerPause(true)
            mViewModel.setPlayStatus(false)
            selectShowView(index)
            return
        }
        // Stamped here and consumed by onRenderingStart for the switch-latency trace.
        mPlaySwitchStartTime = System.currentTimeMillis()
        val holder = controller.adapter.getModelAtPosition(index)
        if (holder is SItemPlayerViewModel_) {
            SDebugLog.d("PlayerFrg_playVideo", "sectionID = ${holder.sectionId()} position = $index")
        }
        if (holder is SItemPlayerViewModel_) {
            // playVideoForSection only searches the RecyclerView's attached children. The target
            // item must therefore be on screen when this call runs 100 ms later.
            binding.easyRecyclerView.postDelayed({
                playVideoForSection(this, holder, index)
            }, 100)
        }
    }

    // Finds the attached SItemPlayerView whose sectionId matches the model and moves the single
    // player into it. It removes the TextureView from its old parent, switches to the section's
    // url key, and inserts the view at child index 0, below the item's other children. It also
    // records the playing section in state and in the activity-scoped model.
    private fun playVideoForSection(
        fragment: SPlayerFragment,
        model: SItemPlayerViewModel_,
        position: Int
    ) {
        //遍历可见的播放器
        with(binding) {
            easyRecyclerView?.apply {
                forEach {
                    if (it is SItemPlayerView && it.sectionId == model.sectionId()) {
                        SDebugLog.d(TAB, "playVideo sectionId=${model.sectionId()}\nposition=${position}\nhashCode=${it.hashCode()}")

                        // lastMaxChapterIndex only grows, so scrolling back never lowers the
                        // cadence threshold.
                        if (position > lastMaxChapterIndex) {
                            lastMaxChapterIndex = position
                        }

                        // Falls back to the view model's index, then to 0, when state has no
                        // current index.
                        mViewModel.setCurrentPlaySectionId(
                            model.sectionId(),
                            controller.currentData?.currentIndex ?: mViewModel.curtIndex.value ?: 0
                        )

                        try {
                            //从一个Item移除，再显示到当前Item
                            mPlayerManager.remove()
                            //转移视频源
                            mPlayerManager.moveTo(model.sectionId(), 0)
                            //把播放器的 TextureView 加到当前 Item 中
                            mPlayerManager.textureView?.let { view ->
                                it.addView(
                                    view,
                                    0,
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                )
                            }

                            //当前播放章节的视频
                            if (mCurrentSectionId != model.sectionId()) {
                                // The retry count belongs to one section, so a newly attached
                                // section starts again from 0.
                                mAliErrorRetryCount = 0
                            }
                            mCurrentSectionId = model.sectionId()
                            fragment.viewModel.selectItem(fragment.controller.currentData!!)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
    }

    // 调用点赞接口
    private fun requestLikeNumber(position: Int) {
        val dataList = controller.currentData?.objects
        // Needs loaded objects and a position within range, because both are dereferenced with !!.
        mViewModel.getLikeNumber(mContentId!!, dataList!![position].id!!, position)
        SDebugLog.d(TAB, "requestLikeNumber 请求点赞接口，刷新用户订阅数据")
    }

    /**
     * 激励视频加载失败Toast
     */
    fun rewardLoadFailedToast() {
        context?.also {
            // Shown 122 dp above the bottom edge; nothing appears while the fragment has no
            // context.
            ToastUtils.showToastClose(
                it,
                try {
                    resources.getString(R.string.text_ad_load_failed_toast)
                } catch (e: Exception) {
                    //提供application
                    appCtx.resources.getString(R.string.text_ad_load_failed_toast)
                },
                1000,
                0,
                DensityUtil.dp2px(122f),
                Gravity.BOTTOM,
            )
        }
    }

    /**
     * 根据条件选择弹起合适的解锁弹窗
     */
    private fun selectAppropriateUnlockDialog() {
        // Speed-triggered flows always go to the store. Otherwise the unlock dialog is used only
        // when state exists, adUnlockUIPriority is exactly 0 and unlockAction is not 1. Every
        // other combination goes to the store.
        if (mSpeedClick) {
            showStoreDialog()
        } else {
            val data = controller.currentData
            val type = data?.adUnlockUIPriority
            if (data == null || type == null || type != 0 || data.unlockAction == 1) {
                showStoreDialog()
            } else {
                showUnlockDialog(safeCurtIndex())
            }
        }
    }

    private fun selectPlayVideo(position: Int) {
        if (position < 0) return
        val pair = controller.currentData ?: return
        val urls = pair.playerUrls
        val objects = pair.objects
        val sectionId = objects[position].id
        //是否自动解第一锁
        val isAutoUnLock = SAccountManager.instance.getUser()?.autoLock == true
        //该url已添加
        if (urls.containsKey(sectionId)) {
            SDebugLog.d(TAB, "currentIndexPlayLogic url已添加 正常播放")
            playVideo(position)
            if (objects.size > position + 1) {
                val objectsItem = objects[position + 1]
                val nextSectionId = objectsItem.id
                val lockStatus = objectsItem.lockStatus
                if (lockStatus == 2 && !isAutoUnLock && !pair.autoLock) {
                    //下一集上锁，不请求
                } else {
                    if (!urls.containsKey(nextSectionId)) {
                        SDebugLog.d(TAB, "playVideoAndCacheNext 播放当前章节时，缓存下一集")
                        //播放当前章节时，缓存下一集
                        mViewModel.play(mContentId!!, nextSectionId!!, position)
                    }
                }
            }
        } else {
            val objectsItem = objects[position]
            val lockStatus = objectsItem.lockStatus
            if (lockStatus == 2 && !isAutoUnLock && !pair.autoLock) {
                //控制播放页本地上锁逻辑
                SDebugLog.d(TAB, "currentIndexPlayLogic url未添加 上锁 selectShowView")
                selectShowView(position)
            } else {
                SDebugLog.d(TAB, "currentIndexPlayLogic url未添加 play/play")
                //实时请求下载地址
                mViewModel.play(mContentId!!, sectionId!!, position)
            }
        }
    }

    // Picks how a locked episode is handled. When coins cover the price: interstitial mode shows
    // an interstitial, no ongoing unlock shows the unlock dialog, and unlockAction 1 just requests
    // the url. When coins fall short: interstitial mode again, or else the paid-dialog picker. A
    // missing price counts as -1, so it is covered, and any exception falls back to play().
    private fun selectShowView(position: Int) {
        if (position < 0) return
        try {
            SDebugLog.d(
                TAB,
                "selectShowView = position = $position controller.currentData = ${controller.currentData.toString()}" +
                        "\ncontroller.currentData!!.objects = ${controller.currentData!!.objects.size}" +
                        "\ncontroller.currentData!!.objects[position] = ${controller.currentData!!.objects[position].toString()}\n\n" +
                        " coins = ${controller.currentData!!.objects[position].chapterPrice}"
            )
        } catch (e: Exception) {
            SDebugLog.e("error", e.toString())
        }
        try {
            if (needMatchCoins(controller.currentData!!.objects[position].chapterPrice ?: -1)) {
                //开启了2插，章节插
                if (controller.currentData?.adUnlock2Inter == true) {
                    showInterstitialAD(source = "selectShowView 2129")
                }
                //不在广告解锁中
                else if (controller.currentData?.unlockAction != 1) {
                    SDebugLog.d("PlayerFrg_", "selectShowView = showUnlockDialog")
                    dismissProgress()
                    showUnlockDialog(position)
                } else {
                    SDebugLog.d("PlayerFrg_", "selectShowView = play")
                    play()//播放逻辑
                }
            } else {
                if (controller.currentData?.adUnlock2Inter == true) {
                    showInterstitialAD(source = "selectShowView 2138")
                } else {
                    SDebugLog.d(TAB, "selectShowView = showProductList")
                    selectAppropriateUnlockDialog()
                    paySuc = false
                }
            }
        } catch (e: Exception) {
            play()
        }
    }

    // The second parameter carries an ad error code. A reward error toasts, preloads again, and
    // after 1 s scrolls to lastIndex (or the previous index) and resets the scroll target. For
    // interstitials, 10001 still uploads the unlock; showInterstitialAD also passes this when it
    // has no index. 10000 only preloads, and other codes do nothing.
    private fun showAdErrorAction(desc: String, position: Int) {
        if (desc == "reward") {
            lifecycleScope.launch(Dispatchers.Main) {
                dismissProgress()
                try {
                    toast(getString(R.string.s_ad_load_error))
                } catch (e: Exception) {
                    toast(appCtx.resources.getString(R.string.s_ad_load_error))
                }
                cacheAD()
                delay(1000)
                val index = safeCurtIndex()
                if (index < 0) return@launch
                val lastIndex = controller.currentData?.lastIndex ?: (index - 1)
                binding.easyRecyclerView.scrollToPosition(lastIndex)
                mViewModel.resetScrollToIndex()
            }
        } else if (desc == "inter" && position == 10001) {
            unlockSection2Ad(desc)
        } else if (desc == "inter" && position == 10000) {
            cacheInterAD()
        }
    }

    /**
     * 播放结束时是否要展示横幅推荐
     */
    private fun showBannerRecommendDialog(event: String) {
        playerPause(true)
        mViewModel.setPlayStatus(false)
        if (!isHidden && isAdded) {
            try {
                val currentContentId =
                    if (event == "player_back") controller.currentData?.videoEndRecommend?.clientVideoVo?.contentId
                    else controller.currentData?.chapterEndRecommend?.clientVideoVo?.contentId
                if (currentContentId == mContentId) {
                    //推荐的就是当前内容，不再弹出推荐
                    isShowInterAd()
                } else {
                    if (showViewEndOrChapterEndRecommendDialog(event)) {
                        //弹窗弹起后再次暂停
                        lifecycleScope.launch {
                            delay(300)
                            playerPause(true)
                        }
                        //移除已展示的推荐数据
                        if (event == "player_back") {
                            mViewModel.removeVideoEndRecommend()
                        } else {
                            mViewModel.removeChapterEndRecommend()
                        }
                        val contentName =
                            (if (event == "player_back") controller.currentData?.videoEndRecommend?.clientVideoVoList else controller.currentData?.chapterEndRecommend?.clientVideoVoList)?.firstOrNull()?.contentName
                        STraceManager.traceListImp(
                            STraceTagBean(
                                0L,
                                event,
                                currentContentId.toString(),
                                contentName.toString(),
                                "player",
                            )
                        )
                    } else {
                        isShowInterAd()
                    }
                }
            } catch (e: Exception) {
                finish()
                e.printStackTrace()
                SDebugLog.d(TAB, "test error = $e")
            }
        }
    }

    // Shows the error overlay with a retry button. Each retry increments the counter, traces, and
    // hides the overlay. It then refetches the url after dropping the cached one for HTTP 403 or
    // 1008600, or asks the player to reload for any other code. The handler uses the errorCode
    // passed to this call.
    private fun showErrorView(errorCode: Int) {
        SDebugLog.d("PlayerFrg_ErrorView", "showErrorView errorCode = $errorCode")
        binding.errorView.root.isVisible = true
        binding.errorView.root.findViewById<View>(com.facebook.R.id.title).gone()
        binding.errorView.root.findViewById<View>(R.id.tv_retry).visible()
        try {
            binding.errorView.root.findViewById<TextView>(R.id.des).text = getString(R.string.s_video_load_error)
        } catch (e: Exception) {
            binding.errorView.root.findViewById<TextView>(R.id.des).text =
                appCtx.resources.getString(R.string.s_video_load_error)
        }
        binding.errorView.root.findViewById<View>(R.id.tv_retry).click {
            mAliErrorRetryCount++
            val curtIndex = (controller.currentData?.currentIndex ?: 0).coerceAtLeast(0)
            // The coerceAtLeast above turns a current index of -1 into 0 before this lookup.
            val curtItem = controller.currentData?.objects?.get(curtIndex)!!
            STraceManager.traceButtonParamsmapClick("retry", "player", hashMapOf<String, String>().apply {
                put("content_id", mContentId ?: "")
                put("content_name", controller.currentData?.contentDetail?.contentName ?: "")
                put("chapter_id", curtItem.id ?: "")
                put("chapter_name", curtItem.chapterName ?: "")
                put("error_retry", "$mAliErrorRetryCount")
            })
            showProgress()
            binding.errorView.root.isVisible = false
            SDebugLog.d("PlayerFrg_ErrorView", "showErrorView retry click errorCode = $errorCode")
            // 403 or expired source: drop the cached url and request a fresh one
            if (errorCode == ErrorCode.ERROR_NETWORK_HTTP_403.value || errorCode == 1008600) {
                mPlayerManager.removeUrl(curtItem.id ?: "")
                mViewModel.play(mContentId!!, curtItem.id ?: "", safeCurtIndex())
            } else {
                mPlayerManager.player?.reload()
            }

        }
    }
    /**
     * 展示插页广告
     */
    private fun showInterstitialAD( index: Int = 0, source: String)
    {
        SDebugLog.d("PlayerFrg_", "showInterstitialAD -> 来源：$source")
        showProgress()

        val interstitialADInfo = SInterstitialAdUtil.mCachedInterAds[intersID]
        if (interstitialADInfo == null ) {
            if (index < 0) {
                showAdErrorAction("inter", 10001)
            } else if (index >= 0) {
                controller.currentData?.apply {
                    val urlMaps = playerUrls
                    val videoList = objects
                    val videoItem = videoList[index]
                    val chapterId = videoItem.id
                    val isVip = SAccountManager.instance.getUser()?.autoLock == true
                    if (urlMaps.containsKey(chapterId)) {
                        SDebugLog.d("PlayerFrg_", "currentIndexPlayLogic url已添加 正常播放")
                        playVideo(index)
                        videoList.getOrNull(index + 1)?.let {
                            val nextId = it.id
                            val preNexChapter =
                                (it.lockStatus != 2 || isVip || autoLock) && !urlMaps.containsKey(
                                    nextId
                                )
                            if (preNexChapter) {
                                SDebugLog.d("PlayerFrg_", "playVideoAndCacheNext 播放当前章节时，缓存下一集")
                                mViewModel.play(mContentId!!, nextId!!, index)

                            }
                        }
                    } else {
                        if (videoItem.lockStatus == 2 && !isVip && !autoLock) {
                            SDebugLog.d("PlayerFrg_", "currentIndexPlayLogic url未添加 上锁 selectShowView")
                            selectShowView(index)
                        } else {
                            SDebugLog.d("PlayerFrg_", "currentIndexPlayLogic url未添加 play/play")
                            mViewModel.play(mContentId!!,chapterId!!, index)
                        }

                    }
                }
            }
        } else {
            SInterstitialAdUtil.showInterAd(
                requireActivity(),
                intersID,
                true,
                mContentId ?: "",
                controller.currentData?.contentDetail?.contentName ?: "",
                "player",showAdListener)
        }
    }

    // Opens at most one product recommend dialog, found by its tag. It pauses playback and
    // serialises the trace map to JSON with Moshi, passing an empty string if that fails.
    // Afterwards produceDialogShowed blocks further offers, and isShowedTopUpAndUnlockDialog is
    // reset.
    private fun showProductRecommend() {
        if (childFragmentManager.findFragmentByTag(SProductRecommendDialog::class.java.simpleName) == null) {
            playerPause(true)
            val curtItem = controller.currentData?.objects?.get(controller.currentData?.currentIndex ?: 0)
            val traceMap = try {
                Moshi.Builder().build().adapter<Map<String, String>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        String::class.java
                    )
                )
                    .toJson(traceMap())
            } catch (e: Throwable) {
                e.addSuppressed(Exception("SPlayerFragment line 2366"))
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            }
            SProductRecommendDialog(
                controller.currentData?.recommendProduct,
                mContentId ?: "",
                curtItem?.id ?: "",
                traceMap
            ).show(
                childFragmentManager,
                SProductRecommendDialog::class.java.simpleName
            )
            isShowedTopUpAndUnlockDialog = false
            produceDialogShowed = true
        }

    }

    // Records that a top-up dialog was offered unless the flow is speed-triggered, then opens at
    // most one SRechargeDialog with the current episode's price and names. Style: under abTestFlag
    // 1, new_dialog for a high-price non-speed case and new_subs otherwise; other flags get
    // old_store. mSpeedClick is cleared only when the dialog actually opens.
    private fun showRechargeDialog(seriesName: String, productList: SProductListData?) {
        if (!mSpeedClick) {
            isShowedTopUpAndUnlockDialog = true
        }
        if (childFragmentManager.findFragmentByTag(SRechargeDialog::class.java.simpleName) == null
            && productList != null) {
            val curtItem = controller.currentData?.objects?.get(controller.currentData?.currentIndex ?: 0)
            SRechargeDialog(
                curtItem?.chapterPrice ?: 0,
                mContentId ?: "",
                controller.currentData?.contentDetail?.contentName ?: "",
                curtItem?.id ?: "",
                curtItem?.chapterName ?: "",
                (curtItem?.finishStatus ?: 1).let { if (it == 1) "completed" else "ongoing" },
                productList,
                storeViewModel.traceLayerID,
                storeViewModel.traceGroupID,
                storeViewModel.payPanelConfigID,
                when {
                    SVideoApp.abTestFlag == 1 -> if (highPricePage && !mSpeedClick) "new_dialog" else "new_subs"
                    else -> "old_store"
                },
                mSpeedClick,
                !highPricePage
            ).show(
                childFragmentManager,
                SRechargeDialog::class.java.simpleName
            )
            STraceManager.tracePageShow("play_topup", "")
            val traceMap = traceMap()
            val purchaseWallTypeValue = when {
                // Example under abTestFlag 1: no high-price page gives full_promotion, a speed
                // flow gives half_subscribe, and any other case gives half_screen.
                SVideoApp.abTestFlag == 1 -> if (!highPricePage) "full_promotion" else if (mSpeedClick) "half_subscribe" else "half_screen"
                else -> "half_screen"
            }
            traceMap += "purchase_wall_type" to purchaseWallTypeValue
            STraceManager.tracePurchaseWallShow(traceMap)
            mSpeedClick = false

        }
    }

    // Starts the product-list request that listenProductLists completes. It sends type 3 for
    // speed-triggered flows and 1 otherwise, with the current episode's id.
    private fun showStoreDialog() {
        showProgress()
        storeViewModel.getProductList(
            when {
                mSpeedClick -> 3
                else -> 1
            },
            mContentId ?: "",
            controller.currentData?.objects?.get(controller.currentData?.currentIndex ?: 0)?.id ?: "")
    }

    // Closes competing dialogs first. Under abTestFlag 1 without a high-price page it opens the
    // store instead. Otherwise it builds the unlock dialog when none is showing, with texts set by
    // button type and by whether coins cover the price. Chapter video info is fetched on every
    // call, even while the dialog is already open.
    private fun showUnlockDialog(i: Int) {
        dismissProgress()
        dismissDirectoryDialog()
        dismissEmailDialog()
        dismissRechargeDialog()
        if (SVideoApp.abTestFlag == 1 && !highPricePage) {
            //新样式且非高价页时，直接展示商店弹框
            showStoreDialog()
            return
        }
        if (i < 0) {
            return
        }
        try {
            if (unlockNowDialog == null || !unlockNowDialog!!.isShowing) {
                val sPlayViewModelBean = controller.currentData
                val showType = sPlayViewModelBean?.unlockAloneVideoBean?.button ?: 1
                val allTimes = sPlayViewModelBean?.unlockAloneVideoBean?.mostUnlockTimes ?: 10
                val allOpenTimes = sPlayViewModelBean?.unlockAloneVideoBean?.realMostUnlockTimes ?: 10
                // Example: realMostUnlockTimes 10 with mostUnlockTimes 3 shows (7/10). When the
                // count reaches (10/10), the ad subtitle switches to the cleared-limit text.
                val openedTimes = allOpenTimes - allTimes
                val count = "($openedTimes/$allOpenTimes)"
                val clearTitle = getString(R.string.text_ads_limit_clear_2, count)
                val priceTitle = getString(R.string.label_unlocked_today) + " " + count
                val watchAdTitle = if (openedTimes == allOpenTimes) {
                    clearTitle
                } else {
                    priceTitle
                }
                val adTitle = getString(R.string.s_watch_ad_free)
                val unlockFull = getString(R.string.label_unlock_full_series)
                val unlockNow = getString(R.string.label_unlock_now)
                val priceDes = if (needMatchCoins(sPlayViewModelBean!!.objects!![i].chapterPrice ?: -1)) {
                    unlockNow
                } else {
                    unlockFull
                }
                var topText: String
                var topSub: String
                val middleText: String
                val middleSub: String
                // showType 0 puts the watch-ad option on top; any other value puts the coin option
                // on top.
                if (showType == 0) {
                    topText = adTitle
                    topSub = watchAdTitle
                    middleText = priceDes
                    middleSub = ""
                } else {
                    topText = priceDes
                    topSub = ""
                    middleText = adTitle
                    middleSub = watchAdTitle
                }
                var watchAdType = 0
                val shouldShow = mViewModel.shouldShow(sPlayViewModelBean, i)
                var onlyShowUnlockNow = false
                var limitText = clearTitle
                var watchNum = openedTimes

                // shouldShow 3 sets the watch counter to the maximum. A negative value or 4 hides
                // the ad option, leaving only the coin option with the limit-cleared text.
                if (shouldShow == 3) {
                    watchAdType = 3
                    watchNum = allOpenTimes
                } else if (shouldShow < 0 || shouldShow == 4) {// 广告不能播放了
                    onlyShowUnlockNow = true
                    limitText = getString(R.string.text_ads_clear_3)
                    topText = priceDes
                    topSub = ""
                }

                unlockNowDialog = SUnlockNowDialog.Builder(
                    requireContext()
                )
                    .setButton(showType)
                    .setWatchNum(watchNum).setLimitText(limitText)
                    .setTopText(topText).setTopSub(topSub).setMiddleText(middleText)
                    .setMiddleSub(middleSub).setWatchAdType(watchAdType)
                    .setOnlyShowUnlockNow(onlyShowUnlockNow)
                    .listener(object : SUnlockNowDialog.OnClickListener {
                        override fun clickUnlockNow(isAutoUnlock: Boolean) {
                            mViewModel.startUnlock(isAutoUnlock)
                            STraceManager.traceButtonClick(
                                appCtx.resources.getString(R.string.s_button_name_unlock_now),
                                appCtx.resources.getString(R.string.s_page_play)
                            )
                            STraceManager.tracePurchasePopClick(
                                traceMap("unlock_now")
                            )
                        }

                        override fun clickWatchAd() {
                            // Set so that a reward ad finishing its load afterwards can close this
                            // dialog through loadAdListener.
                            isClickWatchAd = true
                            mViewModel.watchAd(watchAdType)
                            STraceManager.traceButtonClick(
                                appCtx.resources.getString(R.string.s_button_name_unlock_ad),
                                appCtx.resources.getString(R.string.s_page_play)
                            )
                            STraceManager.tracePurchasePopClick(
                                traceMap("watch_ad")
                            )

                        }

                        override fun clickMore() {
                            mViewModel.watchAd(watchAdType)
                            STraceManager.traceButtonClick(
                                "unlock_more",
                                appCtx.resources.getString(R.string.s_page_play)
                            )
                        }

                        override fun clickAutoUnlock(isAutoUnlock: Boolean) {
                            mViewModel.enableAutoLock(isAutoUnlock
                            )


                            STraceManager.traceButtonClick(
                                if (isAutoUnlock) {
                                    appCtx.resources.getString(R.string.s_button_name_auto_unlock_on)
                                } else {
                                    appCtx.resources.getString(R.string.s_button_name_auto_unlock_off)
                                }, appCtx.resources.getString(R.string.s_page_play)
                            )
                        }

                    }).build()
                unlockNowDialog?.let {
                    // Showing or cancelling the dialog resets isClickWatchAd, so an ad that loads
                    // later no longer closes it.
                    it.setOnShowListener {
                        isClickWatchAd = false
                    }
                    it.setOnCancelListener {
                        isClickWatchAd = false
                        STraceManager.tracePurchasePopClick(
                            traceMap("close")
                        )
                        STraceManager.traceButtonClick(
                            appCtx.resources.getString(R.string.s_button_name_unlock_close),
                            appCtx.resources.getString(R.string.s_page_play)
                        )
                    }
                }

                unlockNowDialog?.show()


                // Shares the current state with the activity-scoped model and reports the unlock
                // prompt for this content.
                viewModel.selectItem(controller.currentData!!)
                mViewModel.playNotifyUnlock(mContentId!!)
            }
            controller.currentData?.apply {
                objects?.getOrNull(i)?.id?.let {
                    mViewModel.getContentChapterVideoInfo(mContentId!!, it)
                }
            }

        } catch (e: Exception) {
            SDebugLog.e("PlayerFrg_unlock now", "Exception:${e.printStackTrace()}")
        }

    }

    // Returns true only when a dialog was shown. player_back uses videoEndRecommend with argument
    // 4, and chapter_end uses chapterEndRecommend with argument 3. An empty list or any other
    // source returns false.
    private fun showViewEndOrChapterEndRecommendDialog(from: String):Boolean {
        if (from == "player_back") {
            if (showViewEndOrChapterEndRecommendDialogNeedShow(controller.currentData?.videoEndRecommend)) {
                mViewModel.recommendShowReport("4")
                val dialog = SPlayerPageRecommendDialog(
                    requireContext(),
                    controller.currentData?.videoEndRecommend!!,
                    "4",
                    RecommendDialogListener(from, this)
                )
                dialog.show()
                return true
            }
        }

        if (from == "chapter_end") {
            if (showViewEndOrChapterEndRecommendDialogNeedShow(controller.currentData?.chapterEndRecommend)) {
                mViewModel.recommendShowReport("3")
                val dialog = SPlayerPageRecommendDialog(
                    requireContext(),
                    controller.currentData?.chapterEndRecommend!!,
                    "3",
                    RecommendDialogListener(from, this)
                )
                dialog.show()
                return true
            }
        }
        return false
    }

    // Handles back presses in this order. First the product recommend dialog if it is eligible.
    // Then the end recommendation flow, unless the screen came from recommend or the chapter-end
    // recommendation is this content. Otherwise it leaves through isShowInterAd. A missing
    // extra_from_recommend argument counts as false.
    private fun toBack() {
        if (isShowProductRecommend()) {
            showProductRecommend()
        } else {
            //from_recommend从推荐页过来的去掉chapter_end的弹层
            if (arguments?.getBoolean("extra_from_recommend", false) == false && mContentId != controller.currentData?.chapterEndRecommend?.clientVideoVo?.contentId) {
                showBannerRecommendDialog("player_back")
                return
            }
            isShowInterAd()
        }
    }

    // Builds the shared purchase trace fields from store ids, the recommended product and the
    // current episode. Missing values become the string null through toString. product_type maps 1
    // to topup, 0 to subscribe and anything else to null. button_name is added only when
    // non-blank.
    private fun traceMap(button: String = ""): MutableMap<String, String> {

        return mutableMapOf(
            "isNewStyle" to (SVideoApp.abTestFlag == 1).toString(),
            "prosource" to if (mSpeedClick) {
                "speed"
            } else {
                "player"
            },
            "layer_id" to storeViewModel.traceLayerID,
            "group_id" to storeViewModel.traceGroupID,
            "pay_panel_config_id" to storeViewModel.payPanelConfigID,
            "s_product_id" to controller.currentData?.recommendProduct?.externalProductId.toString(),
            "s_product_id_inner" to controller.currentData?.recommendProduct?.productId.toString(),
            "product_type" to when (controller.currentData?.recommendProduct?.type ?: -1) {
                1 -> "topup"
                0 -> "subscribe"
                else -> "null"
            },
            "coins_base" to controller.currentData?.recommendProduct?.coinsBuy.toString(),
            "coins_gift" to controller.currentData?.recommendProduct?.coinsBonus.toString(),
            "product_price" to controller.currentData?.recommendProduct?.price.toString(),
            "product_cycle" to SubscribeCycle.getCycleName(controller.currentData?.recommendProduct?.cycle ?: 0).toString(),
            "balance" to SAccountManager.instance.getUser()?.coinBalance.toString(),
            "content_id" to mContentId.toString(),
            "content_name" to controller.currentData?.contentDetail?.contentName.toString(),
            "episode_id" to controller.currentData?.objects?.get(safeCurtIndex())?.id.toString(),
            "episode_name" to controller.currentData?.objects?.get(safeCurtIndex())?.chapterName.toString(),
        ).apply {
            if (button.isNotBlank()) {
                this["button_name"] = button
            }
        }
    }

    private fun traceReportForVideoExit() {
        // runCatching swallows any failure, and a negative index returns without reporting.
        // currentDuration is in ms and is reported as whole seconds: 12 345 ms becomes 12.
        runCatching {
            val curIndex = safeCurtIndex()
            if (curIndex < 0) return
            val ep = controller.currentData!!.objects!![curIndex]
            val videoOpDuration = controller.currentData?.currentDuration ?: 0
            val contentName: String = controller.currentData?.contentDetail?.contentName ?: ""
            val listOfCLassList = controller.currentData?.contentDetail?.classList
            // 分类名称的拼接方式
            val map: (SignRowData) -> CharSequence = { it.toString() }
            val category = listOfCLassList?.joinToString(",", transform = map)
            STraceManager.traceVideoExit(
                mapOf(
                    "content_id" to mContentId.orEmpty(),
                    "content_name" to contentName,
                    "chapter_id" to (ep.id ?: ""),
                    "chapter_name" to (ep.chapterName ?: ""),
                    "category" to category.orEmpty(),
                    //退出时位置，单位：秒
                    "exit_position" to (videoOpDuration / 1000).toString(),
                )
            )
        }
    }

    // Uploads an ad unlock for the current episode, and listenUploadState receives the result.
    // Revenue fields come from whichever ad util matches adType. Missing state, an empty list or
    // index -1 return silently, and an index past the list toasts a failure.
    private fun unlockSection2Ad(adType: String) {
        val currentData = controller.currentData ?: return
        val objects = currentData.objects ?: return
        if (objects.isEmpty()) return
        val curIndex = currentData.currentIndex
        if (curIndex == -1) return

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
            // Unlock ids that are empty or the literal text null are sent as 0. Interstitial
            // uploads use intersID, adUnlockIdInter and type 2; reward uploads use rewardID, the
            // state's adUnlockId and type 1.
            var adunlocId = when {
                mViewModel.adUnlockIdInter.isNullOrEmpty() or (mViewModel.adUnlockIdInter == "null") -> "0"
                else -> {
                    mViewModel.adUnlockIdInter!!
                }
            }
            var adunlocId2 = when {
                currentData.adUnlockId.isNullOrEmpty() or (currentData.adUnlockId == "null") -> "0"
                else -> {
                    currentData.adUnlockId!!
                }
            }
            mViewModel.updateUnlockChapterData(
                mContentId.orEmpty(),
                currentSection.id ?: "",
                currentData.unlockAloneVideoBean.matchLayerId ?: mViewModel.matchLayerId ,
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
        try {
            toast(getString(R.string.text_unlock_failed_toast))
        } catch (e: Exception) {
            toast(appCtx.resources.getString(R.string.text_unlock_failed_toast))
        }
    }

    // Pauses and shows the membership-expiry dialog. Its callback posts subscribe_change, so
    // listenPostEvent refreshes the list, and clears the per-user flag so the dialog does not
    // return. It then sets the scroll target to 0, which goes through listenScrollToIndex.
    private fun vipMatureDialog() {
        playerPause(true)
        mViewModel.setPlayStatus(false)
        val context = requireContext()
        dialod = DialogVipMature(context)
        dialod?.setDialogCallback {
            LiveEventBus.get<Any>("subscribe_change").post( false)
            SSharedPreferencesUtil.getInstance()
                ?.putBoolean("vip_mature_show" + SAccountManager.instance.getUser()?.code, false)
            dialod?.dismiss()
            dialod = null
            mViewModel?.setScrollToIndex(0)
        }
        dialod?.show()
    }


    // Reads the arguments and finishes at once when contentId is missing. It seeds the view
    // model's start index and position, sets up the list, and registers every state and event
    // listener before making the first requests. Finally it hands back presses to toBack.
    @SuppressLint("Range")
    override fun init(bundle: Bundle?) {

        // 从参数中获取各种信息
        mContentId = arguments?.getString("contentId")
        if (mContentId == null) {
            finish()
            return
        }
        from = arguments?.getString("from") ?: "player"

        showProgress()
        val initIndex = arguments?.getString("initIndex", "-1") ?: "-1"
        // A non-numeric initIndex becomes 0, while the default -1 stays -1.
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
        // pos is in ms, and only a positive value is stored for onPrepared to seek to.
        if (currentPos > 0) {
            mViewModel.setInitialDuration(currentPos)
        }
        if (mInitIndex >= 0) {
            mViewModel.setInitialIndex(mInitIndex)
        }
        mViewModel.setCurrentPlayContentId(mContentId!!)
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

        // Passes true when a start index or position was supplied. Example: initIndex 3 gives
        // true; the default -1 with no position gives false.
        if (mInitIndex < 0 && currentPos <= 0) {
            mViewModel.getSectionList(mContentId!!, false)
        } else {
            mViewModel.getSectionList(mContentId!!, true)
        }
        mViewModel.getPlayConfig(mContentId!!)
        mViewModel.getShareCoins()
        mViewModel.getContentDetail(mContentId!!)


        mViewModel.getPlayerAdConfig(mContentId!!)
        mViewModel.getProductRecommend()
        mViewModel.getContentRecommend(mContentId!!)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toBack()
            }
        })
    }

    // Ignored until mCanClick is set. It re-enables paging that a long press disabled and marks
    // the player page as gone. It then shares state and opens at most one directory, and not after
    // the state has been saved, when a fragment transaction would throw.
    override fun onClickDir(){
        SDebugLog.d("PlayerFrg_onClickDir"," mCanClick= $mCanClick")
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
            if (fm.findFragmentByTag("DirectoryFragment") == null) {
                SAppLifecycleManager.onPageDisappear("player")
                val viewModel = viewModel
                viewModel.selectItem(controller.currentData!!)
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

    // Toggles the like flag of the item at the given index. The saved value is 1 when it was not
    // liked and 0 when it was, and UPDATE_LIKE_FLAG receives contentId#newFlag.
    override fun onClickLike(index: Int) {
        SDebugLog.d("PlayerFrg_","onClickLike mCanClick = $mCanClick")
        if (!mCanClick){
            return
        }
        // 点赞
        val sectionItem = controller.currentData?.objects!![index]
        val flag = sectionItem.likeFlag != true
        // 更新当前
        mViewModel.setCurrentSectionLikeFlag(flag)
        // 保存点赞
        mViewModel.saveContentLike(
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
    // The manager lives as long as the fragment. onDestroyView only stops playback and reports the
    // exit.
    override fun onDestroy() {
        super.onDestroy()
        mPlayerManager.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPlayerManager.player?.stop()
        // 退出视频站点上报
        traceReportForVideoExit()
    }

    override fun onPause() {
        super.onPause()
        // Pauses without a trace whenever the fragment pauses.
        playerPause(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShowHighPricePage()
    }

    // Resumes playback only when nothing blocks it. It stays paused when opened from recommend,
    // hidden or paused by the user, while a product, recharge or share dialog is open, or when the
    // index is invalid or the episode locked. Returning from welfare refreshes user info instead,
    // and listenGetUserInfo then reopens the unlock dialog.
    override fun onResume() {
        super.onResume()
        isShowHighPricePage()
        if (arguments?.getBoolean("extra_from_recommend", false) == true) return
        if (isHidden) return
        if (mPlayerManager.isUserPause) {
            return
        }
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
        if (welfBack) {
            welfBack = false
            showProgress()
            mViewModel.getUserInfo()
        } else {
            try {
                val item = list[index]
                if (item.lockStatus == 2) {
                    return
                }
                mPlayerManager.start()
            } catch (ex: Exception) {
                SDebugLog.e("PlayerFrg_onResume", "IndexOutOfBoundsException")
            }
        }
    }

    // Stores the raw state for onClickPlay, onSpeedClick and listenRequestPlay. On start it hides
    // the error view and records the start of the watched span, unless a seek already set it.
    override fun onStateChanged(playerState: Int) {
        mPlayerStatus.set(playerState)
        mViewModel.setPlayStatus(playerState == IPlayer.started)
        when (playerState) {
            IPlayer.started -> {
                mViewModel.report()
                binding.errorView.root.visibility = View.GONE
                dismissProgress()
                if (!mIsSeekToProgress) {
                    mPlayedStartPosition = controller.currentData?.currentDuration ?: 0
                }
                mIsSeekToProgress = false
            }

            // On pause, stop or completion it traces watched seconds. Start 10 000 ms with end 25
            // 500 ms gives 15; a start past the end is reset to 0.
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
                if (data.currentDuration > 0) {
                    mPlayedEndPosition = data.currentDuration
                }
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
        // Always shows the error view with the player's error code, 0 when absent, so retry can
        // choose between refetching and reloading. It then traces the error with the retry count
        // and swallows any tracing failure.
        SDebugLog.d(
            "PlayerFrg_onError",
            "onError msg = ${errorInfo?.msg}" + "\n" +
                    "code = ${errorInfo?.code}" + "\n" +
                    "extra = ${errorInfo?.extra}"
        )
        dismissProgress()
        showErrorView(errorInfo?.code?.value ?: 0)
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

    // Runs at the first frame of an episode, and is skipped while the recharge dialog is open. It
    // sends the open and switch latencies once each, the play trace with a speed index, and the
    // play callback. The attribution fields are cleared afterwards.
    override fun onRenderingStart() {
        SDebugLog.d("PlayerFrg_", "onRenderingStart")
        binding.easyRecyclerView.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE

        val rechargeFragment = childFragmentManager.findFragmentByTag(SRechargeDialog::class.java.simpleName)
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
                type = "video_open_time",
                map = mapOf("data" to (System.currentTimeMillis() - mPlayFirstStartTime)),
                true
            )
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
            mPlaySwitchStartTime = 0
        }

        STraceManager.traceVideoPlay(
            mContentId ?: "",
            contentName = controller.currentData?.contentDetail?.contentName ?: "",
            chapterId = chapter.id ?: "",
            chapterName = chapter.chapterName ?: "",
            isChargeable = chapter.feeType.toString(),
            unlockMethod = getUnlockMethod(chapter),
            serialStatus = if (controller.currentData?.contentDetail?.finishStatus == 1) {
                "completed"
            } else {
                "ongoing"
            },
            currencyCoins = SAccountManager.instance.getCoins().toString(),
            length = ((mPlayerManager.player?.duration ?: 0L) / 1000).toString(),
            routeSource = SAppLifecycleManager.geRouteSource(),
            from = this.from,
            ad_type = mAdType,
            media_source = mMediaSource,
            speed_selected =
                when (mPlayerManager.getSpeed()) {
                    // The speeds 0.5, 1, 1.25, 1.5 and 2 map to indices 0 to 4; any other speed
                    // reports 1.
                    0.5f -> "0"
                    1.0f -> "1"
                    1.25f -> "2"
                    1.5f -> "3"
                    2.0f -> "4"
                    else -> "1"
                },
            callfrom = mAdCallFrom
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

    // Handles position updates by writing the play position and the total duration to state.
    // Within 500 ms of the end it reports the full duration. At exactly the end it pages to the
    // next item, or on the last section shows the chapter-end recommendation, unless opened from
    // recommend, and an end toast. Example: total 60 000 with position 59 600 reports; 60 000
    // advances.
    override fun onInfo(infoBean: InfoBean?) {
        if (infoBean!!.code == InfoCode.CurrentPosition) {
            val duration: Long = infoBean.extraValue
            mViewModel.setPlayDuration(duration)
            mViewModel.setCurrentDuration(duration.toInt())

            val actDuration = mPlayerManager.player?.duration ?: 0L
            mViewModel.setDuration(actDuration.toInt())

            if (duration >= actDuration - 500) {
                mViewModel.setPlayDuration(actDuration)
                mViewModel.report()
            }

            if (duration > 0 && duration == actDuration) {
                // 是否自己播完，即播放结束。播完自动切下一章
                val manager = binding.easyRecyclerView.layoutManager as SAUIVideoStandardListLayoutManager
                val nextPosition = manager.getmCurrentPosition() + 1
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

    // Opens the directory once if requested. It then seeks to a pending initialDuration and clears
    // it so later episodes start at 0. mIsSeekToProgress keeps that position as the start of the
    // watched span.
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
            mViewModel.setInitialDuration(0)
        }
        mViewModel.setPlayDuration(initialDuration.toLong())
        mViewModel.report()
    }

    // A user seek, ignored until mCanClick is set. The target becomes the start of the watched
    // span, progress is reported, and playback resumes.
    override fun seekTo(duration: Int) {
        SDebugLog.d("PlayerFrg_seekTo", "mCanClick = $mCanClick  duration = $duration")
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

    private fun interShowAndDismiss(
        adPlace: String
    ) {
        unlockSection2Ad("inter")
    }

    // Pauses unless already paused (state 4). It then opens feedback titled with the content name
    // plus EP and the given index.
    override fun onFeedBackClick(name: String, index: Int) {
        withState(mViewModel) {
            if (!mCanClick) return@withState
            if (mPlayerStatus.get() != 4) {
                onPause()
            }
            val contentName = controller.currentData?.contentDetail?.contentName ?: ""
            SPlayerFeedBackDialogFragment.newInstance("${contentName} - EP${index}").apply {
                playerListener = FeedBackPlayerListener(this@SPlayerFragment)
            }.show(
                childFragmentManager, "SPlayerFeedBackDialogFragment"
            )
            STraceManager.traceButtonClick("report", "")
        }
    }

    // Exposes the single player manager through the listener interface.
    override val playManager: SPlayerManager get() = mPlayerManager

    // Renders the full state into the Epoxy controller. It is skipped until initRecyclerView has
    // set the listener, because building controller earlier would bind a null one.
    override fun invalidate() {
        withState(mViewModel) {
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

    // True only when the recommended product has displayLimit false, a top-up dialog was shown
    // from a non-speed flow, the product dialog has not been shown yet, and
    // storeViewModel.isPayment is false.
    private fun isShowProductRecommend() =
        controller.currentData?.recommendProduct?.displayLimit == false && isShowedTopUpAndUnlockDialog && !produceDialogShowed && !storeViewModel.isPayment

    // A tap toggles between playing (3) and paused (4), and other player states do nothing. A
    // locked current episode goes to the unlock flow instead. The episode is taken from the
    // state's current index, not from sectionId.
    override fun onClickPlay(sectionId: String) {
        withState(mViewModel) { state ->
            val sectionIndex = controller.currentData?.currentIndex ?: 0
            val sectionData =
                controller.currentData?.objects?.getOrNull(sectionIndex)
            SDebugLog.d("PlayerFrg_onClickPlay", " sectionId = $sectionId")
            val lock = sectionData?.lockStatus == 2//锁住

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

    // Uses the state's index first, then the view model's curtIndex, else -1. Callers treat any
    // negative value as no episode.
    private fun safeCurtIndex() =
        controller.currentData?.currentIndex ?: (mViewModel.curtIndex.value ?: -1)

    private fun showViewEndOrChapterEndRecommendDialogNeedShow(recommend: SRecommend?) =
        recommend?.clientVideoVoList?.isNotEmpty() == true

    /**
     * 购买弹窗展示时上报
     */
    private fun showUnlockDialogLambda(dialog: DialogInterface) {
        STraceManager.tracePurchasePopShow(traceMap())
    }

    /**
     * 分享按钮
     */
    override fun onShareClick(position: Int) {
        withState(mViewModel) {
            SDebugLog.d("PlayerFrg_onShareClick", "mCanClick = $mCanClick")
            if (!mCanClick) return@withState

            val shareUrl =
                    "https://www.video-share.example/share?contentId=${it.currentPlayContentId}&sectionId=${it.currentPlaySectionId}&currentLanguage=${AppLanguageUtils.getAppLanguage()}"
            val playerState = controller.currentData
            val shareCoins = playerState?.shareCoins ?: 0
            if (shareCoins > 0) {
                playerPause(true)
                try {
                    if (childFragmentManager.findFragmentByTag("SShareDialog") == null) {
                        SShareDialog(
                            requireContext(),
                            shareUrl,
                            shareCoins,
                            ShareClickListener(this)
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
            selectAppropriateUnlockDialog();
        }
    }

    override fun postInvalidate() {
        super<MavericksView>.postInvalidate()
    }

    override fun saveContentFollow(position: Int) {
    }

    override fun uniqueOnly(uniqueId: String?): UniqueOnly {
        return super<MavericksView>.uniqueOnly(uniqueId)
    }
}
