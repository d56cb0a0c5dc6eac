/*
 * Holds one chapter video's details in a Serializable data class, so instances can pass through
 * Java serialization.
 */
package com.taltenia.data

import java.io.Serializable

/**
 * Every property is nullable with a default, so callers may give any subset; only likeNum and
 * likeFlag can change after construction.
 */
data class SContentChapterVideo(
    val chapterName: String? = "",
    val chapterPrice: Int? = 0,
    val contentId: Any? = Any(),
    val contentType: Any? = Any(),
    val feeType: Int? = 0,
    val id: String? = "",
    val chapterFirstFrameImageUrl: String? = "",
    val likeShortCount: Any? = Any(),
    val playUrl: String? = "",
    var likeNum: Int? = 0,
    var likeFlag: Boolean? = false,
    val sequenceNo: Int? = 0,
    val updateTime: Any? = Any(),
    val videoDuration: Int? = 0,
    val videoSourceChoose: Int? = 0,
    val videoSourceChooseStr: Any? = Any(),
    val vodMediaId: String? = ""
): Serializable
