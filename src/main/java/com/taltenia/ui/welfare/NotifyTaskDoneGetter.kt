/*
 * Selects notifyTaskDone from SWelfareState and keeps its full ResponseData of TaskDoneResp type
 * for callers.
 */
package com.taltenia.ui.welfare

import com.airbnb.mvrx.Async
import com.taltenia.data.ResponseData
import com.taltenia.data.TaskDoneResp

object NotifyTaskDoneGetter : ((SWelfareState) -> Async<ResponseData<TaskDoneResp>>) {
    override fun invoke(state: SWelfareState) : Async<ResponseData<TaskDoneResp>>{
        return state.notifyTaskDone
    }
}
