/*
 * Selects rewardTaskList from SWelfareState as a star-projected Async.
 */
package com.taltenia.ui.welfare

import com.airbnb.mvrx.Async

object RewardTaskListGetter : ((SWelfareState) -> Async<*>) {
    override fun invoke(state: SWelfareState) : Async<*>{
        return state.rewardTaskList
    }
}
