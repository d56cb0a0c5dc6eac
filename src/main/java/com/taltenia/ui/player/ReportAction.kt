/*
 * Reports the current play position to the server, reading both ids from the state rather than
 * taking them as arguments. The result only lands in requestReport.
 */
package com.taltenia.ui.player

import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class ReportAction(private val model: SPlayerViewModel) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        // currentPlayContentId wins when it is set; an empty one falls back to the loaded detail's
        // id.
        val contentId = it.currentPlayContentId.ifEmpty { it.contentDetail.id.orEmpty() }
        val chapterId = it.currentPlaySectionId
        if (contentId.isBlank() || chapterId.isBlank()) {
            return
        }
        // The play position of the episode (playDuration is in ms) goes into the play history.
        val playSeconds = model.playDuration / 1000
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["chapterId"] = chapterId
            params["playSeconds"] = playSeconds.toString()
            SRetrofitance.androidAPI.viewReport(params)
        }, Dispatchers.IO, SPlayerState::requestReport, { current, async ->
            current.copy(requestReport = async)
        })
    }
}
