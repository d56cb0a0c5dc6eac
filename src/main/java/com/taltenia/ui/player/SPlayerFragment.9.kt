package com.taltenia.ui.player

import com.airbnb.mvrx.MavericksView
import com.taltenia.SVideoApp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.recommend.view.SPlayerPageRecommendDialog
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.constant.SubscribeCycle
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SUnlockNowDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayerBinding
import splitties.init.appCtx

class SPlayerFragment : SBaseFragment<SFragmentPlayerBinding>(), MavericksView,
    SPlayerController.PlayerListener, SOnPlayerEventListener {

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance of this fragment.
         */
        var mPlaySwitchStartTime = 0L
    }

    private var unlockNowDialog: SUnlockNowDialog? = null

    private var isClickWatchAd = false

    private var highPricePage = false

    private var mContentId: String? = null

    private var mSpeedClick = false

    private fun showUnlockDialog(i: Int) {
        dismissProgress()
        dismissDirectoryDialog()
        dismissEmailDialog()
        dismissRechargeDialog()
        // With the new style and no high-price page, the store dialog replaces the unlock dialog.
        // This happens before the index check, so it also runs for a negative index.
        if (SVideoApp.abTestFlag == 1 && !highPricePage) {
            //新样式且非高价页时，直接展示商店弹框
            showStoreDialog()
            return
        }
        // A negative index still closes the other dialogs above but opens nothing.
        if (i < 0) {
            return
        }
        try {
            // A new dialog is built only when none is currently showing. The chapter info request
            // below runs either way.
            if (unlockNowDialog == null || !unlockNowDialog!!.isShowing) {
                val sPlayViewModelBean = controller.currentData
                val showType = sPlayViewModelBean?.unlockAloneVideoBean?.button ?: 1
                val allTimes = sPlayViewModelBean?.unlockAloneVideoBean?.mostUnlockTimes ?: 10
                val allOpenTimes = sPlayViewModelBean?.unlockAloneVideoBean?.realMostUnlockTimes ?: 10
                // Opened count is the real cap minus the remaining count. For example,
                // realMostUnlockTimes 10 and mostUnlockTimes 3 give 7 and the label "(7/10)". With
                // no data, both default to 10, giving "(0/10)".
                val openedTimes = allOpenTimes - allTimes
                val count = "($openedTimes/$allOpenTimes)"
                val clearTitle = getString(R.string.text_ads_limit_clear_2, count)
                val priceTitle = getString(R.string.label_unlocked_today) + " " + count
                // When every unlock has been used, as in "(10/10)", the limit-reached wording
                // replaces the "unlocked today" wording.
                val watchAdTitle = if (openedTimes == allOpenTimes) {
                    clearTitle
                } else {
                    priceTitle
                }
                val adTitle = getString(R.string.s_watch_ad_free)
                val unlockFull = getString(R.string.label_unlock_full_series)
                val unlockNow = getString(R.string.label_unlock_now)
                // A missing chapter price is passed as -1. The `!!` and the index lookup can throw
                // on missing data; the catch below absorbs that, so no dialog appears.
                val priceDes = if (needMatchCoins(sPlayViewModelBean!!.objects!![i].chapterPrice ?: -1)) {
                    unlockNow
                } else {
                    unlockFull
                }
                var topText: String
                var topSub: String
                val middleText: String
                val middleSub: String
                // Without a button value, showType defaults to 1, which puts the price action on
                // top and the ad below. Only 0 puts the ad first.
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
                // The click callbacks capture this value, so both "watch ad" and "more" request
                // the same ad type chosen here.
                var watchAdType = 0
                val shouldShow = mViewModel.shouldShow(sPlayViewModelBean, i)
                var onlyShowUnlockNow = false
                var limitText = clearTitle
                var watchNum = openedTimes

                // A result of 3 shows the ad count as full. A negative result or 4 hides the ad
                // option and puts the price action on top.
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
                    // The watch-ad flag is cleared on every show and on cancel. It stays true only
                    // after a watch-ad click until the dialog is shown or cancelled again.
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


                viewModel.selectItem(controller.currentData!!)
                // Throws if no content id is set; the catch below absorbs it.
                mViewModel.playNotifyUnlock(mContentId!!)
            }
            // getOrNull skips the request for an index past the end instead of throwing.
            controller.currentData?.apply {
                objects?.getOrNull(i)?.id?.let {
                    mViewModel.getContentChapterVideoInfo(mContentId!!, it)
                }
            }

        } catch (e: Exception) {
            SDebugLog.e("PlayerFrg_unlock now", "Exception:${e.printStackTrace()}")
        }

    }

    /**
     * Returns true only when a dialog was shown. "4" is used for player_back and "3" for
     * chapter_end, in both the show report and the click trace.
     */
    private fun showViewEndOrChapterEndRecommendDialog(from: String):Boolean {
        if (from == "player_back") {
            if (showViewEndOrChapterEndRecommendDialogNeedShow(controller.currentData?.videoEndRecommend)) {
                mViewModel.recommendShowReport("4")
                val dialog = SPlayerPageRecommendDialog(
                    requireContext(),
                    controller.currentData?.videoEndRecommend!!,
                    "4",
                    object : ICallbackChapterEnd {
                        override fun callback(type: String, isOk: Boolean) {
                            STraceManager.tracePopClick(
                                if (isOk) {
                                    appCtx.resources.getString(R.string.s_button_name_watch_now)
                                } else {
                                    appCtx.resources.getString(R.string.s_button_name_back)
                                }, from, "4"
                            )
                        }

                    }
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
                    object : ICallbackChapterEnd {
                        override fun callback(type: String, isOk: Boolean) {
                            STraceManager.tracePopClick(
                                if (isOk) {
                                    appCtx.resources.getString(R.string.s_button_name_watch_now)
                                } else {
                                    appCtx.resources.getString(R.string.s_button_name_back)
                                }, from, "3"
                            )
                        }

                    }
                )
                dialog.show()
                return true
            }
        }
        return false
    }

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

    /**
     * Missing values end up as the text "null" through toString. button_name is added only when
     * the button is not blank.
     */
    private fun traceMap(button: String = ""): Map<String, String> {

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
                // Any type other than 1 or 0, including a missing product, is traced as "null".
                1 -> "topup"
                0 -> "subscribe"
                else -> "null"
            },
            "coins_base" to controller.currentData?.recommendProduct?.coinsBuy.toString(),
            "coins_gift" to controller.currentData?.recommendProduct?.coinsBonus.toString(),
            "product_price" to controller.currentData?.recommendProduct?.price.toString(),
            "product_cycle" to SubscribeCycle.getCycleName(controller.currentData?.recommendProduct?.cycle ?: 0).toString(),
            "balance" to SAccountManager.instance.user?.coinBalance.toString(),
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


}
