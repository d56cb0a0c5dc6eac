/*
 * Holds a member task's state and award; type is mutable and defaults to 0.
 */
package com.taltenia.data

import java.io.Serializable

data class TaskRewardResp(
    val memberTaskId: Long?,
    var type: Int? = 0,
    val state: Int?,
    val award: Int?
) : Serializable
