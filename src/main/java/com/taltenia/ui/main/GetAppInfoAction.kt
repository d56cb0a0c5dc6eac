/*
 * Requests app info and, when the response code is OK and its data is a String, saves that string
 * under SHeaderInterceptor.SALT_KEY in shared preferences; the reducer then returns an unchanged
 * copy of the state.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.data.ResponseData
import com.taltenia.network.SApiCode
import com.taltenia.network.SHeaderInterceptor
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SSharedPreferencesUtil
import kotlinx.coroutines.Dispatchers

class GetAppInfoAction(
    private val model: SMainModel
) : Function1<SMainState, Unit> {
    override fun invoke(state: SMainState) {
        //当前已存在加载中的网络请求
        if (state.getAppInfo is Loading) return
        model.execute(
            { SRetrofitance.androidAPI.getAppInfo() },
            Dispatchers.IO,
            SMainState::getAppInfo
        ) {
            if (it is Success &&
                (it as Success<ResponseData<Any?>>).invoke().code == SApiCode.OK
            ) {
                val data = (it as Success<ResponseData<Any?>>).invoke().data
                // Data is typed Any?, so non-String payloads, including null, are ignored and any
                // stored value is kept.
                if (data is String) {
                    SSharedPreferencesUtil.getInstance()
                        ?.putString(SHeaderInterceptor.SALT_KEY, data)
                }
            }
            copy()
        }
    }
}
