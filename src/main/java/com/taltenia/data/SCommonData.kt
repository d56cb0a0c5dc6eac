/*
 * Holds one page of a generic list, with its page index, size, totals and a next-page flag; every
 * field is nullable and defaulted.
 */
package com.taltenia.data

import java.io.Serializable

data class SCommonData<T>(
    val hasNextPage: Boolean? = false,
    val items: List<T>? = emptyList(),
    val pageIndex: Int? = 0,
    val pageSize: Int? = 0,
    val totalItems: Int? = 0,
    val totalPages: Int? = 0
) : Serializable
