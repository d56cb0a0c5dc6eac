/*
 * Wraps Google Play Billing calls for the recharge flow: querying product details, launching a
 * purchase, consuming one-time products, acknowledging subscriptions and listing purchases the
 * user still holds. Each call goes through the shared client held by
 * SGoogleBillingManager.instance. Results reach callers through an SGoogleBillingListener, or an
 * SOrderCallBackListener for queryOrders, and most outcomes are also logged and sent to
 * STraceManager.tracePayInfo. onOpenGooglePlay needs a ProductDetails, which
 * onQueryProductDetailsAsync hands out through onQueryProductDetailsSuccess. onConsumeAsync and
 * onAcknowledgePurchase take a Purchase produced after the flow completes.
 */
package com.taltenia.ui.recharge.pay

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.ui.store.SOrderCallBackListener
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no state of its own besides TAG; every instance method reads the billing client and
 * readiness from the SGoogleBillingManager singleton, so separate instances of this helper share
 * one connection.
 */
class SGoogleBillHelper{
    companion object{

        /**
         * Static list of one-time (INAPP) product ids; the test_ ids sit in the same list as the
         * usp_ ids, so any code iterating it gets both kinds together.
         */
        val INAPP_ID: ArrayList<String> = arrayListOf(
             //inapp
             "usp_0.99",
             "usp_1.99",

             "usp_112.99",
             "usp_119.99",
             "usp_14.99",

             "usp_16.99",
             "usp_19.99",
             "usp_2.99",
             "usp_21.99",
             "usp_24.99",

             "usp_29.99",
             "usp_3.99",
             "usp_35.99",
             "usp_39.99",
             "usp_4.99",

             "usp_49.99",
             "usp_5.99",
             "usp_54.99",
             "usp_63.99",
             "usp_7.99",

             "usp_71.99",
             "usp_9.99",
             "usp_99.99",
             //test
             "test_0.99",
             "test_1.99",
             "test_19.99",
             "test_4.99"
        )

        /**
         * Static list of subscription (SUBS) product ids, mixing plain, month and _test ids in one
         * list.
         */
        val SUBS_ID: ArrayList<String> = arrayListOf(
            //subs
            "sub1",
            "sub2",
            "sub3",
            "sub4",
            "sub5",
            "subscribe_12.99",
            "subscribe_129.99",

            "subscribe_134.99",
            "subscribe_149.99",
            "subscribe_154.99",
            "subscribe_16.99",
            "subscribe_178.99",

            "subscribe_19.99",
            "subscribe_19.99_test",
            "subscribe_199.99",
            "subscribe_219.99",
            "subscribe_239.99",

            "subscribe_24.99",
            "subscribe_259.99",
            "subscribe_29.99",
            "subscribe_29.99_test",
            "subscribe_32.99",
            "subscribe_34.99",

            "subscribe_39.99",
            "subscribe_39.99_test",
            "subscribe_49.99",
            "subscribe_54.99",
            "subscribe_59.99",

            "subscribe_6.99",
            "subscribe_64.99",
            "subscribe_71.99",
            "subscribe_89.99",
            "subscribe_9.9_test",
            "subscribe_99.99",

            "subscribe_99.99_test",
            "subscribe_month1",
            "subscribe_month2",
            "subscribe_month_24.99"
        )
        /**
         * Turns a BillingResponseCode into a Chinese message. Codes not listed, including the
         * negative local codes this class passes to onFail, fall to the else branch and keep their
         * number; for example -1005 gives "未知错误码: -1005".
         */
        fun mapErrorToMessage(errorCode: Int): String {
            return when (errorCode) {
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "服务超时"
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "当前设备上的 Play Store 不支持所请求的功能"
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "该应用未通过 Google Play 结算库连接到 Play Store 服务"
                BillingClient.BillingResponseCode.OK -> "成功"
                BillingClient.BillingResponseCode.USER_CANCELED -> "交易已被用户取消"
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Google Play服务当前不可用"
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "处理过程中出现用户计费错误"
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "所请求的产品无法购买"
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "由于错误使用 API 而导致的错误"
                BillingClient.BillingResponseCode.ERROR -> "API 操作期间发生致命错误"
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "购买失败，因为该物品已被拥有"
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "由于该项目不属于用户，因此对该项目请求的操作失败"
                BillingClient.BillingResponseCode.NETWORK_ERROR -> "操作期间发生网络错误"
                else -> "未知错误码: $errorCode"
            }
        }
    }

    private val TAG = SGoogleBillHelper::class.java.simpleName


    /**
     * 确认（acknowledge）已购买且未确认的商品
     *
     * @param purchase      商品信息
     */
    fun onAcknowledgePurchase(listener : SGoogleBillingListener?, purchase: Purchase,sProductId : String,sOrderId : String){
        // When the manager reports it is not ready, this returns silently, so the caller gets
        // neither a success nor an onFail callback.
        if (SGoogleBillingManager.instance?.isReady() == false) {
            return
        }
         // Built first and handed to acknowledgePurchase below. Its body relaunches on
         // Dispatchers.Main, so listener callbacks run on the main thread whatever thread the
         // billing library uses for the response.
         val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { result ->
            CoroutineScope(Dispatchers.Main).launch {

                // On OK the listener receives the result and the purchase's token, and the trace
                // is recorded under the "consume" step with an "Android: SUBS" note even though
                // this is an acknowledgement.
                if (result.responseCode== BillingClient.BillingResponseCode.OK) {
                    SDebugLog.e("SBilling","消耗SUBS商品成功")
                    listener?.onAcknowledgePurchase(result,purchase.purchaseToken)
                    STraceManager.tracePayInfo("consume","success",sProductId,sOrderId,"Android: SUBS")
                }else{
                    SDebugLog.e("SBilling","消耗SUBS商品失败code = ${result.responseCode},msg = $result")
                    // Failure reports the library's debugMessage with 2 as the third onFail
                    // argument, the same value onConsumeAsync uses for its failures.
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.onFail(result.responseCode,result.debugMessage, 2)
                        STraceManager.tracePayInfo("consume","failed",sProductId,sOrderId,"Android: SUBS code = ${result.responseCode},msg = $result")
                    }
                }
            }
        }
        // Runs on IO and only sends purchases that are PURCHASED and not yet acknowledged; a
        // pending or already-acknowledged purchase ends here with no listener call at all.
        CoroutineScope(Dispatchers.IO).launch {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Acknowledge the purchase if it hasn't already been acknowledged.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    SGoogleBillingManager.instance?.billingClient?.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
                }
            }
        }
    }
    /**
     * 消耗unlocked商品
     *
     * @param purchase      商品信息
     */
    fun onConsumeAsync(listener : SGoogleBillingListener?, purchase: Purchase, sProductId : String, sOrderId : String) {
        // Same readiness gate as onAcknowledgePurchase: not ready means return with no callback.
        if (SGoogleBillingManager.instance?.isReady() == false) {
            return
        }
        // Consumption is keyed only by the purchase token; once consumed, a one-time product can
        // be bought again.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Unlike the acknowledge path, this callback calls the listener directly on whatever
        // thread the billing library delivers it, with no switch to Main.
        val consumeResponseListener = ConsumeResponseListener { billingResult, purchaseToken ->
            if (billingResult.responseCode== BillingClient.BillingResponseCode.OK) {
                SDebugLog.e("SBilling","消耗INAPP商品成功")
                listener?.onConsumeSus(billingResult,purchaseToken)
                STraceManager.tracePayInfo("consume","success",sProductId,sOrderId,"Android: INAPP")
            }else{
                SDebugLog.e("SBilling","消耗INAPP商品失败code = ${billingResult.responseCode},msg = $billingResult")
                listener?.onFail(billingResult.responseCode,billingResult.debugMessage, 2)
                STraceManager.tracePayInfo("consume","failed",sProductId,sOrderId,"Android: INAPP code = ${billingResult.responseCode},msg = $billingResult")
            }
        }
        // Asynchronous; this method returns before the consume result arrives through
        // consumeResponseListener.
        SGoogleBillingManager.instance?.billingClient?.consumeAsync(consumeParams, consumeResponseListener)
    }

    /**
     * 根据商品信息打开GP进行付款
     *
     * @param productDetails 商品信息 可用 [SGoogleBillHelper.onQueryProductDetailsAsync]获取
     * @param sOrderId          订单ID
     */
    fun onOpenGooglePlay(listener : SGoogleBillingListener?,activity: Activity, productDetails : ProductDetails?, sOrderId : String) {
        // A null ProductDetails ends the call with no listener callback and no trace.
        productDetails ?: return
        val productDetailsParamsList : List<ProductDetailsParams> = mutableListOf<ProductDetailsParams>().apply {
            add(
                ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    //订阅商品取第一个优惠的 offerToken
                    .apply {
                        // Only subscriptions get an offer token, taken from the first entry of
                        // subscriptionOfferDetails; when that list is null no token is set. INAPP
                        // products are built with product details alone.
                        if (productDetails.productType == BillingClient.ProductType.SUBS){
                            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                            if (offerToken!=null){
                                this.setOfferToken(offerToken)
                            }
                        }
                    }
                    .build()
            )
        }

        // Registers the listener with the manager before launching, so purchase updates the
        // manager receives for this flow go to this listener.
        SGoogleBillingManager.instance?.setBillingListener(listener)
        // The order id goes into the account-id field of the flow params, so the resulting
        // Purchase carries the order id back for matching with the server order.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(sOrderId)// 传入订单ID，与本次购买关联
            .build()

        // Launch the billing flow
        val billingResult = SGoogleBillingManager.instance?.billingClient?.launchBillingFlow(activity, billingFlowParams)
        // onPayment fires for every launch result except USER_CANCELED, including failures and a
        // null result when no client exists. For example ITEM_ALREADY_OWNED gives onPayment(7, …)
        // followed by onFail(7, …, 3), while USER_CANCELED skips onPayment but still reaches
        // onFail below.
        if (billingResult?.responseCode != BillingClient.BillingResponseCode.USER_CANCELED){
            listener?.onPayment(billingResult?.responseCode,billingResult.toString())
        }
        // A null billingResult, meaning no client was available, also lands here, with a null code
        // passed to onFail.
        if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK){
            SDebugLog.e("SBilling","购买${productDetails.productType} 商品失败code=${billingResult?.responseCode} msg=$billingResult")
            listener?.onFail(billingResult?.responseCode,billingResult.toString(), 3)
            // The trace uses the product id from the ProductDetails, since this method has no
            // caller-supplied product id.
            val productId = productDetails.productId
            STraceManager.tracePayInfo("purchase","failed",productId,sOrderId,"${productDetails.productType } code: ${billingResult?.responseCode} msg: $billingResult")
        }
    }

    /**
     * 查询商品信息
     *
     * @param productType ProductType.SUBS、ProductType.INAPP
     * @param productIds 多个商品id
     */
    fun onQueryProductDetailsAsync(
        listener : SGoogleBillingListener?,
        productType: String?,
        sProductId : String?,
        sOrderId : String?,
        vararg productIds: String?
    ){
        // With no vararg ids the call fails at once with -1005 and 1 as the third onFail argument,
        // before the readiness check runs.
        if (productIds.isEmpty()){
            listener?.onFail(-1005,"productIds is empty",1)
            return
        }
        //检查billingClient是否已连接
        if (SGoogleBillingManager.instance?.isReady()==false){
            // Not-ready is reported here as -100901, unlike the other methods, which return
            // silently.
            listener?.onFail(-100901,"billingClient is not ready",1)
            return
        }
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        // Null or empty ids are dropped. A null or empty productType drops every id, so a call
        // like ("", null) ends with an empty list and the -1005 failure below.
        productIds.forEach { productId ->
            if (productId?.isNotEmpty()==true && !productType.isNullOrEmpty()){
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            }
        }
        //不允许为空
        if (productList.isEmpty()){
            listener?.onFail(-1005,"productIds is empty",1)
            return
        }

        // Every product in one query shares the single productType, so INAPP and SUBS ids need
        // separate calls.
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        try {
            // The query runs in a Main-thread coroutine, so this method returns at once and all
            // outcomes arrive through the listener.
            CoroutineScope(Dispatchers.Main).launch {

                //挂起函数（可取消）
                val queryProductDetailsTimeOut = withTimeoutOrNull(5000) {
                    // Bridges the callback API into a suspend call that resumes with the
                    // BillingResult, letting withTimeoutOrNull cap the wait at 5000 ms.
                    suspendCancellableCoroutine<BillingResult?> { continuation ->
                        val queryProductDetailsResponseListener =
                            ProductDetailsResponseListener { billingResult, productDetailsList ->
                                when (billingResult.responseCode) {
                                    //成功
                                    BillingClient.BillingResponseCode.OK -> {
                                        SDebugLog.e("SBilling", "查询${productType} 商品成功")
                                        // productDetailsList is what onOpenGooglePlay later takes
                                        // as its productDetails argument.
                                        listener?.onQueryProductDetailsSuccess(productDetailsList)
                                        STraceManager.tracePayInfo("productDetails","success",sProductId?:"",sOrderId?:"","")
                                    }

                                    else -> {
                                        SDebugLog.e("SBilling","查询${productType} 商品失败code=${billingResult.responseCode} msg=$billingResult")
                                        listener?.onFail(billingResult.responseCode,billingResult.toString(), 1)
                                        STraceManager.tracePayInfo("productDetails","failed",sProductId?:"",sOrderId?:"","code: ${billingResult.responseCode} msg: $billingResult")
                                    }
                                }
                                // Resumes only after the listener has been called, so success or
                                // failure is already reported by the time the timeout check below
                                // runs.
                                continuation.resume(billingResult)
                            }
                        val billingClient = SGoogleBillingManager.instance?.billingClient
                        if (billingClient == null){
                            // A missing client resumes with null. withTimeoutOrNull then returns
                            // null, so this case is reported exactly like a timeout: onFail(-3,
                            // "拉起支付超时", 4).
                            continuation.resume(null)
                        }else{
                            billingClient.queryProductDetailsAsync(
                                queryProductDetailsParams,
                                queryProductDetailsResponseListener
                            )
                            // On timeout the cancellation handler only logs; the query itself
                            // keeps running. If its callback fires later, the listener is still
                            // called after the -3 failure, and the late resume on the cancelled
                            // continuation is ignored.
                            continuation.invokeOnCancellation {
                                SDebugLog.e("SBilling","协程被取消")
                            }
                        }


                    }
                }

                // Null means either the 5000 ms limit passed or there was no billing client; a
                // non-null value means the listener has already been told the outcome.
                if (queryProductDetailsTimeOut == null){
                    listener?.onFail(-3,"拉起支付超时", 4)
                    STraceManager.tracePayInfo("productDetails","failed",sProductId?:"",sOrderId?:"","code: -3 msg: 拉起支付超时")
                    SDebugLog.e("SBilling","拉起支付超时")

                }else{
                    SDebugLog.e("SBilling","拉起支付未超时")

                }
            }
        } catch (exception: Exception) {
            // Exceptions caught while setting up the query give the same -3 failure with 4 as the
            // third argument, and are recorded to Crashlytics with an added suppressed marker.
            listener?.onFail(-3,"拉起支付超时", 4)
            exception.addSuppressed(Exception("SGoogleBillingHelper line 234"))
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * 刷洗历史重单
     *
     * @param listener 回调
     */
    fun queryOrders(listener : SOrderCallBackListener<List<Purchase>>){
        // Not ready returns without calling onError, so the callback gets nothing.
        if (SGoogleBillingManager.instance?.isReady()==false){
            return
        }
        //消耗消耗品INAPP
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        //订阅SUBS
        val paramsSubs = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

        // The INAPP and SUBS queries run independently and their callbacks can arrive in either
        // order. The listener can therefore get up to two onResponse calls, each tagged with its
        // product type, or onError once per failed query.
        SGoogleBillingManager.instance?.billingClient?.queryPurchasesAsync(params){billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                listener.onResponse(purchases, BillingClient.ProductType.INAPP)
            }else{
                listener.onError()
                SDebugLog.e("SBilling","error:已拥有商品购买详情(inApp),code = ${billingResult.responseCode},msg = $billingResult")
            }
        }
        // The SUBS query gets the same handling as the INAPP one; a failure in one type does not
        // stop the other from reporting.
        SGoogleBillingManager.instance?.billingClient?.queryPurchasesAsync(paramsSubs){ billingResult: BillingResult, purchases: MutableList<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                listener.onResponse(purchases, BillingClient.ProductType.SUBS)
            }else{
                listener.onError()
                SDebugLog.e("SBilling","error:已拥有商品购买详情(subs),code = ${billingResult.responseCode},msg = $billingResult")
            }
        }
    }
}
