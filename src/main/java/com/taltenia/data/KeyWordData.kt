/*
 * Holds one page of keyword results with its paging counts and a more-results flag.
 */
package com.taltenia.data

data class KeyWordData(
    val hasMore: Boolean,
    val keyword: String,
    val list: List<String>,
    val page: Int,
    val size: Int,
    val totalHit: Int
)
