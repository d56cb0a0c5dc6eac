/*
 * One recommended content entry with chapter videos, name, cover and introductions, defaulting to
 * empty.
 */
package com.taltenia.data

import java.io.Serializable

/**
 * The chapter list, playback state, current duration and finish status stay mutable.
 */
data class SRecommendItem(
    var contentChapterVideos: List<SContentChapterVideo>? = listOf(),
    val contentId: String? = "",
    val contentName: String? = "",
    val contentCoverUrl: String? = "",
    val introduce: String? = "",
    //播放状态
    var isPlaying: Boolean? = false,
    //当前时长
    var currentDuration: Int = 0,
    val shortIntroduce: String? = "",
    var finishStatus: Int? = 0

) : Serializable
