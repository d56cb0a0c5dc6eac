/*
 * Holds the library screen's Mavericks state: the history and follow lists that SLibraryController
 * draws, the error flag behind its retry row, and Async trackers for the history, follow and save
 * requests.
 */
package com.taltenia.ui.library

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseData
import com.taltenia.data.ResponseRows
import com.taltenia.data.SHistory

data class SLibraryState(
    val hasMore: Boolean = true,
    val historys: List<SHistory> = emptyList(),
    val contentFollows: List<SContentFollow> = emptyList(),
    val requestError: Boolean = false,
    val requestHistory: Async<ResponseRows<SHistory>> = Uninitialized,
    val requestContentFollow: Async<ResponseRows<SContentFollow>> = Uninitialized,
    val requestSave: Async<ResponseData<Any>> = Uninitialized,
) : MavericksState
