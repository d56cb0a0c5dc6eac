/*
 * Serializable id and name pair; both default to empty but accept null.
 */
package com.taltenia.data

import java.io.Serializable

data class SignRowData(
    val id: String? = "",
    val name: String? = ""
): Serializable
