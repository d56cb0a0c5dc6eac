/*
 * Builds the string map for the consumeOrder endpoint from a billing Purchase and suspends until
 * the API returns its ResponseData. A null purchase still sends every key, each with an empty
 * value.
 */
package com.taltenia.ui.main

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.taltenia.data.ResponseData
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog

suspend fun consumeOrder2HotStartRequest(
    purchase: Purchase?,
    productId: String,
): ResponseData<VerifyReceiptResp> {
    val hashMap = hashMapOf<String, String>()
    // The account identifier is sent as orderNum, or an empty string if it is missing.
    hashMap["orderNum"] = purchase?.accountIdentifiers?.obfuscatedAccountId ?: ""
    // A non-empty productId wins; otherwise the purchase's first product is used, so productId ""
    // with products ["a","b"] sends "a".
    hashMap["extendProductId"] = if (!TextUtils.isEmpty(productId)){
        productId
    }else{
        purchase?.products?.firstOrNull() ?: ""
    }
    SDebugLog.e("SBilling","verifyOrder2HotStart" + purchase?.purchaseToken)
    hashMap["receipt"] = purchase?.purchaseToken ?: ""
    hashMap["transactionId"] = purchase?.orderId ?: ""
    return SRetrofitance.androidAPI.consumeOrder(hashMap)
}
