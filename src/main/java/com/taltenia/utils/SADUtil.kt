/*
 * Starts Mobile Ads SDK initialization through a companion-object entry point.
 */
package com.taltenia.utils

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.MobileAds

class SADUtil {
    companion object {

        fun init(context: Context) {
            // The completion callback walks the adapter status map key by key.
            MobileAds.initialize(context) { status ->
                val statusMap = status.adapterStatusMap
                statusMap.keys.forEach {
                    val value = statusMap[it]
                }
            }
        }

        fun loadRewardAd(activity: Activity) {
        }
    }
}
