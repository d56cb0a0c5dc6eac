/*
 * Handles the player-page recommend dialog: closing logs a button-click trace and asks the
 * fragment about an interstitial ad, while picking an item logs a list click and routes to the
 * player for that content.
 */
package com.taltenia.ui.player

import com.didi.drouter.api.DRouter
import com.taltenia.data.SContent
import com.taltenia.ui.recommend.view.SPlayerPageRecommendDialog
import com.taltenia.utils.trace.STraceManager

class RecommendDialogListener(private val from: String,
                              private val fragment: SPlayerFragment) : SPlayerPageRecommendDialog.OnClickListener {
    override fun onClose() {
        STraceManager.traceButtonClick(from, "player")
        fragment.isShowInterAd()
    }

    override fun onClick(content: SContent?, index: Int) {
        val id=content?.contentId
		STraceManager.traceListClick(from,id.toString(),content?.contentName.toString(),"player")
        // The trace runs before this check, so a null content or id still logs with the text
        // "null" but opens nothing.
        if (id == null)
            return
        DRouter.build("/play")
            .putExtra("contentId", id)
            .putExtra("extra_from_recommend", true)
            .start()
    }
}
