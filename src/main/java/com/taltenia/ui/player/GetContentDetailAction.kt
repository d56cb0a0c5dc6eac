/*
 * Fetches a drama's detail by contentId and stores it in contentDetail. The guard reads the state
 * that withState passes in, so a call during Loading does nothing; the reducer stores every Async
 * step in requestContentDetail.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetContentDetailAction(
    private val model: SPlayerViewModel,
    private val contentId: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        // One detail request at a time; the drama's name, cover and follow state come from it.
        if (contentId.isBlank() || it.requestContentDetail is Loading) {
            return
        }
        model.execute({
            SRetrofitance.androidAPI.getContentDetail(contentId)
        }, Dispatchers.IO, SPlayerState::requestContentDetail, { current, async ->
            val data = async()?.data
            // Only an OK Success with data replaces contentDetail; on failure the detail loaded
            // earlier stays.
            if (async is Success && async().code == SApiCode.OK && data != null) {
                current.copy(requestContentDetail = async, contentDetail = data)
            } else {
                current.copy(requestContentDetail = async)
            }
        })
    }
}
