/*
 * Holds the immutable Mavericks state for search in four groups: trending words, suggested
 * keywords, video results and keyword history, plus the outcome of deleting keywords. Each group
 * pairs an Async response, starting as Uninitialized, with a list of items or strings, and the
 * suggestion and video groups also keep their keyword.
 */
package com.taltenia.ui.search

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ContentItem
import com.taltenia.data.KeyWordData
import com.taltenia.data.KeyWordHistoryData
import com.taltenia.data.ResponseMemer
import com.taltenia.data.SearchData
import com.taltenia.data.TrendingData
import com.taltenia.data.TrendingItemData

/**
 * Only trendingTitle is a var, so it can be reassigned in place rather than through copy.
 */
data class SSearchState(
    // 热词
    var trendingTitle: String? = "",
    val searchTrendingResultList: List<TrendingItemData> = emptyList(),
    val searchTrendingResult: Async<ResponseMemer<TrendingData>> = Uninitialized,

    val searchThinkKeyWord: String? = "",
    val searchThinkResultList: List<String> = emptyList(),
    val searchThinkResult: Async<ResponseMemer<KeyWordData>> = Uninitialized,
    // 关键词
    val searchVideoKeyWord: String? = "",
    val searchVideoResultList: List<ContentItem> = emptyList(),
    val searchVideoResult: Async<ResponseMemer<SearchData>> = Uninitialized,
    // 搜索历史
    val searchKeyWordHistoryResultList: List<String> = emptyList(),
    val searchKeyWordHistoryResult: Async<ResponseMemer<KeyWordHistoryData>> = Uninitialized,
    val deleteKeyWordResult: Async<ResponseMemer<Any>> = Uninitialized,
) : MavericksState
