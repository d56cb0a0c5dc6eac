/*
 * Loads, caches and shows rewarded ads, keyed by ad unit id, through a single shared object.
 * loadReward checks an in-flight flag and a one-hour cache. Only then does it call toLoadRewardAd,
 * whose callbacks retry failed loads through loadReward, store a loaded ad in mCachedRewardAds and
 * may show it at once. showRewardAd takes an ad out of the map and shows it with this object as
 * the reward listener. onUserEarnedReward raises a flag that the dismiss callback reads to decide
 * whether to unlock, and a successful show starts a quiet reload for next time.
 */
package com.taltenia.utils.ad

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.taltenia.SVideoApp
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ad.info.SRewardADInfo
import com.taltenia.utils.ad.trace.SAdParams
import com.taltenia.utils.ad.trace.SRewardedAdWrapper
import com.taltenia.utils.trace.STraceManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object SRewardedAdUtil : OnUserEarnedRewardListener {
    private const val TAG = "AD_LOG_REWARD"
    /**
     * Default unit id, used by showRewardAd as a fallback key when no entry exists for the
     * requested unit.
     */
    var rewardAd = "YOUR_REWARDED_AD_UNIT_ID"

    //reward ad
    var amount: String = ""
    /**
     * Together with amount, these hold the values of the latest paid event from any rewarded ad.
     * uploadPaid overwrites them each time, and they stay empty until the first event.
     */
    var precision: String = ""
    var code: String = ""
    var adSourceId: String = ""
    var adSourceName: String = ""
    /**
     * mRetryTimes is incremented on each failed load and a retry happens while the new count is
     * below this. One request plus three retries are made before the error is reported.
     */
    private const val MAX_RETRY_TIMES: Int = 4
    /**
     * One hour in milliseconds (3,600,000). Cached ads older than this are dropped in loadReward
     * and skipped in showRewardAd.
     */
    private const val VALIDITY = 3600 * 1000

    /**
     * Set just before a request and cleared in both load callbacks. While it is true, loadReward
     * returns false at once, so only one request runs at a time.
     */
    @Volatile
    var isLoading = AtomicBoolean(false)
    /**
     * Holds at most one ad per unit id, and a new load replaces the old entry. Entries leave the
     * map when shown or found expired.
     */
    val mCachedRewardAds = mutableMapOf<String, SRewardADInfo>()

    /**
     * Counts consecutive failed loads. It resets to 0 on a successful load or once the retry limit
     * is reached.
     */
    @Volatile
    private var mRetryTimes: AtomicInteger = AtomicInteger(0)

    @Volatile
    private var errorTimes = AtomicInteger(-1)

    /**
     * Raised by onUserEarnedReward while an ad is on screen, then read and cleared when the ad is
     * dismissed.
     */
    @Volatile
    private var isEarnedReward = AtomicBoolean(false)
    /**
     * Attaches a paid-event listener to the loaded ad. It copies the value (in micros), precision,
     * currency and ad source into the shared fields and forwards the event to the trace manager.
     */
    private fun uploadPaid(ad: RewardedAd) {
        ad.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
            amount = adValue.valueMicros.toString()
            precision = adValue.precisionType.toString()
            code = adValue.currencyCode
            adSourceId = ad.responseInfo.loadedAdapterResponseInfo?.adSourceId ?: ""
            adSourceName = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
            STraceManager.traceAdPaid(SRewardedAdWrapper(ad), adValue)
        }
    }

    /**
     * Sends the actual request. Callers must set isLoading first, as loadReward does, because both
     * callbacks clear it.
     */
    private fun toLoadRewardAd(
        activity: Activity,
        adUnitId: String,
        isShow: Boolean,
        contentID: String = "",
        contentName: String = "",
        from: String = "",listener: AdResultListener?
    ) {
        SDebugLog.d(TAG, "start load ad listener = $listener")
        val adRequest = AdRequest.Builder().build()

         RewardedAd.load(activity, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                SDebugLog.e(TAG, "onAdFailed: msg=${adError.message}\ncode=${adError.code}\ninfo={${adError.responseInfo}}")
                isLoading.set(false)

                // Example: on the fourth failure in a row attempts is 4, which is not below 4. The
                // counter then resets and error 10000 is reported with 4.
                val attempts = mRetryTimes.addAndGet(1)
                if (attempts < MAX_RETRY_TIMES) {
                    SDebugLog.e(TAG,"失败重试次数：${mRetryTimes.toString()}")
                    // The retry goes back through loadReward so the cache and in-flight checks
                    // apply again. isLoading was cleared just above, so the retry is not refused.
                    loadReward(activity, adUnitId, isShow, contentID, contentName, from, listener)
                } else {
                    mRetryTimes.set(0)
                    // The counter was just reset; the attempt count read above is reported.
                    listener?.onError(10000, "onAdFailedToLoad:${adError.message}", attempts)
                }

                //ErrorTrace
                STraceManager.traceAdInfo(attempts, adUnitId, adError.message,((adError.responseInfo?.loadedAdapterResponseInfo?.latencyMillis?:0L)/1000.0f).toString(), adError.responseInfo?.loadedAdapterResponseInfo?.adSourceName?:"", "loadFailed")
            }


            // The listener is told before the ad is stored in the cache further down.
            override fun onAdLoaded(ad: RewardedAd) {
                SDebugLog.e(TAG, "onAdLoaded adapter:${ad.responseInfo.mediationAdapterClassName}")
                listener?.onAdLoaded()
                //收益上报 Paid
                uploadPaid(ad)
                //取消加载中
                isLoading.set(false)
                //重置所有广告失败次数,以为该次加载成功了
                val retryTimes = mRetryTimes.getAndSet(0)

                // 缓存存入广告
                val cache = mCachedRewardAds
                val cacheItem = SRewardADInfo()
                SDebugLog.e(TAG, "Reward 拉取成功加入缓存")
                cacheItem.receiveTime = System.currentTimeMillis()
                cacheItem.adParams = SAdParams(adUnitId, "")
                cacheItem.rewardAd = ad
                // Null when the response has no loaded adapter info; the traces then use 0
                // seconds.
                cacheItem.latency = ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis
                cacheItem.adClass = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                cacheItem.unitId = adUnitId
                // Records how many failures came before this success, read from the counter just
                // before it was reset.
                cacheItem.retryCount = retryTimes
                cache[adUnitId] = cacheItem

                // With isShow, the ad goes straight to showRewardAd, which takes it back out of
                // the cache it was just put in.
                if (isShow) {
                    showRewardAd(activity, adUnitId, isShow, false, contentID, contentName, from, listener = listener)
                }
                //Trace
                STraceManager.traceAdInfo(retryTimes, adUnitId, "[Ad] 广告请求成功",((ad.responseInfo.loadedAdapterResponseInfo?.latencyMillis?:0L)/1000.0f).toString(), ad.responseInfo.loadedAdapterResponseInfo?.adSourceName?:"", "loadSuccess")
            }
        })

    }

    fun loadReward(
        act: Activity,
        adUnitId: String,
        isShow: Boolean,
        contentID: String = "",
        contentName: String = "",
        from: String = "",listener: AdResultListener?
    ): Boolean {
        SDebugLog.d(
            TAG,
            "加载激励广告：缓存=${mCachedRewardAds.containsKey(adUnitId)}\n id=$adUnitId\n 正在加载=${isLoading.get()}, 立即展示=$isShow"
        )
        // A request is already running. The caller gets false and this listener receives no
        // callback from this call.
        if (isLoading.get()) {
            return false
        }
        SDebugLog.d(TAG, "正在加载=${isLoading.get()}")

        val cacheItem = mCachedRewardAds[adUnitId]
        if (cacheItem != null) {
            // If this cachedReward is expired, remove it.
            SDebugLog.d(TAG, "Reward 检查广告是否过期")
            // Example: an ad 3,600,001 ms old is removed and a new load follows. At exactly
            // 3,600,000 ms it still counts as valid.
            if ((System.currentTimeMillis() - cacheItem.receiveTime) > VALIDITY) {
                SDebugLog.d(TAG, "Reward 过期")
                mCachedRewardAds.remove(adUnitId)
                STraceManager.traceAdInfo(0, adUnitId, "[Ad] 广告过期",((cacheItem.latency?:0L)/1000.0f).toString(),cacheItem.adClass,"expired")
            } else {
                SDebugLog.d(TAG, "Reward 未过期")
                // A valid ad is cached: the listener hears onAdLoaded synchronously and true means
                // it can be shown now.
                isLoading.set(false)
                listener?.onAdLoaded()
                return true
            }
        }

        isLoading.set(true)

        // Only if the mapping of the adUnitId to the mCachedAds is empty, we will request
        // a reward.
        toLoadRewardAd(act, adUnitId, isShow, contentID, contentName, from, listener)
        // False means no ad is ready yet; the outcome reaches the caller only through listener
        // callbacks.
        return false
    }

    fun showRewardAd(
        act: Activity,
        adUnit: String,
        isShow: Boolean,
        isSign: Boolean = false,
        contentID: String = "",
        contentName: String = "",
        from: String = "", listener: AdResultListener?
    ) {
        SDebugLog.d(TAG, "start show ad")
        // Picks the requested unit's entry. If there is none, it uses the default unit when the
        // map is empty, or else the first key present. The entry is removed in every case, so each
        // cached ad is shown at most once.
        val adKey = mCachedRewardAds.remove(adUnit) ?: if (mCachedRewardAds.keys.isEmpty()) {
            mCachedRewardAds.remove(rewardAd)
        } else {
            mCachedRewardAds.remove(mCachedRewardAds.keys.first())
        }
        // An expired entry has already been removed above. It is discarded here and control falls
        // through to the no-cache branch.
        adKey?.takeIf { (System.currentTimeMillis() - it.receiveTime) <= VALIDITY }?.also {
            it.rewardAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    SVideoApp.setAdShowing(false)
                    STraceManager.traceAdUnlockVideoInfo(
                        mapOf(
                            "s_event_type" to "close",
                            "s_ad_type" to "reward",
                            "s_content_id" to contentID,
                            "s_cache" to "true","s_msg" to "广告关闭 获取奖励 = ${isEarnedReward.get()}"
                        )
                    )
                    SDebugLog.d(
                        TAG,
                        "Reward 关闭 userEarnedReward = ${isEarnedReward.get()}"
                    )
                    // getAndSet reads and clears in one step, so the next show starts with no
                    // reward. The section unlocks only if a reward arrived before dismissal.
                    if (isEarnedReward.getAndSet(false)) {
                        listener?.unlockSection()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    SDebugLog.d(TAG, "Reward 展示失败")
                    // The ad taken from the cache is not put back, and the current failure count
                    // is passed along with the error.
                    listener?.onError(10001, "onAdFailedToShowFullScreenContent", mRetryTimes.get())
                    STraceManager.traceAdUnlockVideoInfo(
                        mapOf(
                            "s_event_type" to "show",
                            "s_ad_type" to "reward",
                            "s_content_id" to contentID,
                            "s_cache" to "true","s_msg" to "广告展示失败"
                        )
                    )
                }

                override fun onAdShowedFullScreenContent() {
                    SVideoApp.setAdShowing(true)
                    SDebugLog.d(TAG, "Reward 展示")
                    listener?.onAdShow()
                    isLoading.set(false)
                    // The shown ad has left the cache, so a new one is requested without showing
                    // it and without a listener. isSign skips this reload.
                    if (!isSign) {
                        loadReward(act, adUnit, false, contentID, contentName, from, null)
                    }
                    SDebugLog.d(TAG, "Reward 重新拉取广告")
                    STraceManager.traceAdInfo(0, adUnit, "[Ad] 广告展示", ((it.latency?:0L)/1000.0f).toString(), it.adClass, "show")
                    STraceManager.traceAdPlay(contentId=contentID,contentName=contentName,adClass=it.rewardAd?.responseInfo?.mediationAdapterClassName?:"",from=from)
                    STraceManager.traceAdUnlockVideoInfo(
                        mapOf(
                            "s_event_type" to "show",
                            "s_ad_type" to "reward",
                            "s_content_id" to contentID,
                            "s_cache" to "true","s_msg" to "广告展示成功"
                        )
                    )
                }
            })
            // This object is the reward listener, so onUserEarnedReward below receives the reward.
            it.rewardAd?.show(act, this)
        }?:let {
            // No usable ad. An error is reported only while the failure counter stands at exactly
            // 3. Otherwise a load starts without auto-show, and the listener gets onAdLoaded and
            // must call show again.
            if(mRetryTimes.get()==3){
                listener?.onError(10000,"show no cache,mRetryTimes = $mRetryTimes",mRetryTimes.get())
            }else{
                loadReward(act, adUnit, false, contentID, contentName, from, listener)
            }
        }
    }

    /**
     * Only raises the flag; unlocking waits until the ad is dismissed.
     */
    override fun onUserEarnedReward(p0: RewardItem) {
        SDebugLog.d(TAG, "Reward 获取奖励")
        isEarnedReward.set(true)
    }
}
