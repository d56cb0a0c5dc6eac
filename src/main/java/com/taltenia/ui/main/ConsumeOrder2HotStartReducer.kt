/*
 * Reducer for the re-consume request. It logs one message per Async phase and, on a Success whose
 * body code equals SApiCode.OK, posts true to "getUserInfo". It always returns an unchanged copy
 * of the state.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.ResponseData
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.network.SApiCode
import com.taltenia.utils.SDebugLog

val consumeOrder2HotStartReducer: SMainState.(Async<ResponseData<VerifyReceiptResp>>) -> SMainState =
    {
        if (it is Success) {
            SDebugLog.e("SBilling", "补单成功")
            // A Success with any other code is only logged, so the user info refresh is not
            // triggered.
            if (it()!!.code == SApiCode.OK) {
                LiveEventBus.get<Boolean>("getUserInfo").post(true)
            }
        } else if (it is Fail) {
            SDebugLog.e("SBilling", "补单失败")
        } else {
            SDebugLog.e("SBilling", "补单中...")
        }
        copy()
    }
