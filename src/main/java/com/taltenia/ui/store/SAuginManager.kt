/*
 * Builds purchase event payloads and hands them to AppsFlyer or the Facebook app events logger.
 * Both AppsFlyer events go through one helper that catches and logs failures. Content purchases
 * carry the product and the time. Top-ups carry the member layer, group and pay panel ids. The
 * Facebook event flattens the given params into string extras.
 */
package com.taltenia.ui.store

import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.taltenia.utils.SDebugLog
import splitties.init.appCtx

/**
 * Purchase events for the attribution partners: AppsFlyer hears the paid content and the top-up,
 * Facebook the purchase with its recommendation parameters. A partner that fails is only logged,
 * the purchase goes on.
 */
object SAuginManager {

    private const val TAG = "SAuginManager"

    fun logContentPay(productId: String, purchaseTime: Long) {
        val values = HashMap<String, Any>()
        values[AFInAppEventParameterName.CONTENT_ID] = productId
        values["purchase_time"] = purchaseTime
        logAppsFlyer(AFInAppEventType.PURCHASE, values)
    }

    fun logTopUpByActionName(purchaseTime: Long, layerId: String, groupId: String, payPanelConfigId: String) {
        val values = HashMap<String, Any>()
        values["purchase_time"] = purchaseTime
        values["layer_id"] = layerId
        values["group_id"] = groupId
        values["pay_panel_config_id"] = payPanelConfigId
        logAppsFlyer("top_up", values)
    }

    fun trackPurchasedEvent(productId: String, timestamp: Long, params: Map<String, Any>) {
        try {
            val bundle = Bundle()
            // Every param value goes in as its toString, so a Double price of 9.99 arrives as the
            // string "9.99".
            params.forEach { (key, value) -> bundle.putString(key, value.toString()) }
            bundle.putString("fb_content_id", productId)
            bundle.putLong("timestamp", timestamp)
            AppEventsLogger.newLogger(appCtx).logEvent("purchased", bundle)
        } catch (e: Exception) {
            SDebugLog.e(TAG, "facebook purchased event", e)
        }
    }

    private fun logAppsFlyer(event: String, values: Map<String, Any>) {
        try {
            // Exceptions from the SDK are logged under TAG and not rethrown, so the caller's
            // purchase handling continues.
            AppsFlyerLib.getInstance().logEvent(appCtx, event, values)
        } catch (e: Exception) {
            SDebugLog.e(TAG, "appsflyer $event", e)
        }
    }
}
