/*
 * Starts device login on the IO dispatcher unless a login is already loading, storing each stage
 * in login.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.Dispatchers

internal class MainLoginAction(private val model: SMainModel) {
    operator fun invoke(state: SMainState) {
        if (state.login is Loading) return
        with(model) {
            (MainLoginRequest()::invoke).execute(Dispatchers.IO, MainLoginProperty.login, MainLoginReducer::invoke)
        }
    }
}
