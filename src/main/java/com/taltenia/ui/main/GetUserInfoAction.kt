/*
 * Loads the user profile for this device and, on an OK response, saves it, copies its attribution
 * fields and passes identifiers and tracking parameters to AppsFlyer and AppLog before posting a
 * sendTrace event. Code 411 deletes the saved user instead. Either way the reducer writes the
 * result and its data into getUserInfo and userInfo.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.ResponseData
import com.taltenia.data.SUserInfo
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.push.FirebaseManager
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SJsonUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.trace.STraceCmData
import com.taltenia.utils.trace.STraceManager
import kotlinx.coroutines.Dispatchers

class GetUserInfoAction(
    private val model: SMainModel
) : Function1<SMainState, Unit> {
    override fun invoke(state: SMainState) {
        //当前已存在加载中的网络请求
        if (state.getUserInfo is Loading) return
        model.execute(
            {
                val params = HashMap<String, String>()
                // The device id sent is the Android id and the stored ga_id joined by '#'; with no
                // stored ga_id or no preferences the literal text null is used, e.g. abc123#null.
                val gaid = SSharedPreferencesUtil.getInstance()?.getString("ga_id", "null") ?: "null"
                params["deviceId"] = "${SDeviceUtil.getAndroidId()}#$gaid"
                SRetrofitance.androidAPI.getUserInfo(params)
            },
            Dispatchers.IO,
            SMainState::getUserInfo
        ) {
            if (it is Success &&
                (it as Success<ResponseData<SUserInfo>>).invoke().code == SApiCode.OK
            ) {
                // Captured before saveUser overwrites the account, so the later check can tell a
                // first login from a refresh.
                val oldAccount = SAccountManager.getInstance().user != null
                SAccountManager.getInstance()
                    .saveUser((it as Success<ResponseData<SUserInfo>>).invoke().data)
                // Each attribution field falls back to an empty string when data or that field is
                // null.
                SAttributionManager.getInstance().saveChannelNo(
                    (it as Success<ResponseData<SUserInfo>>).invoke().data?.channel ?: ""
                )
                SAttributionManager.getInstance().saveMediaChild(
                    (it as Success<ResponseData<SUserInfo>>).invoke().data?.mediaChld ?: ""
                )
                SAttributionManager.getInstance().saveFirstAppLanguage(
                    (it as Success<ResponseData<SUserInfo>>).invoke().data?.firstAppLanguage
                        ?: ""
                )
                SAttributionManager.getInstance().saveChildTime(
                    (it as Success<ResponseData<SUserInfo>>).invoke().data?.chIdTime ?: ""
                )
                AppsFlyerLib.getInstance().setCustomerUserId(
                    (it as Success<ResponseData<SUserInfo>>).invoke().data?.memberId
                )
                //绑定用户
                AppLog.setUserUniqueID(
                    "${SAccountManager.getInstance().member}"
                )
                //更新最新CM参数
                AppLog.setHeaderInfo(SJsonUtils.toHashMap(STraceCmData.cmData))
                //设备首次登录
                AppLog.profileSet(STraceCmData.initUnsetData())
                //登陆类型(设备)
                STraceManager.serverEventLoginType()
                //发送曝光上报
                LiveEventBus.get<String>("sendTrace").post("")
                //首次登陆
                if (!oldAccount && SAccountManager.getInstance().isLogin()) {
                    // Firebase is set up only when no user existed before this response and the
                    // account now reports logged in.
                    FirebaseManager.getInstance().init(SVideoApp.getApp())
                }
            } else if (it is Success &&
                (it as Success<ResponseData<SUserInfo>>).invoke().code == 411
            ) {
                // Code 411 clears the stored user; other failure codes change nothing here.
                SAccountManager.getInstance().delUser()
            }
            // Unlike the other actions, this reducer stores the result itself in getUserInfo and
            // its body data in userInfo, which is null whenever it() or its data is null.
            copy(
                getUserInfo = it,
                userInfo = it()?.data
            )
        }
    }
}
