package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetPlayConfigAction(
    private val model: SPlayerViewModel,
    private val contentId: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (contentId.isBlank() || it.requestPlayConfig is Loading) {
            return
        }
        // The player reads the promotion switch and the interstitial unit of the drama from it.
        model.execute({
            SRetrofitance.androidAPI.getPlayConfig(contentId)
        }, Dispatchers.IO, SPlayerState::requestPlayConfig, { current, async ->
            current.copy(requestPlayConfig = async)
        })
    }
}
