/*
 * Loads the recommended product pack and takes no arguments. A call during Loading is ignored, and
 * each Async step goes into requestProductRecommend.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetProductRecommendAction(private val model: SPlayerViewModel) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (it.requestProductRecommend is Loading) {
            return
        }
        // The pack offered when the viewer leaves after seeing the top-up dialog.
        model.execute({
            SRetrofitance.androidAPI.getProductRecommend()
        }, Dispatchers.IO, SPlayerState::requestProductRecommend, { current, async ->
            if (async is Success && async().code == SApiCode.OK) {
                current.copy(requestProductRecommend = async, recommendProduct = async().data)
            } else {
                current.copy(requestProductRecommend = async)
            }
        })
    }
}
