/*
 * Claims the coins for a finished share as a state action on SPlayerState. It skips while the
 * claim is loading, calls the server on the IO dispatcher, and zeroes shareCoins only on an OK
 * answer.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class UploadShareCoinsAction(private val model: SPlayerViewModel) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (it.requestGetMemberTaskFinishShare is Loading) {
            return
        }
        // A finished share claims its coins once; the reward offer is then gone.
        model.execute({
            SRetrofitance.androidAPI.getMemberTaskFinishShare()
        }, Dispatchers.IO, SPlayerState::requestGetMemberTaskFinishShare, { current, async ->
            if (async is Success && async().code == SApiCode.OK) {
                current.copy(requestGetMemberTaskFinishShare = async, shareCoins = 0)
            } else {
                // A failed or non-OK answer leaves shareCoins as it was, so the reward can be
                // claimed again.
                current.copy(requestGetMemberTaskFinishShare = async)
            }
        })
    }
}
