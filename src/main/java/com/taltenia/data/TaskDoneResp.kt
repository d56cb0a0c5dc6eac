package com.taltenia.data

import java.io.Serializable

/**
 * 任务完成后返回的数据
 */
data class TaskDoneResp(
        // 任务的id
        val memberTaskId: Long?,
        // 任务类型
        var type: Int? = 0,
        // 任务状态
        val state: Int?,
) : Serializable
