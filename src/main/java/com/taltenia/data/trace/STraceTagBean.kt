/*
 * Serializable record of a tag the user entered, with its parent tag, name, route source and last
 * report time; equality and hashing cover every field except extraProps.
 */
package com.taltenia.data.trace

import java.io.Serializable

class STraceTagBean(
    // 最后上报时间
    var lastReportTime: Long,
    // 对应的进入 tag 的 父 tag
    var feedFrom: String?,
    // 进入 tag 的 id
    var contentId: String?,
    // 进入 tag 的 name
    var contentName: String?,
    // 路由来源
    var routeSource: String?,
    // 动态的属性
    var extraProps: Map<String, String>? = emptyMap()
) : Serializable {

    /**
     * Two beans that differ only in extraProps are equal, while a different lastReportTime makes
     * them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as STraceTagBean

        if (lastReportTime != other.lastReportTime) return false
        if (feedFrom != other.feedFrom) return false
        if (contentId != other.contentId) return false
        if (contentName != other.contentName) return false
        if (routeSource != other.routeSource) return false

        return true
    }

    /**
     * Hashes the same five fields as equals, with null contributing 0, so equal beans hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = lastReportTime.hashCode()
        result = 31 * result + (feedFrom?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (contentName?.hashCode() ?: 0)
        result = 31 * result + (routeSource?.hashCode() ?: 0)
        return result
    }

}
