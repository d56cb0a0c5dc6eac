/*
 * Handles the attribution response by side effects only, and hands back an unchanged copy of the
 * state. Nothing happens unless a value is present and its code equals SApiCode.OK.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.bytedance.applog.AppLog
import com.taltenia.data.ResponseData
import com.taltenia.data.SAttributionNewData
import com.taltenia.network.SApiCode
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SJsonUtils
import com.taltenia.utils.trace.STraceCmData
import com.taltenia.utils.trace.STraceManager

object AttributionNewForOnelinkReducer:
    (SMainState, Async<ResponseData<SAttributionNewData>>) -> SMainState {
    override fun invoke(state: SMainState, data: Async<ResponseData<SAttributionNewData>>): SMainState {

        data()?.let {
            if (it.code == SApiCode.OK) {
                SDebugLog.i("DeepLink_Main", "归因结果： data: ${data()?.data}" +
                        "       status: ${data()?.data?.status}    Msg:${data()?.data?.message}")
                data()?.data?.apply {
                    // The null check keeps saveChildTime from running when no child time came
                    // back, so the elvis fallback is never reached.
                    if (chIdTime != null) {
                        SAttributionManager.instance.saveChildTime(chIdTime?:"")
                    }
                }
                // Sets the AppLog header info from the current STraceCmData.cmData every time the
                // code is OK, whether or not a child time was saved.
                AppLog.setHeaderInfo(SJsonUtils.toHashMap(STraceCmData.cmData))
                // Any exception from the conversion report is swallowed, so a tracing failure
                // can't stop the reducer from returning the state.
                try {
                    STraceManager.conversionData("${data()?.toString() ?: ""}", "Attribution2Suc")
                } catch (e: Exception) {

                }
            }
        }
        return state.copy()
    }
}
