/*
 * Sends third-party login data to the server through Mavericks state. bind turns a Google,
 * Facebook or TikTok login result into string form fields and posts them to that provider's bind
 * path. queryThirdPartAssets looks up assets by the device's Android ID. Both run on the IO
 * dispatcher and write their results into SLoginState by copy.
 */
package com.taltenia.ui.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.facebook.Profile
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.taltenia.data.QueryThirdPartAssetsBean
import com.taltenia.data.ResponseData
import com.taltenia.data.SLoginData
import com.taltenia.data.tiktok.SUserInfo
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDeviceUtil
import kotlinx.coroutines.Dispatchers

class SLoginViewModel(state: SLoginState) : MavericksViewModel<SLoginState>(state) {

    /**
     * thirdName and thirdAvatar are read only for Facebook and TikTok, and email only for
     * Facebook; thirdType goes into every request.
     */
    fun bind(
        data: Any?,
        thirdType: String,
        thirdName: String? = "",
        thirdAvatar: String? = null,
        email: String? = null,
        loginGuideType: Int = -1,
    ) {
        // Reading state first lets a call made while a bind is still Loading return without
        // sending a second request.
        withState { state ->
            if (state.bind is Loading) return@withState

            val hashMap = HashMap<String, String>()
            // Request path; stays "google" when the data matches no known provider
            var thirdParty = "google"
            // Data that matches no branch sends only loginGuideType, on the google path.
            when (data) {
                is GoogleSignInAccount -> {//google
                    hashMap["thirdPartId"] = data.id ?: ""
                    hashMap["thirdType"] = thirdType
                    hashMap["nickName"] = data.displayName ?: ""
                    hashMap["email"] = data.email ?: ""
                    hashMap["headImage"] = data.photoUrl?.toString() ?: ""
                }

                is LoginResult -> {
                    thirdParty = "facebook"
                    hashMap["thirdPartId"] = data.accessToken?.userId ?: ""
                    hashMap["thirdType"] = thirdType
                    email?.let {
                        hashMap["email"] = email
                    }
                    // A null avatar falls back to the current Facebook profile picture, then to an
                    // empty string.
                    hashMap["nickName"] = thirdName ?: "FaceBookUser"
                    hashMap["headImage"] = thirdAvatar
                        ?: Profile.getCurrentProfile()?.pictureUri?.toString()
                                ?: ""//facebook
                }
                is SUserInfo -> {//tiktok
                    thirdParty = "tiktok"
                    hashMap["thirdPartId"] = data.openId ?: ""
                    hashMap["thirdType"] = thirdType
                    hashMap["nickName"] = thirdName ?: "TiktokUser"
                    hashMap["headImage"] = thirdAvatar ?: ""
                }
            }
            // The default -1 is sent as the string "-1".
            hashMap["loginGuideType"] = loginGuideType.toString()
            suspend {
                SRetrofitance.androidAPI.bind(thirdParty, hashMap)
            }.execute(Dispatchers.IO, SLoginState::bind) { bind: Async<ResponseData<SLoginData>> ->
                bind.invoke()?.data?.thirdType = thirdType
                // The caller's thirdType is stamped onto the returned data; requestError is true
                // only for Fail, so Loading and Success clear it.
                this.copy(requestError = bind is Fail, bind = bind)
            }
        }
    }

    fun queryThirdPartAssets() {
        withState { state ->
            if (state.queryThirdPartAssetsBean is Loading) return@withState
            suspend {
                SRetrofitance.androidAPI.queryThirdPartAssets(SDeviceUtil.androidId)
            }.execute(Dispatchers.IO, SLoginState::queryThirdPartAssetsBean) { async: Async<ResponseData<QueryThirdPartAssetsBean>> ->
                when {
                    // Only an OK response with non-null data is stored; Loading, Fail and other
                    // responses leave the field as it was.
                    async.invoke()?.code == SApiCode.OK && async.invoke()?.data != null -> this.copy(
                        queryThirdPartAssetsBean = async
                    )
                    else -> this.copy()
                }
            }
        }
    }

}
