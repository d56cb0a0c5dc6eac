/*
 * Immutable Mavericks state for the episode list: the rows shown so far, whether more pages exist,
 * a failure flag, and the Async result of the latest page request.
 */
package com.taltenia.ui.wallet

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseRows
import com.taltenia.data.SUnlockResp

data class SEpisodesState(
    /**
     * 是否有数据可加载
     */
    val hasMore:Boolean = true,
    /**
     * 网络是否请求失败
     */
    val requestError: Boolean = false,
    /**
     * 展示
     */
    val episodesList: List<SUnlockResp> = emptyList(),
    /**
     * 请求数据
     */
    val requestEpisodes: Async<ResponseRows<SUnlockResp>> = Uninitialized
) : MavericksState
