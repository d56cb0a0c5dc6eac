/*
 * Builds and posts the attribution request. It fills the caller's map in place with the AppsFlyer
 * ID, new-user flag, user agent, attribution type and point, OS and build, ID type, and lat value.
 * It then logs and traces the body under the shared source name, posts it through the API client
 * and returns the response. The new-user flag is cleared once it has been read, so only the first
 * request after it is set sends true.
 */
package com.taltenia.ui.main

import android.os.Build
import android.webkit.WebSettings
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.taltenia.SVideoApp
import com.taltenia.data.ResponseData
import com.taltenia.data.SAttributionNewData
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.trace.STraceManager
import kotlin.jvm.internal.Ref

internal class MainAttributionRequest(
    private val body: MutableMap<String, String>,
    private val type: String,
    private val typePoint: String?,
    private val callfrom: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(): ResponseData<SAttributionNewData> {
        // A null ID becomes the text "null" through toString.
        body["appsflyerId"] = AppsFlyerLib.getInstance().getAppsFlyerUID(SVideoApp.app).toString()
        body["newUser"] = (SSharedPreferencesUtil.instance?.getBoolean("IS_NEW_USER", false)
            ?: false).toString()
        // This is read again after being copied into the body; clearing it makes later requests
        // send false.
        if (SSharedPreferencesUtil.instance?.getBoolean("IS_NEW_USER", false)
            ?: false) {
            SSharedPreferencesUtil.instance?.putBoolean("IS_NEW_USER", false)
        }
        body["ua"] = WebSettings.getDefaultUserAgent(SVideoApp.app)
        body["attributeType"] = type
        // A missing point is sent as an empty string.
        body["attributeTypePoint"] = typePoint ?: ""
        body["osAndVersion"] = "Android ${Build.VERSION.RELEASE}"
        body["build"] = "Build/${Build.ID}"
        body["idType"] = "advertisingid"
        // Falls back to "0" when preferences are unavailable or the key is absent.
        body["lat"] = SSharedPreferencesUtil.instance?.getString("google_lat", "0") ?: "0"

        SDebugLog.d(SVideoApp.app.dlAF, " Attribution2Request:" + body.toString())
        // Trace errors are recorded to Crashlytics and do not stop the request.
        try {
            STraceManager.conversionData(body.toString(), "Attribution2Request")
            STraceManager.traceConversion(callfrom.element, "request", body.toMutableMap())
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
        return SRetrofitance.androidAPI.postMemberAttributionNew(body)
    }
}
