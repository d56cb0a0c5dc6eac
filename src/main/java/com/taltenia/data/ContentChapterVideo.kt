/*
 * Holds one chapter video's data: play URL, media id, first-frame image, price, fee type, like
 * counts and sequence number. The Any? fields accept any value or null.
 */
package com.taltenia.data

data class ContentChapterVideo(
    val chapterFirstFrameImageId: String,
    val chapterFirstFrameImageUrl: String,
    val chapterName: String,
    val chapterPrice: Int,
    val contentId: String,
    val contentType: Any?,
    val feeType: Int,
    val id: String,
    val likeCountBase: Int,
    val likeFlag: Boolean,
    val likeNum: Int,
    val playUrl: String,
    val sequenceNo: Int,
    val trailer: Int,
    val updateTime: Any?,
    val videoDuration: Int,
    val videoSourceChoose: Any?,
    val videoSourceChooseStr: Any?,
    val vodMediaId: String
)
