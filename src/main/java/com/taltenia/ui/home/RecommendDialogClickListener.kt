/*
 * Handles taps in the first-visit home recommendation dialog by logging a home_pop list click at
 * column 0, then opening the video.
 */
package com.taltenia.ui.home

import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SHomeRecommendDialog

class RecommendDialogClickListener(private val contentName: String?, private val fragment: SHomeFragment) :
    SHomeRecommendDialog.OnClickListener {

    override fun onClick(vid: String?) {
        STraceManager.traceListClick(
            "home_pop",
            vid.toString(),
            contentName.toString(),
            "index_home",
            mapOf(
                "imp_position" to "index_home",
                "column_position" to "0"
            )
        )
        // A null vid is still traced, as the string "null", but opens nothing.
        vid?.let {
            //去详情
            fragment.goPlayVideo(it, true)
        }
    }

    override fun onClose() {}
}
