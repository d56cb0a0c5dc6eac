package com.taltenia.ui.player

import android.view.View
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.SSectionItem
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.recommend.SAUIVideoStandardListLayoutManager
import com.taltenia.ui.recommend.SOnViewPagerListener
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.ToastUtils
import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import splitties.init.appCtx

class SPlayerFragment :
    SBaseFragment<SFragmentPlayerBinding>(),
    MavericksView,
    SPlayerController.PlayerListener,
    SOnPlayerEventListener {

    private var mPlayedEndPosition: Int = 0
    private var adUpdateSectionsList = false
    private var isAdsUnlock: Boolean = false
    private var isRootLongClick: Boolean = false
    private var mInitIndex: Int = 0
    private var localSpeed: Float = 1f

    private lateinit var rewardID: String
    private lateinit var intersID: String

    private var mExpireState: Int = 0
    private var promotionShow: Int = 0

    private var isShowInterExpireState: Boolean = false
    private var highPricePage: Boolean = true
    private var loadMoreScrollListener: SLoadMoreRecyclerViewScrollListener? = null
    /**
     * Precedence matters: a subscription wins over an ad unlock, which wins over lockStatus 3;
     * otherwise the item's own method, or an empty string when it has none.
     */
    private fun getUnlockMethod(item: SSectionItem): String {
        return when {
            SAccountManager.instance.subscribestatus == 1 -> {
                "subscribe"
            }

            isAdsUnlock -> {
                // A null currentData or adUnlock2Inter counts as false, so the reward label is
                // used.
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

            override fun onPageSelected(position: Int) {
                mViewModel.report()
                SDebugLog.d("PlayerFrg_", "initRecyclerView onPageSelected = $position")
                // Read before the new index is set below, so it still reflects the data from
                // before this page change.
                mPlayedEndPosition = controller.currentData?.currentDuration ?: 0
                mViewModel.setCurtChapterIndex(position)
                mViewModel.setCurrentIndex(position)
                // Reapplies the long-press speed so the newly selected page keeps playing at
                // localSpeed.
                if (isRootLongClick) {
                    mPlayerManager.speedTo(localSpeed)
                }
                binding.errorView.root.visibility = View.GONE
            }

        })
        val epoxyVisibilityTracker: EpoxyVisibilityTracker = EpoxyVisibilityTracker()
        // At 100, a view counts as partially visible only when it is fully on screen.
        epoxyVisibilityTracker.setPartialImpressionThresholdPercentage(100)
        epoxyVisibilityTracker.attach(binding.easyRecyclerView)
        binding.easyRecyclerView.layoutManager = single
        loadMoreScrollListener = object : SLoadMoreRecyclerViewScrollListener(single) {
            override fun onLoadMore() {
                mViewModel.updateLoadItem()
            }
        }
        binding.easyRecyclerView.addOnScrollListener(loadMoreScrollListener!!)
        binding.easyRecyclerView.setController(controller)
        binding.easyRecyclerView.isEnabled = false
    }


    private var unlockChapterNum: Int = -1

    private fun interExpireState() {
        SDebugLog.d("PlayerFrg_", "listenUploadState 插页失效")
        mViewModel.setCurrentIndex(0)
        mExpireState = 0
        mInitIndex = 0
        // The player and view-model URLs are cleared before updateSectionsList, so the reloaded
        // list starts from index 0.
        adUpdateSectionsList = true
        mPlayerManager.clearUrl()
        mViewModel.clearUrl()

        // The toast is shown at most once for the life of this fragment.
        if (!isShowInterExpireState) {
            isShowInterExpireState = true
            context?.let {
                ToastUtils.showToastClose(
                    it,
                    try {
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


    /**
     * With abTestFlag 1, the page hides only when the preference is false and promotionShow is 1;
     * a missing preference counts as true. Any exception leaves the result true.
     */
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

    internal fun isShowInterAd() {
        arguments?.let {
            // The interstitial event is posted only when arguments exist and "extra_back_show_ad"
            // is false or absent; finish() runs either way.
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

    private fun listenCurrentIndex() {
        mViewModel.onEach(
            SPlayerState::currentIndex,
            UniqueOnly("player_currentIndex"),
        ) {
            SDebugLog.d("PlayerFrg_CurrentIndex", "listenCurrentIndex = $it 章节播剧")
            // -1 means no index yet; the ad-unlock flag is reset before any play logic runs.
            if (it == -1) {
                return@onEach
            }
            isAdsUnlock = false
            val size = controller.currentData?.objects
            if (size.isNullOrEmpty()) return@onEach
            currentIndexPlayLogic(it)

        }
    }

    private fun listenGetPlayConfig() {
        mViewModel.onAsync(
            SPlayerState::unlockPlayConfig,
            UniqueOnly("unlockPlayConfig"),
            { }
        ) {
            // Must be set before isShowHighPricePage reads it.
            promotionShow = it.data?.promotionShow ?: 0
            isShowHighPricePage()
            val id = it.data?.screenConfigRes?.androidAdId
            SDebugLog.d("PlayerFrg_", "listenGetPlayConfig intersID = $id")
            if (!id.isNullOrEmpty()) {
                intersID = id
                cacheInterAD()
                // A null value gives -1; a non-numeric string makes toInt throw. Updated only when
                // the ad id is non-empty.
                unlockChapterNum = (it.data!!.screenConfigRes!!.unlockChapterNum ?: "-1").toInt()
            }
        }
    }

    private fun listenGetUserInfo() {
        mViewModel.onAsync(
            SPlayerState::userInfo,
            UniqueOnly("request_getUserInfo"),
            { }
        ) {
            if (it.code != 0) return@onAsync
            showUnlockDialog(safeCurtIndex())
        }
    }

    private fun listenPlayerAdConfig() {
        mViewModel.onEach(
            SPlayerState::unlockAloneVideoBean,
            UniqueOnly("unlockAloneVideoBean")
        ) {
            SDebugLog.d("PlayerFrg_", "listenPlayerAdConfig AD_ID = ${it.androidAdId}")
            // rewardID is lateinit and is assigned only for a non-empty id.
            if (it.androidAdId?.isNotEmpty() == true) {
                rewardID = it.androidAdId!!
                cacheAD()
            }
        }
    }
}
