/*
 * Serializable wrapper pairing a nullable payload with a code, message, exception and member
 * strings.
 */
package com.taltenia.data

import java.io.Serializable

data class ResponseAll<T>(
    val data: T?,
    val code: Int,
    var msg: String?,
    val exception: String?,
    var memberLayerId: String?,
    var memberLayerGroupId: String?,
    var memberSubscribeStatus: String?
) : Serializable
