/*
 * Records a content item's chapter and playback position, all optional.
 */
package com.taltenia.data

import java.io.Serializable

/**
 * Every field is a nullable var, so an instance can be filled partly and updated in place.
 */
data class LastPlay(
    var bookShelfStatus: Boolean?,
    var chapterNum: Int?,
    var contentChapterId: String?,
    var contentChapterName: String?,
    var contentCoverUrl: String?,
    var contentId: String?,
    var contentName: String?,
    var contentTag: String?,
    var sectionMediaPlayedSeconds: Int?,
    var sequenceNo: Int?,
    var videoDuration: Int?
): Serializable
