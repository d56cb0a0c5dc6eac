/*
 * Immutable serializable ad config of platform ids, unlockChapterNum and start/end time strings.
 */
package com.taltenia.data

import java.io.Serializable

data class SAdOfInScreenConfig(
    val configId: Long? = -1,
    val androidAdId: String? ="",
    val iosAdId: String?="",
    val unlockChapterNum: String? = "",
    val startTime: String? = "",
    val endTime: String? = ""
): Serializable
