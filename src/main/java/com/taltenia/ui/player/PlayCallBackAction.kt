/*
 * Sends a play callback for one episode. The reply is only stored in playCallBack, and nothing
 * else in the state changes.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class PlayCallBackAction(
    private val model: SPlayerViewModel,
    private val contentId: String,
    private val chapterId: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        // Blank ids or a callback already Loading skip the call, so a repeated end event during a
        // request sends nothing.
        if (contentId.isBlank() || chapterId.isBlank() || it.playCallBack is Loading) {
            return
        }
        // Tells the server the episode was watched to its end.
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["chapterId"] = chapterId
            SRetrofitance.androidAPI.playCallBack(params)
        }, Dispatchers.IO, SPlayerState::playCallBack, { current, async ->
            current.copy(playCallBack = async)
        })
    }
}
