package com.taltenia.data

import java.io.Serializable

/**
 * 首页 上次播放信息 内容
 */
data class SLastPlayContent(
        val appId: String? = "",
        val appName: String? = "",
        val contentId: String? = "",
        val contentName: String? = "",
        val cover: String? = "",
        val id: String? = "",
        val memberId: Long? = 0,
        val memberName: String? = "",
        val sectionId: String? = "",
        val sectionName: String? = "",
) : Serializable
