/*
 * Holds login result fields, all nullable with defaults, serializable as one object.
 */
package com.taltenia.data

import java.io.Serializable

data class SLoginData(
    val isNewUser: Int? = 0,
    val token: String? = "",
    val loginType: String? = "",
    var thirdType: String? = "",
) : Serializable
