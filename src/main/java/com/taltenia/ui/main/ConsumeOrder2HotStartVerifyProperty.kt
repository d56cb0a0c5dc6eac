/*
 * Exposes SMainState's verifyOrder as a property reference, so a request's Async result can be
 * stored there.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Async
import com.taltenia.data.ResponseData
import com.taltenia.data.VerifyReceiptResp
import kotlin.reflect.KProperty1

val consumeOrder2HotStartVerifyProperty: KProperty1<SMainState, Async<ResponseData<VerifyReceiptResp>>> =
    SMainState::verifyOrder
