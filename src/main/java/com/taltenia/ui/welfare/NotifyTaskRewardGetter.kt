/*
 * Selects notifyTaskReward from SWelfareState as a star-projected Async.
 */
package com.taltenia.ui.welfare

import com.airbnb.mvrx.Async

object NotifyTaskRewardGetter : ((SWelfareState) -> Async<*>) {
    override fun invoke(state: SWelfareState) : Async<*>{
        return state.notifyTaskReward
    }
}
