/*
 * Serializable record of one followed content item, so it can be stored in a Bundle. Every field
 * is nullable with a default, so it can be built from any subset, for example
 * SContentFollow(contentId = "1").
 */
package com.taltenia.ui.library

import java.io.Serializable

data class SContentFollow(
    val accountId: String? = "",
    val contentId: String? = "",
    val contentName: String? = "",
    val coverUrl: String? = "",
    val createDate: String? = "",
    val id: String? = "",
    val sectionMediaPlayedCount: Int? = 0,
    val sectionUpdateDescription: String? = "",
    val state: Int? = 0,
    val wxMiniSubscribeMessageNoticeState: Int? = 0
):Serializable
