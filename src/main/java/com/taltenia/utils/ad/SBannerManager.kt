package com.taltenia.utils.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.taltenia.utils.SDebugLog

object SBannerManager {
    const val TAG = "AD_LOG_BANNER"

    const val TEST_ID = "ca-app-pub-3940256099942544/9214589741"
    fun loadAds(adView: AdView, listener: AdResultListener){
        val adRequest = AdRequest.Builder().build()
        // Setting adListener replaces any listener from an earlier call on the same AdView, so
        // only the latest AdResultListener gets callbacks.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                SDebugLog.d(TAG, "click")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                SDebugLog.d(TAG, "close")
                // finish is sent only on close; a failed load reports onAdFailedToLoad alone.
                listener.finish()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                SDebugLog.d(TAG, "onAdFailedToLoad:$adError")
                listener.onAdFailedToLoad()
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                SDebugLog.d(TAG, "onAdImpression")
                // onAdShow fires when an impression is recorded, not when the ad loads.
                listener.onAdShow()
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                SDebugLog.d(TAG, "onAdLoaded")
                SDebugLog.d(TAG, "adLoaded = ${adView.isCollapsible}")
                listener.onAdLoaded()
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                SDebugLog.d(TAG, "onAdOpened")
            }
        }
        // The listener is attached before loading so no load or failure callback is missed.
        adView.loadAd(adRequest)
    }
}
