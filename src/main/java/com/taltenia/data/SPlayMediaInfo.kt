/*
 * Describes one episode: chapter id and name, player URL data, cover, seconds already played and
 * sequence number, defaulting to empty or zero.
 */
package com.taltenia.data

import java.io.Serializable

data class SPlayMediaInfo(
    val contentChapterId: String? = "",
    val contentChapterName: String? = "",
    val playerUrlInfo: String? = "",
    val playerUrlType: Any? = Any(),
    val sectionCoverUrl: String? = "", // 每集封面
    val sectionMediaPlayedSeconds: Int? = 0, //播放进度
    val sequenceNo: Int? = 0 // 集号
) : Serializable
