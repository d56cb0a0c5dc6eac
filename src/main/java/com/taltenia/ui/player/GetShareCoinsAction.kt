/*
 * Loads the member config to learn how many coins a share earns. A call while
 * requestGetMemberConfig is Loading is ignored, and every Async step is stored there.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetShareCoinsAction(private val model: SPlayerViewModel) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (it.requestGetMemberConfig is Loading) {
            return
        }
        // The coins a share earns; the share button shows them while they are above 0.
        model.execute({
            SRetrofitance.androidAPI.getMemberConfig()
        }, Dispatchers.IO, SPlayerState::requestGetMemberConfig, { current, async ->
            val shardCoin = async()?.data?.shardCoin
            // Example: shardCoin 0 or missing keeps the earlier shareCoins, while 20 replaces it
            // with 20.
            if (async is Success && async().code == SApiCode.OK && shardCoin != null && shardCoin > 0) {
                current.copy(requestGetMemberConfig = async, shareCoins = shardCoin)
            } else {
                current.copy(requestGetMemberConfig = async)
            }
        })
    }
}
