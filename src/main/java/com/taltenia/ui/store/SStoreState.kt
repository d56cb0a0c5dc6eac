/*
 * Holds the store screen's Mavericks state. It carries the products of a page, split into coin
 * packs, subscriptions and promotions, along with their member layer ids and the recommended pack.
 * It also holds one Async result for each store request: product list, order creation, receipt
 * verification, consumption, email update, recommendation and order-state update. Every change
 * produces a new copy. withProducts folds a product-list response into that copy and leaves the
 * request results and purchase fields untouched.
 */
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
 * Every parameter has a default, so the no-argument constructor gives the starting state: each
 * Async is Uninitialized, createOrderState is -1, the layer ids are empty strings and
 * verifyOrderRetry is 0. recommendProduct behaves differently from the layer ids in withProducts.
 * If a response without a recommendation follows one that had it, recommendProduct becomes null,
 * while a kept layer id such as "abc" survives.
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
    val requestUpdateOrderState: Async<ResponseAll<Any>> = Uninitialized,
    val productId: String = "", // 最近验证成功的商品
    val verifyOrderRetry: Int = 0, // 订单验证失败次数
    val pageData: SProductResp? = null, // 推荐位配置
    val traceData: SProductResp? = null, // 推荐位推荐的商品
) : MavericksState {

    /**
     * The product list of a page spread over the state: coin packs, subscriptions, promotion packs,
     * their layer ids and the recommended pack. null empties the lists; a layer id the list does not
     * name stays as it was (the store may have been opened with one).
     */
    fun withProducts(data: SProductListData?) = copy(
        productLists = data?.templateProducts ?: emptyList(),
        subscribeProducts = data?.subscribeProducts ?: emptyList(),
        promotionProducts = data?.promotionProducts ?: emptyList(),
        productMemberLayerId = data?.productMemberLayerId ?: productMemberLayerId,
        productMemberLayerGroupId = data?.productMemberLayerGroupId ?: productMemberLayerGroupId,
        subscribeMemberLayerId = data?.subscribeMemberLayerId ?: subscribeMemberLayerId,
        subscribeMemberLayerGroupId = data?.subscribeMemberLayerGroupId ?: subscribeMemberLayerGroupId,
        subscribeConfigShowPosition = data?.subscribeConfigShowPosition ?: subscribeConfigShowPosition,
        memberLayerId = data?.memberLayerId ?: memberLayerId,
        recommendProduct = data?.recommendProduct,
    )
}
