/*
 * Generic response envelope holding a required code, an optional message and a nullable
 * SCommonPage of T.
 */
package com.taltenia.data

import java.io.Serializable

data class Response2DRows<T>(
    val data: SCommonPage<T>?,
    val code: Int,
    var msg: String?
) : Serializable {
}
