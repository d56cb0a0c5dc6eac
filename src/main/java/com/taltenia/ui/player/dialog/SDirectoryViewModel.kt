/*
 * Loads one content item's sections in a single request on the IO dispatcher. It writes the
 * returned records and the request's async status into SDirectoryState, which observers render.
 * Each result replaces the list.
 */
package com.taltenia.ui.player.dialog

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class SDirectoryViewModel(
    initialState: SDirectoryState
) :
    MavericksViewModel<SDirectoryState>(initialState) {

    private var pagNumber = 0

    fun getSectionList(contentId: String) {
        withState {
            // Ignores new calls while a request is still in flight, so calls cannot stack.
            if (it.requestSectionList is Loading) return@withState
            suspend {
                val param = HashMap<String, String>()
                param["contentId"] = contentId
                param["pageSize"] = "9999"
                param["pageIndex"] = pagNumber.toString()
                SRetrofitance.androidAPI.getSectionList(param)
            }.execute(Dispatchers.IO, SDirectoryState::requestSectionList) {
                val v = it()
                // When it() yields no value, as while loading or after a failure, objects is
                // cleared to an empty list.
                val data = v?.data?.records ?: emptyList()
                copy(
                    objects = data,
                    requestSectionList = it,
                    requestError = it is Fail
                )
            }
        }
    }

}
