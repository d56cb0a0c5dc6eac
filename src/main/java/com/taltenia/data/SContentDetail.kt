/*
 * Holds the detail record for one content item as a Serializable value object, covering cover
 * image, first chapter, class list, fee, follow and audit status. Every property is nullable but
 * defaulted, so an instance can be built with no arguments.
 */
package com.taltenia.data

import java.io.Serializable

/**
 * Properties typed Any? default to a new Any() object rather than to null.
 */
data class SContentDetail(
    val auditStatus: Int? = 0,
    val chapterFirstFrameImageId: String? = "",
    val chapterFirstFrameImageUrl: String? = "",
    val chapterNum: Int? = 0,
    val classList: List<SignRowData>? = listOf(),
    val clientShowStatus: Int? = 0,
    val code: Int? = 0,
    val contentCoverFileId: String? = "",
    val contentCoverUrl: String? = "",
    val contentIconString: Any? = Any(),
    val contentName: String? = "",
    val cpId: String? = "",
    val feeType: Int? = 0,
    val finishStatus: Int? = 0,
    val contentFollowState: Int? = 0,
    val firstChapter: SFirstChapter? = SFirstChapter(),
    val id: String? = "",
    val introduce: String? = "",
    val needPayChapterMinNo: Any? = Any(),
    val playTimes: Any? = Any(),
    val priceAmount: Any? = Any(),
    val shortIntroduce: Any? = Any(),
    val tagList: List<Any>? = listOf()
) : Serializable
