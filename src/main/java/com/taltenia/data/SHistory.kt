/*
 * Nullable fields extend SStatBean, with values defaulting to zero, empty or false.
 */
package com.taltenia.data

data class SHistory(
    var bookShelfStatus: Int? = 0,
    val contentCoverUrl: String? = "",
    var isSelect: Boolean? = false,
    var sequenceNo: Int? = 0,
    var chapterNum: Int? = 0
) : SStatBean()
