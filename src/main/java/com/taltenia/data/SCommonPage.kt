/*
 * Holds one page of records, its counts and two flags; useLocal and refresh are var, so they can
 * change after construction.
 */
package com.taltenia.data

import java.io.Serializable

data class SCommonPage<T>(
    val current: Int? = 0,
    val pages: Int? = 0,
    val records: List<T>? = emptyList(),
    val size: Int? = 0,
    var useLocal:Boolean? = false,
    val total: Int? = 0,
    var refresh:Boolean? = false
) : Serializable
