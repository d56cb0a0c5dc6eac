/*
 * Starts the attribution request for the given body on the IO dispatcher and hands its result to
 * AttributionNewForOnelinkReducer through model.execute.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.Dispatchers

class AttributionNewForOnelinkAction(
    private val model: SMainModel,
    private val body: Map<String, String>,
) : (SMainState) -> Unit {
    override fun invoke(state: SMainState) {
        // Skips the call while attributionNewData is still Loading, so repeated triggers don't
        // send duplicate requests.
        if (state.attributionNewData is Loading) return
        model.execute(
            request = { AttributionNewForOnelinkRequest(body) },
            context = Dispatchers.IO,
            stateSetter = AttributionNewForOnelinkProperty,
            reducer = AttributionNewForOnelinkReducer
        )
    }
}
