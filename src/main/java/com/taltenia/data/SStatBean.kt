/*
 * Open, serializable statistics record of report time, feed source, content and route source, with
 * value equality over all five fields and conversion to a trace tag.
 */
package com.taltenia.data

import com.taltenia.data.trace.STraceTagBean
import java.io.Serializable

open class SStatBean(
    var lastReportTime: Long = 0L,
    var feedFrom: String? = null,
    var contentId: String? = null,
    var contentName: String? = "",
    var routeSource: String? = null
) : Serializable {

    /**
     * Subclass instances pass the type check, so any fields a subclass adds are ignored here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SStatBean) return false

        if (lastReportTime != other.lastReportTime) return false
        if (feedFrom != other.feedFrom) return false
        if (contentId != other.contentId) return false
        if (contentName != other.contentName) return false
        if (routeSource != other.routeSource) return false
        return true
    }

    /**
     * Combines the fields with the usual multiplier 31, and null strings contribute 0, which keeps
     * hashing consistent with the null-aware checks in equals.
     */
    override fun hashCode(): Int {
        var result = lastReportTime.hashCode()
        result = 31 * result + (feedFrom?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (contentName?.hashCode() ?: 0)
        result = 31 * result + (routeSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatBean(lastReportTime=$lastReportTime, feedFrom=$feedFrom, contentId=$contentId, contentName=$contentName, routeSource=$routeSource)"
    }

    /**
     * Passes the five fields positionally, in declaration order, to the STraceTagBean constructor.
     */
    fun toTraceTag() = STraceTagBean(lastReportTime, feedFrom, contentId, contentName, routeSource)
}
