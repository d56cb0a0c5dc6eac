/*
 * Fills a shared parameter map used for requests: initCommonHeader writes app version, OS and
 * device identity fields, and interceptorCommonHeader adds time zone, network, attribution,
 * language and preference values. Calling them in that order lets the second one backfill
 * volcanoDeviceId when the first produced an empty value.
 */
package com.taltenia.network

import android.os.Build
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.SVideoApp
import com.taltenia.utils.SAppUtil
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SNetworkUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.language.AppLanguageUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 初始化公共头
 */
fun initCommonHeader(commonParams: ConcurrentHashMap<String, String>) {
    commonParams["maxAppId"] = "YOUR_MAX_APP_ID"
    // Prefixing with "" turns the value into a String, so a null result is stored as the text
    // "null".
    commonParams["versionCode"] = "" + SAppUtil.getAppVersionCode() // app版本号
    commonParams["versionName"] = "" + SAppUtil.getAppVersionName() // app版本名
    commonParams["platform"] = "1" // 平台1：安卓
    commonParams["osVersion"] = "" + Build.VERSION.RELEASE // 手机操作系统版本
    commonParams["brand"] = "" + SDeviceUtil.getBrand() // 手机品牌
    commonParams["model"] = "" + SDeviceUtil.getModel() // 手机型号
    commonParams["device"] = "" + SDeviceUtil.getDevice() // 手机设备名称
    commonParams["manufacturer"] = "" + SDeviceUtil.getManufacturer() // 手机厂商
    commonParams["packageName"] = "com.example.videoapp" // 手机包名
    commonParams["equipmentId"] = SDeviceUtil.getAndroidId() // android系统设备唯一id
    commonParams["volcanoDeviceId"] = AppLog.getDid()
}


/**
 * 拦截器需要添加的公参
 */
fun interceptorCommonHeader(commonParams: ConcurrentHashMap<String, String>) {
    try {
        // Only missing or empty ids are replaced, so a value already set by initCommonHeader is
        // kept.
        if (TextUtils.isEmpty(commonParams["volcanoDeviceId"])) {
            commonParams["volcanoDeviceId"] = AppLog.getDid()
        }
        commonParams["timeZone"] = "" + SDeviceUtil.getTimeZone()
        commonParams["ua"] = SVideoApp.app.getUserAgent()
        commonParams["mcc"] = SNetworkUtils.getNetworkOperator()
        commonParams["network"] = "" + SNetworkUtils.getNetworkType()
        commonParams["channel"] = SAttributionManager.getInstance().getChannelNo()
        commonParams["mediaChld"] = SAttributionManager.getInstance().getMediaChild()
        commonParams["chIdTime"] = SAttributionManager.getInstance().getChildTime()
        commonParams["firstAppLanguage"] = SAttributionManager.getInstance().getFirstAppLanguage()
        commonParams["language"] = AppLanguageUtils.getSystemLanguage()
        commonParams["currentLanguage"] = AppLanguageUtils.getAppLanguageService()
        // 推广码 and ga_id
        if (SSharedPreferencesUtil.getInstance() == null) {
            commonParams["gaId"] = "null"
            commonParams["promotionPassword"] = ""
        } else {
            // A null from getString makes !! throw, and the catch below records it.
            commonParams["gaId"] =
                SSharedPreferencesUtil.getInstance()!!.getString("ga_id", "null")!!
            commonParams["promotionPassword"] =
                SSharedPreferencesUtil.getInstance()!!.getString("promotionPassword", "")!!
        }
        commonParams["appsflyerId"] = SDeviceUtil.getAppFlyerUID()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
