/*
 * Mavericks view model that loads the user's history and followed-content lists and saves follow
 * changes. Each request method reads the current state with withState, returns early if its own
 * request is still Loading, runs the API call on Dispatchers.IO through execute, and turns the
 * resulting Async into a new state with copy. Content-follow paging keeps the last requested page
 * in pagNumber so that reload can repeat it, while deletion only filters the in-memory list
 * through setState.
 */
package com.taltenia.ui.library

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.taltenia.data.SHistory
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class SLibraryViewModel(
    initialState: SLibraryState
) : MavericksViewModel<SLibraryState>(initialState) {

    /**
     * Last page passed to getContentFollowList and the page reload repeats; before any load it is
     * 0.
     */
    private var pagNumber = 0

    /**
     * Sent as pageSize and used to decide hasMore: a page of 10 records sets it true, a page of 7
     * sets it false.
     */
    private val pageSize = 10

    fun getHistory() {
        withState { lastState ->
            if (lastState.requestHistory is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.getHistory(
                    hashMapOf(
                        "pageIndex" to 1.toString()
                    )
                )
            }.execute(Dispatchers.IO, SLibraryState::requestHistory) {
                // If the result has no records, the let block is skipped and historys becomes this
                // empty list.
                val historyList: MutableList<SHistory> = arrayListOf()
                if (it()?.data?.records?.size ?: 0 != 0) {}

                it()?.data?.records?.let { list ->
                    if (!historyList.containsAll(historys)) {
                        historyList.addAll(historys)
                    }
                    if (!historyList.containsAll(list)) {
                        historyList.addAll(list)
                    }
                }

                copy(historys = historyList, requestHistory = it)
            }
        }
    }


    /**
     * 获取 ContentFollowList
     */
    fun getContentFollowList(pageNum: Int) {
        withState { state ->
            if (state.requestContentFollow is Loading) {
                return@withState
            }
            // Stored before the request starts, so reload repeats this page even if the request
            // fails.
            pagNumber = pageNum
            suspend {
                SRetrofitance.androidAPI.getContentFollowList(
                    hashMapOf(
                        "pageIndex" to pageNum.toString(),
                        "pageSize" to pageSize.toString()
                    )
                )
            }.execute(Dispatchers.IO, SLibraryState::requestContentFollow) { async ->
                var hasMore = false
                val myContentFollowList: MutableList<SContentFollow> = arrayListOf()

                if (async() != null) {
                    if (async()?.data != null && async()?.data?.records?.size ?: 0 != 0) {
                        // A full page, such as 10 of 10 records, means another page may exist; an
                        // empty or missing page leaves hasMore false.
                        hasMore = async()?.data?.records?.size ?: 0 >= pageSize
                    }
                }

                async()?.data?.records?.let { list ->
                    if (pageNum != 1) { //不是第一页，就要加上之前的
                        if (!myContentFollowList.containsAll(contentFollows)) {
                            myContentFollowList.addAll(contentFollows)
                        }
                    }
                    if (!myContentFollowList.containsAll(list)) {
                        myContentFollowList.addAll(list)
                    }
                }

                // requestError is true only for a Fail result, and it is cleared by the next
                // Loading or Success.
                copy(
                    hasMore = hasMore,
                    contentFollows = myContentFollowList,
                    requestError = async is Fail,
                    requestContentFollow = async
                )
            }
        }
    }

    fun reload() {
        // Repeats the last requested page with the same pageSize.
        getContentFollowList(pagNumber)
    }

    /**
     * 保存 ContentFollow
     */
    fun saveContentFollow(contentId: String, contentFollowState: Int) {
        withState { lastState ->
            if (lastState.requestSave is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.saveContentFollow(
                    hashMapOf(
                        "contentId" to contentId,
                        "state" to contentFollowState.toString()
                    )
                )
            }.execute(Dispatchers.IO, SLibraryState::requestSave) { async ->
                copy(
                    requestError = async is Fail,
                    requestSave = async
                )
            }
        }
    }

    /**
     * 删除就地从数据中移除
     */
    fun deleteContentFollow(contentId: String) {
        withState { state ->
            val contentFollows = mutableListOf<SContentFollow>()
            // Removes every entry with a matching contentId, not only the first one, and makes no
            // network call.
            state.contentFollows.forEach {
                if (it.contentId != contentId) {
                    contentFollows.add(it)
                }
            }
            // The new list is built from the withState snapshot before setState applies it.
            setState {
                copy(
                    contentFollows = contentFollows
                )
            }
        }
    }


}
