/*
 * Carries a like count tied to a content and chapter id.
 */
package com.taltenia.data

import java.io.Serializable

/**
 * Defaults allow a no-argument build, with reset starting at -1.
 */
data class LikeNumberBean(
    var likeNum: Int? = 0,
    var contentId: String? = "",
    var chapterId : String? ="" ,
    var currentIndex: Int? = 0,
    var reset : Int? = -1
): Serializable
