/*
 * Holds one screen's data as a single immutable Mavericks state value. Each network call is
 * tracked as an Async result. Plain nullable fields hold single values next to those calls, such
 * as an update response, user info or a purchase. Boolean flags track attribution and conversion.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.android.billingclient.api.Purchase
import com.taltenia.data.AppConfigGetData
import com.taltenia.data.ResponseData
import com.taltenia.data.SAppUpdateResp
import com.taltenia.data.SAttributionNewData
import com.taltenia.data.SLoginData
import com.taltenia.data.SUserInfo
import com.taltenia.data.VerifyReceiptResp

/**
 * Every field has a default, so SMainState() is a valid starting state, with each Async
 * Uninitialized. Updates must build a new copy. The Boolean? flags start false but also allow
 * null, so readers must handle three values.
 */
data class SMainState(
    val title: String = "Hello World",
    val currentTab: Int = 0,
    val login: Async<ResponseData<SLoginData>> = Uninitialized,
    val checkUpdate: Async<ResponseData<SAppUpdateResp>> = Uninitialized,
    val showAppUpdateToast: Boolean? = false,
    val appUpdate: SAppUpdateResp? = null,
    val getUserInfo: Async<ResponseData<SUserInfo>> = Uninitialized,
    val getAppInfo: Async<ResponseData<Any?>> = Uninitialized,
    val userInfo: SUserInfo? = null,
    val sendTraceData: Async<ResponseData<Any>> = Uninitialized,
    val attributionNewData: Async<ResponseData<SAttributionNewData>> = Uninitialized,
    val attributionNewErro:Boolean? = false,
    val attributionNewClipboardErro:Boolean? = false,
    val attributionFailed: Boolean? = false,
    val sendTryForConversion: Boolean? = false,
    val verifyOrder: Async<ResponseData<VerifyReceiptResp>> = Uninitialized,
    val verifiedPurchase: Purchase? = null,
    val volcanoDeviceId: Async<ResponseData<Any?>> = Uninitialized,
    val clipboard: Async<ResponseData<Int?>> = Uninitialized,
    val getAppConfigGet: Async<ResponseData<AppConfigGetData?>> = Uninitialized,
) : MavericksState
