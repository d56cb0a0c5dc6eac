/*
 * Serializable value of a member's coin, ids, name and subscribe state, with every field nullable
 * and defaulted.
 */
package com.taltenia.data

import java.io.Serializable

data class SPlayMember(
    val coin: Double? = .0,
    val headImageUrl: Any? = Any(),
    val id: String? = "",
    val name: String? = "",
    val userCode: Int? = 0,
    val wxSubscribeState: Int? = 0
): Serializable
