/*
 * Uploads a batch of collected trace records and routes the outcome into sendTraceData through
 * SendTraceDataReducer, which gets the same list so it can delete the batch later.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import com.taltenia.data.room.entity.STraceData
import com.taltenia.utils.SAccountManager

import kotlinx.coroutines.Dispatchers

class SendTraceDataAction(
    private val data: List<STraceData>,
    private val model: SMainModel): (SMainState) -> Unit {
    override fun invoke(state: SMainState) {
        // Nothing is sent for a logged-out user, a send already in flight, or an empty batch.
        if (!SAccountManager.instance.isLogin()) {
            return
        }
        if (state.sendTraceData is Loading) return
        if (data.isEmpty()) return
        model.execute(
            request = { sendTraceDataRequest(data) },
            context = Dispatchers.IO,
            stateSetter = SMainState::sendTraceData,
            reducer = SendTraceDataReducer(data)
        )
    }
}
