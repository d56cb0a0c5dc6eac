/*
 * Carries a task completion award plus a mutable type that defaults to 0.
 */
package com.taltenia.data

import java.io.Serializable

data class TaskFinishResp(
    val award: Int?,
    var type: Int? = 0
) : Serializable
