package com.taltenia.ui.player

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.taltenia.data.ResponseData
import com.taltenia.data.SUserInfo
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SSharedPreferencesUtil

/**
 * The player's user-info request (coins and VIP before the unlock dialog), run by GetUserInfoAction.
 */
class GetUserInfoRequest : suspend () -> ResponseData<SUserInfo> {
    override suspend fun invoke(): ResponseData<SUserInfo> {
        val params = HashMap<String, String>()
        val gaid = SSharedPreferencesUtil.getInstance()?.getString("ga_id", "null") ?: "null"
        params["deviceId"] = "${SDeviceUtil.androidId}#$gaid"
        return SRetrofitance.androidAPI.getUserInfo(params)
    }
}

val GetUserInfoSelector get() = SPlayerState::getUserInfo

// A fresh user is kept, so the coin balance the unlock dialog shows is current.
val GetUserInfoReducer: (SPlayerState, Async<ResponseData<SUserInfo>>) -> SPlayerState = { current, async ->
    if (async is Success && async().code == SApiCode.OK) {
        SAccountManager.instance.saveUser(async().data)
    }
    current.copy(getUserInfo = async)
}
