/*
 * One page of search results for a keyword, with paging counters.
 */
package com.taltenia.data

data class SearchData(
    val hasMore: Boolean,
    val keyword: String,
    val list: List<ContentItem>,
    val page: Int,
    val size: Int,
    val totalHit: Int,
    var hitPromotionPassword:String? = ""
)
