/*
 * Drives the store screen's purchase flow by running product, recommendation and order requests on
 * the IO dispatcher and folding their async results into SStoreState through Mavericks reducers. A
 * purchase runs as createOrder, then verifyOrder, and a successful verification starts
 * consumeOrder itself. The trace fields are held on the view model rather than in state and are
 * read only when a verified top-up is logged. createOrder and consumeOrder each return early while
 * their own request is Loading, so a repeated tap cannot send that request twice.
 */
package com.taltenia.ui.store

import android.text.TextUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.android.billingclient.api.Purchase
import com.taltenia.data.SProductListData
import com.taltenia.data.SProductResp
import com.taltenia.data.SUserInfo
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import kotlinx.coroutines.Dispatchers

class SStoreViewModel(initializer: SStoreState):MavericksViewModel<SStoreState>(initializer){

    /**
     * Becomes true only after a verifyOrder success and is never reset here.
     */
    var isPayment: Boolean = false
    /**
     * Together with traceGroupID and payPanelConfigID, this is passed unchanged to the top-up log
     * after a successful verification.
     */
    var traceLayerID: String = ""
    var traceGroupID: String = ""
    var payPanelConfigID: String = ""


    fun getProductList(type: Int, contentId: String? = "", chapterId: String? = "") = withState {
        // Clears the products first so the previous list is not shown while the new request runs.
        setProducts(null)

        SProductAction.getProducts(type,contentId,chapterId)
            .execute(Dispatchers.IO, SStoreState::requestProductList) {
            when(it){
                is Success -> {
                    // Only Success changes state; Loading and Fail leave requestProductList and
                    // the products as they were.
                    copy(requestProductList = it).withProducts(it()?.data)
                }else -> copy()
            }
        }

    }

    //支付
    fun setProducts(data: SProductListData?) = setState{
        withProducts(data)
    }

    //订阅商品数据
    fun setSubscribeProducts(subscribeProducts: List<SProductResp>) = setState {
        copy(subscribeProducts = subscribeProducts)
    }

    //配置ID - 点卷
    fun setMemberLayerId(memberLayerId: String?) = setState{
        copy(productMemberLayerId = memberLayerId)
    }

    fun updateUserInfo(info: SUserInfo? = null) = setState {
        copy(userInfo = info)
    }


    fun getProductRecommend() = withState {
        SProductAction.getProductRecommend().execute(Dispatchers.IO, SStoreState::requestProductRecommend) {
            when(it){
                is Success -> {
                    val pageBean = it()?.data
                    val id = pageBean?.contentId

                    // A second request runs only if the first one returned a page with a non-empty
                    // contentId and a styleType; otherwise the first result is stored directly.
                    if(pageBean != null && !id.isNullOrEmpty() && pageBean.styleType != null){
                        SSelectChapterAction.getRechargeRecommendList(id, pageBean.styleType).execute(Dispatchers.IO,SStoreState::requestProductRecommend){
                            when(it){
                                is Success -> {
                                    // The second request writes the same requestProductRecommend
                                    // property and also stores the first page as pageData and the
                                    // recommend list as traceData.
                                    copy(requestProductRecommend = it, pageData= pageBean,traceData = it()?.data)
                                }else -> copy()
                            }
                        }
                        // Leaves state unchanged so requestProductRecommend stays as it was until
                        // the nested request reports its own result.
                        copy()
                    }else{
                        copy(requestProductRecommend = it)
                    }
                }else -> copy()
            }
        }
    }


    fun consumeOrder(extendProductId: String, purchase: Purchase?) = withState {
        // Drops the call while a consume is already in flight.
        if(it.consumeOrder is Loading) return@withState
        suspend {
            val map = HashMap<String, String>()
            map["orderNum"] = purchase?.accountIdentifiers?.obfuscatedAccountId ?: ""
            // Falls back to the purchase's first product when extendProductId is empty.
            map["extendProductId"] = if (!TextUtils.isEmpty(extendProductId)) extendProductId else purchase?.products?.get(0) ?: ""
            map["receipt"] = purchase?.purchaseToken ?: ""
            map["transactionId"] = purchase?.orderId ?: ""
            SRetrofitance.androidAPI.consumeOrder(map)
        }.execute(Dispatchers.IO, SStoreState::consumeOrder) {
            when(it) {
                is Success -> copy(consumeOrder = it)
                else -> copy()
            }
        }
    }

    //订单创建成功回执
    fun verifyOrder(extendProductId:String, purchase: Purchase?, extraId:String? = "", type:String) = withState {
        SDebugLog.e("PLog", "verifyOrder concurrent")
        SProductAction.verifyOrder(purchase, extraId, extendProductId,type)
            .execute(Dispatchers.IO, SStoreState::verifyOrder) {
            when(it){
                is Success -> {
                    // The verified reducer also fires analytics and starts consumeOrder, so the
                    // order is consumed only after the server has accepted it.
                    isPayment=true
                    val traceData = traceData
                    // Builds the recommend-click event from the stored page position and the
                    // traceData captured by getProductRecommend.
                    val eventParams= SAnalyticActionTrack.clickEventRecommendRecord(pageData?.positionId, traceData)
                    consumeOrder(extendProductId, purchase)
                    SAuginManager.logContentPay(extendProductId,purchase?.purchaseTime ?: 0)
                    SAuginManager.logTopUpByActionName(purchase?.purchaseTime ?: 0,traceLayerID,traceGroupID,payPanelConfigID)
                    SAuginManager.trackPurchasedEvent(extendProductId, SUtils.generateTimestamp(), eventParams)
                    copy(verifyOrder = it, productId = extendProductId, verifiedPurchase = purchase)
                }
                is Fail -> {
                    // Increments verifyOrderRetry through a separately queued setState, so the
                    // retry count grows on every failure, retryable or not.
                    setState { copy(verifyOrder = it, verifyOrderRetry = verifyOrderRetry + 1) }
                    // This reducer itself stores the Fail only when the error is not a
                    // RetryableException.
                    if(it.error !is RetryableException) {
                        copy(verifyOrder = it)
                    } else {
                        copy()
                    }
                }
                else -> copy()
            }
        }
    }




    fun verifyReceipt(email: String) = withState {
        SProductAction.verifyReceipt(email).execute(Dispatchers.IO, SStoreState::updateEmail) {
            when(it) {
                is Success -> {
                    copy(updateEmail = it)
                }
                else -> copy()
            }
        }
    }

    fun updateOrderState(orderNumber: String, status: String, message: String, orderType: String) = withState {
        SDebugLog.e("PLog", "updateOrderState concurrent")
        SProductAction.updateOrderState(orderNumber, status, message, orderType).execute(Dispatchers.IO, SStoreState::requestUpdateOrderState) {
            when(it) {
                is Success -> {
                    copy(requestUpdateOrderState = it)
                }
                else -> copy()
            }
        }
    }

    fun createOrder(product: SProductResp, type:Int, contentId:String? = "", sectionId:String? = "", payType:String = "1", productSourceType:Int = 1) = withState {
        // Same in-flight guard as consumeOrder, based on the createOrder state.
        if(it.createOrder is Loading) return@withState
        suspend {
            val map = HashMap<String, String>()
            // Type 2 orders are not tied to a content chapter
            if (type != 2) {
                map["contentId"] = contentId ?: ""
                map["contentChapterId"] = sectionId ?: ""
            }
            // A payConfigId takes precedence over a subscribeConfigId, and each one sends the
            // member layer IDs of its own kind, so a product never sends both.
            if (!TextUtils.isEmpty(product.payConfigId)) {
                map["payConfigId"] = product.payConfigId.toString()
                map["memberLayerId"] = it.productMemberLayerId ?: ""
                map["memberLayerGroupId"] = it.productMemberLayerGroupId ?: ""
            } else if (!TextUtils.isEmpty(product.subscribeConfigId)) {
                map["subscribeConfigId"] = product.subscribeConfigId.toString()
                map["memberLayerId"] = it.subscribeMemberLayerId ?: ""
                map["memberLayerGroupId"] = it.subscribeMemberLayerGroupId ?: ""
            }
            map["productId"] = product.productId ?: ""
            // The currency code and ad attribution fields are always sent as empty strings.
            map["memberCurrencyCode"] = ""
            map["payType"] = payType
            map["type"] = type.toString()
            map["adverId"] = ""
            map["adId"] = ""
            map["creativeId"] = ""
            map["productSourceType"] = productSourceType.toString()
            // For example, "sub_monthly" is sent as a "subscribe" order, and any other or null
            // extendProductId is sent as "topup".
            val orderType = if (product.extendProductId?.startsWith("sub") == true) "subscribe" else "topup"
            SRetrofitance.androidAPI.createOrder(orderType, map)
        }.execute(Dispatchers.IO, SStoreState::createOrder) {
            when(it) {
                is Success -> {
                    // A transport-level Success can still carry a non-OK business code, which is
                    // traced as a failure.
                    if(it().code == SApiCode.OK) {
                        SDebugLog.e("tracePayInfo", "createOrder-success")
                        STraceManager.tracePayInfo("createOrder", "success", product?.extendProductId?:"",it().data?:"",it().msg?:"")
                    } else {
                        // Clears the fragment's creating flag only on a non-OK code; a success
                        // leaves it set.
                        StoreFragment.isCreatingOrder = false
                        SDebugLog.e("tracePayInfo", "createOrder-failed")
                        STraceManager.tracePayInfo("createOrder", "failed", product?.extendProductId?:"","",it().msg?:"")
                    }
                    copy(createOrder = it)
                }
                is Fail -> {
                    SDebugLog.e("tracePayInfo", "createOrder-failed")
                    STraceManager.tracePayInfo("createOrder", "failed", product?.extendProductId?:"","",it()?.msg?:"")
                    // Increments createOrderState on every failed createOrder request.
                    copy(createOrder = it, createOrderState = createOrderState + 1)
                }
                else -> {
                    copy()
                }
            }
        }
    }
}
