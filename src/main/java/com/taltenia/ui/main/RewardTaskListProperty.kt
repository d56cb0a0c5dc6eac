/*
 * Property reference to SWelfareState.rewardTaskList, an mvrx Async by its getter signature; get
 * casts its receiver to SWelfareState, failing otherwise.
 */
package com.taltenia.ui.main

import com.taltenia.ui.welfare.SWelfareState
import kotlin.jvm.internal.PropertyReference1Impl

internal object RewardTaskListProperty : PropertyReference1Impl(SWelfareState::class, "rewardTaskList", "getRewardTaskList()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SWelfareState).rewardTaskList
    }
}
