/*
 * Saves or withdraws a like on one episode as a state action on SPlayerState. Invoked with the
 * current state, it does nothing while a like request is loading. Otherwise it sends the request
 * on the IO dispatcher through model.execute, and the reducer stores each result in
 * requestSaveLike, resetting the episode's like flag when the save fails.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class SaveContentLikeAction(
    private val model: SPlayerViewModel,
    private val contentId: String,
    private val sectionId: String,
    private val state: Int
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (it.requestSaveLike is Loading) {
            return
        }
        // state 1 likes the episode, 0 takes the like back.
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["chapterId"] = sectionId
            params["state"] = state.toString()
            // Any state other than 1 is sent as a removal.
            if (state == 1) {
                SRetrofitance.androidAPI.saveContentLike(params)
            } else {
                SRetrofitance.androidAPI.removeContentLike(params)
            }
        }, Dispatchers.IO, SPlayerState::requestSaveLike, { current, async ->
            // The like was shown at once; a failed save takes it back.
            val failed = async is Fail || (async is Success && async().code != SApiCode.OK)
            // The rollback happens only while the failed episode is still the current page. For
            // example, state 1 answered with a non-OK code sets the flag to false; if the user has
            // moved to another episode, only requestSaveLike changes.
            if (failed && current.objects.getOrNull(current.currentIndex)?.id == sectionId) {
                current.setCurrentSectionLikeFlagAction(state != 1).copy(requestSaveLike = async)
            } else {
                current.copy(requestSaveLike = async)
            }
        })
    }
}
