/*
 * Submits a user issue report: unless a submission is already loading, it packs the five
 * constructor strings into a map, posts it on the IO dispatcher, and stores the async result in
 * issueSubmit.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import kotlinx.coroutines.Dispatchers

class IssueSubmitAction(
    private val model: SPlayerViewModel,
    private val issue: String,
    private val email: String,
    private val issueType: String,
    private val source: String,
    private val info: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        if (it.issueSubmit is Loading) {
            return
        }
        model.execute({
            val params = HashMap<String, String>()
            params["issue"] = issue
            params["email"] = email
            params["issueType"] = issueType
            params["source"] = source
            params["info"] = info
            SRetrofitance.androidAPI.issueSubmit(params)
        }, Dispatchers.IO, SPlayerState::issueSubmit, { current, async ->
            SDebugLog.d("issueSubmit", "===== ${async.invoke()}")
            // The reducer logs the result, then copies only issueSubmit and leaves the rest of the
            // player state unchanged.
            current.copy(
                issueSubmit = async
            )
        })
    }
}
