package com.taltenia.utils.trace

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.taltenia.utils.trace.layout.ExposureLayout
import com.valderen.video.app.R
import java.lang.ref.WeakReference

/**
 * Exposure statistics: a short while after the resumed page stops moving, every ExposureLayout
 * on it stamps the exposure time on the marked views it shows (see ExposureLayout.report).
 */
class SStatisticalComponent private constructor() {

    /**
     * validRange: percent of a view's area that must be on screen to count as seen (0 = any);
     * repeat: a view may be reported again after it left the screen.
     */
    class Config(val validRange: Int = 50, val repeat: Boolean = true, val reportDelay: Long = 200L)

    private val config = Config()
    private val handler = Handler(Looper.getMainLooper())
    private var current: WeakReference<Activity>? = null
    private val reportTask = Runnable { report() }

    fun getConfig(): Config = config

    /**
     * Tag key of the trace bean a view carries when it takes part in exposure statistics.
     */
    fun getTagId(): Int = R.id.s_mark

    /**
     * Tag key that marks a view already reported, used when repeat is off.
     */
    fun getUnMarkId(): Int = R.id.tag

    fun isRepeat(): Boolean = config.repeat

    /**
     * Only views attached to a window and shown are reported.
     */
    fun isNeedReport(view: View): Boolean = view.isAttachedToWindow && view.isShown

    /**
     * The app's own pages get the touch-watching layer; ad and system pages do not.
     */
    fun isNeedExpoActivity(activity: Activity): Boolean =
        activity.javaClass.name.startsWith("com.taltenia.")

    /**
     * The resumed page becomes the one reported, once it has settled.
     */
    fun bind(activity: Activity) {
        current = WeakReference(activity)
        scrollDelayed()
    }

    /**
     * Drops a pending report.
     */
    fun cancel() {
        handler.removeCallbacks(reportTask)
    }

    /**
     * Drops a pending report and forgets a page that is finishing.
     */
    fun clear() {
        cancel()
        val activity = current?.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) current = null
    }

    /**
     * Reports after reportDelay; each call restarts the wait.
     */
    fun scrollDelayed() {
        cancel()
        handler.postDelayed(reportTask, config.reportDelay)
    }

    private fun report() {
        val decor = current?.get()?.window?.peekDecorView() ?: return
        findExposureLayouts(decor).forEach { it.report() }
    }

    private fun findExposureLayouts(view: View): List<ExposureLayout> {
        if (view is ExposureLayout) return listOf(view)
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { findExposureLayouts(view.getChildAt(it)) }
    }

    companion object {
        private val INSTANCE by lazy { SStatisticalComponent() }

        @JvmStatic
        fun getInstance(): SStatisticalComponent = INSTANCE
    }
}
