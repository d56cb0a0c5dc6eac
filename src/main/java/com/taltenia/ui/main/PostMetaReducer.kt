/*
 * Reduces the meta attribution response into the main state, reporting it to STraceManager along
 * the way. Each non-Loading result is traced first. After that, only a value whose code is OK can
 * change state. In that case, status 0 stores the result in attributionNewData, and any other
 * status sets sendTryForConversion. Every other case returns an unchanged copy.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.taltenia.SVideoApp
import com.taltenia.data.ResponseData
import com.taltenia.data.SAttributionNewData
import com.taltenia.network.SApiCode
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager

class PostMetaReducer(
    private val callfrom: String,
) : (SMainState, Async<ResponseData<SAttributionNewData>>) -> SMainState {
    override fun invoke(state: SMainState, data: Async<ResponseData<SAttributionNewData>>): SMainState {
        var sendSuccess: Boolean = true

        // Tracing is skipped for Loading, so each success or failure is reported once and the
        // in-flight emission is not.
        if (data !is Loading) {
            try {
                STraceManager.conversionData("${data()?.toString() ?: ""}", "Attribution2") // conversion埋点
                data()?.data?.let {
                    STraceManager.traceConversion(callfrom, "response", it.toMap().toMutableMap())
                }
                SDebugLog.d(SVideoApp.app.dlAF, " Attribution2:${data()?.toString() ?: ""}")
            } catch (e: Exception) {

            }
        }

        data()?.let {
            if (it.code == SApiCode.OK) {
                SDebugLog.i("DeepLink_Main", "归因结果： data: ${data()?.data}" +
                        "       status: ${data()?.data?.status}    Msg:${data()?.data?.message} ")
                try {
                    STraceManager.conversionData("${data()?.toString() ?: ""}", "Attribution2Suc") // conversion埋点
                    // Stamps the response with the caller tag, so later readers of
                    // attributionNewData can tell which path produced it.
                    data()?.data?.adCallFrom = callfrom
                } catch (e: Exception) {

                }
                // For example, status 0 keeps the result, while status 1 or a missing status sets
                // sendTryForConversion and leaves attributionNewData untouched.
                sendSuccess = data()?.data?.status == 0
                return if (sendSuccess) {
                    state.copy(attributionNewData = data)
                } else {
                    state.copy(sendTryForConversion = true)
                }
            }
        }
        // A missing value or a non-OK code ends here, with no field changed.
        return state.copy()
    }
}
