/*
 * Sends the meta attribution body and routes the result into attributionNewData through
 * PostMetaReducer, which keeps callfrom for tracing.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

class PostMetaAction(
    private val model: SMainModel,
    private val body: HashMap<String, String>,
    private val callfrom: String,
) : (SMainState) -> Unit {
    override fun invoke(state: SMainState) {
        // Returns early while attributionNewData is Loading, so only one request runs at a time.
        if (state.attributionNewData is Loading) return
        model.execute(
            request = { postMetaRequest(body, callfrom) },
            context = Dispatchers.IO,
            stateSetter = SMainState::attributionNewData,
            reducer = PostMetaReducer(callfrom)
        )
    }
}
