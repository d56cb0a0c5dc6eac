/*
 * Holds the login screen's Mavericks state: an error flag, optional user info, and two Async
 * request results, each starting Uninitialized so the screen can tell "no request yet" from
 * Loading.
 */
package com.taltenia.ui.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.QueryThirdPartAssetsBean
import com.taltenia.data.ResponseData
import com.taltenia.data.SLoginData
import com.taltenia.data.SUserInfo

data class SLoginState(
    val requestError: Boolean = false,
    val userInfo: SUserInfo? = null,
    val bind: Async<ResponseData<SLoginData>> = Uninitialized,
    val queryThirdPartAssetsBean: Async<ResponseData<QueryThirdPartAssetsBean>> = Uninitialized
) : MavericksState
