package com.taltenia.ui.store

object SUtils {

    /** Seconds since the epoch, the event time of the purchase events. */
    fun generateTimestamp(): Long = System.currentTimeMillis() / 1000
}
