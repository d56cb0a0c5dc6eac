package com.taltenia.ui.search.bean

/**
 * A keyword suggestion row: the suggested text and the typed keyword it matched (highlighted).
 */
data class SearchBean(
    val title: String,
    val keyword: String?,
)
