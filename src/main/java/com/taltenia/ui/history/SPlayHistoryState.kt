/*
 * Immutable Mavericks state for a paged list of SHistory rows. It combines paging and UI flags
 * with the Async results of three requests.
 */
package com.taltenia.ui.history

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseData
import com.taltenia.data.ResponseRows
import com.taltenia.data.SHistory

/**
 * Every Async field defaults to Uninitialized, so no request has started until a copy replaces it.
 */
data class SPlayHistoryState(
    val pageType: Int = 0,
    val hasMore: Boolean = true,
    val histories: List<SHistory> = emptyList(),
    val showDelete: Boolean = false,
    val requestError: Boolean = false,
    val removeFailed: Boolean = false,
    val requestHistory: Async<ResponseRows<SHistory>> = Uninitialized,
    val requestRemove: Async<Any> = Uninitialized,
    val checkIsLike: Async<ResponseData<Boolean>> = Uninitialized,
) : MavericksState
