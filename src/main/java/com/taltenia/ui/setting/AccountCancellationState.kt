/*
 * Mavericks state for account deletion: it tracks the deletion request's Async result, which
 * starts as Uninitialized, next to an isDelete flag.
 */
package com.taltenia.ui.setting

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseData

data class AccountCancellationState(
    val isDelete: Boolean = false,
    val deleteAccount: Async<ResponseData<Any>> = Uninitialized,
) : MavericksState
