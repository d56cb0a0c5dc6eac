package com.taltenia.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import splitties.init.appCtx

/**
 * Network state of the device, and the backup API hosts that SResponseInterceptor switches to.
 */
@Suppress("DEPRECATION")
object SNetworkUtils {

    /**
     * Backup hosts by switch step: 1 after the first retryNum failures, 2 after the next ones.
     * Index 0 stays the request's own host.
     */
    val domainMap: Map<Int, String> = mapOf(
        1 to "backup.stream-api.example",
        2 to "fallback.shortvideo.example",
    )

    /**
     * Property form used by the interceptor; same answer as isAvailable().
     */
    val isAvailable: Boolean
        @JvmName("isAvailableNow") get() = isAvailable()

    /**
     * True when the active network is connected.
     */
    fun isAvailable(): Boolean = activeInfo()?.isConnected == true

    /**
     * "WIFI", "2G" to "5G" for mobile data, "ETHERNET", "NONE" without a connection, or
     * "UNKNOWN".
     */
    fun getNetworkType(): String {
        val info = activeInfo()
        if (info == null || !info.isConnected) return "NONE"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
            ConnectivityManager.TYPE_MOBILE -> mobileGeneration(info.subtype)
            else -> "UNKNOWN"
        }
    }

    /**
     * MCC and MNC of the registered network, e.g. "310260", or "" when there is none.
     */
    fun getNetworkOperator(): String {
        val tm = appCtx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return runCatching { tm?.networkOperator }.getOrNull() ?: ""
    }

    private fun activeInfo(): NetworkInfo? {
        val cm = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return runCatching { cm?.activeNetworkInfo }.getOrNull()
    }

    private fun mobileGeneration(subtype: Int): String = when (subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
        TelephonyManager.NETWORK_TYPE_NR -> "5G"
        else -> "UNKNOWN"
    }
}
