/*
 * Builds the common properties attached to traced events. The first is a Gson JsonObject of user,
 * attribution, app, device and language fields, rebuilt from current state on every call. The
 * second is an org.json JSONObject holding the user code, its last character, the notification
 * permission and the AppsFlyer id.
 */
package com.taltenia.utils.trace

import android.os.Build
import com.google.gson.JsonObject
import com.taltenia.SVideoApp
import com.taltenia.utils.NoticePermissionUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppUtil
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.language.AppLanguageUtils
import java.util.Locale
import org.json.JSONObject

object STraceCmData {

    /**
     * The getter has no backing field, so each read builds a fresh object. JvmName is needed
     * because the default getter name would clash with getCmData() on the JVM.
     */
    val cmData: JsonObject @JvmName("cmData") get() = getCmData()

    fun getCmData(): JsonObject {
            val mBuilder = JsonObject()
            mBuilder.addProperty("uid", SAccountManager.instance.getMember())
            mBuilder.addProperty("channel", SAttributionManager.instance.getChannelNo())
            mBuilder.addProperty("originChId", "")
            mBuilder.addProperty("chIdTime", SAttributionManager.instance.getChildTime())
            mBuilder.addProperty("packageName", "com.sereal.short.app")
            mBuilder.addProperty("versionName", SAppUtil.getAppVersionName())
            mBuilder.addProperty("versionCode", SAppUtil.getAppVersionCode())
            mBuilder.addProperty("equipmentId", SDeviceUtil.getAndroidId())
            mBuilder.addProperty("androidId", SDeviceUtil.getAndroidId())
            // The string "null" is used both when the preference is missing and when the
            // preferences instance is null, so this field always holds a string rather than JSON
            // null.
            mBuilder.addProperty("gaId", SSharedPreferencesUtil.instance?.getString("ga_id", "null") ?: "null")
            mBuilder.addProperty("appsflyerId", SDeviceUtil.getAppFlyerUID())
            mBuilder.addProperty("brand", SDeviceUtil.getBrand())
            mBuilder.addProperty("model", SDeviceUtil.getModel())
            mBuilder.addProperty("platform", "1")
            mBuilder.addProperty("osVersion", Build.VERSION.RELEASE)
            mBuilder.addProperty("language", Locale.getDefault().language)
            // The value comes from isBind() rather than the isLogin property that the router
            // interceptor checks, and it is encoded as 1 or 0.
            mBuilder.addProperty("isLogin", if (SAccountManager.instance.isBind()) 1 else 0)
            mBuilder.addProperty("userCode", SAccountManager.instance.getUser()?.code)
            // This is the last character of the user code, so a code "A1B7" gives '7'. With no
            // user, Gson stores JSON null for both of these fields.
            mBuilder.addProperty("user_code_tail", SAccountManager.instance.getUser()?.code?.last())
            mBuilder.addProperty("sereal_mediaChId", SAttributionManager.instance.getMediaChild())
            mBuilder.addProperty("current_language", AppLanguageUtils.getAppLanguageService())
            mBuilder.addProperty("sereal_phone_language", SAttributionManager.instance.getFirstAppLanguage())
            return mBuilder
     }

    fun initUnsetData(): JSONObject{
        val unsetJsonObject = JSONObject()
        try {
            // With org.json, putting a null value removes the key, so userCode and user_code_tail
            // are simply absent when there is no user.
            unsetJsonObject.put("userCode", SAccountManager.instance.getUser()?.code)
            unsetJsonObject.put("user_code_tail", SAccountManager.instance.getUser()?.code?.last())
            unsetJsonObject.put("is_push_on", NoticePermissionUtil.isNotifyEnabled(SVideoApp.app))
            unsetJsonObject.put("appsflyerId", SDeviceUtil.getAppFlyerUID())
        } catch (e: Exception) {
        }
        return unsetJsonObject
    }

}
