/*
 * Gathers device, locale, time and advertising identifiers as strings, mostly returning fallback
 * text rather than throwing. Each method reads the platform or a library on its own, with no
 * shared state except two cases: androidId is read once and cached, and getAdvertisingId also
 * writes its results to SSharedPreferencesUtil.
 */
package com.taltenia.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.taltenia.SVideoApp
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import splitties.init.appCtx

object SDeviceUtil {
    //时区
    fun getTimeZone(): String? {
        return TimeZone.getDefault().id
    }

    //offset to GMT time
    fun getTimeZoneOffset(): Int {
        // rawOffset is in milliseconds and ignores daylight saving, so UTC+8 gives 28800000 all
        // year.
        return TimeZone.getDefault().rawOffset
    }

    //device model
    fun getModel(): String {
        return Build.MODEL ?: "UNKNOWN"
    }

    //UA
    fun getAgent(context: Context): String {
        return try {
            WebSettings.getDefaultUserAgent(context);
        } catch (e: Exception) {
            // If the WebView call throws, this falls back to the JVM's http.agent property, then
            // to an empty string.
            System.getProperty("http.agent") ?: ""
        }
    }

    fun getDevice(): String {
        return Build.DEVICE ?: "UNKNOWN"
    }

    fun getBrand(): String {
        return Build.BRAND ?: "UNKNOWN"
    }

    //local language
    fun getLanguage(): String? {
        return Locale.getDefault().language
    }

    fun getLocalTime(timestamp: Long?): String {
        // A null timestamp, and any formatting exception, both yield an empty string.
        if (timestamp == null) return ""
        try {
            // From API 26 the time is formatted in UTC, so timestamp 0 gives "1970-01-01 00:00:00
            // +0000". Below that, SimpleDateFormat uses the device's default zone.
            val localDatetime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val outputFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH)
                        .withLocale(Locale.getDefault())
                        .withZone(ZoneId.of("UTC"))
                outputFormatter.format(Instant.ofEpochMilli(timestamp))
            } else {
                val outputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH)
                outputFormatter.format(Date(timestamp))
            }
            return localDatetime
        } catch (e: Exception) {
            return ""
        }
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER ?: "UNKNOWN"
    }

    //AppFlyer id
    fun getAppFlyerUID(): String {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(SVideoApp.getApp()) ?: "null"
    }

    /**
     * Read on first access and kept for the process lifetime, with an empty string if the system
     * returns null.
     */
    val androidId: String by lazy {
        Settings.Secure.getString(appCtx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
    /**
     * The JVM name avoids a clash with the getAndroidId getter generated for the property.
     */
    @JvmName("androidIdOf") fun getAndroidId(): String = androidId

    /**
     * Runs on the IO dispatcher because getAdvertisingIdInfo blocks.
     */
    suspend fun getAdvertisingId(context: Context) = withContext(Dispatchers.IO) {
        var ga_id: String = "null"
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val id = adInfo.id ?: "null"
            SSharedPreferencesUtil.getInstance()?.putString("ga_id", id)
            SSharedPreferencesUtil.getInstance()?.putString(
                "google_lat",
                (if (adInfo.isLimitAdTrackingEnabled) "1" else "0")
            )
            SDebugLog.d(
                "isLimitAdTrackingEnabled-->",
                adInfo.isLimitAdTrackingEnabled.toString()
            )
            ga_id = id
        } catch (e: Exception) {
            // On failure ga_id is stored as "null", google_lat keeps its old value, and the method
            // returns "null".
            SSharedPreferencesUtil.getInstance()?.putString("ga_id", "null")
        }
        ga_id
    }
}
