/*
 * Immutable, serializable menu entry whose non-null fields default to zero or empty.
 */
package com.taltenia.data

import java.io.Serializable

data class SHomeMenuBean(
        val groupId: Int = 0,
        val homeId: Int = 0,
        val order: Int = 0,
        val drawableId: Int = 0,
        val name: String = ""
) : Serializable
