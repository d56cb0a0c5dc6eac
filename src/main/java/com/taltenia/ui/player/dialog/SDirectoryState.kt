/*
 * Holds the Mavericks state for a section directory: loaded items, the request's async status, a
 * failure flag and a more-pages flag defaulting true.
 */
package com.taltenia.ui.player.dialog

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseRows
import com.taltenia.data.SSectionItem

data class SDirectoryState(
    val hasMore: Boolean = true,
    val objects: List<SSectionItem> = emptyList(),
    val requestSectionList: Async<ResponseRows<SSectionItem>> = Uninitialized,
    val requestError: Boolean = false
) : MavericksState
