/*
 * Serializable response holding a status code, message and subscribe status.
 */
package com.taltenia.data

import java.io.Serializable

data class SEmptyDataResponse(
    val code: Int,
    var msg: String?,
    var memberSubscribeStatus: Int?,
) : Serializable {

    /**
     * Any code but 200 counts as invalid.
     */
    fun isCodeInvalid() = code != 200
}
