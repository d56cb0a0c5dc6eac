/*
 * A Mavericks view model for a search screen that asks the server for the member's keyword
 * history, suggestions for a typed keyword, trending items and video results, and can delete
 * keywords. Each call runs on Dispatchers.IO through execute, which calls the reducer once with
 * Loading and then with Success or Fail. The reducer copies the result's list into SSearchState.
 * Suggestion, trending and video results are also posted to the LiveEventBus channel
 * "request_search", tagged "think", "trending" or "video". A call returns at once while its own
 * Async field is Loading, so each kind of request is started only once at a time.
 */
package com.taltenia.ui.search

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.search.bean.RequestData
import com.taltenia.utils.SAccountManager
import kotlinx.coroutines.Dispatchers

class SSearchViewModel(initialState: SSearchState) : MavericksViewModel<SSearchState>(initialState) {
    /**
     * Joins the current time in milliseconds, the member value and a random number from 1 to 100
     * inclusive, giving a string shaped like "android-<millis>-<member>-42".
     */
    fun equipmentRequestID(): String {
        return "android-${System.currentTimeMillis()}-${SAccountManager.getInstance().getMember()}-${(1..100).random()}"
    }

    fun clearThinkList() {
        setState {
            copy(searchThinkResultList = emptyList())
        }
    }

    fun clearTrendingList() {
        setState {
            copy(searchTrendingResultList = emptyList())
        }
    }

    fun clearVideoList() {
        setState {
            copy(searchVideoResultList = emptyList())
        }
    }

    fun delKeyWord() = withState {
        // Skips the call while a deletion is Loading, so repeated taps do not send repeated
        // requests.
        if (it.deleteKeyWordResult is Loading) {
            return@withState
        }
        suspend {
            val map = mutableMapOf<String, String>()
            map["memberId"] = "${SAccountManager.getInstance().getMember()}"

            SRetrofitance.androidAPI.delKeyWord(map)
        }.execute(Dispatchers.IO, retainValue = SSearchState::deleteKeyWordResult) {
            // it() gives the response carried by the Async, or null. With retainValue, a Loading
            // or Fail state carries the previous value of deleteKeyWordResult. The Async is stored
            // only when that response has code 0; in every other case copy() leaves the state as
            // it is.
            when (it()?.code) {
                0 -> {
                    copy(deleteKeyWordResult = it)
                }
                else -> {
                    copy()
                }
            }
        }
    }

    /*历史记录*/
    fun keyHistory() = withState {
        if (it.searchKeyWordHistoryResult is Loading) {
            return@withState
        }
        suspend {
            SRetrofitance.androidAPI.searchHistoryList(
                SAccountManager.getInstance().getMember()
            )
        }.execute(Dispatchers.IO, retainValue = SSearchState::searchKeyWordHistoryResult) {
            // Only a response with code 0 changes the state. A missing list is stored as an empty
            // list, so the UI always gets a non-null list.
            when (it()?.code) {
                0 -> {
                    copy(
                        searchKeyWordHistoryResultList = it()?.data?.list ?: emptyList(),
                        searchKeyWordHistoryResult = it
                    )
                }
                else -> {
                    copy()
                }
            }
        }
    }

    fun searchThink(keyword: String) = withState {
        if (it.searchThinkResult is Loading) {
            return@withState
        }
        suspend {
            val map = mutableMapOf<String, String>()

            map["requestId"] = equipmentRequestID()
            map["keyword"] = "$keyword"

            SRetrofitance.androidAPI.searchThink(map)
        }.execute(Dispatchers.IO, retainValue = SSearchState::searchThinkResult) {
            // Because Loading carries the retained value, a previous code-0 response can reach
            // this branch again when a new request starts. In that case its list is posted again
            // before the new result arrives.
            when (it()?.code) {
                0 -> {
                    // Listeners get the same list that is stored in the state below, tagged
                    // "think" so they can tell it apart from trending and video results.
                    LiveEventBus
                        .get<RequestData.RequestTypeDate<*>>("request_search")
                        .post(
                            RequestData.RequestTypeDate(
                                it()?.data?.list ?: emptyList(),
                                "think"
                            )
                        )
                    copy(
                        searchThinkKeyWord = it()?.data?.keyword ?: "",
                        searchThinkResultList = it()?.data?.list ?: emptyList(),
                        searchThinkResult = it
                    )
                }
                else -> {
                    copy()
                }
            }
        }
    }

    fun searchTrending() = withState {
        if (it.searchTrendingResult is Loading) {
            return@withState
        }
        suspend {
            val map = mutableMapOf<String, String>()

            map["requestId"] = equipmentRequestID()

            SRetrofitance.androidAPI.searchTrending(map)
        }.execute(Dispatchers.IO, retainValue = SSearchState::searchTrendingResult) {
            // Unlike the earlier calls, only Success is handled here. Loading and Fail fall to the
            // last branch and leave the state unchanged.
            when (val data = it) {
                is Success -> {
                    when (data()?.code) {
                        0 -> {
                            LiveEventBus
                                .get<RequestData.RequestTypeDate<*>>("request_search")
                                .post(
                                    RequestData.RequestTypeDate(
                                        data()?.data?.list ?: emptyList(),
                                        "trending"
                                    )
                                )
                            copy(
                                trendingTitle = data()?.data?.title,
                                searchTrendingResultList = data()?.data?.list ?: emptyList(),
                                searchTrendingResult = data
                            )
                        }
                        else -> {
                            // A Success whose code is not 0 is still stored, which clears Loading
                            // without changing the list or the title.
                            copy(searchTrendingResult = data)
                        }
                    }
                }
                else -> {
                    copy()
                }
            }
        }
    }


    fun searchVideo(keyword: String) = withState {
        if (it.searchVideoResult is Loading) {
            return@withState
        }
        suspend {
            val map = mutableMapOf<String, String>()

            map["requestId"] = equipmentRequestID()
            map["memberId"] = "${SAccountManager.getInstance().getMember()}"
            map["keyword"] = keyword
            // Asks for page 1 with a size of 999, so all results come back in a single request
            // with no further paging.
            map["page"] = "1"
            map["size"] = "999"

            SRetrofitance.androidAPI.searchVideo(map)
        }.execute(Dispatchers.IO, retainValue = SSearchState::searchVideoResult) {
            when (val data = it) {
                is Success -> {
                    when (data()?.code) {
                        0 -> {
                            LiveEventBus
                                .get<RequestData.RequestTypeDate<*>>("request_search")
                                .post(
                                    RequestData.RequestTypeDate(
                                        data()?.data?.list ?: emptyList(),
                                        "video",
                                        data()?.data?.keyword,
                                        data()?.data?.hitPromotionPassword
                                    )
                                )
                            copy(
                                searchVideoKeyWord = data()?.data?.keyword ?: "",
                                searchVideoResultList = data()?.data?.list ?: emptyList(),
                                searchVideoResult = data
                            )
                        }
                        else -> {
                            // As with trending, a code other than 0 stores only the Async and
                            // keeps the previous video list and keyword.
                            copy(searchVideoResult = data)
                        }
                    }
                }
                else -> {
                    copy()
                }
            }
        }
    }
}
