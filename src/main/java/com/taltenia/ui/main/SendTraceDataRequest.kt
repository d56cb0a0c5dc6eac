/*
 * Converts the trace records with STraceManager.parseCollectedData and posts the result through
 * sendTraceData.
 */
package com.taltenia.ui.main

import com.taltenia.data.ResponseData
import com.taltenia.data.room.entity.STraceData
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.trace.STraceManager

suspend fun sendTraceDataRequest(data: List<STraceData>) : ResponseData<Any> {
    return SRetrofitance.androidAPI.sendTraceData(STraceManager.parseCollectedData(data))
}
