/*
 * Holds one content item's display, routing and reporting fields, carried between components
 * through Java serialization. Equality and hashing are written by hand over a fixed list of
 * constructor fields, and they replace the versions a data class would generate. isJumpToH5
 * decides from jumpType and h5Url whether the item opens a web page. toString shows only the first
 * five fields.
 */
package com.taltenia.data

import java.io.Serializable

/**
 * Only firstContentChapterVideo has no default and must always be passed. Most other fields are
 * nullable, with defaults of an empty string, zero or -1. The var fields can be changed after
 * construction, and changing them changes both equality and the hash.
 */
data class SContent(
    var lastReportTime: Long = 0L,
    var feedFrom: String? = null,
    var contentId: String? = null,
    var contentName: String? = "",
    var routeSource: String? = null,
    val calendarTitle: String? = "",
    val chapterNum: Int? = null,
    var classList: List<SignRowData>? = emptyList(),
    val clientContentOtherId: Long? = null,
    val predictionContentName: String? = null,
    var columnName: String? = null,
    var columnId: Long? = -1L,
    val dateEnglish: String? = "",
    val finishStatus: Int? = -1,
    val firstContentChapterVideo: FirstContentChapterVideoData?,
    val introduce: String? = "",
    val onlineTime: Long? = 0L,
    val remindMe: Int? = -1,
    val url: String? = "",
    val authorName: Any? = Any(),
    val coverUrl: String? = "",
    val description: Any? = Any(),
    val id: String? = "",
    val name: String? = "",
    val contentCoverUrl: String? = "",
    val displaySubscript: Int? = 0,
    val subscriptName: String? = "",
    var  isIvVideo: Int? = 0,
    var  seekToPlayer: Int? = 0,
    val  h5Url: String? = "",
    val  jumpType: Int? = 0,
) : Serializable{

    /**
     * Declared in the body, so it is not part of the primary constructor. copy() therefore resets
     * it to -1, and neither equals nor hashCode looks at it.
     */
    var visibility = -1
    /**
     * Compares every constructor field except columnId, one by one with ==. A null field equals
     * only null, and nullable numbers are compared by value, not by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SContent) return false

        return (lastReportTime == other.lastReportTime) &&
                (feedFrom == other.feedFrom) &&
                (contentId == other.contentId) &&
                (contentName == other.contentName) &&
                (routeSource == other.routeSource)&&
                (calendarTitle == other.calendarTitle)&&
                (chapterNum == other.chapterNum)&&
                (classList == other.classList)&&
                (clientContentOtherId == other.clientContentOtherId)&&
                (predictionContentName == other.predictionContentName)&&
                (columnName == other.columnName)&&
                (dateEnglish == other.dateEnglish)&&
                (finishStatus == other.finishStatus)&&
                (firstContentChapterVideo == other.firstContentChapterVideo)&&
                (introduce == other.introduce)&&
                (onlineTime == other.onlineTime)&&
                (remindMe == other.remindMe)&&
                (url == other.url)&&
                (authorName == other.authorName)&&
                (coverUrl == other.coverUrl)&&
                (description == other.description)&&
                (id == other.id)&&
                (name == other.name)&&
                (contentCoverUrl == other.contentCoverUrl)&&
                (displaySubscript == other.displaySubscript)&&
                (subscriptName == other.subscriptName)&&
                (isIvVideo == other.isIvVideo)&&
                (seekToPlayer == other.seekToPlayer)&&
                (h5Url == other.h5Url)&&
                (jumpType == other.jumpType)

    }

    /**
     * Kept consistent with equals: it mixes the same fields in the same order, and it also leaves
     * out columnId and visibility. Each step adds a field's hash, or 0 for null, and then
     * multiplies by 31. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = lastReportTime.hashCode() * 31
        result = (result + (feedFrom?.hashCode() ?: 0)) * 31
        result = (result + (contentId?.hashCode() ?: 0)) * 31
        result = (result + (contentName?.hashCode() ?: 0)) * 31
        result = (result + (routeSource?.hashCode() ?: 0)) * 31
        result = (result + (calendarTitle?.hashCode() ?: 0)) * 31
        result = (result + (chapterNum?.hashCode() ?: 0)) * 31
        result = (result + (classList?.hashCode() ?: 0)) * 31
        result = (result + (clientContentOtherId?.hashCode() ?: 0)) * 31
        result = (result + (predictionContentName?.hashCode() ?: 0)) * 31
        result = (result + (columnName?.hashCode() ?: 0)) * 31
        result = (result + (dateEnglish?.hashCode() ?: 0)) * 31
        result = (result + (finishStatus?.hashCode() ?: 0)) * 31
        result = (result + (firstContentChapterVideo?.hashCode() ?: 0)) * 31
        result = (result + (introduce?.hashCode() ?: 0)) * 31
        result = (result + (onlineTime?.hashCode() ?: 0)) * 31
        result = (result + (remindMe?.hashCode() ?: 0)) * 31
        result = (result + (url?.hashCode() ?: 0)) * 31
        result = (result + (authorName?.hashCode() ?: 0)) * 31
        result = (result + (coverUrl?.hashCode() ?: 0)) * 31
        result = (result + (description?.hashCode() ?: 0)) * 31
        result = (result + (id?.hashCode() ?: 0)) * 31
        result = (result + (name?.hashCode() ?: 0)) * 31
        result = (result + (contentCoverUrl?.hashCode() ?: 0)) * 31
        result = (result + (displaySubscript?.hashCode() ?: 0)) * 31
        result = (result + (subscriptName?.hashCode() ?: 0)) * 31
        result = (result + (isIvVideo?.hashCode() ?: 0)) * 31
        result = (result + (seekToPlayer?.hashCode() ?: 0)) * 31
        result = (result + (h5Url?.hashCode() ?: 0)) * 31
        // The last field is added without the trailing multiply by 31.
        result += (jumpType?.hashCode() ?: 0)
        return result
    }

    /**
     * True only when jumpType is exactly 1 and h5Url is non-empty. For example, jumpType 1 with
     * h5Url "" gives false, and a null jumpType gives false.
     */
    fun isJumpToH5(): Boolean = jumpType == 1 && h5Url != null && h5Url.isNotEmpty()

    /**
     * Lists only the first five constructor fields, so two unequal objects can print the same
     * text.
     */
    override fun toString(): String {
        return "StatBean(lastReportTime=$lastReportTime, feedFrom=$feedFrom, contentId=$contentId, contentName=$contentName, routeSource=$routeSource)"
    }
}
