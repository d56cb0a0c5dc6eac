package com.taltenia.ui.setting

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseData

/**
 * Settings page state: the auto-unlock switch request, the sign-out request and the cache size
 * shown on the "Clean cache" row (null until measured).
 */
data class SSettingState(
    val setAutoUnlock: Async<ResponseData<Any?>> = Uninitialized,
    val logout: Async<ResponseData<Any>> = Uninitialized,
    val cacheSize: String? = null,
) : MavericksState
