/*
 * Receives the Google Play billing callbacks for the store screen and acts on StoreFragment,
 * reading and writing its order number, selected product, retry counters and view model.
 * onQueryProductDetailsSuccess opens the purchase panel through billProxy, passing this listener
 * so later callbacks return here. onPurchasesUpdated sends each PURCHASED purchase to verifyOrder.
 * onConsumeSus and onAcknowledgePurchase trace completion. onFail branches on the numeric type of
 * the failing step and retries some codes. onFail, onPurchasesUpdated and the early exits of the
 * details callback clear the static StoreFragment.isCreatingOrder flag that ProductClickListener
 * sets.
 */
package com.taltenia.ui.store

import android.os.SystemClock
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.taltenia.ui.recharge.pay.SGoogleBillHelper
import com.taltenia.ui.recharge.pay.SGoogleBillingListener
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import splitties.init.appCtx

class StoreGoogleBillingListener(private val storeFragment: StoreFragment) : SGoogleBillingListener {
    override fun onFail(code: Int?, msg: String?, type: Int?) {
        StoreFragment.isCreatingOrder = false
        // A SERVICE_TIMEOUT with type 4 is only traced, so the progress indicator stays visible
        // and no branch below runs.
        if (code == BillingClient.BillingResponseCode.SERVICE_TIMEOUT
            && type == 4
        ) STraceManager.traceProductDetails(storeFragment.traceMap("time out", "fail")) else {
            storeFragment.dismissProgress()
            SDebugLog.e("SBilling", "onFail code:$code , $msg")
            // Type 1 runs whatever the position, and it runs before the chain below.
            if (type == 1) {
                storeFragment.updateProductState()
                STraceManager.traceProductDetails(storeFragment.traceMap("code = $code, msg=$msg", "fail"))
            }
            // Position 3 with no payment under way shows the unlock view and skips the type 2,
            // type 3 and code-based branches.
            if (storeFragment.mProductPosition == 3 && !storeFragment.viewModel.isPayment) storeFragment.showUnlock()
            else if (type == 2) {
                STraceManager.tracePurchaseFinish(storeFragment.traceMap("code = $code, msg = $msg", "fail"))
                if (code != null)
                    // A pay error is traced only for codes that mapErrorToMessage turns into a
                    // message.
                    SGoogleBillHelper.mapErrorToMessage(code)
                        ?.let { erroMsg ->
                            STraceManager.tracePayErro(
                                "$code",
                                erroMsg,
                                "${storeFragment.mCurtSelectProduct?.extendProductId}",
                                storeFragment.mCurrentOrderNumber.toString()
                            )
                        }
                // Each null check pairs with its own equality. A null code therefore never
                // retries.
                if (code != null && code == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
                    code != null && code == BillingClient.BillingResponseCode.SERVICE_TIMEOUT ||
                    code != null && code == BillingClient.BillingResponseCode.ERROR ||
                    code != null && code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ||
                    code != null && code == BillingClient.BillingResponseCode.NETWORK_ERROR
                ) {
                    // With maxTries = 3 and mPayTries = 2, the count becomes 3 and
                    // consumedInTwoSeconds runs. At 3, this failure is not retried.
                    if (storeFragment.mPayTries < storeFragment.maxTries) {
                        storeFragment.mPayTries += 1
                        storeFragment.consumedInTwoSeconds(false)
                    }
                }
            } else if (type == 3) {
                storeFragment.updateProductState()
            } else if (code == -100900
                || code == -100901
                || code == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                || code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                || code == BillingClient.BillingResponseCode.ERROR
                || code == BillingClient.BillingResponseCode.NETWORK_ERROR
            ) {
                // Covers the two numeric codes and the listed billing codes. The count goes up and
                // mHandler receives message 0 one second later.
                storeFragment.mClientTries++
                storeFragment.mHandler.sendEmptyMessageDelayed(0, 1000)
            } else {
                // the fragment's resources are unavailable once it is detached
                val message = try {
                    storeFragment.resources.getString(R.string.s_net_error)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.s_net_error)
                }
                storeFragment.toast(message)
            }
        }
    }

    /**
     * Handles the result of the purchase panel.
     */
    override fun onPurchasesUpdated(res: BillingResult?, purchases: List<Purchase>?) {
        // A count of exactly 1 is kept. Any other value goes back to 0.
        if (storeFragment.mClientTries != 1) storeFragment.mClientTries = 0
        // Cleared before the result is checked, so a new tap is allowed whatever the outcome.
        StoreFragment.isCreatingOrder = false
        SDebugLog.d("SBilling", "onPurchasesUpdated: response = $res")
        // Any non-OK result refreshes product state and traces the error. Only USER_CANCELED
        // returns early. Other non-OK codes still fall through to the purchase loop.
        if (res?.responseCode != BillingClient.BillingResponseCode.OK) {
            storeFragment.updateProductState(res)
            // Both ownership codes re-query existing orders with true.
            if (res?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
                || res?.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED
            ) storeFragment.queryOrders(true)
            STraceManager.tracePayErro(
                "${res?.responseCode}",
                SGoogleBillHelper.mapErrorToMessage(res?.responseCode ?: -1),
                "${storeFragment.mCurtSelectProduct?.extendProductId}",
                storeFragment.mCurrentOrderNumber.toString()
            )
            STraceManager.traceProductResult(
                storeFragment.traceMap(
                    "code = ${res?.responseCode}, msg = $res",
                    "fail"
                )
            )
            // Clearing isPayment lets a later onFail at position 3 show the unlock view again.
            if (res?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                storeFragment.viewModel.isPayment = false
                if (storeFragment.mProductPosition == 3) storeFragment.showUnlock()
                return
            }
        }

        // paySuccess is set only when at least one purchase arrives.
        if (purchases.isNullOrEmpty()) return
        storeFragment.paySuccess = true
        for (purchase in purchases) {
            // A null purchase, or any state other than the two below, is ignored.
            when (purchase?.purchaseState) {
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    val fail = try {
                        storeFragment.getString(R.string.transation_error)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.transation_error)
                    }
                    storeFragment.toastOnUi(fail)
                }

                Purchase.PurchaseState.PURCHASED -> {
                    storeFragment.showProgress()
                    // Progress is shown again before server verification. The selected product's
                    // id falls back to an empty string.
                    storeFragment.viewModel.verifyOrder(
                        storeFragment.mCurtSelectProduct?.extendProductId ?: "",
                        purchase,
                        storeFragment.mCurrentOrderNumber,
                        "new"
                    )
                    STraceManager.traceProductResult(storeFragment.traceMap(result = "success"))
                    val verifyMap = storeFragment.traceMap()
                    // A fresh trace map gets verify_type 0 for the verification trace.
                    verifyMap += "verify_type" to "0"
                    STraceManager.traceOrderVerify(verifyMap)
                    SDebugLog.e("SBilling", "购买${storeFragment.mCurrentProductDetails?.productType}商品成功")
                    STraceManager.tracePayInfo(
                        "purchase", "success", "${storeFragment.mCurrentProductDetails?.productId}",
                        "${storeFragment.mCurrentOrderNumber}", purchase.originalJson
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Dismisses progress and traces the query. Only the first detail is used, and it needs an
     * attached activity and an order number before the purchase panel opens.
     */
    override fun onQueryProductDetailsSuccess(detail: MutableList<ProductDetails>?) {
        SDebugLog.e("SBilling", "onProductDetailsSuccess 查询商品= ${detail?.size}")
        storeFragment.dismissProgress()
        STraceManager.traceProductDetails(
            storeFragment.traceMap(
                "ProductDetails = ${detail?.firstOrNull()},"
                        + " activity = ${storeFragment.activity}", "success"
            )
        )
        // An empty list or a detached activity ends the attempt, with the flag cleared so the user
        // can tap again.
        if (detail.isNullOrEmpty() || storeFragment.activity == null) {
            StoreFragment.isCreatingOrder = false
            val message = try {
                storeFragment.resources.getString(R.string.s_failed_to_get_product_details)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_failed_to_get_product_details)
            }
            storeFragment.toastOnUi(message)
            return
        }
        // Kept on the fragment so onPurchasesUpdated can trace its productType and productId.
        storeFragment.mCurrentProductDetails = detail.first()
        STraceManager.tracePayInfo(
            "purchase", "toPurchase",
            storeFragment.mCurrentProductDetails?.productId ?: "",
            storeFragment.mCurrentOrderNumber ?: "",
            "${storeFragment.mCurrentProductDetails?.productType} activity: ${storeFragment.activity}" +
                    " msg:拉起支付面板"
        )
        // Checked again because the order number must be non-null for the panel. Both failure
        // exits show the same message.
        if (storeFragment.activity == null || storeFragment.mCurrentOrderNumber == null) {
            StoreFragment.isCreatingOrder = false
            val message = try {
                storeFragment.resources.getString(R.string.s_failed_to_get_product_details)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_failed_to_get_product_details)
            }
            storeFragment.toastOnUi(message)
            return
        }
        val purchaseMap = storeFragment.traceMap()
        // With crateOrderTime at 10000 and the clock at 10850, s_duration is "850".
        purchaseMap += "s_duration" to "${SystemClock.elapsedRealtime() - storeFragment.crateOrderTime}"
        STraceManager.traceProductPurchase(purchaseMap)
        // The non-null assertions rely on the check above. isCreatingOrder stays true until
        // onPurchasesUpdated or onFail.
        storeFragment.billProxy.onOpenGooglePlay(
            this, storeFragment.activity!!,
            storeFragment.mCurrentProductDetails, storeFragment.mCurrentOrderNumber!!
        )
    }

    override fun onPayment(code: Int?, msg: String?) {
        SDebugLog.e("SBilling", "onPayment m支付商品= $msg code = $code")
        // Read by onFail to decide whether position 3 shows the unlock view.
        storeFragment.viewModel.isPayment = true
    }

    /**
     * Acknowledgement and consumption below are traced identically as a successful purchase
     * finish.
     */
    override fun onAcknowledgePurchase(result: BillingResult, token: String) {
        SDebugLog.e("SBilling", "subs消费结束，Token = $token")
        STraceManager.tracePurchaseFinish(storeFragment.traceMap(result = "success"))
    }

    override fun onConsumeSus(result: BillingResult, token: String) {
        SDebugLog.e("SBilling", "inApp消费结束，Token = $token")
        STraceManager.tracePurchaseFinish(storeFragment.traceMap(result = "success"))
    }
}
