/*
 * Carries one sign-in result; every field is nullable, and only isWatchSignAd defaults to false.
 */
package com.taltenia.data

import java.io.Serializable

data class MemberSignResponse(
    val num: Int?,
    val prizeType: Int?,
    val prizeNum: Int?,
    val signRemark: String?,
    val isSign: Boolean?,
    val isWatchSignAd: Boolean? = false,
    val watchSignAdNum: Int?
) : Serializable
