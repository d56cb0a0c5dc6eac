/*
 * Holds four optional settings as one Java-serializable object.
 */
package com.taltenia.data

import java.io.Serializable

data class LoginGuide(
    var award: Int?,
    var matchLayerIds: String?,
    var platform: Int?,
    var thirdPartType: Int?
): Serializable
