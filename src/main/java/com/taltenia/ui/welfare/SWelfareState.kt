/*
 * Immutable Mavericks state. Each Async field starts Uninitialized and tracks one request whose
 * payload is wrapped in ResponseData. Alongside them, tasks, signResult, requestError and
 * pushStatus hold plain values. Because it is a data class, changes are made by copying with new
 * values.
 */
package com.taltenia.ui.welfare

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.MemberSignResponse
import com.taltenia.data.ResponseData
import com.taltenia.data.STaskShowRedDotData
import com.taltenia.data.TaskDoneResp
import com.taltenia.data.TaskFinishResp
import com.taltenia.data.TaskRespNew
import com.taltenia.data.TaskRewardResp

/**
 * Every property has a default, so SWelfareState() yields a state with no loaded data and every
 * request Uninitialized.
 */
public data class SWelfareState(
    val tasks: TaskRespNew? = null,
    val requestError: Boolean = false,
    val rewardTaskList: Async<ResponseData<TaskRespNew>> = Uninitialized,
    val notifyTaskFinish: Async<ResponseData<TaskFinishResp>> = Uninitialized,
    val notifyTaskDone: Async<ResponseData<TaskDoneResp>> = Uninitialized,
    val notifyTaskReward: Async<ResponseData<TaskRewardResp>> = Uninitialized,
    val sign: Async<ResponseData<MemberSignResponse>> = Uninitialized,
    val signResult: MemberSignResponse? = null,
    val pushStatus: Boolean = false,
    val redDotNotify: Async<ResponseData<STaskShowRedDotData>> = Uninitialized,
    val notifyServerRedDotShow: Async<ResponseData<Boolean>> = Uninitialized
) : MavericksState
