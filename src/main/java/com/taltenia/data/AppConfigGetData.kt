/*
 * Serializable config holding gapTime (default 5), bannerActiveStart (default false) and h5Url.
 */
package com.taltenia.data

import java.io.Serializable

data class AppConfigGetData(
    val gapTime: Int? = 5,
    val bannerActiveStart: Boolean? = false,
    val h5Url: String?,
) : Serializable
