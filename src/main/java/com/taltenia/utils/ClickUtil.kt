package com.taltenia.utils

import android.os.SystemClock

/**
 * Guard against double taps, shared by all callers: a click counts only when at least
 * MIN_CLICK_DELAY_TIME has passed since the last counted one.
 */
object ClickUtil {

    private const val MIN_CLICK_DELAY_TIME = 500L

    private var lastClickTime = 0L

    fun isRealClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false
        }
        lastClickTime = now
        return true
    }
}
