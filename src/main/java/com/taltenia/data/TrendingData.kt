/*
 * Wraps a non-null TrendingItemData list with a keyword, a title and a hasMore flag.
 */
package com.taltenia.data

data class TrendingData(
    val hasMore: Boolean,
    val keyword: String?,
    val title: String?,
    val list: List<TrendingItemData>
)
