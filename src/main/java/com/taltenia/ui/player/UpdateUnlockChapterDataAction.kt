/*
 * Reports a watched ad to the server as a state action on SPlayerState, so that an episode is
 * unlocked. Invoked with the current state, it sends the drama, episode, layer and ad ids plus the
 * paid values on the IO dispatcher. The reducer copies the server's expire and unlock-count states
 * into the player state and clears showAd once the request ends.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class UpdateUnlockChapterDataAction(
    private val model: SPlayerViewModel,
    private val contentId: String,
    private val chapterId: String,
    private val layerId: String,
    private val adId: String,
    private val adUnlockId: String,
    private val paidMap: Map<String, String>,
    private val adUnlockType: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (contentId.isBlank() || chapterId.isBlank() || it.requestUploadLockChapterInfo is Loading) {
            return
        }
        // The watched ad (1 rewarded, 2 interstitial) and its paid value unlock the episode on the
        // server.
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["chapterId"] = chapterId
            params["layerId"] = layerId
            params["adId"] = adId
            params["adUnlockId"] = adUnlockId
            params["adUnlockType"] = adUnlockType
            // paidMap is added last, so any key it shares with the fixed keys replaces that value.
            params.putAll(paidMap)
            SRetrofitance.androidAPI.uploadLockChapterInfo(params)
        }, Dispatchers.IO, SPlayerState::requestUploadLockChapterInfo, { current, async ->
            val data = async()?.data
            if (async is Success && async().code == SApiCode.OK && data != null) {
                // The ad click is handled; a later click is heard again.
                current.copy(
                    requestUploadLockChapterInfo = async,
                    expireState = data.expireState,
                    unlockChapterNumState = data.unlockChapterNumState,
                    showAd = -1
                )
            } else {
                // A finished request clears showAd to -1 even when it failed or returned no data;
                // only a request still loading keeps the current value.
                current.copy(requestUploadLockChapterInfo = async, showAd = if (async.complete) -1 else current.showAd)
            }
        })
    }
}
