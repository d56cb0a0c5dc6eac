/*
 * Stores every login stage, including loading and failure, unchanged in the login field.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.taltenia.data.ResponseData
import com.taltenia.data.SLoginData

internal object MainLoginReducer {
    operator fun invoke(
        current: SMainState,
        result: Async<ResponseData<SLoginData>>
    ): SMainState {
        return current.copy(
            login = result
        )
    }
}
