package com.taltenia.data

import java.io.Serializable

/**
 * 首集
 */
data class SFirstChapter(
    val chapterName: String? = "",
    val id: String? = "",
    val sequenceNo: Int? = 0,
    ) : Serializable
