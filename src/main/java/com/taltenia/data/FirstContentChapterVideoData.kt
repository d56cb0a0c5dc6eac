/*
 * Describes one video chapter: its cover, play URL, like state, drama id and chapter id.
 */
package com.taltenia.data

import java.io.Serializable

data class FirstContentChapterVideoData(
    val chapterFirstFrameImageUrl: String? = "",// 章节封面
    val playUrl: String? = "",// 视频地址
    var likeFlag: Boolean? = false, // 点赞标识true已点赞false未点赞
    var contentId: String? = null, // 短剧id
    val id: String? = "" // 视频章节id
) : Serializable {


    /**
     * Only the cover and play URL are compared, so objects with different like flags or ids still
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirstContentChapterVideoData

        if (chapterFirstFrameImageUrl != other.chapterFirstFrameImageUrl) return false
        if (playUrl != other.playUrl) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares; a null field hashes as 0, so all-null gives
     * 0.
     */
    override fun hashCode(): Int {
        var result = chapterFirstFrameImageUrl.hashCode()

        result = 31 * result + playUrl.hashCode()

        return result
    }
}
