/*
 * Serializable wrapper of nullable payload, code and message, plus a mutable memberLayerId.
 */
package com.taltenia.data

import java.io.Serializable

data class ResponseMemer<T>(
    val data: T?,
    val code: Int,
    var msg: String?,
    var memberLayerId: String?
) : Serializable
