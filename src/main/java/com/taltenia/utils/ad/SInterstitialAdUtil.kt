/*
 * Loads, caches and shows Google Mobile Ads interstitials keyed by ad unit ID, and reports load,
 * expiry, show and paid events through STraceManager. loadInterstitial either answers from a fresh
 * cached ad or starts a request through toLoadInterstitialAd. That request's callback either
 * retries through loadInterstitial or stores the ad in mCachedInterAds and can show it at once.
 * showInterAd takes the ad out of the cache, attaches full-screen callbacks and shows it, and once
 * it is on screen starts loading the next one. isLoading and mRetryTimes are single fields shared
 * by every ad unit, so a running load for one unit blocks loads for all others and failures are
 * counted across units.
 */
package com.taltenia.utils.ad

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.taltenia.SVideoApp
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ad.info.SInterADInfo
import com.taltenia.utils.ad.trace.SAdParams
import com.taltenia.utils.ad.trace.SInterstitialAdWrapper
import com.taltenia.utils.trace.STraceManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object SInterstitialAdUtil {

    private const val TAG = "AD_LOG_INTER"
    // 缓存时间
    private const val VALIDITY = 1000 * 60 * 60

    /**
     * Holds at most one ad per unit ID; a new load overwrites the entry, and showInterAd removes
     * it, so a cached ad is shown at most once.
     */
    val mCachedInterAds = mutableMapOf<String, SInterADInfo>()

    var interUnitAd = "ca-app-pub-0000000000000000/0000000000"

    /**
     * These five fields are overwritten by each paid event in uploadPaid and stay empty strings
     * until the first one arrives.
     */
    var amount: String = ""
    var precision: String = ""
    var code: String = ""
    var adSourceId: String = ""
    var adSourceName: String = ""
    // 防止加载中重复多次加载
    @Volatile
    var isLoading = AtomicBoolean(false)
    // 请求失败重试
    @Volatile
    private var mRetryTimes: AtomicInteger = AtomicInteger(0)

    /**
     * Failures 1 to 3 give attempts < 4 and trigger another request; the fourth failure reports
     * onError instead, so a round makes four requests in total.
     */
    private const val MAX_RETRY_TIMES = 4

    /**
     * Returns true only when a cached ad for this unit is still fresh. It returns false both when
     * a load (of any unit) is already running, and this listener then hears nothing, and when it
     * has just started one, and the listener then hears the result later.
     */
    fun loadInterstitial(
        act: Activity, adUnitId: String, isShow: Boolean = false, contentID: String = "",
        contentName: String = "", from: String = "play_back", listener: AdResultListener? = null): Boolean {
        SDebugLog.d(TAG, "加载插页广告：缓存=${mCachedInterAds.containsKey(adUnitId)}\n " +
                "id=$adUnitId\n 正在加载=${isLoading.get()}, 立即展示=$isShow")
        // Returns before any cache check, so even a fresh cached ad is not reported while another
        // load is running.
        if(isLoading.get()){
            return false
        }
        SDebugLog.d(TAG, "正在加载=${isLoading.get()}")
        // Example: an ad received 59 minutes ago gives 3,540,000 <= 3,600,000, so true is returned
        // and no request is made.
        val interCache = mCachedInterAds[adUnitId]
        if (interCache != null) {
            SDebugLog.d(TAG, "Inters 检查广告是否过期")
            val adSystemTimeMs = interCache.receiveTime
            val currentTimeMs = System.currentTimeMillis()
            if (currentTimeMs - adSystemTimeMs <= VALIDITY) {
                SDebugLog.d(TAG, "Inters 未过期")
                isLoading.set(false)
                listener?.onAdLoaded()
                return true
            }
            SDebugLog.d(TAG, "Inters 过期")
            mCachedInterAds.remove(adUnitId)
            // latency is in ms and is divided by 1000f, so 1500 is reported as "1.5".
            STraceManager.traceAdInfo(
                retryCount = 0,
                adsId = adUnitId,
                msg = "[Ad] 广告过期",
                receiveTime = (interCache.latency ?: 0L).div(1000f).toString(),
                adType = interCache.adClass,
                uploadType = "expired"
            )
        }
        // Raised before the asynchronous request so that calls made until the callback fires
        // return false at the guard above.
        isLoading.set(true)
        toLoadInterstitialAd(act, adUnitId, isShow, contentID, contentName, from, listener)
        return false
    }

    private fun toLoadInterstitialAd(act: Activity, adUnitId: String, isShow: Boolean, contentID: String = "",
                                     contentName: String = "", from: String = "", listener: AdResultListener? = null) {
        SDebugLog.d(TAG, "start load ad listener = $listener")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(act, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                SDebugLog.e(TAG, "onAdFailed: msg=${error.message}\ncode=${error.code}\ninfo={${error.responseInfo}}")
                // Cleared before the retry so that the loadInterstitial call below gets past its
                // isLoading guard.
                isLoading.set(false)
                val attempts = mRetryTimes.addAndGet(1)
                if (attempts < MAX_RETRY_TIMES) {
                    SDebugLog.e(TAG, "失败重试次数：$mRetryTimes")
                    // The retry runs at once with no delay, and because it goes through
                    // loadInterstitial, a fresh cache entry for this unit would end it early with
                    // onAdLoaded.
                    loadInterstitial(act, adUnitId, isShow, contentID, contentName, from, listener)
                } else {
                    // 将重试次数重置
                    mRetryTimes.set(0)
                    // The counter was just reset; the attempt count read above is passed here.
                    listener?.onError(10000, "onAdFailedToLoad:${error.message}", attempts, 0)
                }
                // Runs on every failure, after the retry decision, carrying the attempt count
                // incremented above.
                STraceManager.traceAdInfo(
                    adsId = adUnitId,
                    retryCount = attempts,
                    msg = error.message,
                    uploadType = "loadFailed",
                    receiveTime = ((error.responseInfo?.loadedAdapterResponseInfo?.latencyMillis ?: 0L) / 1000f).toString(),
                    adType = (error.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "")
                )
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                SDebugLog.e(TAG, "onAdLoaded adapter:${ad.responseInfo.mediationAdapterClassName}")
                // The listener hears of the load before the ad is stored below, so a showInterAd
                // call made inside this callback finds no cache entry yet.
                listener?.onAdLoaded()
                // The paid listener is attached at load time, before the ad is ever shown.
                uploadPaid(ad)
                isLoading.set(false)
                // Reads the failures that came before this success and resets the counter; two
                // failures followed by a success record retryCount = 2.
                val retryTimes = mRetryTimes.getAndSet(0)
                val adItem = SInterADInfo()
                val id = adUnitId
                SDebugLog.e(TAG, "Inters 拉取成功加入缓存")
                adItem.receiveTime = System.currentTimeMillis()
                adItem.adParams = SAdParams(id, "")
                adItem.interAd = ad
                adItem.latency = ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis
                adItem.adClass = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                adItem.unitId = id
                adItem.retryCount = retryTimes

                mCachedInterAds[adUnitId] = adItem
                // showInterAd removes the entry just stored and shows it.
                if (isShow) {
                    showInterAd(act, adUnitId, isShow, contentID, contentName, from, listener)
                }
                STraceManager.traceAdInfo(
                    adsId = adUnitId,
                    retryCount = retryTimes,
                    msg = "[Ad] 广告请求成功",
                    uploadType = "loadSuccess",
                    receiveTime = (
                            (ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis
                                ?: 0L) / 1000f).toString(),
                    adType = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                )
            }
        })
    }

    fun showInterAd(act: Activity, adUnit: String, isShow: Boolean, contentID: String = "",
                    contentName: String = "", from: String = "play_back", listener: AdResultListener? = null) {
        SDebugLog.d(TAG, "start show ad")
        // The entry is removed whether it is fresh or not; an expired one is dropped here without
        // the "expired" trace that loadInterstitial sends.
        val interAdItem = mCachedInterAds.remove(adUnit)?.takeIf { (System.currentTimeMillis() - it.receiveTime) <= VALIDITY }
        if (interAdItem != null) {
            interAdItem.interAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    SDebugLog.d(TAG, "Inters 关闭")
                    SVideoApp.setAdShowing(false)
                    listener?.onInterShowDismiss()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    // Called when ad fails to show.
                    SDebugLog.d(TAG, "Inters 展示失败")
                    // Reports the retry count as it stands when the show fails; the cache entry is
                    // already gone.
                    listener?.onInterShowFail(10001, "onAdFailedToShowFullScreenContent", mRetryTimes.get())
                }

                override fun onAdImpression() {
                    SDebugLog.d(TAG, "Inters 展示记录")
                    // Called when an impression is recorded for an ad.
                }

                override fun onAdShowedFullScreenContent() {
                    SVideoApp.setAdShowing(true)
                    // Called when ad is shown.
                    SDebugLog.d(TAG, "Inters 展示")
                    listener?.onAdShow()
                    // Clears the flag so the preload below gets past the guard; the cache entry
                    // was removed at the start of the show, so a new request starts with no
                    // listener and the caller hears nothing about it.
                    isLoading.set(false)
                    loadInterstitial(act, adUnit, false, contentID, contentName, from, null)
                    SDebugLog.d(TAG, "Inters 重新拉取广告")
                    STraceManager.traceAdInfo(
                        retryCount = 0,
                        adsId = adUnit,
                        msg = "[Ad] 广告展示",
                        receiveTime = (interAdItem.latency ?: 0L).div(1000f).toString(),
                        adType = interAdItem.adClass ?: "",
                        uploadType = "show"
                    )
                    STraceManager.traceAdPlay(
                        contentId = contentID,
                        contentName = contentName,
                        adClass = interAdItem.interAd?.responseInfo?.mediationAdapterClassName ?: "",
                        from = from
                    )
                }

                override fun onAdClicked() {
                    SDebugLog.d(TAG, "Inters 被点击")
                    // Called when a click is recorded for an ad.
                }
            }
            interAdItem.interAd?.show(act)
        } else {
            // With no usable cached ad: if the counter equals 3, the listener gets onError and no
            // load starts. Otherwise the listener gets a show failure when isShow is set, and a
            // load starts with isShow false, so the listener then hears onAdLoaded but nothing is
            // shown.
            if (mRetryTimes.get() == (MAX_RETRY_TIMES - 1)) {
                listener?.onError(10000, "show no cache,mRetryTimes = $mRetryTimes", mRetryTimes.get(), 0)
            } else {
                if (isShow) {
                    listener?.onInterShowFail(10001, "showInterAd ad=null & mRetryTimes<3", mRetryTimes.get())
                }
                loadInterstitial(act, adUnit, false, contentID, contentName, from, listener = listener)
            }
        }
    }

    /**
     * Each paid event copies its value into the shared fields and passes the wrapped ad to
     * STraceManager.
     */
    private fun uploadPaid(mInterstitialAd: InterstitialAd) {
        mInterstitialAd.onPaidEventListener = OnPaidEventListener { adValue ->
            amount = "${adValue.valueMicros}"
            precision = "${adValue.precisionType}"
            code = adValue.currencyCode
            adSourceId = mInterstitialAd.responseInfo.loadedAdapterResponseInfo?.adSourceId ?: ""
            adSourceName = mInterstitialAd.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
            STraceManager.traceAdPaid(SInterstitialAdWrapper(mInterstitialAd), adValue)
        }
    }

}
