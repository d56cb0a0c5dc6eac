package com.taltenia.ui.player

import androidx.fragment.app.viewModels
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.didi.drouter.api.DRouter
import com.taltenia.SVideoApp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.store.SStoreViewModel
import com.taltenia.ui.store.view.DialogVipMature
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.ad.AdResultListener
import com.taltenia.utils.ad.SInterstitialAdUtil
import com.taltenia.utils.ad.SRewardedAdUtil
import com.taltenia.views.dialog.SHomeRecommendDialog
import com.taltenia.views.dialog.SUnlockNowDialog
import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener
import com.taltenia.vm.ItemViewModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job

class SPlayerFragment :
    SBaseFragment<SFragmentPlayerBinding>(R.layout.s_fragment_player), MavericksView,
    SPlayerController.PlayerListener, SOnPlayerEventListener
{

    //ItemViewModel
    val viewModel: ItemViewModel by viewModels(ownerProducer = { requireActivity() })

    private val storeViewModel: SStoreViewModel by fragmentViewModel()

    val mViewModel: SPlayerViewModel by fragmentViewModel()

    // Built on first use, which needs the fragment attached; listener, gestures and 1x speed are
    // set before any caller gets it.
    private val mPlayerManager by lazy {
        SPlayerManager(requireContext()).apply {
            setMListener(this@SPlayerFragment)
            setGestureDetector(true)
            speedTo(1F)
        }
    }

    // The lazy reads loadMoreScrollListener once, at first access; assigning it later does not
    // reach the controller.
    private val controller by lazy {
        SPlayerController(this, loadMoreScrollListener, this, mViewModel)
    }

    internal var pageIndex: Int = 1

    internal var hasMoreData: Boolean = true
    private var mInitIndex: Int = 0
    private var mContentId: String? = null
    private var mPlayFirstStartTime: Long = 0
    private var mPlayedStartPosition: Int = 0
    private var mPlayedEndPosition: Int = -1
    private var mIsFromDeepLink: Boolean = false
    private var mCanClick: Boolean = false
    private var mShowList: Boolean = false
    private var mIsSeekToProgress: Boolean = false

    private var adUpdateSectionsList: Boolean = false

    private var rewardLoadJob: Job? = null

    @Volatile
    private var mPlayerStatus = AtomicInteger(-1)

    private var mMediaSource: String? = ""
    private var mAdType: String? = ""
    private var mAdCallFrom: String? = ""
    private var campaignId: String? = ""
    private var adId: String? = ""
    private var campaignName: String? = ""
    private var adsetId: String? = ""

    private var rewardID: String = "YOUR_REWARDED_AD_UNIT_ID"
    private var intersID: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private var unlockNowDialog: SUnlockNowDialog? = null
    private var localSpeed: Float = 1f
    private var unlockChapterIndex = 0
    private var unlockChapterNum: Int = -1
    private var lastMaxChapterIndex = -1
    private var isClickWatchAd: Boolean = false

    private var mAliErrorRetryCount: Int = 0
    private var mSpeedClick: Boolean = false
    private var bannerRecommendDialog: SHomeRecommendDialog? = null
    private var promotionShow = 0
    private var produceDialogShowed: Boolean = false
    private var isAdsUnlock = false
    private var paySuc = false

    private var dialod: DialogVipMature? = null
    private var mCurrentSectionId: String? = null

    private var welfBack: Boolean = false
    private var isShowInterExpireState: Boolean = false
    private var mExpireState: Int = -1
    private var isShowedTopUpAndUnlockDialog = false
    private var from = "player"

    private var isRootLongClick: Boolean = false
    private var highPricePage: Boolean = true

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

    private fun cacheInterAD() {
        // One cached interstitial per unit ID is enough, so a second load is skipped.
        if (SInterstitialAdUtil.mCachedInterAds.get(intersID) != null) return
        SInterstitialAdUtil.loadInterstitial(
            requireActivity(),
            intersID,
            false, mContentId ?: "", controller.currentData?.contentDetail?.contentName ?: "",
            "player",
            loadAdListener
        )
    }

    private fun currentIndexPlayLogic(index: Int) {

        // Pause the previous episode first, so it stays stopped even when a later step returns
        // early.
        playerPause(false)
        mViewModel.setPlayStatus(false)

        mCanClick = true
        requestLikeNumber(index)

        // Without loaded content there are no objects to index, so nothing past this point can
        // run.
        val data = controller.currentData ?: return
        // 上锁章节且账号未绑定时，有第三方资产信息则先跳转登录
        if (data.objects[index].lockStatus == 2) {
            if (SAccountManager.instance.user?.isBind != true) {
                if (SVideoApp.queryThirdPartAssetsBean != null) {
                    DRouter.build("/login").putExtra("third_part", SVideoApp.queryThirdPartAssetsBean).start()
                    // Cleared after one jump so the login redirect happens only once; the return
                    // skips playback for this episode.
                    SVideoApp.queryThirdPartAssetsBean = null
                    return
                }
            }
        }
        //是否显示VIP弹窗
        val toShow =
            SSharedPreferencesUtil.instance?.getBoolean(
                "vip_mature_show" + SAccountManager.instance.user?.code,
                false
            ) == true
        // A true flag plus no subscription means the membership lapsed; the dialog replaces
        // playback and is built only once while dialod is set.
        if (toShow && SAccountManager.instance.subscribestatus == 0) {
            SDebugLog.d(P_TAG + "cIPlayLogic", "currentIndexPlayLogic 会员到期展示弹窗")
            if (dialod == null) {
                vipMatureDialog()
            }
            return
        }
        // Runs only once the login and VIP checks have let playback continue.
        showProgress()
        var isAdInter: Boolean = controller.currentData?.adUnlock2Inter == true
        // Subscribers never get the interstitial, whatever the content's adUnlock2Inter flag says.
        if (SAccountManager.instance.subscribestatus == 1) isAdInter = false

        // Interstitial fires every unlockChapterNum episodes after unlockChapterIndex, only past
        // the furthest chapter already reached. E.g. index 3, num 2, last max 4: index 5, 7, 9
        // show an ad; 4 and 6 don't.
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
                val userAutoLock = SAccountManager.instance.user?.autoLock == true
                // A known URL plays at once; otherwise one is requested, or the locked view is
                // shown.
                if (playerUrls.containsKey(id)) {
                    SDebugLog.d(P_TAG, "currentIndexPlayLogic url已添加 正常播放")
                    playVideo(index)
                    val nextIndex = index + 1
                    if (objects.size > nextIndex) {
                        val nextItem = objects[nextIndex]
                        val nextId = nextItem.id
                        // 播放当前章节时缓存下一集
                        if ((nextItem.lockStatus != 2 || userAutoLock || state.autoLock) && !playerUrls.containsKey(nextId)) {
                            SDebugLog.d(P_TAG, "playVideoAndCacheNext 播放当前章节时，缓存下一集")
                            // Throws if mContentId is still null when playback starts.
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

    private var loadMoreScrollListener: SLoadMoreRecyclerViewScrollListener? = null


    companion object {

        const val TYPE_REWARD = "reward"
        const val TYPE_INTER = "inter"
        const val P_TAG: String = "PlayerFrg_"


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
        const val FATAL_ERROR: Int = 1008600

        var mPlaySwitchStartTime = 0L
    }

    private val showAdListener = object : AdResultListener {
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
            // adType 0 means interstitial; any other value is handled as a rewarded ad.
            val type = if (adType == 0) TYPE_INTER else TYPE_REWARD
            showAdErrorAction(type, code)
        }
    }
    // Used only for preloading, so load failures are ignored here.
    private val loadAdListener = object : AdResultListener {
        override fun unlockSection() {}

        override fun finish() {}

        override fun onAdShow() {}

        override fun onError(code: Int, message: String, i: Int, adType: Int) {}

        override fun onAdLoaded() {
            // A finished load matters only if the user tapped to watch an ad; the pending
            // reward-load job is then cancelled.
            if (isClickWatchAd) {
                dismissUnlockDialog()
                rewardLoadJob?.cancel()
            }
        }
    }
}
