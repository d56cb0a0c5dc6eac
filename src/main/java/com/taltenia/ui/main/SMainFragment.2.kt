package com.taltenia.ui.main

import android.text.TextUtils
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.google.gson.Gson
import com.taltenia.SVideoApp
import com.taltenia.data.AttributionRequest
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.welfare.SWelfareState
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.observeEvent
import com.taltenia.utils.ad.SRewardedAdUtil
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.databinding.SFragmentMainBinding
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class SMainFragment : SBaseFragment<SFragmentMainBinding>(), MavericksView {
	/*
   * 归因 数据回传  app转化事件
  * */
	private fun afAtteibutionSuc() {
		// Only a true payload acts; a false event leaves conversionData untouched for a later
		// event.
		observeEvent<Boolean>("POST_ATTRIBUTION") { isSuccess ->
			if (isSuccess) {
				val conversionData = SVideoApp.app.conversionData
				if (conversionData != null){
					val mediaSource = conversionData["media_source"]?.toString().orEmpty()
					val afStatus = conversionData["af_status"] ?: ""
					STraceManager.traceConversion("af_callback","event_process",conversionData)
					if (afStatus == "Non-organic") {
						SDebugLog.d(SVideoApp.app.dlAF, " afAtteibutionSuc:$conversionData")
						// A missing "new_onelink" stringifies to "null", so only an explicit "1"
						// takes the OneLink path. This check wins over every media source below.
						if (TextUtils.equals(conversionData["new_onelink"].toString(), "1")) {
							newOneLink(2, null, conversionData, "af_callback")
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("tiktok")) {
							attributionType = "tt_store"
							val map = hashMapOf(
								"utm_campaign" to (conversionData["campaign"]?.toString().orEmpty()),
								"utm_campaign_id" to (conversionData["campaign_id"]?.toString().orEmpty()),
								"utm_source" to (conversionData["media_source"]?.toString().orEmpty()),
								"utm_ad_id" to (conversionData["af_ad_id"]?.toString().orEmpty()),
								"utm_ad_name" to (conversionData["af_ad"]?.toString().orEmpty()),
								"utm_medium" to (conversionData["af_channel"]?.toString().orEmpty()),
								"channelNo" to (conversionData["channelNo"]?.toString().orEmpty()),
								"utm_adset_id" to (conversionData["af_adset_id"]?.toString().orEmpty()),
								"utm_adset" to (conversionData["af_adset"]?.toString().orEmpty()),
								"pixelCode" to ""
							)

							// If serialization throws, the map is still sent, just without
							// "ttData".
							try {
								val ttData = Gson().toJson(conversionData)
								map["ttData"] = ttData
							} catch (e: Exception) {
							}

							// When logged out, the request is queued instead of posted, so nothing
							// is lost before login.
							if (SAccountManager.instance.isLogin) {
								mViewModel.postAttributionNew(map, "TT_IN_APP", attributionType)
							} else {
								attributionRequests.add(AttributionRequest(map, "TT_IN_APP", attributionType))
							}
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("facebook")) {
							// This flag is app-wide and never reset here, so the Facebook
							// attribution is posted or queued at most once while it stays true.
							if (!SVideoApp.FBAFDeeplink) {
								SVideoApp.FBAFDeeplink = true
								attributionType = "store"
								val map = hashMapOf(
									"utm_campaign" to (conversionData["campaign"]?.toString().orEmpty()),
									"utm_campaign_id" to (conversionData["campaign_id"]?.toString().orEmpty()),
									"utm_source" to (conversionData["media_source"]?.toString().orEmpty()),

									"utm_ad_id" to (conversionData["adgroup_id"]?.toString().orEmpty()),
									"utm_ad_name" to (conversionData["adgroup"]?.toString().orEmpty()),
									"utm_medium" to (conversionData["af_channel"]?.toString().orEmpty()),
									"channelNo" to (conversionData["channelNo"]?.toString().orEmpty()),
									"utm_adset_id" to (conversionData["adset_id"]?.toString().orEmpty()),
									"utm_adset" to (conversionData["adset"]?.toString().orEmpty()),
									"pixelCode" to ""
								)

								try {
									val fbData = Gson().toJson(conversionData)
									map["fbData"] = fbData
								} catch (e: Exception) {
								}

								if (SAccountManager.instance.isLogin) {
									mViewModel.postAttributionNew(map, "FB_IN_APP", attributionType)
								} else {
									attributionRequests.add(AttributionRequest(map, "FB_IN_APP", attributionType))
								}
							}
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("applovin_int")) {
							attributionType = "applovin_store"
							val map = hashMapOf(
								"utm_campaign" to (conversionData["campaign"]?.toString().orEmpty()),
								"utm_campaign_id" to (conversionData["campaign_id"]?.toString().orEmpty()),
								"utm_source" to (conversionData["media_source"]?.toString().orEmpty()),

								"utm_ad_id" to (conversionData["af_ad_id"]?.toString().orEmpty()),
								"utm_ad_name" to (conversionData["af_ad"]?.toString().orEmpty()),
								"utm_medium" to (conversionData["af_channel"]?.toString().orEmpty()),
								"channelNo" to (conversionData["channelNo"]?.toString().orEmpty()),
								"utm_adset_id" to (conversionData["af_adset_id"]?.toString().orEmpty()),
								"utm_adset" to (conversionData["af_adset"]?.toString().orEmpty()),
								"pixelCode" to ""
							)

							try {
								val fbData = Gson().toJson(conversionData)
								map["applovinData"] = fbData
							} catch (e: Exception) {
							}

							if (SAccountManager.instance.isLogin) {
								mViewModel.postAttributionNew(map, "APPLOVIN_IN_APP", attributionType)
							} else {
								attributionRequests.add(AttributionRequest(map, "APPLOVIN_IN_APP", attributionType))
							}
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("googleadwords_int")){
							attributionType = "gg_af_store"
							val map = hashMapOf(
								"utm_campaign" to (conversionData["campaign"]?.toString().orEmpty()),
								"utm_campaign_id" to (conversionData["campaign_id"]?.toString().orEmpty()),
								"utm_source" to (conversionData["media_source"]?.toString().orEmpty()),

								"utm_ad_id" to (conversionData["af_ad_id"]?.toString().orEmpty()),
								"utm_ad_name" to (conversionData["af_ad"]?.toString().orEmpty()),
								"utm_medium" to (conversionData["af_channel"]?.toString().orEmpty()),
								"channelNo" to (conversionData["channelNo"]?.toString().orEmpty()),
								"utm_adset_id" to (conversionData["af_adset_id"]?.toString().orEmpty()),
								"utm_adset" to (conversionData["af_adset"]?.toString().orEmpty()),
								"pixelCode" to ""
							)

							try {
								val fbData = Gson().toJson(conversionData)
								map["googleData"] = fbData
							} catch (e: Exception) {
							}

							if (SAccountManager.instance.isLogin) {
								mViewModel.postAttributionNew(map, "GOOGLE_BY_AF_IN_APP", attributionType)
							} else {
								attributionRequests.add(AttributionRequest(map, "GOOGLE_BY_AF_IN_APP", attributionType))
							}
						}
						//清空转化数据，防止同一数据被处理多次
						SVideoApp.app.conversionData = null
					}
				}
			}
		}
	}
	/**
	 * These lateinit fields must be assigned before any event or async callback runs, or access
	 * throws.
	 */
	private lateinit var attributionRequests: java.util.ArrayList<AttributionRequest>
	@Volatile
	private lateinit var bool: java.util.concurrent.atomic.AtomicBoolean
	private lateinit var attributionType: String

	private fun cacheRewardAd() {
		// The UniqueOnly key keeps one subscription per id, so re-subscribing does not stack
		// callbacks.
		onAsync(welfareViewModel, SWelfareState::rewardTaskList, UniqueOnly("Main_rewardTaskList"), { }, { metaData ->
			if (metaData.code == 0){
				//每次返回只预加载第一个符合条件的激励广告任务
				val ref = AtomicBoolean(false)
				// ref limits loading to the first qualifying task. bool is consumed by
				// getAndSet(false), so no further load happens until it is set true again.
				metaData.data?.commercialTasks?.forEach { task ->
					if (task?.type == 0 && (task.adPlayFinishNum ?: 0) <= (task.adPlayNum ?: 0)) {
						if (!ref.getAndSet(true)) {
							if (bool.getAndSet(false)) {
								// A task without its own ad id falls back to the shared reward ad
								// id.
								SRewardedAdUtil.loadReward(requireActivity(), task.androidAdId ?: SRewardedAdUtil.rewardAd, false)
							}
						}
					}
				}
			}
		})
	}
}
