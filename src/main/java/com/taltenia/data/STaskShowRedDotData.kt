/*
 * Holds two nullable integers, showRedSpot and showBubble, both defaulting to 0.
 */
package com.taltenia.data

import java.io.Serializable

data class STaskShowRedDotData(
    val showRedSpot: Int? = 0,
    val showBubble: Int? = 0
) : Serializable
