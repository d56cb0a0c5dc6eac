/*
 * Builds the state block that sends the AppLog device id to the server through model.execute on
 * the IO dispatcher, tracking the request in volcanoDeviceId.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import com.bytedance.applog.AppLog
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import kotlinx.coroutines.Dispatchers

private class UpdateVolcanoDeviceIdLambda(private val model: SMainModel) : (SMainState) -> Unit {
    override fun invoke(it: SMainState) {
        // Skipping while a request is still Loading keeps repeated calls from starting duplicate
        // uploads.
        if (it.volcanoDeviceId is Loading)
            return
        model.execute(suspend {
            SRetrofitance.androidAPI.updateVolcanoDeviceId(AppLog.getDid())
        }, Dispatchers.IO, SMainState::volcanoDeviceId) {
            // it() yields the response only after success, so earlier states log no value.
            SDebugLog.d("volcanoDeviceId", "===== ${it()}")
            // The result is only logged; the state itself is left unchanged.
            copy()
        }
    }
}

/** SMainModel.updateVolcanoDeviceId's block. */
internal fun updateVolcanoDeviceIdBlock(model: SMainModel): (SMainState) -> Unit = UpdateVolcanoDeviceIdLambda(model)
