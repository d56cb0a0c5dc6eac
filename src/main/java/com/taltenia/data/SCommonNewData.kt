/*
 * Holds one page of a generic list with exactly the same nullable, defaulted fields as
 * SCommonData.
 */
package com.taltenia.data

import java.io.Serializable

data class SCommonNewData<T>(
    val hasNextPage: Boolean? = false,
    val items: List<T>? = emptyList(),
    val pageIndex: Int? = 0,
    val pageSize: Int? = 0,
    val totalItems: Int? = 0,
    val totalPages: Int? = 0
) : Serializable
