/*
 * Holds the home screen's state as one immutable Mavericks value: the loaded module items, paging
 * flags for modules and columns, and an Async result for each network call, from the module list
 * to the login-guide, reminder, recommendation and product-info requests.
 */
package com.taltenia.ui.home

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.GetAllProductInfo
import com.taltenia.data.GetIndexRecommend
import com.taltenia.data.GetLoginGuideAndLasePlay
import com.taltenia.data.Response2DRows
import com.taltenia.data.ResponseAll
import com.taltenia.data.ResponseData
import com.taltenia.data.ResponseRows
import com.taltenia.data.SContent
import com.taltenia.data.SModuleItem

/**
 * Every Async field starts as Uninitialized, so no request counts as loading or failed until one
 * is started; hasMoreModule starts true, hasMoreColumn false, and both indexes start at 0.
 */
data class SHomeState(
    val hasMoreModule: Boolean = true,
    val hasMoreColumn: Boolean = false,
    val objects: List<SModuleItem<SContent>> = emptyList(),
    val requestError: Boolean = false,
    val request: Async<Response2DRows<SModuleItem<SContent>>> = Uninitialized,
    val requestColumn: Async<ResponseRows<SContent>> = Uninitialized,
    val requestLoginPlay: Async<ResponseData<GetLoginGuideAndLasePlay>> = Uninitialized,
    val historyContentId: String = "",
    val historyContentName: String = "",

    val requestCLoseLoginGuide: Async<ResponseData<Any?>> = Uninitialized,
    val requestRemind: Async<ResponseData<Any?>> = Uninitialized,
    val outIndex: Int = 0,
    val inIndex: Int = 0,


    val requestHomeRecommend: Async<ResponseAll<GetIndexRecommend>> = Uninitialized,
    val requestProductInfo: Async<ResponseAll<GetAllProductInfo>> = Uninitialized,
    val requestFail: Boolean = false,//最近一次请求失败
    val unlockIncentivemodel: String = "",//上次观看的剧 id
    val unlockDramaname: String = "",//上次观看的剧名

) : MavericksState
