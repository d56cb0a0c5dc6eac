/*
 * Records a chapter, its cover, seconds played and sequence number; every field is nullable with
 * defaults.
 */
package com.taltenia.data

import java.io.Serializable

data class SPlayPos(
    val contentChapterId: String? = "",
    val contentChapterName: String? = "",
    val sectionCoverUrl: Any? = Any(),
    val sectionMediaPlayedSeconds: Int? = 0,
    val sequenceNo: Int? = 0
): Serializable
