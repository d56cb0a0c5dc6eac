/*
 * Serializable wrapper whose nullable payload is an SCommonPage of T rather than T.
 */
package com.taltenia.data

import java.io.Serializable

data class ResponseRows<T>(
    val data: SCommonPage<T>?,
    val code: Int,
    var msg: String?
) : Serializable
