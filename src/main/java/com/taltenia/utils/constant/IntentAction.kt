/*
 * Distinct action strings for playback control: init, start, queue navigation, pause, resume, stop
 * and removal.
 */
package com.taltenia.utils.constant

object IntentAction {
    const val init = "init"
    const val start = "start"
    const val play = "play"

    const val next = "next"
    const val prev = "prev"
    const val moveTo = "moveTo"

    const val pause = "pause"
    const val resume = "resume"
    const val stop = "stop"
    const val remove = "remove"
}
