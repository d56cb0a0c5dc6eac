/*
 * Sets fixed consent and do-not-sell flags on several mediation SDKs, then initializes Google
 * Mobile Ads once per process on an IO coroutine, logs each adapter's status and creates the
 * UMPManager. showUMP needs that manager, so initializeMobileAdsSdk must run first. Because the
 * manager is assigned inside the coroutine, a showUMP call made right afterwards may still find it
 * null and return without gathering consent. All state lives in the companion object and is shared
 * by every caller.
 */
package com.taltenia.utils.ad

import android.app.Activity
import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.ump.ConsentInformation
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.taltenia.utils.SDebugLog
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ad util class
 *
 * @constructor Create empty Ad util
 */
class ADUtil {
    companion object {
        /**
         * Public codes for load failures and show failures.
         */
        const val AD_LOAD_FAIL = 10000
        const val AD_SHOW_FAIL = 10001

        private const val TAG = "AD_LOG"

        private var umpManager: UMPManager? = null
        private var consentInformation: ConsentInformation? = null

        private val testDeviceIds: List<String> = listOf()

        private const val useAdInspector: Boolean = false

        /**
         * Starts true so that only the first getAndSet(false) in initializeMobileAdsSdk reads true
         * and proceeds.
         */
        private var isMobileAdsInitializeCalled = AtomicBoolean(true)
        private var isMobileAdsLoadAdCalled = AtomicBoolean(false)
        private var isRequestConsentInfoUpdateCalled = AtomicBoolean(false)

        private fun applovinInitBefore(context: Context) {
            // Fixed values, not taken from the UMP consent result.
            AppLovinPrivacySettings.setHasUserConsent(true, context)
            AppLovinPrivacySettings.setDoNotSell(true, context)
        }

        private fun ironSourceInitBefore() {
            IronSource.setConsent(true)
            IronSource.setMetaData("do_not_sell", "true")
        }

        private fun mintegralInitAfter() {
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)
        }

        private fun mintegralInitBefore(context: Context) {
            MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(
                context,
                1,
            )
        }

        private fun unityAdsInitBefore(context: Context) {
            val metaData = MetaData(context)
            metaData["gdpr.consent"] = true
            metaData["privacy.consent"] = true
            metaData.commit()
        }

        private fun vungleInitBefore() {
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
            VunglePrivacySettings.setCCPAStatus(true)
        }

        /**
         * 初始化广告
         *
         * @param context
         * Context
         */
        fun initializeMobileAdsSdk(context: Context) {
            // Atomic swap: the first call reads true and continues, leaving false behind, so later
            // or concurrent calls read false and return, and initialization runs once.
            if (!isMobileAdsInitializeCalled.getAndSet(false)) {
                return
            }
            // The five privacy calls run in this order on the IO dispatcher, before
            // MobileAds.initialize is called.
            CoroutineScope(Dispatchers.IO).launch {
                applovinInitBefore(context)
                mintegralInitBefore(context)
                vungleInitBefore()
                ironSourceInitBefore()
                unityAdsInitBefore(context)
                // The lambda runs when initialization completes, which may be after the UMP
                // manager below has been created.
                MobileAds.initialize(context) { initializationStatus ->
                    val statusMap: Map<String, AdapterStatus> =
                        initializationStatus.adapterStatusMap

                    for (adapterClass in statusMap.keys) {
                        val status = statusMap[adapterClass]
                        // Keys come from the same map, so this branch is reached only if the map
                        // holds null for a key.
                        if (status != null) {
                            SDebugLog.d(
                                TAG,
                                "Adapter name: $adapterClass\nDescription: ${status.description}" +
                                    "\nLatency: ${status.latency}" +
                                    "\n ${status.initializationState}",
                            )
                        } else {
                            SDebugLog.e(TAG, "Failed to initialize adapter: $adapterClass")
                        }
                    }

                    // Unlike the other networks, Mintegral's do-not-track flag is set only after
                    // initialization completes.
                    mintegralInitAfter()
                    val config =
                        RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIds).build()
                    // Applied inside the completion callback, so it takes effect only once
                    // initialization has finished.
                    MobileAds.setRequestConfiguration(config)
                }
                if (umpManager == null) {
                    // Created at most once; later calls keep the first instance.
                    umpManager = UMPManager.getInstance(context)
                }
            }
        }

        /**
         * 展示UMP
         *
         * @param context
         * Context
         */
        fun showUMP(context: Activity) {
            // Returns silently when initializeMobileAdsSdk has not yet created the manager.
            if (umpManager == null) return
            // The non-null assertions below rely on umpManager never being reset to null, and
            // nothing here resets it. The callback logs the error if there is one, then logs
            // canRequestAds and isPrivacyOptionsRequired in either case and takes no other action.
            umpManager!!.gatherConsent(
                context,
            ) { consentError ->
                if (consentError != null) {
                    // Consent gathering failed.
                    SDebugLog.d(
                        TAG,
                        "UMPManager = ${consentError.errorCode}: ${consentError.message}",
                    )
                }

                // Check if the app can request ads
                if (umpManager!!.canRequestAds) {
                    SDebugLog.d(TAG, "UMPManager = 可加载广告")
                }

                // Log whether a privacy options entry point is required
                if (umpManager!!.isPrivacyOptionsRequired) {
                    SDebugLog.d(TAG, "UMPManager = 要实现这一目标，需要完成以下步骤 invalidateOptionsMenu")
                }
            }
        }

        private fun requestAdByLovin() {
        }

        /**
         * Returns the same list passed to setTestDeviceIds during initialization.
         */
        fun getTestDeviceIds(): List<String> {
            return testDeviceIds
        }
    }
}
