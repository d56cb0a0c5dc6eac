/*
 * Keeps the play-history or liked list in Mavericks state. getHistory loads pages of 20 from one
 * of two endpoints chosen by pageType. checkIsLike, remove, selectChanged and showCheckBox each
 * build a fresh histories list from the current one. Each network call returns early while its own
 * request field is Loading, and runs through execute on Dispatchers.IO, whose reducer writes the
 * Async result back. Selection lives on each entry's isSelect flag: showCheckBox clears it,
 * selectChanged sets it, and remove sends the selected ids.
 */
package com.taltenia.ui.history

import android.text.TextUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.SHistory
import com.taltenia.data.SRemoveRequest
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.toastOnUi
import kotlinx.coroutines.Dispatchers

/**
 * 播放历史 / 点赞列表 viewmodel
 *
 */
class SPlayHistoryViewModel(
    initialState: SPlayHistoryState
) : MavericksViewModel<SPlayHistoryState>(initialState) {


    /**
     * Passed by reload as the page index. It starts at 0, so reload asks for a page below 2, and
     * the result replaces the list instead of extending it.
     */
    private var pagNumber = 0
    /**
     * Stamped onto the already loaded entries as lastReportTime when a page arrives. getHistory
     * raises it from 0 to 1 first, so the stamp is never 0.
     */
    var refreshTime = 0L


    fun checkIsLike(contentId: String) {
        withState {
            if (it.checkIsLike is Loading) return@withState
            suspend {
                SRetrofitance.androidAPI.checkIsLike(contentId)
            }.execute(Dispatchers.IO, SPlayHistoryState::checkIsLike) { state ->
                val data = state()
                // A missing body or a missing flag counts as not liked, so it also removes the
                // entry once the call succeeds.
                val like = data?.data ?: false

                // Only a successful result that is not liked drops every entry with this contentId.
                // Otherwise only the request state is stored.
                return@execute if (!like && state !is Loading && state !is Fail) {
                    val newHistory = mutableListOf<SHistory>()
                    histories.forEach { his ->
                        if (!TextUtils.equals(contentId, his.contentId)) {
                            newHistory.add(his)
                        }
                    }
                    copy(
                        checkIsLike = state,
                        histories = newHistory
                    )
                } else {
                    copy(checkIsLike = state)
                }
            }
        }
    }


    fun getHistory(pageIndex: Int = 1) {
        withState {
            if (it.requestHistory is Loading) return@withState
            suspend {
                val data = HashMap<String, String>().apply {
                    this["pageIndex"] = pageIndex.toString()
                    // The page size is fixed at 20 and must match the threshold used for hasMore
                    // below.
                    this["pageSize"] = 20.toString()
                }
                if (it.pageType == 0)
                    SRetrofitance.androidAPI.getHistory(data)
                else
                    SRetrofitance.androidAPI.getLikeList(data)
            }.execute(Dispatchers.IO, SPlayHistoryState::requestHistory) { state ->
                if (state is Loading) return@execute copy(requestHistory = state)
                if (state is Fail) return@execute copy(requestHistory = state, requestError = true)

                // A full page means more may follow. 20 records give true, while 13 records or a
                // null body give false.
                val hasMore = (state()?.data?.records?.size ?: 0) >= 20

                val newHistories = mutableListOf<SHistory>().apply {
                    if (pageIndex > 1) {
                        // This list is still empty here, so containsAll is true only when
                        // histories is empty too. For any page after the first, the old entries
                        // are copied in.
                        if (!this.containsAll(histories)) {
                            addAll(histories)
                        }
                    }
                }
                // 最后更新时间
                if (refreshTime == 0L) {
                    refreshTime += 1
                }
                state()?.data?.records?.let {
                    for (history in newHistories) {
                        history.lastReportTime = refreshTime
                    }

                    // The page is skipped only when every record already appears, compared with
                    // equals. A page that is partly present is appended whole, duplicates
                    // included.
                    if (!newHistories.containsAll(it))
                        newHistories.addAll(it)
                }

                return@execute copy(
                    requestHistory = state,
                    requestError = false,
                    histories = newHistories,
                    hasMore = hasMore
                )

            }
        }
    }


    fun reload() {
        getHistory(pagNumber)
    }


    fun remove(context: SBaseFragment<*>) {
        withState {
            if (it.requestRemove is Loading) return@withState

            val request = SRemoveRequest()
            val list = mutableListOf<String>()
            it.histories.forEach {
                if (it.isSelect == true) {
                    list.add(it.contentId.toString())
                }
            }
            // Nothing is sent when no entry is selected; the user gets a toast instead.
            if (list.isEmpty()) {
                context.toastOnUi("Please select the video you want to delete")
                return@withState
            }

            context.showProgress()

            request.contentIdList = list
            suspend {
                // pageType 0 targets the view history and any other value targets the like list,
                // matching getHistory.
                val method = if (it.pageType == 0) "view" else "like-short"
                SRetrofitance.androidAPI.removeViewHistory(method, request)
            }.execute(Dispatchers.IO, SPlayHistoryState::requestRemove) { state ->
                if (state is Loading || state is Fail) {
                    // On failure the list and its selection stay as they were, and removeFailed
                    // records the failure.
                    return@execute copy(requestRemove = state, removeFailed = state is Fail)
                }

                val newHistory = mutableListOf<SHistory>()
                // This reads the snapshot from before the request. The list is only changed once
                // the request has succeeded.
                it.histories.forEach {
                    val history = it.copy()
                    // Only entries whose flag is exactly false survive. Entries whose flag is true
                    // or null are dropped, and each dropped id is posted on UPDATE_LIKE_FLAG as
                    // contentId followed by #false.
                    if (it.isSelect == false) {
                        history.isSelect = false
                        history.lastReportTime = System.currentTimeMillis()
                        newHistory.add(history)
                    } else {
                        LiveEventBus.get<String>("UPDATE_LIKE_FLAG").post("${it.contentId}#false")
                    }
                }
                return@execute copy(
                    histories = newHistory,
                    showDelete = false,
                    requestRemove = state,
                    removeFailed = state is Fail
                )
            }
        }
    }


    fun selectChanged(contextId: String, isSelected: Boolean) {
        withState {
            val newHistory = mutableListOf<SHistory>()
            for (history in it.histories) {
                val tmp = history.copy()
                tmp.contentId = history.contentId
                tmp.contentName = history.contentName
                // Every entry with this id changes, not just the first one. All other entries are
                // copied unchanged.
                if (tmp.contentId == contextId) {
                    tmp.isSelect = isSelected
                    tmp.lastReportTime = System.currentTimeMillis()
                }
                newHistory.add(tmp)
            }
            // The list was built from the withState snapshot, so this replaces whatever histories
            // holds by the time the reducer runs.
            setState {
                copy(histories = newHistory)
            }
        }
    }


    /**
     * 0 selects the view-history endpoints and any other value selects the like list, for both
     * loading and removal.
     */
    fun setPageType(pageType: Int) {
        setState {
            copy(pageType = pageType)
        }
    }

    fun showCheckBox(showCheckBox: Boolean) {
        withState {

            val newHistory = mutableListOf<SHistory>()
            for (history in it.histories) {
                if (history.isSelect == true) {
                    SDebugLog.e("-------------", "qqqqqqq ")
                }

                val tmp = history.copy()
                tmp.contentId = history.contentId
                tmp.contentName = history.contentName
                // Entering or leaving edit mode always starts with nothing selected.
                tmp.isSelect = false
                tmp.lastReportTime = System.currentTimeMillis()
                newHistory.add(tmp)
            }
            SDebugLog.e("-------------", "${it.histories.hashCode()}   ${newHistory.hashCode()} ")
            // The two branches differ only in showDelete, which ends up equal to showCheckBox.
            if (!showCheckBox) {
                setState {
                    copy(
                        histories = newHistory,
                        showDelete = false
                    )
                }
            } else {
                setState {
                    copy(
                        histories = newHistory,
                        showDelete = true
                    )
                }
            }
        }
    }

}
