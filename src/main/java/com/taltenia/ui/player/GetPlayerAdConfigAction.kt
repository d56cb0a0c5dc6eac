/*
 * Loads the ad-unlock config of a drama and keeps it in state. It is skipped for a blank contentId
 * or while requestLockADID is Loading; each Async step is stored in requestLockADID, and an OK
 * reply with data also fills unlockAloneVideoBean and adUnlockId.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetPlayerAdConfigAction(
    private val model: SPlayerViewModel,
    private val contentId: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (contentId.isBlank() || it.requestLockADID is Loading) {
            return
        }
        // The ad-unlock rules of the drama: rewarded unit, daily quota and the episodes it covers.
        model.execute({
            SRetrofitance.androidAPI.getPlayerAdConfig(contentId)
        }, Dispatchers.IO, SPlayerState::requestLockADID, { current, async ->
            val data = async()?.data
            if (async is Success && async().code == SApiCode.OK && data != null) {
                // matchLayerId lives on the model, not in the state, and is only overwritten when
                // the reply carries one.
                data.matchLayerId?.let { layerId -> model.matchLayerId = layerId }
                current.copy(requestLockADID = async, unlockAloneVideoBean = data, adUnlockId = data.id)
            } else {
                current.copy(requestLockADID = async)
            }
        })
    }
}
