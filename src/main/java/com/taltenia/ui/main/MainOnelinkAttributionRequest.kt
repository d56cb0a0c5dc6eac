/*
 * Posts a ready-made attribution body as it is, without the device and user fields that the
 * regular attribution request adds. The body is logged and traced first, then sent through the
 * same API call.
 */
package com.taltenia.ui.main

import com.taltenia.SVideoApp
import com.taltenia.data.ResponseData
import com.taltenia.data.SAttributionNewData
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager

internal class MainOnelinkAttributionRequest(private val body: MutableMap<String, String>) {
    suspend operator fun invoke(): ResponseData<SAttributionNewData> {
        SDebugLog.d(SVideoApp.app.dlAF, " Attribution2Request:" + body.toString())
        // A tracing error is ignored, so the request is still sent.
        try {
            STraceManager.conversionData(body.toString(), "Attribution2Request")
        } catch (e: Exception) {
        }
        return SRetrofitance.androidAPI.postMemberAttributionNew(body)
    }
}
