/*
 * Selects notifyTaskFinish from SWelfareState as a star-projected Async.
 */
package com.taltenia.ui.welfare

import com.airbnb.mvrx.Async

object NotifyTaskFinishGetter : ((SWelfareState) -> Async<*>){
    override fun invoke(state: SWelfareState) : Async<*>{
        return state.notifyTaskFinish
    }
}
