/*
 * Starts a user-info request on the IO dispatcher through the view model, skipping it while a
 * previous request is still loading.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.Dispatchers

class GetUserInfoAction(private val model: SPlayerViewModel) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (it.getUserInfo is Loading) {
            return
        }
        model.execute(GetUserInfoRequest(), Dispatchers.IO, GetUserInfoSelector, GetUserInfoReducer)
    }
}
