package com.taltenia.ui.player

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.data.SSectionItem
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetSectionListAction(
    private val model: SPlayerViewModel,
    private val contentId: String,
    private val first: Boolean,
    private val pageAdd: Boolean
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (contentId.isBlank() || it.requestSectionList is Loading) {
            return
        }
        // All episodes of the drama come in one page.
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["pageSize"] = "9999"
            params["pageIndex"] = "1"
            SRetrofitance.androidAPI.getSectionList(params)
        }, Dispatchers.IO, SPlayerState::requestSectionList, { current, async ->
            val page = async()?.data
            val records = page?.records
            if (async is Success && async().code == SApiCode.OK && records != null) {
                // useLocal: the player starts at the episode it was opened with; otherwise at the
                // first episode the server sent a playUrl for. refresh: a reload after an unlock.
                page.useLocal = first
                page.refresh = pageAdd
                val shown = ArrayList<SSectionItem>()
                for (item in records) {
                    shown.add(item)
                    if (item.lockStatus == 2) break
                }
                current.copy(
                    requestSectionList = async,
                    objects = records,
                    recyclerObjects = shown,
                    hasMore = false,
                    requestError = false
                )
            } else {
                current.copy(requestSectionList = async, requestError = async is Fail)
            }
        })
    }
}
