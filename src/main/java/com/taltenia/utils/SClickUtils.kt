package com.taltenia.utils

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that ignore repeated taps on the same view within the interval.
 */
object SClickUtils {

    private const val DEFAULT_DURATION = 1000L

    fun applySingleDebouncing(view: View, listener: View.OnClickListener?) {
        applySingleDebouncing(view, DEFAULT_DURATION, listener)
    }

    /**
     * A null listener clears the view's click listener, as Epoxy does when it unbinds a view.
     */
    fun applySingleDebouncing(view: View, duration: Long, listener: View.OnClickListener?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L

            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                if (lastTime != 0L && now - lastTime < duration) return
                lastTime = now
                listener.onClick(v)
            }
        })
    }
}
