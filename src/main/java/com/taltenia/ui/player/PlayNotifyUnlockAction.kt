/*
 * Sends the unlock-dialog notice for a drama and keeps only the Async result in playNotifyUnlock.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class PlayNotifyUnlockAction(
    private val model: SPlayerViewModel,
    private val contentId: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        // A blank id or a notice already in flight sends nothing.
        if (contentId.isBlank() || it.playNotifyUnlock is Loading) {
            return
        }
        // Tells the server the unlock dialog of this drama is open.
        model.execute({
            SRetrofitance.androidAPI.playNotifyUnlock(contentId)
        }, Dispatchers.IO, SPlayerState::playNotifyUnlock, { current, async ->
            current.copy(playNotifyUnlock = async)
        })
    }
}
