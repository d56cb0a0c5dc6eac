/*
 * Wraps a list of strings as one immutable value.
 */
package com.taltenia.data

data class KeyWordHistoryData(
    val list: List<String>
)
