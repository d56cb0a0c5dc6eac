/*
 * Bundles an id, sign task info and three nullable, mutable TaskBean lists split by category.
 */
package com.taltenia.data

import java.io.Serializable

data class TaskRespNew(
    val id: Long?,
    val signTaskInfo: SignTaskInfo?,
    val newUserTasks: MutableList<TaskBean>?,
    val dailyTasks: MutableList<TaskBean>?,
    val commercialTasks: MutableList<TaskBean>?
) : Serializable
