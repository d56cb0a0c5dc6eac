/*
 * Serializable wrapper holding a nullable payload, an integer code and a message.
 */
package com.taltenia.data

import java.io.Serializable

data class ResponseData<T>(
    val data: T?,
    val code: Int,
    var msg: String?
) : Serializable
