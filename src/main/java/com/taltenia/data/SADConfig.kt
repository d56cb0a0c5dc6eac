/*
 * Serializable record of a display location and per-platform ad ids, all nullable.
 */
package com.taltenia.data

import java.io.Serializable

data class SADConfig(
    var displayLocation: Int?,
    var androidAdId: String?,
    var iosAdId: String?,
) : Serializable
