/*
 * Handles taps in the full-screen recommendation popup by logging an app_open list click at column
 * 0 before opening the video.
 */
package com.taltenia.ui.home

import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SHomeFullScreenDialog

class RecommendFullScreenClickListener(private val contentName: String?, private val fragment: SHomeFragment) :
    SHomeFullScreenDialog.OnFullClickListener {

    override fun onClick(vid: String?) {
        STraceManager.traceListClick(
            "app_open",
            vid.toString(),
            contentName.toString(),
            "index_home",
            mapOf(
                "imp_position" to "index_home",
                "column_position" to "0"
            )
        )
        // With a null vid, the click is traced as "null" and no playback starts.
        vid?.let {
            //去详情
            fragment.goPlayVideo(it, true)
        }
    }
}
