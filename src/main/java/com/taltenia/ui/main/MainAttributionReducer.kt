/*
 * Folds each stage of an attribution request into the main state. A loading stage is stored as it
 * is. Every other stage is first logged and traced, and any tracing error is only printed. An OK
 * response whose data status is 0 replaces attributionNewData. An OK response with any other
 * status sets attributionFailed. Anything else only clears a leftover loading marker.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.taltenia.SVideoApp
import com.taltenia.data.ResponseData
import com.taltenia.data.SAttributionNewData
import com.taltenia.network.SApiCode
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import kotlin.jvm.internal.Ref

internal class MainAttributionReducer(
    private val type: String,
    private val callfrom: Ref.ObjectRef<String>
) {
    operator fun invoke(
        current: SMainState,
        state: Async<ResponseData<SAttributionNewData>>
    ): SMainState {
        if (state !is Loading) {
            try {
                STraceManager.conversionData(state()?.toString() ?: "", "Attribution2Resp")
                SDebugLog.d(SVideoApp.app.dlAF, " Attribution2:" + (state()?.toString() ?: ""))
                state()?.data?.let {
                    STraceManager.traceConversion(
                        callfrom.element,
                        "response",
                        it.toMap().toMutableMap()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A pending request is stored, so a repeated call can see it.
        if (state is Loading) return current.copy(attributionNewData = state)
        // A stored Loading is reset to Uninitialized, so the action's loading guard lets a later
        // call through.
        val settled = if (current.attributionNewData is Loading) current.copy(attributionNewData = Uninitialized) else current
        // A null result or a non-zero code clears a pending marker and otherwise leaves
        // attributionNewData and attributionFailed as they were.
        if (state()?.code != SApiCode.OK) return settled.copy()

        SDebugLog.i(
            "DeepLink_Main",
            "归因结果： data: ${state()?.data}       status: ${state()?.data?.status}    Msg:${state()?.data?.message}    type:$type"
        )
        // Tags the response data with the shared trace source; errors here are swallowed.
        try {
            STraceManager.conversionData(state()?.toString() ?: "", "Attribution2Suc")
            (state()?.data)?.adCallFrom = callfrom.element
        } catch (e: Exception) {
        }

        // A missing status counts as -1 and fails. Status 0 stores the result; status 1 sets
        // attributionFailed and leaves attributionNewData Uninitialized.
        return if ((state()?.data?.status ?: -1) == 0)
            current.copy(attributionNewData = state)
        else
            settled.copy(attributionFailed = true)
    }
}
