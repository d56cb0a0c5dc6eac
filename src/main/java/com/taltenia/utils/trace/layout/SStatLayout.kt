package com.taltenia.utils.trace.layout

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.taltenia.utils.trace.SStatisticalComponent

/**
 * Transparent layer over a page (added by SLayoutManager) that sees the start of every touch and
 * holds back the pending exposure report while the page is touched. It consumes nothing.
 */
class SStatLayout(activity: Activity) : FrameLayout(activity) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            SStatisticalComponent.getInstance().cancel()
        }
        return false
    }

    /**
     * Wraps a view's own touch listener: a finished touch schedules the exposure report, a move
     * holds it back, and the event then goes to the original listener.
     */
    class TouchWrapper(@JvmField var source: View.OnTouchListener?) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> SStatisticalComponent.getInstance().scrollDelayed()
                MotionEvent.ACTION_MOVE -> SStatisticalComponent.getInstance().cancel()
            }
            return source?.onTouch(v, event) ?: false
        }
    }
}
