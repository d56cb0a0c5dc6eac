/*
 * Loads, caches and renders Google Mobile Ads native ads, keyed by ad unit id. loadNative is the
 * entry point: it either reports a fresh cached ad through the listener or starts a request
 * through toLoadNativeAd. That request's success callback stores an SNativeADInfo in
 * mCachedNativeAds, and its failure callback re-enters loadNative until the retry cap is reached.
 * The shared isLoading flag lets only one request run at a time, and mRetryTimes counts
 * consecutive failures. showNativeAdView later reads the same cache, binds the ad into a
 * NativeAdView and places it in the caller's frame, while uploadPaid copies paid-event values into
 * the public fields.
 */
package com.taltenia.utils.ad

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.taltenia.SVideoApp
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ad.info.SNativeADInfo
import com.taltenia.utils.ad.trace.SAdParams
import com.taltenia.utils.ad.trace.SNativeAdWrapper
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object SNativeAdUtil {
    private const val TAG: String = "AD_LOG_NATIVE"

    // A cached ad is considered expired after one hour
    private const val VALIDITY: Int = 1000 * 60 * 60
    var nativeUnitAd: String = "ca-app-pub-3940256099942544/2247696110"
    /**
     * Holds one entry per unit id, so a new successful load for a unit replaces its previous ad;
     * the only removal shown is on expiry in loadNative.
     */
    val mCachedNativeAds: MutableMap<String, SNativeADInfo> = mutableMapOf()
    /**
     * These five fields are overwritten by every paid event from any loaded ad, so they hold only
     * the most recent event.
     */
    var amount = ""
    var precision = ""
    var code = ""
    var adSourceId = ""
    var adSourceName = ""
    /**
     * The three fields below record the arguments of the latest showNativeAdView call.
     */
    private var mPlacement: String = ""
    private var mItemIndex = -1
    private var mItemType = "null"

    /**
     * With a cap of 4, failures 1 to 3 each trigger another load, and the fourth failure reports
     * onError with attempts = 4.
     */
    private const val MAX_RETRY_TIMES = 4

    @Volatile
    var isLoading = AtomicBoolean(false)

    @Volatile
    private var mRetryTimes = AtomicInteger(0)

    @Volatile
    private var errorTimes = AtomicInteger(-1)

    private fun toLoadNativeAd(
        context: Activity,
        adUnitId: String,
        isShow: Boolean,
        itemID: String = "",
        itemName: String = "",
        from: String = "",
        listener: AdResultListener?
    ) {
        SDebugLog.d(TAG, "start load ad listener = $listener")
        val adOptions = NativeAdOptions.Builder()
            .build()
        val adRequest = AdRequest.Builder().build()
        // Both callbacks belong to this one request: forNativeAd runs on success and
        // onAdFailedToLoad on failure.
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                SDebugLog.e(TAG, "onAdLoaded adapter:${ad.responseInfo?.mediationAdapterClassName}")
                listener?.onAdLoaded()
                uploadPaid(ad)
                isLoading.set(false)
                // getAndSet returns how many failures came before this success (for example 2
                // after two failed attempts) and resets the count for the next cycle.
                val retryTimes = mRetryTimes.getAndSet(0)
                val mNativeMap = mCachedNativeAds
                val nativeAdInfo = SNativeADInfo()
                SDebugLog.e(TAG, "Native 拉取成功加入缓存")
                nativeAdInfo.receiveTime = System.currentTimeMillis()
                nativeAdInfo.adParams = SAdParams(
                    adId = adUnitId,
                    position = ""
                )
                nativeAdInfo.nativeAd = ad
                nativeAdInfo.latency = ad.responseInfo?.loadedAdapterResponseInfo?.latencyMillis
                nativeAdInfo.adClass = ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
                nativeAdInfo.unitId = adUnitId
                nativeAdInfo.retryCount = retryTimes

                // Keyed by the requested unit id, so showNativeAdView must be called with the same
                // id to find this ad.
                mNativeMap[adUnitId] = nativeAdInfo
                STraceManager.traceAdInfo(
                    retryTimes,
                    adUnitId,
                    "[Ad] 广告请求成功",
                    "${(ad.responseInfo?.loadedAdapterResponseInfo?.latencyMillis ?: 0L) / 1000f}",
                    "${ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""}",
                    "loadSuccess",
                )
            }

            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    SDebugLog.e(
                        TAG,
                        "onAdFailed: msg=${error.message}\ncode=${error.code}\ninfo={${error.responseInfo}}"
                    )
                    isLoading.set(false)
                    // The failure is counted before the comparison, so attempts already includes
                    // the current one.
                    val attempts = mRetryTimes.addAndGet(1)
                    if (attempts < MAX_RETRY_TIMES) {
                        SDebugLog.e(TAG, "失败重试次数：$mRetryTimes")
                        // Retrying through loadNative works only because isLoading was cleared
                        // just above; otherwise the gate would reject the retry. The cache is also
                        // checked again first.
                        loadNative(
                            context,
                            adUnitId,
                            isShow,
                            itemID,
                            itemName,
                            from,
                            listener = listener
                        )
                    } else {
                        // Cleared before onError; the listener and the trace below receive the
                        // attempt count read above.
                        mRetryTimes.set(0)
                        listener?.onError(
                            10000,
                            "onAdFailedToLoad:${error.message}",
                            attempts
                        )
                    }
                    // Runs for every failure, both retried and final, with that failure's attempt
                    // number.
                    STraceManager.traceAdInfo(
                        attempts,
                        adUnitId,
                        error.message,
                        "${(error.responseInfo?.loadedAdapterResponseInfo?.latencyMillis ?: 0L) / 1000f}",
                        "${error.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""}",
                        "loadFailed",
                    )
                }
            })
            .withNativeAdOptions(adOptions)
            .build()
        adLoader.loadAd(adRequest)
    }

    fun loadNative(
        act: Activity,
        adUnit: String,
        isShow: Boolean,
        contentID: String = "",
        contentName: String = "",
        from: String = "",
        listener: AdResultListener?
    ): Boolean {
        SDebugLog.d(TAG, "Native cache=${mCachedNativeAds.containsKey(adUnit)}")
        SDebugLog.d(TAG, "Native id=$adUnit")
        SDebugLog.d(TAG, "show isLoading = ${isLoading.get()}")
        SDebugLog.d(TAG, "isShow = $isShow")

        // A second call during a pending request gets false and neither finish nor onAdLoaded.
        if (isLoading.get()) return false
        SDebugLog.d(TAG, "isLoading = false")
        isLoading.set(true)

        val nativeAd = mCachedNativeAds[adUnit]
        if (nativeAd == null) {
            // finish is called right after the request starts, before its result arrives, and
            // false means no ad is ready yet.
            toLoadNativeAd(act, adUnit, isShow, contentID, contentName, from, listener)
            listener?.finish()
            return false
        } else {
            SDebugLog.d(TAG, "Native 检查广告是否过期")
            // The comparison is strict: an ad received at time t is still valid at t + 3,600,000
            // ms and expires at t + 3,600,001 ms. showNativeAdView uses the matching <= test.
            if (System.currentTimeMillis() - nativeAd.receiveTime > VALIDITY) {
                STraceManager.traceAdInfo(
                    0,
                    adUnit,
                    "[Ad] 广告过期",
                    "${(nativeAd.latency ?: 0L) / 1000f}",
                    nativeAd.adClass,
                    "expired",
                )
                mCachedNativeAds.remove(adUnit)
                SDebugLog.d(TAG, "Native 过期")
                toLoadNativeAd(act, adUnit, isShow, contentID, contentName, from, listener)
                listener?.finish()
                return false
            }
            // On a cache hit no request is pending, so the gate is released here.
            isLoading.set(false)
            SDebugLog.d(TAG, "Native 未过期")
            listener?.onAdLoaded()
            return true
        }
    }

    fun showNativeAdView(
        source: String,
        adUnit: String,
        adFrame: ViewGroup,
        placement: String,
        itemType: String = "null",
        mItemIndex: Int = -1
    ): NativeAdView? {
        mPlacement = placement
        this.mItemIndex = mItemIndex
        mItemType = itemType
        val context = SVideoApp.app.applicationContext
        // Returns null when the unit has no entry or its ad has expired. The entry is not removed
        // after display, so the same ad can be shown again until it expires.
        val nativeAd = mCachedNativeAds[adUnit]?.takeIf { (System.currentTimeMillis() - it.receiveTime) <= VALIDITY }?.nativeAd ?: return null
        // Any other source gets an empty NativeAdView with no children, so the lookups below find
        // nothing, and the safe casts skip binding the headline, call-to-action and icon.
        val adView: NativeAdView = if (source != "ad_view_native_local") {
            NativeAdView(context)
        } else {
            val layoutId = R.layout.s_layout_ad_native_normal
            val containerView = LayoutInflater.from(context).inflate(
                layoutId,
                null
            ) as NativeAdView
            containerView
        }
        // The asset views are registered before setNativeAd so the SDK can tie them to this ad.
        adView.headlineView = adView.findViewById(R.id.text_view_ads_title)
        adView.bodyView = adView.findViewById(R.id.text_view_ads_body)
        adView.callToActionView = adView.findViewById(R.id.button_ads_call_to_action)
        adView.iconView = adView.findViewById(R.id.image_view_ads_icon)
        adView.mediaView = adView.findViewById(R.id.local_ad_image)

        (adView.headlineView as? TextView)?.text = nativeAd.headline

        if (null != adView.advertiserView) {
            var advertiserLayout = adView.advertiserView as TextView
            val advertiser = nativeAd.advertiser
            advertiser.isNullOrBlank()
        }

        if (adView.bodyView != null) {
            (adView.bodyView as TextView).text = nativeAd.body
        }
        (adView.callToActionView as? TextView)?.text = nativeAd.callToAction

        // When the ad has no icon, the icon slot is hidden instead of left blank.
        if (nativeAd.icon != null) {
            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            adView.iconView?.visibility = View.GONE
        }

        // This is called after every asset view is assigned and filled. The frame is then cleared
        // so it holds only this ad view.
        adView.setNativeAd(nativeAd)
        adFrame.removeAllViews()
        adFrame.addView(adView)
        return adView
    }

    /**
     * Registers a callback that fires later, on each paid event for this ad. It overwrites the
     * shared revenue fields with that event's values and source, then reports the event through
     * traceAdPaid.
     */
    private fun uploadPaid(ad: NativeAd) {
        ad.setOnPaidEventListener { adValue ->
            amount = adValue.valueMicros.toString()
            precision = adValue.precisionType.toString()
            code = adValue.currencyCode
            adSourceId = ad.responseInfo?.loadedAdapterResponseInfo?.adSourceId ?: ""
            adSourceName = ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""

            STraceManager.traceAdPaid(
                SNativeAdWrapper(ad), adValue
            )
        }
    }
}
