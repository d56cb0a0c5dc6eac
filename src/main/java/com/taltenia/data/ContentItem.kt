/*
 * Holds a short drama's id, cover references, name and introduction, all nullable.
 */
package com.taltenia.data

data class ContentItem(
    var contentId: String? = "",//短剧id
    val contentCoverFileId: String? = "",
    val contentCoverUrl: String? = "",
    val contentName: String? = "",//短剧名字
    val introduce: String? = "",//短剧介绍
)
