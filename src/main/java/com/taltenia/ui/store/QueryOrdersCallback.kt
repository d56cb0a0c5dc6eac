/*
 * Handles the result of a query for outstanding purchases on the store screen. When consume is
 * true, each purchase is acknowledged or consumed through the fragment's billing proxy. Otherwise
 * it is sent to the fragment's view model for server verification as a "compensate" order. The
 * fragment supplies all shared state: the billing proxy, its listener, the selected product, the
 * order number, the paySuccess flag and the trace map. Subscriptions are handled only when
 * purchased and not yet acknowledged, while every in-app purchase is handled regardless of its
 * state.
 */
package com.taltenia.ui.store

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager

/**
 * consume picks between finishing purchases with the billing client and verifying them on the
 * server; fragment is read and written directly, so it must still be alive when the query returns.
 */
class QueryOrdersCallback(
    private val consume: Boolean,
    private val fragment: StoreFragment
) : SOrderCallBackListener<List<Purchase>> {

    override fun onResponse(
        purchases: List<Purchase>,
        productType: String
    ) {
        // In consume mode the progress indicator is not dismissed here; only the verification path
        // hides it.
        if (!consume) {
            fragment.dismissProgress()
        }
        if (purchases.isEmpty()) {
            // 订单都擦干净了 ~~~
            SDebugLog.i("SBilling", "There are no orders to be restored")
            // An empty list ends the callback with no trace event.
            return
        }
        // 有未处理订单, 确认一下是什么状态
        for (purchase in purchases) {
            // productType covers the whole list, so every purchase takes the same branch. A type
            // other than SUBS or INAPP leaves all purchases untouched.
            if (BillingClient.ProductType.SUBS == productType) {
                // Pending or unspecified subscriptions are skipped, as are ones already
                // acknowledged.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    //说明没有消费 or Acknowledged
                    if (!purchase.isAcknowledged) {
                        SDebugLog.i("SBilling", "Store ${if (consume) "手动" else "自动"} 补单 SUBS")
                        if (consume) {
                            // A nullable value's toString() yields the text "null", so with no
                            // selected product or order number the proxy receives "null" rather
                            // than an empty string.
                            fragment.billProxy.onAcknowledgePurchase(
                                fragment.mGoogleBillingListener, purchase,
                                fragment.mCurtSelectProduct?.extendProductId.toString(),
                                fragment.mCurrentOrderNumber.toString()
                            )
                        } else {
                            // paySuccess is set before verification starts, so the fragment treats
                            // the order as paid while verifyOrder is still running.
                            fragment.paySuccess = true
                            fragment.viewModel.verifyOrder(
                                purchase.products[0],
                                purchase,
                                type = "compensate"
                            )
                            // verify_type "1" is added to the fragment's trace map for this
                            // verification event.
                            STraceManager.traceOrderVerify(fragment.traceMap().apply {
                                put("verify_type", "1")
                            })
                        }

                        // Traced once per unacknowledged subscription in either mode. A missing
                        // product or account id is sent as an empty string.
                        STraceManager.tracePayInfo(
                            consume.toString(),
                            "none",
                            purchase.products.firstOrNull() ?: "",
                            purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                            "SUBS 补单"
                        )

                    }
                }
            }

            // Unlike the SUBS branch, purchaseState is not checked here, so pending in-app
            // purchases are also consumed or verified.
            if (BillingClient.ProductType.INAPP == productType) {
                SDebugLog.i("SBilling", "Store ${if (consume) "手动" else "自动"} 补单 INAPP")
                if (consume) {
                    fragment.billProxy.onConsumeAsync(
                        fragment.mGoogleBillingListener, purchase,
                        fragment.mCurtSelectProduct?.extendProductId.toString(),
                        fragment.mCurrentOrderNumber.toString()
                    )
                } else {
                    fragment.paySuccess = true
                    fragment.viewModel.verifyOrder(
                        purchase.products[0],
                        purchase,
                        type = "compensate"
                    )
                    STraceManager.traceOrderVerify(fragment.traceMap().apply {
                        put("verify_type", "1")
                    })
                }
                // Traced for every in-app purchase, in both modes.
                STraceManager.tracePayInfo(
                    "launchVerify",
                    consume.toString(),
                    purchase.products.firstOrNull() ?: "",
                    purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                    "INAPP 补单"
                )
            }
        }
    }

    /**
     * Mirrors onResponse: a failed query hides the progress indicator only in the verification
     * mode.
     */
    override fun onError() {
        if (!consume) {
            fragment.dismissProgress()
        }
    }

}
