package com.taltenia.ui.player

import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.didi.drouter.api.DRouter
import com.taltenia.data.SSectionItem
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.recommend.SAUIVideoStandardListLayoutManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ad.SRewardedAdUtil
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.databinding.SFragmentPlayerBinding

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(), MavericksView,
    SPlayerController.PlayerListener, SOnPlayerEventListener {

    private val mViewModel: SPlayerViewModel by fragmentViewModel()


    private var mContentId: String? = null

    private var mInitIndex: Int = 0

    private var paySuc: Boolean = false

    private var unlockChapterIndex = 0

    private var mExpireState = 0

    lateinit var rewardID: String

    /**Log Tag**/
    val TAG: String = "PlayerFrg_"

    private var adUpdateSectionsList = false

    /**
     * 依赖 requestSectionList ，url是从sections里面取的playUrl
     */
    private fun listenRequestSectionList() {
        // UniqueOnly keeps a single subscription under this key, so calling this again does not
        // stack handlers; network failures only toast.
        mViewModel.onAsync(SPlayerState::requestSectionList, UniqueOnly("player_requestSectionList"), onFail = {
            toast(it.message)
        }) { response ->

            if (response.code != 0) {
                toast(response.msg)
                return@onAsync
            }
            val data = response.data
            SDebugLog.d(TAG, "listenRequestSectionList 刷新：${data?.refresh} 本地：${data?.useLocal}")
            // A refresh response acts only when adUpdateSectionsList was set, and clears it so a
            // later refresh is ignored. It returns before unlockChapterIndex is updated.
            if (data?.refresh == true) {
                if (adUpdateSectionsList) {
                    adUpdateSectionsList = false
                    // On the first such refresh mExpireState moves from 0 to -1 and the list jumps
                    // to the first item; after that, refreshes just resume playback.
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
                SDebugLog.d(TAG, "listenRequestSectionList userLocal:true initIndex = $mInitIndex")

                //  check if has lock video
                var lockFrom = response.data?.records?.indexOfFirst { it.lockStatus == 2 }
                // indexOfFirst gives -1 when no record has lockStatus 2; null only comes from
                // missing data or records, and is treated as 0.
                if (lockFrom == null) lockFrom = 0

                // For example, a saved initial index of 5 with the first locked item at 3 restarts
                // from 0 and stores 0 as the new initial index.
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
                // The first record with a non-empty playUrl picks the start position. If only
                // records from index 2 have URLs, the list scrolls to 2.
                val findBy = it.find { item -> item.playUrl?.isNotEmpty() == true }
                findBy?.let { item ->
                    sections = item
                    mViewModel.addUrl(item.id ?: "", item.playUrl ?: "")
                    mPlayerManager.addUrl(item.playUrl ?: "", item.id ?: "")
                    mInitIndex = it.indexOf(item)
                    mViewModel.setScrollToIndex(mInitIndex)
                    SDebugLog.d(TAG, "listenRequestSectionList sectionsID = ${item.id}\n playUrl = ${item.playUrl}\n scrollTo:${mInitIndex}")
                }
                // No record has a URL, so start from the first item.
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

        mViewModel.onEach(
            SPlayerState::scrollToIndex, UniqueOnly("player_scrollToIndex")
        ) {
            SDebugLog.d(TAG, "listenScrollToIndex 点击菜单的item或刷新列表, position = $it")
            // Negative indexes mean no scroll request and are ignored.
            if (it < 0) return@onEach

            val layoutManager = binding.easyRecyclerView.layoutManager
            val sLayout = if (layoutManager is SAUIVideoStandardListLayoutManager) layoutManager else null
            if (sLayout != null && sLayout.getmCurrentPosition() != it) {
                // Posted so the scroll runs after any pending layout pass.
                binding.easyRecyclerView.post { binding.easyRecyclerView.scrollToPosition(it) }
            } else {
                // get throws for an index outside objects; that case is treated as locked.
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
        mViewModel.onEach(SPlayerState::showAd, UniqueOnly("player_show_ad")) {
            SDebugLog.d("PlayerFrg_ShowAd", "listenShowAd = $it")
            if (it == -1) return@onEach
            val adInfo = SRewardedAdUtil.mCachedRewardAds[rewardID]
            if (it == 0) {
                showProgress()
                // With no cached reward ad for rewardID, a load is started instead of showing one.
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
                // Back with no cached ad preloads one.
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

    private var welfBack = false

    private fun listenUnlockNow() {
        mViewModel.onEach(SPlayerState::unlockNow, UniqueOnly("player_unlock")) { unlockAction ->
            SDebugLog.d("PlayerFrg_unlockNow", "listenUnlockNow unlockAction = $unlockAction ")
            // Unlock events before content data exists are dropped, dialogs included.
            if (controller.currentData == null) {
                SDebugLog.d(TAG, "listenUnlockNow controller.currentData =null")
                return@onEach
            }
            dismissUnlockDialog()
            dismissProgress()
            // Only a positive action resumes playback; the dialog and progress are dismissed
            // either way.
            if (unlockAction > 0) {
                paySuc = false
                play()
            }
        }
    }
}
