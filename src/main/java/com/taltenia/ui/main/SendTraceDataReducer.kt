/*
 * Records each upload outcome in sendTraceData and deletes the uploaded records from the local
 * database only after a Success with code OK.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.taltenia.data.ResponseData
import com.taltenia.data.room.appDb
import com.taltenia.data.room.entity.STraceData
import com.taltenia.network.SApiCode

class SendTraceDataReducer(
    private val data: List<STraceData>):
    (SMainState, Async<ResponseData<Any>>) -> SMainState {
    override fun invoke(state: SMainState, data: Async<ResponseData<Any>>): SMainState {
        if (data is Success && data()?.code == SApiCode.OK) {
            appDb.traceDao?.apply {
                // The qualified name picks the constructor's list of records, because the
                // parameter named data here is the Async result.
                delete(this@SendTraceDataReducer.data)
            }
        }
        // The Async is stored on every call, so Loading shows up in the state and blocks a second
        // send.
        return state.copy(sendTraceData = data)
    }
}
