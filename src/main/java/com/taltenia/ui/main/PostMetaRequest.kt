/*
 * Logs the request body and reports it to STraceManager, then posts it through getCarryInfo. The
 * tracing sits in its own try block, so a failure there still lets the network call go out.
 */
package com.taltenia.ui.main

import com.taltenia.SVideoApp
import com.taltenia.data.ResponseData
import com.taltenia.data.SAttributionNewData
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager

import java.util.HashMap

suspend fun postMetaRequest(body: HashMap<String, String>, callfrom: String) : ResponseData<SAttributionNewData> {
        SDebugLog.d(SVideoApp.app.dlAF, "postMeta Attribution2Request:" + body)
        try {
            STraceManager.conversionData("${body.toString()}", "Attribution2Request") // conversion埋点
            STraceManager.traceConversion(callfrom, "request", body.toMutableMap())
        } catch (e: Exception) {

        }
    return SRetrofitance.androidAPI.getCarryInfo(body)
}
