/*
 * Loads paged consumption records and merges each page into SEpisodesState. getEpisodes sends
 * pageIndex with a fixed page size of 20 on the IO dispatcher. Its reducer updates hasMore,
 * episodesList and the request status.
 */
package com.taltenia.ui.wallet

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.taltenia.data.SUnlockResp
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class SEpisodesViewModel(initialState: SEpisodesState) : MavericksViewModel<SEpisodesState>(initialState) {


    fun getEpisodes(pageIndex: Int = 1) = withState {
        // A call made while a request is still Loading is dropped, so page loads cannot overlap.
        if (it.requestEpisodes is Loading) return@withState
        suspend { SRetrofitance.androidAPI.getConsumptionRecords(
            mutableMapOf<String,String>().apply {
                put("pageIndex",pageIndex.toString())
                put("pageSize","20")
            }
        ) }
            .execute(Dispatchers.IO,SEpisodesState::requestEpisodes){ state ->
                val newList: MutableList<SUnlockResp> = ArrayList()
                // Elvis binds before >=, so a Success with 20 rows gives true and one with 7 gives
                // false. Loading and Fail keep the previous hasMore.
                val hasMoreData = if (state !is Success) hasMore else state.invoke()?.data?.records?.size ?: 0 >= 20
                //将原来的数据重新添加进来
                if (pageIndex > 1 && !newList.containsAll(episodesList)) newList.addAll(episodesList)
                val records = state()?.data?.records
                if (records != null && !newList.containsAll(records)) {
                    newList.addAll(records)
                }
                copy(hasMore =  hasMoreData, episodesList = newList, requestEpisodes = state)
            }
    }
}
