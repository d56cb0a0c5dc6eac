/*
 * Loads paged history and like lists and internal mail over the network into SMineState, and sets
 * badge and user info directly. Each loader returns early while its own request is Loading, runs
 * the call on Dispatchers.IO, and writes the Async result and derived fields back through a
 * reducer. Page 1 replaces a list; later pages append to the list the state already holds.
 */
package com.taltenia.ui.mine

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.taltenia.data.SHistory
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.KProperty1

class SMineViewModel(initialState: SMineState) : MavericksViewModel<SMineState>(initialState) {

    /**
     * Sent as pageSize by both paged loaders, so each request asks for pages of 20.
     */
    private val pageSize = 20

    fun getHistory(pageIndex: Int = 1) {
        withState { state ->
            if (state.requestHistory is Loading) {
                return@withState
            }
            execute(
                {
                    val map = HashMap<String, String>()
                    map["pageIndex"] = pageIndex.toString()
                    map["pageSize"] = pageSize.toString()
                    SRetrofitance.androidAPI.getHistory(map)
                }, Dispatchers.IO, SMineState::requestHistory
            ) { async ->
                val list = arrayListOf<SHistory>()
                // From page 2 onward, the rows already in state come first and the new page's
                // records follow them. For page 1 the list starts empty, so a refresh replaces
                // everything. The containsAll check skips a batch only when every item in it is
                // already present, for example a page identical to one already loaded.
                if (pageIndex != 1) {
                    if (!list.containsAll(histories)) {
                        list.addAll(histories)
                    }
                }
                async()?.data?.records?.let { records ->
                    if (!list.containsAll(records)) {
                        list.addAll(records)
                    }
                }

                // The total comes from the same response. When the result carries no data, it is
                // null and is stored as null.
                val total = async()?.data?.total
                // While Loading, only the request state is stored so the shown list does not clear
                // mid-request.
                if (async is Loading) {
                    copy(requestHistory = async)
                } else {
                    copy(histories = list, requestHistory = async, totalHistoryCount = total)
                }
            }
        }
    }

    fun getInternalMail() {
        withState { state ->
            if (state.internalMail is Loading) {
                return@withState
            }
            execute(
                {
                    SRetrofitance.androidAPI.getInternalMail()
                }, Dispatchers.IO, SMineState::internalMail
            ) { async ->
                if (async is Success) {
                    copy(
                        badgeShow = async().data,
                        internalMail = async
                    )
                } else {
                    copy(internalMail = async)
                }
            }
        }
    }

    fun getLikeList(pageIndex: Int = 1) {
        withState { state ->
            if (state.getLikeItems is Loading) {
                return@withState
            }
            execute(
                {
                    val map = HashMap<String, String>()
                    map["pageIndex"] = pageIndex.toString()
                    map["pageSize"] = pageSize.toString()
                    SRetrofitance.androidAPI.getLikeList(map)
                }, Dispatchers.IO, SMineState::getLikeItems
            ) { request ->
                val list = arrayListOf<SHistory>()
                // Like getHistory, this appends the likeItems current at the time of the update.
                if (pageIndex != 1) {
                    if (!list.containsAll(likeItems)) {
                        list.addAll(likeItems)
                    }
                }
                request()?.data?.records?.let {
                    if (!list.containsAll(it)) {
                        list.addAll(it)
                    }
                }
                val total = request()?.data?.total
                // As in getHistory, a Loading result leaves likeItems and totalLikeCount
                // unchanged.
                if (request is Loading) {
                    copy(getLikeItems = request)
                } else {
                    copy(getLikeItems = request, likeItems = list, totalLikeCount = total)
                }
            }
        }
    }

    fun updateBadgeShow(badgeShow: Boolean) {
        setState {
            copy(badgeShow = badgeShow)
        }
    }

    fun updateUserInfo() {
        setState {
            copy(
                userInfo = SAccountManager.instance.getUser()
            )
        }
    }

    // The (request, dispatcher, state property, reducer) form of Mavericks' execute used above.
    @JvmName("executeRequest")
    private fun <T> execute(request: suspend () -> T, dispatcher: CoroutineDispatcher, retainValue: KProperty1<SMineState, Async<T>>, reducer: SMineState.(Async<T>) -> SMineState) =
        request.execute(dispatcher, retainValue, reducer)
}
