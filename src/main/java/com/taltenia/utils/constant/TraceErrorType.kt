/*
 * Two category strings marking trace errors as network or player.
 */
package com.taltenia.utils.constant

object TraceErrorType {
    const val NETWORK = "network"
    const val PLAYER = "player"
}
