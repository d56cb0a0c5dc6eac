/*
 * Fetches the app configuration unless that request is already loading, and on an OK response
 * stores the gap time, banner flag and page URL in shared preferences for later reads.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.data.AppConfigGetData
import com.taltenia.data.ResponseData
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SSharedPreferencesUtil
import kotlinx.coroutines.Dispatchers

class GetAppConfigGetAction(
    private val model: SMainModel
) : Function1<SMainState, Unit> {
    override fun invoke(state: SMainState) {
        //当前已存在加载中的网络请求
        if (state.getAppConfigGet is Loading) return
        model.execute(
            { SRetrofitance.androidAPI.getAppConfigGet() },
            Dispatchers.IO,
            SMainState::getAppConfigGet
        ) {
            // Only a Success whose body code equals SApiCode.OK is persisted; failures and other
            // codes leave preferences untouched.
            if (it is Success &&
                (it as Success<ResponseData<AppConfigGetData>>).invoke().code == SApiCode.OK
            ) {
                val data = (it as Success<ResponseData<AppConfigGetData>>).invoke().data
                // Missing fields fall back to defaults, e.g. a null data body stores gapTime 5 and
                // isShowHalloween false.
                val gapTime = data?.gapTime ?: 5
                val showHalloween = data?.bannerActiveStart ?: false
                val halloweenUrl = data?.h5Url ?: ""
                SSharedPreferencesUtil.getInstance()?.putInt("gapTime", gapTime)
                SSharedPreferencesUtil.getInstance()?.putBoolean("isShowHalloween", showHalloween)
                SSharedPreferencesUtil.getInstance()?.putString("halloweenUrl", halloweenUrl)
            }
            // Returns a copy with no fields changed, so this reducer acts only through the
            // preference writes above.
            copy()
        }
    }
}
