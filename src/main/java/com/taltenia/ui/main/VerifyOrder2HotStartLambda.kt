/*
 * Builds the state block that sends a Play Billing purchase to the server's verifyOrder endpoint
 * on the IO dispatcher, with the request's progress written into verifyOrder. The reducer stores
 * the purchase as verifiedPurchase after a successful call and clears it for any other state. When
 * the server's code is OK, it also posts true on the "getUserInfo" event bus.
 */
package com.taltenia.ui.main

import android.text.TextUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import kotlinx.coroutines.Dispatchers

private class VerifyOrder2HotStartLambda(
    private val model: SMainModel,
    private val purchase: Purchase?,
    private val extendProductId: String,
    private val type: String
) : (SMainState) -> Unit {
    override fun invoke(it: SMainState) {
        // A call made while verification is Loading is dropped, so one purchase is not sent twice
        // at once.
        if (it.verifyOrder is Loading)
            return
        model.execute(suspend {
            val params = HashMap<String, String>()
            // Each missing field, including a null purchase, is sent as an empty string, not
            // omitted.
            params["orderNum"] = purchase?.accountIdentifiers?.obfuscatedAccountId ?: ""
            params["extendProductId"] =
                if (TextUtils.isEmpty(extendProductId))
                    // With an empty extendProductId and products ["a","b"], the first product "a"
                    // is sent.
                    purchase?.products?.firstOrNull() ?: ""
                else
                    extendProductId
            SDebugLog.e("SBilling", "verifyOrder2HotStart")
            params["receipt"] = purchase?.purchaseToken ?: ""
            params["transactionId"] = purchase?.orderId ?: ""
            params["type"] = type
            SRetrofitance.androidAPI.verifyOrder(params)
        }, Dispatchers.IO, SMainState::verifyOrder) {
            // The purchase is kept only after a successful verification.
            if (it is Success) {
                SDebugLog.e("SBilling", "补单成功")
                // The purchase is kept even when the call succeeds with a non-OK code; only the
                // user-info refresh depends on OK.
                if (it().code == SApiCode.OK) {
                    LiveEventBus.get<Boolean>("getUserInfo").post(true)
                }
                copy(verifiedPurchase = purchase)
            } else if (it is Fail) {
                SDebugLog.e("SBilling", "补单失败")
                copy(verifiedPurchase = null)
            } else {
                copy(verifiedPurchase = null)
            }
        }
    }
}

/** SMainModel.verifyOrder2HotStart's block. */
internal fun verifyOrder2HotStartBlock(model: SMainModel, purchase: Purchase?, extendProductId: String, type: String): (SMainState) -> Unit =
    VerifyOrder2HotStartLambda(model, purchase, extendProductId, type)
