/*
 * Holds one chapter unlock or subscription record; every field is nullable and defaults to an
 * empty string or zero.
 */
package com.taltenia.data

import java.io.Serializable

data class SUnlockResp(
    val chapterId: String?="",
    val chapterName: String? = "",
    val coinNum: Int? = 0,
    val contentCoverUrl: String? = "",
    val contentId: String? = "",
    val contentName: String? = "",
    val id: String? = "",
    val subscriptionTime: String? = "",
    val subscriptionType: Int? = 0
):Serializable
