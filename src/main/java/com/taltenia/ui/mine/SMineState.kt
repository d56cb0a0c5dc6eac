/*
 * Immutable Mavericks state for the profile screen. Each Async field tracks one request and starts
 * as Uninitialized. The plain lists and counts hold the loaded like and history items separately
 * from those request statuses, alongside the user info and badge flag.
 */
package com.taltenia.ui.mine

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseAll
import com.taltenia.data.ResponseData
import com.taltenia.data.ResponseRows
import com.taltenia.data.SHistory
import com.taltenia.data.SUserInfo

data class SMineState(
    val userInfo: SUserInfo? = null,
    val getLikeItems: Async<ResponseRows<SHistory>> = Uninitialized,
    val logout: Async<ResponseData<Any>> = Uninitialized,
    val likeItems: List<SHistory> = emptyList(),

    val histories: List<SHistory> = emptyList(),
    val requestHistory:  Async<ResponseRows<SHistory>> = Uninitialized,
    val totalHistoryCount: Int? = 0,
    val totalLikeCount: Int? = 0,
    val internalMail: Async<ResponseAll<Boolean>> = Uninitialized,
    val badgeShow: Boolean? = false
) :MavericksState
