package com.taltenia.ui.store

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.android.billingclient.api.Purchase
import com.taltenia.data.ResponseAll
import com.taltenia.data.ResponseData
import com.taltenia.data.SProductListData
import com.taltenia.data.SProductResp
import com.taltenia.data.SUserInfo
import com.taltenia.data.VerifyReceiptResp

/**
 * Immutable Mavericks state, so it changes only through copy() inside setState, and every field
 * needs a default. Each Async request field starts as Uninitialized until its call runs. The
 * nullable layer ids and subscribeConfigShowPosition default to "" or 0 rather than null, so
 * checks must handle both.
 */
data class SStoreState(
    val userInfo: SUserInfo? = null,
    val productLists: List<SProductResp> = emptyList(), // 产品列表
    val subscribeProducts: List<SProductResp> = emptyList(), // 会员订阅产品列表
    val promotionProducts: List<SProductResp> = emptyList(), // 促销产品列表
    val productMemberLayerId: String? = "",

    val productMemberLayerGroupId: String? = "",

    val subscribeMemberLayerId: String? = "",
    val subscribeMemberLayerGroupId: String? = "",
    val subscribeConfigShowPosition: Int? = 0,
    val requestProductList: Async<ResponseAll<SProductListData>> = Uninitialized,
    val createOrder: Async<ResponseData<String>> = Uninitialized,
    val createOrderState: Int = -1,
    val orderNum: String = "",
    val verifyOrder: Async<ResponseData<VerifyReceiptResp>> = Uninitialized,
    val consumeOrder: Async<ResponseData<VerifyReceiptResp>> = Uninitialized,
    val verifiedPurchase: Purchase? = null,
    val updateEmail: Async<ResponseData<Any>> = Uninitialized,
    val memberLayerId: String? = "",
    val requestProductRecommend: Async<ResponseAll<SProductResp>> = Uninitialized,
    val recommendProduct: SProductResp? = null,
    val requestUpdateOrderState: Async<ResponseAll<Any>> = Uninitialized
) : MavericksState
