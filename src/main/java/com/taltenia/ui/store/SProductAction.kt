package com.taltenia.ui.store

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.taltenia.data.ResponseAll
import com.taltenia.data.ResponseData
import com.taltenia.data.SProductListData
import com.taltenia.data.SProductResp
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.network.SRetrofitance

/**
 * The store's requests, each a suspend block for SStoreViewModel's execute.
 */
object SProductAction {

    /** type: 1 the player's top-up dialog, 2 the store, 3 subscriptions only. */
    fun getProducts(type: Int, contentId: String?, chapterId: String?): suspend () -> ResponseAll<SProductListData> = {
        val map = HashMap<String, String>()
        map["type"] = type.toString()
        map["contentId"] = contentId ?: ""
        map["chapterId"] = chapterId ?: ""
        SRetrofitance.androidAPI.getProductList(map)
    }

    fun getProductRecommend(): suspend () -> ResponseAll<SProductResp> = {
        SRetrofitance.androidAPI.getProductRecommend()
    }

    /**
     * The server checks the Google purchase against its order. A server that cannot be reached, or
     * that answers without a result, is worth another try: RetryableException.
     */
    fun verifyOrder(
        purchase: Purchase?, extraId: String?, extendProductId: String, type: String
    ): suspend () -> ResponseData<VerifyReceiptResp> = {
        val map = HashMap<String, String>()
        map["orderNum"] = purchase?.accountIdentifiers?.obfuscatedAccountId ?: extraId ?: ""
        map["extendProductId"] = if (!TextUtils.isEmpty(extendProductId)) extendProductId else purchase?.products?.firstOrNull() ?: ""
        map["receipt"] = purchase?.purchaseToken ?: ""
        map["transactionId"] = purchase?.orderId ?: ""
        map["type"] = type
        val response = try {
            SRetrofitance.androidAPI.verifyOrder(map)
        } catch (e: Exception) {
            throw RetryableException("verifyOrder: ${e.message}", e)
        }
        val data = response.data ?: throw RetryableException("verifyOrder: code ${response.code} ${response.msg}")
        ResponseData(data, response.code, response.msg)
    }

    /** The e-mail asked for after a purchase. */
    fun verifyReceipt(email: String): suspend () -> ResponseData<Any> = {
        val map = HashMap<String, String>()
        map["email"] = email
        SRetrofitance.androidAPI.updateEmail(map)
    }

    /** status: "2" failed, "3" cancelled by the user. */
    fun updateOrderState(orderNumber: String, status: String, message: String, orderType: String): suspend () -> ResponseAll<Any> = {
        val map = HashMap<String, String>()
        map["orderNum"] = orderNumber
        map["status"] = status
        map["message"] = message
        map["orderType"] = orderType
        SRetrofitance.androidAPI.updateOrderState(map)
    }
}
