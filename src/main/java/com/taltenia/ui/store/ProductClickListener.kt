/*
 * Starts order creation when a product is tapped, guarded twice against repeats. Taps are dropped
 * within 200 ms of the last accepted one, and the static StoreFragment.isCreatingOrder flag blocks
 * a second order until StoreGoogleBillingListener or resetCreatingOrder clears it.
 */
package com.taltenia.ui.store

import android.os.SystemClock
import com.taltenia.data.SProductResp
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.trace.STraceManager

class ProductClickListener(private val storeFragment: StoreFragment) : SBaseListener<SProductResp> {
    override fun onResponse(product: SProductResp) {
        // A tap at 1150 ms after one accepted at 1000 ms returns here and leaves lastClickTime at
        // 1000.
        if (SystemClock.elapsedRealtime() - storeFragment.lastClickTime < 200) {
            return
        }
        storeFragment.lastClickTime = SystemClock.elapsedRealtime()
        if (StoreFragment.isCreatingOrder) {
            return
        }
        StoreFragment.isCreatingOrder = true
        storeFragment.showProgress()
        storeFragment.mCurtSelectProduct = product
        storeFragment.viewModel.createOrder(
            product,
            storeFragment.mProductPosition,
            storeFragment.mContentId,
            storeFragment.mSectionId
        )
        // StoreGoogleBillingListener subtracts this from the clock to report s_duration.
        storeFragment.crateOrderTime = SystemClock.elapsedRealtime()
        STraceManager.tracePayInfo(
            "clickOrder",
            "success",
            product.extendProductId ?: "",
            "还没创建呢，哪来的ID",
            "type:${if (product.type == 1) "INAPP" else "SUBS"}"
        )
        STraceManager.traceOrderRequest(storeFragment.traceMap())
    }
}
