package com.taltenia.ui.player

import android.os.Bundle
import androidx.lifecycle.Observer
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.recharge.SProductRecommendDialog
import com.taltenia.ui.recommend.SAUIVideoStandardListLayoutManager
import com.taltenia.ui.welfare.SUpdateEmailDialogFragment
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.valderen.video.app.databinding.SFragmentPlayerBinding

class SPlayerFragment() : SBaseFragment<SFragmentPlayerBinding>(), MavericksView,
    SPlayerController.PlayerListener, SOnPlayerEventListener {

    private var isRootLongClick = false
    private var mContentId: String? = null
    private var mSpeedClick = false

    private var paySuc = false

    private var localSpeed: Float = 0F

    private var highPricePage: Boolean = false

    private fun listenPlayerUrls() {
        // Requests run in a fixed order: the current episode, then the next one, then the previous
        // one. Each neighbour branch returns after one request, so one emission asks for at most
        // the current episode plus one neighbour.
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
                // A lockStatus of 2 counts as locked. Auto-unlock from either the user or the
                // current data overrides it.
                val locked = lockStatus == 2
                val autoLock = SAccountManager.instance.user?.autoLock == true
                        || controller.currentData?.autoLock == true
                if (locked && !autoLock) {
                    SDebugLog.d("PlayerFrg_addPlayerUrls", "listenPlayerUrls 未添加 已上锁 自动?")
                    // A locked episode without auto-unlock gets its lock view shown, and no URL is
                    // requested for it.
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
                val autoLock = SAccountManager.instance.user?.autoLock == true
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
                val autoLock = SAccountManager.instance.user?.autoLock == true
                        || controller.currentData?.autoLock == true
                // A locked previous episode ends this pass, since nothing remains to load after
                // it.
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

    private fun listenPostEvent() {
        // javaObjectType gives the boxed Boolean class. Boolean::class.java would be the primitive
        // class.
        LiveEventBus.get<Boolean>("subscribe_change", Boolean::class.javaObjectType)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_SUB", "订阅成功，刷新播放列表")
                mViewModel.updateSectionsList()
            })
        LiveEventBus.get<VerifyReceiptResp>("need_update_email", VerifyReceiptResp::class.java)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_SUB", "展示补充邮箱")
                // For orderType 2 the unlock dialog is dismissed before the email dialog opens
                // over it.
                if (it.orderType == 2) {
                    dismissUnlockDialog()
                }
                SUpdateEmailDialogFragment.newInstance(it, true)
                    .show(childFragmentManager, "UpdateEmailFragment")
            })
        LiveEventBus.get<Boolean>("update_email_suc", Boolean::class.javaObjectType)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_SUB", "补充邮箱成功")
                val position = safeCurtIndex()
                if (position < 0) return@Observer
                val objects = controller.currentData?.objects ?: return@Observer
                if (objects.size > position) {
                    showProgress()
                    val item = objects[position]
                    mViewModel.play(mContentId!!, item.id!!, position)
                    // Set only once the current episode has actually been re-requested.
                    paySuc = true
                }
            })
        LiveEventBus.get<Boolean>("event_dialog_store_close", Boolean::class.javaObjectType)
            .observe(this, Observer {
                SDebugLog.d("PlayerFrg_storeClose", "storeDialogClose currentIndex = " + safeCurtIndex())
                // This runs before every early return, so it runs on every store-close event.
                isShowHighPricePage()

                // While the product recommendation dialog is attached, the unlock dialog is not
                // shown on top of it.
                if (childFragmentManager.findFragmentByTag(SProductRecommendDialog::class.java.simpleName) != null) return@Observer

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
                isShowInterAd()
            })

        LiveEventBus.get<Bundle>(
            "EVENT_ROOT_LONG_OR_SPEED_CLICK",
            Bundle::class.java
        )
            .observe(this, Observer {
                isRootLongClick = it.getBoolean("long_click")
                localSpeed = it.getFloat("local_speed")
                // With abTestFlag 1 and subscribestatus 0, any non-1x speed or long press resets
                // speed to 1x and is handed to onSpeedClick. Scrolling and player speed are then
                // left unchanged.
                if (SVideoApp.abTestFlag == 1 && SAccountManager.instance.subscribestatus == 0
                    && (localSpeed != 1f || isRootLongClick)
                ) {
                    localSpeed = 1f
                    onSpeedClick(true)
                    return@Observer
                }
                (binding.easyRecyclerView.layoutManager as? SAUIVideoStandardListLayoutManager)?.isScrollEnabled =
                    !isRootLongClick
                if (isRootLongClick) {
                    mPlayerManager.speedTo(2f)
                } else {
                    mPlayerManager.speedTo(localSpeed)
                }
                // Long press plays at 2x, but only localSpeed is stored, so releasing the press
                // restores the chosen speed.
                mViewModel.setPlaySpeed(localSpeed)
            })
        LiveEventBus.get<String>("event_high_price_close", String::class.java)
            .observe(this, Observer {
                // This is set for every payload, including unrecognised ones.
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

    companion object {
        /**
         * This lives in the companion, so every instance of this fragment shares one value.
         */
        var mPlaySwitchStartTime = 0L
    }

}
