/*
 * Loads, caches and shows app-open ads, keeping one cached ad per ad unit and tracing loads, shows
 * and paid events. loadOpenAd is the entry point. It returns true while a fresh cached ad exists;
 * otherwise it sets the shared isLoading flag and starts toLoadOpenAd. The load callback stores
 * the ad in mCachedOpenAds and can show it at once. showOpenAd takes the entry out of the cache
 * before showing it, and once the ad is on screen it clears isLoading and starts a background
 * load. mRetryTimes counts consecutive failed loads across all calls and ad units.
 */
package com.taltenia.utils.ad

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.taltenia.SVideoApp
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ad.info.SAppOpenADInfo
import com.taltenia.utils.ad.trace.SAdParams
import com.taltenia.utils.ad.trace.SOpenAppAdWrapper
import com.taltenia.utils.trace.STraceManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object SAppOpenAdUtil {
    private const val TAG = "AD_LOG_OPEN"

    /** 开屏广告缓存的有效期（毫秒） */
    private const val VALIDITY = 3600000

    // 最大重试次数
    private const val MAX_RETRY_TIMES = 4

    // 是否正在显示广告
    var isShowingAd = false

    var openUnitAd = ""

    /**
    获取广告缓存
     */
    val mCachedOpenAds: MutableMap<String, SAppOpenADInfo> = mutableMapOf()

    /**
     * amount through adSourceName hold the most recent paid event from any ad loaded here,
     * overwritten in uploadPaid; they stay empty until the first event arrives.
     */
    var amount = ""

    var precision = ""

    var code = ""

    var adSourceId = ""

    var adSourceName = ""

    /**
     * Blocks overlapping loads: while it is set, loadOpenAd returns false without loading. Both
     * load callbacks clear it, and showing an ad clears it too.
     */
    @Volatile
    var isLoading: AtomicBoolean = AtomicBoolean(false)

    /**
     * A single counter shared by every ad unit, so failures on one unit count toward the retry
     * limit of another.
     */
    @Volatile
    private var mRetryTimes: AtomicInteger = AtomicInteger(0)
    /**
     * Issues exactly one load request; callers set isLoading before calling it.
     */
    private fun toLoadOpenAd(
        act: Activity,
        adUnit: String,
        isShow: Boolean,
        from: String = "",
        listener: AdResultListener? = null
    ) {
        SDebugLog.d(TAG, "start load ad listener = $listener")
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            act,
            adUnit,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                SDebugLog.e(
                    TAG,
                    "onAdFailed: msg=${adError.message}\ncode=${adError.code}\ninfo={${adError.responseInfo}}"
                )
                // Cleared before retrying, otherwise the loadOpenAd call below would return false
                // at once and the retry would never start.
                isLoading.set(false)
                with(adError) {
                    val attempts = mRetryTimes.addAndGet(1)
                    // With MAX_RETRY_TIMES 4, failures 1 to 3 retry immediately; the fourth resets
                    // the counter and reports onError with attempts 4.
                    if (attempts < MAX_RETRY_TIMES) {
                        SDebugLog.e(TAG, "失败重试次数：$mRetryTimes")
                        loadOpenAd(act, adUnit, isShow, from, listener)
                    } else {
                        // Reset happens before onError and the trace below, so both receive the
                        // attempt count read above on the final failure.
                        mRetryTimes.set(0)
                        listener?.onError(
                            10000, "onAdFailedToLoad:${adError.message}", attempts
                        )
                    }
                    // Runs for every failure, retried or final, tagged with that failure's attempt
                    // number.
                    STraceManager.traceAdInfo(
                        attempts,
                        adUnit,
                        adError.message,
                        "${(responseInfo?.loadedAdapterResponseInfo?.latencyMillis ?: 0) / 1000f}",
                        responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "",
                        "loadFailed"
                    )
                }
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                SDebugLog.e(
                    TAG, "onAdLoaded adapter:${ad.responseInfo.mediationAdapterClassName}"
                )
                listener?.onAdLoaded()
                // Attaches the paid-event listener before the ad is cached or shown, so revenue
                // from this ad is captured.
                uploadPaid(ad)
                isLoading.set(false)
                // Reset before the cache entry is built; retryCount and the success trace record
                // the count read here.
                val retryTimes = mRetryTimes.getAndSet(0)
                val openAds = mCachedOpenAds
                val openAdInfo = SAppOpenADInfo().apply {
                    SDebugLog.e(TAG, "Open 拉取成功加入缓存")
                    receiveTime = System.currentTimeMillis()
                    adParams = SAdParams(adUnit, "")
                    openAd = ad
                    latency = ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis
                    adClass = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                    unitId = adUnit
                    retryCount = retryTimes
                }
                // A new ad for the same unit replaces any earlier entry.
                openAds[adUnit] = openAdInfo
                if (isShow) {
                    // Immediately consumes the entry cached just above, because showOpenAd removes
                    // it from the cache.
                    showOpenAd(act, adUnit, isShow, from, listener)
                }

                STraceManager.traceAdInfo(
                    retryTimes,
                    adUnit,
                    "[Ad] 广告请求成功",
                    "${(ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis ?: 0) / 1000f}",
                    ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: "",
                    "loadSuccess"
                )
            }
        }
        )
    }

    fun loadOpenAd(
        act: Activity,
        adUnitId: String,
        isShow: Boolean = false,
        from: String = "app_open",
        listener: AdResultListener? = null
    ): Boolean {

        SDebugLog.d(
            TAG,
            "加载开屏广告：缓存=${mCachedOpenAds.containsKey(adUnitId)}\n id=${adUnitId}\n 正在加载=${isLoading.get()}, 立即展示=${isShow}"
        )

        // The listener receives nothing when the call is rejected here, so the caller has to try
        // again later.
        if (isLoading.get()) {
            return false
        }

        SDebugLog.d(TAG, "isLoading = false")

        val openAdInfo = mCachedOpenAds[adUnitId]
        openAdInfo?.let {
            SDebugLog.d(TAG, "Open 检查广告是否过期")
            // 判断广告是否过期
            return if ((System.currentTimeMillis() - it.receiveTime) <= VALIDITY) {
                SDebugLog.d(TAG, "Open 未过期")
                isLoading.set(false)
                listener?.onAdLoaded()
                true
            } else {
                SDebugLog.d(TAG, "Open 过期")
                // 从缓存中移除过期的广告
                mCachedOpenAds.remove(adUnitId)
                STraceManager.traceAdInfo(
                    0, adUnitId, "[Ad] 广告过期", "${(it.latency ?: 0) / 1000f}", it.adClass, "expired"
                )
                // The flag is set before the request, as on the path below, so concurrent callers
                // are rejected until a callback clears it.
                isLoading.set(true)
                toLoadOpenAd(act, adUnitId, isShow, from, listener)
                false
            }
        }

        isLoading.set(true)
        toLoadOpenAd(act, adUnitId, isShow, from, listener)
        return false
    }

    fun showOpenAd(
        act: Activity,
        adUnit: String,
        isShow: Boolean,
        from: String = "app_open",
        listener: AdResultListener? = null
    ) {
        SDebugLog.d(TAG, "start show ad")
        // 查看是否有缓存的广告
        val info = mCachedOpenAds.remove(adUnit)?.takeIf { (System.currentTimeMillis() - it.receiveTime) <= VALIDITY }
        if (info != null) {
            info.openAd?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        SDebugLog.d(TAG, "Open 关闭")
                        SVideoApp.setAdShowing(false)
                        isShowingAd = false
                        // unlockSection is only called on dismissal, not when the ad is shown or
                        // fails to show.
                        listener?.unlockSection()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        SDebugLog.d(
                            TAG, "Open 展示失败 ${adError.message} : ${adError.code}"
                        )
                        listener?.onError(
                            10001, "onAdFailedToShowFullScreenContent", mRetryTimes.get()
                        )
                    }

                    override fun onAdShowedFullScreenContent() {
                        SVideoApp.setAdShowing(true)
                        SDebugLog.d(TAG, "Open 展示")
                        isShowingAd = true
                        listener?.onAdShow()
                        // 展示后立即拉取下一个广告
                        isLoading.set(false)
                        // Passing a null listener keeps the caller's listener from receiving a
                        // second onAdLoaded when the next ad arrives.
                        loadOpenAd(act, adUnit, false, from, null)
                        SDebugLog.d(TAG, "Open 重新拉取广告")
                        STraceManager.traceAdInfo(
                            0,
                            adUnit,
                            "[Ad] 广告展示",
                            "${(info.latency ?: 0) / 1000f}",
                            info.adClass ?: "",
                            "show"
                        )

                        STraceManager.traceAdPlay(
                            "", "", info.openAd?.responseInfo?.mediationAdapterClassName ?: "", from
                        )
                    }

                    override fun onAdClicked() {
                        SDebugLog.d(TAG, "Open 被点击")
                    }

                    override fun onAdImpression() {
                        SDebugLog.d(TAG, "Open 展示记录")
                    }
                }
            }

            info.openAd?.show(act)
        } else {
            /**
            首次展示没有缓存，获取第二次展示就往下走，这次就不等了
             */
            if (mRetryTimes.get() == 3) {
                listener?.onError(
                    10000, "show no cache,mRetryTimes = $mRetryTimes", mRetryTimes.get()
                )
            } else {
                // isShow is false, so a successful load only refills the cache and does not show
                // an ad.
                loadOpenAd(act, adUnit, isShow = false, from, listener)
            }
        }
    }

    private fun uploadPaid(ad: AppOpenAd) {
        // The fields are rewritten on every paid event, so they reflect only the latest one.
        ad.setOnPaidEventListener { adValue ->
            amount = adValue.valueMicros.toString()
            precision = adValue.precisionType.toString()
            code = adValue.currencyCode
            adSourceId = ad.responseInfo.loadedAdapterResponseInfo?.adSourceId ?: ""
            adSourceName = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
            STraceManager.traceAdPaid(SOpenAppAdWrapper(ad), adValue)
        }
    }
}
