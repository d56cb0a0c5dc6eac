package com.taltenia.ui.player

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.mvrx.MavericksView
import com.aliyun.player.bean.ErrorCode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.SVideoApp
import com.taltenia.data.SProductListData
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.recharge.SProductRecommendDialog
import com.taltenia.ui.recharge.SRechargeDialog
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ad.SInterstitialAdUtil
import com.taltenia.utils.click
import com.taltenia.utils.gone
import com.taltenia.utils.trace.STraceManager
import com.taltenia.utils.visible
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import splitties.init.appCtx

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(), MavericksView, SPlayerController.PlayerListener,
    SOnPlayerEventListener {

    private var mContentId: String? = null
    private var mAliErrorRetryCount = 0
    private var isShowedTopUpAndUnlockDialog = false
    private var produceDialogShowed = false
    private var mSpeedClick = false
    private val showAdListener = ShowAdListener()
    private var intersID = ""

    private fun showErrorView(errorCode: Int) {
        SDebugLog.d("PlayerFrg_ErrorView", "showErrorView errorCode = $errorCode")
        binding.errorView.root.isVisible = true
        binding.errorView.root.findViewById<View>(com.facebook.R.id.title).gone()
        binding.errorView.root.findViewById<View>(R.id.tv_retry).visible()
        try {
            // getString throws once the fragment is detached, so the application context resources
            // supply the same text.
            binding.errorView.root.findViewById<TextView>(R.id.des).text = getString(R.string.s_video_load_error)
        } catch (e: Exception) {
            binding.errorView.root.findViewById<TextView>(R.id.des).text =
                appCtx.resources.getString(R.string.s_video_load_error)
        }
        binding.errorView.root.findViewById<View>(R.id.tv_retry).click {
            mAliErrorRetryCount++
            val curtIndex = controller.currentData?.currentIndex ?: 0
            // The `!!` requires loaded chapter data when retry is tapped; a missing index falls
            // back to chapter 0.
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
                // Removing the cached url first makes the following play request fetch a new one
                // instead of reusing the one that failed.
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
    private fun showInterstitialAD( index: Int, source: String)
    {
        SDebugLog.d("PlayerFrg_", "showInterstitialAD -> 来源：$source")
        showProgress()

        // With no cached ad for intersID, playback continues directly; only a negative index ends
        // as an ad error.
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
                    val isVip = SAccountManager.getInstance().user?.autoLock == true
                    // When the chapter url is already known, play at once and prefetch the next
                    // chapter's url, but only if it is playable and not cached yet.
                    if (urlMaps.containsKey(chapterId)) {
                        SDebugLog.d("PlayerFrg_", "currentIndexPlayLogic url已添加 正常播放")
                        playVideo(index)
                        videoList.getOrNull(index + 1)?.let {
                            val nextId = it.id
                            // A chapter counts as playable when lockStatus is not 2, or when the
                            // user or the series has autoLock set.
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
                        // A locked chapter without autoLock shows the unlock view instead of
                        // requesting a url.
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

    private fun showProductRecommend() {
        // The tag lookup keeps repeated triggers from stacking a second recommend dialog.
        if (childFragmentManager.findFragmentByTag(SProductRecommendDialog::class.java.simpleName) == null) {
            playerPause(true)
            val curtItem = controller.currentData?.objects?.get(controller.currentData?.currentIndex ?: 0)
            // If serialization fails, the error is recorded and an empty string is passed, so the
            // dialog still opens.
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
            // Marks this dialog as the one currently offered, replacing the top-up state.
            isShowedTopUpAndUnlockDialog = false
            produceDialogShowed = true
        }

    }

    private fun showRechargeDialog(seriesName: String, productList: SProductListData?) {
        // A speed click opens the dialog without marking top-up-and-unlock as shown.
        if (!mSpeedClick) {
            isShowedTopUpAndUnlockDialog = true
        }
        // A null product list shows nothing and leaves mSpeedClick set for the next attempt.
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
                    // Under flag 1: high price without speed click gives "new_dialog", otherwise
                    // "new_subs"; other flags use "old_store".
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
                // Under flag 1: not high price gives "full_promotion", high price with speed click
                // gives "half_subscribe", otherwise "half_screen".
                SVideoApp.abTestFlag == 1 -> if (!highPricePage) "full_promotion" else if (mSpeedClick) "half_subscribe" else "half_screen"
                else -> "half_screen"
            }
            traceMap += "purchase_wall_type" to purchaseWallTypeValue
            STraceManager.tracePurchaseWallShow(traceMap)
            // Reset after showing, so one speed click affects only one dialog.
            mSpeedClick = false

        }
    }

    private var highPricePage = false
    private fun showStoreDialog() {
        showProgress()
        storeViewModel.getProductList(
            when {
                // Speed clicks request product type 3; everything else requests type 1.
                mSpeedClick -> 3
                else -> 1
            },
            mContentId ?: "",
            controller.currentData?.objects?.get(controller.currentData?.currentIndex ?: 0)?.id ?: "")
    }

}
