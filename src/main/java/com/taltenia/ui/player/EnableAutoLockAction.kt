/*
 * Turns auto-unlock on or off: the choice is stored through SAccountManager first, then sent to
 * the server, and the state records the request result together with the new autoLock value.
 */
package com.taltenia.ui.player

import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import kotlinx.coroutines.Dispatchers

class EnableAutoLockAction(
    private val model: SPlayerViewModel,
    private val autoLock: Boolean
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        // Kept on the device at once: the next play request sends it as autoLock.
        SAccountManager.instance.setAutoUnlock(autoLock)
        // There is no in-flight check here, so each toggle sends its own request.
        model.execute({
            val params = HashMap<String, String>()
            params["autoLock"] = if (autoLock) "1" else "0"
            SRetrofitance.androidAPI.enableAutoUnlock(params)
        }, Dispatchers.IO, SPlayerState::requestEnableAutoUnlock, { current, async ->
            current.copy(requestEnableAutoUnlock = async, autoLock = autoLock)
        })
    }
}
