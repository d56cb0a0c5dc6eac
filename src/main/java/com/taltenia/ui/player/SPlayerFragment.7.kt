package com.taltenia.ui.player

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ToastUtils
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.init.appCtx

// This excerpt of SPlayerFragment holds the playback, unlock and recommend-dialog logic.
// Members of the same class that it relies on, declared elsewhere in the class:
//   private fun cacheAD()
//   private fun cacheInterAD()
//   fun isShowInterAd()
//   private fun needMatchCoins(i: Int): Boolean
//   private fun play()
//   private fun playVideo(i: Int)
//   private fun showStoreDialog()
//   private fun showUnlockDialog(i: Int)
//   private fun showViewEndOrChapterEndRecommendDialog(s: String): Boolean
//   private fun unlockSection2Ad(s: String)
//   fun showInterstitialAD(adType: Int = 0, source: String)
//   private val controller: SPlayerController
//   private val mPlayerManager: SPlayerManager
//   val mViewModel: SPlayerViewModel
//   private val viewModel: ItemViewModel
//   private fun playerPause(z: Boolean)
//   private fun safeCurtIndex(): Int
class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(),
    MavericksView, SPlayerController.PlayerListener, SOnPlayerEventListener {

    companion object {
        private const val TAB = "PlayerFrg_"
    }


    private var mAliErrorRetryCount: Int = 0

    private var mCurrentSectionId: String? = null
    var mContentId: String? = null
    var paySuc = false

    private var mSpeedClick = false

    private var lastMaxChapterIndex = 0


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

                        // Only ever grows. It holds the furthest position played, never the
                        // current one.
                        if (position > lastMaxChapterIndex) {
                            lastMaxChapterIndex = position
                        }

                        // The index comes from the controller data first, then the view model,
                        // then 0.
                        mViewModel.setCurrentPlaySectionId(
                            model.sectionId(),
                            controller.currentData?.currentIndex ?: mViewModel.curtIndex.value ?: 0
                        )

                        // The player is detached from its old item before the source moves, then
                        // its TextureView is inserted at index 0 so it sits beneath the item's
                        // other children. An item holds at most one player view this way.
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
                                // The retry count resets only when the section changes, so
                                // re-selecting the same section keeps counting errors toward its
                                // limit.
                                mAliErrorRetryCount = 0
                            }
                            mCurrentSectionId = model.sectionId()
                            // A null currentData throws here. The catch records it, but the view
                            // has already been moved by then.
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
        // mContentId and the item id must be non-null and the position in range, or this throws to
        // the caller.
        mViewModel.getLikeNumber(mContentId!!, dataList!![position].id!!, position)
        SDebugLog.d(TAB, "requestLikeNumber 请求点赞接口，刷新用户订阅数据")
    }

    /**
     * 激励视频加载失败Toast
     */
    fun rewardLoadFailedToast() {
        context?.also {
            ToastUtils.showToastClose(
                it,
                try {
                    // Reading resources throws while the fragment is not attached, so the
                    // application context supplies the string instead.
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
        if (mSpeedClick) {
            showStoreDialog()
        } else {
            val data = controller.currentData
            val type = data?.adUnlockUIPriority
            // The unlock dialog is used only when the priority is exactly 0 and no ad unlock is in
            // progress. Null data or a null priority falls back to the store.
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
        // Only negative positions are guarded. A position at or past the list size throws.
        val sectionId = objects[position].id
        //是否自动解第一锁
        val isAutoUnLock = SAccountManager.getInstance().user?.autoLock == true
        //该url已添加
        if (urls.containsKey(sectionId)) {
            SDebugLog.d(TAB, "currentIndexPlayLogic url已添加 正常播放")
            playVideo(position)
            // The last section has no next one to prefetch.
            if (objects.size > position + 1) {
                val objectsItem = objects[position + 1]
                val nextSectionId = objectsItem.id
                val lockStatus = objectsItem.lockStatus
                // The next section is fetched ahead unless it is locked (lockStatus 2) and neither
                // the user nor the content auto-unlocks. It is also skipped if its url is already
                // present.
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

    private fun selectShowView(position: Int) {
        if (position < 0) return
        // The logging has its own try, so a null or out-of-range read while building the message
        // cannot skip the unlock choice below.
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
            // A null price is passed as -1.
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
                    // The pay flag is cleared each time the store or unlock path is chosen.
                    paySuc = false
                }
            }
        } catch (e: Exception) {
            // Any failure while choosing an unlock path falls back to plain playback.
            play()
        }
    }

    private fun showAdErrorAction(desc: String, position: Int) {
        if (desc == "reward") {
            // Runs on the main thread in the fragment's lifecycle scope, so the delayed scroll is
            // dropped if the view is destroyed during the one-second wait.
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
                // Without a stored lastIndex this scrolls back one item from the current index.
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
        // Playback is paused first, even when the fragment is hidden or detached and no dialog
        // follows.
        playerPause(true)
        mViewModel.setPlayStatus(false)
        if (!isHidden && isAdded) {
            try {
                val currentContentId =
                    if (event == "player_back") controller.currentData?.videoEndRecommend?.clientVideoVo?.contentId
                    else controller.currentData?.chapterEndRecommend?.clientVideoVo?.contentId
                // When both ids are null they also count as equal, and no recommendation is shown.
                if (currentContentId == mContentId) {
                    //推荐的就是当前内容，不再弹出推荐
                    isShowInterAd()
                } else {
                    if (showViewEndOrChapterEndRecommendDialog(event)) {
                        //弹窗弹起后再次暂停
                        lifecycleScope.launch {
                            // Pauses once more after 300 ms, so playback stays stopped once the
                            // dialog is up.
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
                // Any failure while showing the recommendation closes the screen.
                finish()
                e.printStackTrace()
                SDebugLog.d(TAB, "test error = $e")
            }
        }
    }
}
