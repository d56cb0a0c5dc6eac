/*
 * Selects sign from SWelfareState as a star-projected Async, which hides its payload type.
 */
package com.taltenia.ui.welfare

import com.airbnb.mvrx.Async

object SignGetter : ((SWelfareState) -> Async<*>) {
    override fun invoke(state: SWelfareState) : Async<*>{
        return state.sign
    }
}
