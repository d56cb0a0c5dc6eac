/*
 * Serializable content record whose fields are all nullable and default to an empty string or
 * zero.
 */
package com.taltenia.data

import java.io.Serializable

data class SPlayContent(
    val author: String? = "",
    val category: String? = "",
    val coverUrl: String? = "",
    val description: String? = "",
    val feeType: Int? = 0,
    val id: String? = "",
    val name: String? = ""
) : Serializable
