/*
 * Fetches the recommendations for a drama and stores the two lists the reply carries. A blank id
 * or a request already Loading skips the call; the reducer records each Async step in
 * requestContentRecommend, and that is all that changes until a Success with code OK and data
 * arrives.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetContentRecommendAction(
    private val model: SPlayerViewModel,
    private val contentId: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (contentId.isBlank() || it.requestContentRecommend is Loading) {
            return
        }
        // Dramas offered at the end of an episode and when leaving the drama.
        model.execute({
            SRetrofitance.androidAPI.getContentRecommend(contentId)
        }, Dispatchers.IO, SPlayerState::requestContentRecommend, { current, async ->
            val data = async()?.data
            if (async is Success && async().code == SApiCode.OK && data != null) {
                // Both recommendations are replaced together from the one reply.
                current.copy(
                    requestContentRecommend = async,
                    videoEndRecommend = data.videoEndRecommend,
                    chapterEndRecommend = data.chapterEndRecommend
                )
            } else {
                current.copy(requestContentRecommend = async)
            }
        })
    }
}
