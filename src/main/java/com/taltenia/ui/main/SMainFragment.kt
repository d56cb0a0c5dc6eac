/*
 * Hosts the app's bottom navigation with four tabs and switches between their child fragments by
 * hiding and showing them, while collecting install and launch attribution from AppsFlyer
 * conversion data, Facebook deferred app links, the Google deferred deep link preferences, the
 * install referrer event, the clipboard, scheme intents and an IP/UA fallback. Each attribution
 * source either posts at once through SMainModel when the user is logged in, or parks its data in
 * attributionRequests, metaBody, googleBody or conversionDataLogin until the login result replays
 * it. The isJump flag lets only one of the clipboard, scheme and IP/UA paths run per cycle.
 * Attribution, tab, login and billing results arrive through Mavericks subscriptions and
 * LiveEventBus observers, which init registers before it calls login so that the login result is
 * seen. A background HandlerThread keeps posting trace uploads and app info refreshes until
 * onDestroy stops it, and onResume re-verifies pending Google Play purchases.
 */
package com.taltenia.ui.main

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.bytedance.applog.AppLog
import com.didi.drouter.api.DRouter
import com.facebook.applinks.AppLinkData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.SVideoApp.Companion.app
import com.taltenia.data.AttributionRequest
import com.taltenia.data.QueryThirdPartAssetsBean
import com.taltenia.data.SAppUpdateResp
import com.taltenia.data.SHomeMenuBean
import com.taltenia.data.room.appDb
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.SHomeFragment
import com.taltenia.ui.login.SLoginState
import com.taltenia.ui.login.SLoginViewModel
import com.taltenia.ui.mine.SMineFragment
import com.taltenia.ui.player.SPlayerActivity
import com.taltenia.ui.push.MyFirebaseMessagingService
import com.taltenia.ui.recharge.pay.SGoogleBillHelper
import com.taltenia.ui.recharge.pay.SGoogleBillingListener
import com.taltenia.ui.recharge.pay.SGoogleBillingManager
import com.taltenia.ui.recharge.pay.SGoogleBillingSusListener
import com.taltenia.ui.recommend.SRecommendFragment
import com.taltenia.ui.store.SOrderCallBackListener
import com.taltenia.ui.welfare.SWelfareFragment
import com.taltenia.ui.welfare.SWelfareState
import com.taltenia.ui.welfare.SWelfareViewModel
import com.taltenia.utils.BavBadgeUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SJsonUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.SSharedPreferencesUtilAll
import com.taltenia.utils.SSpUtil
import com.taltenia.utils.STimeConfig
import com.taltenia.utils.SWeakReferenceHandler
import com.taltenia.utils.XOREncryptionUtil
import com.taltenia.utils.ad.SRewardedAdUtil
import com.taltenia.utils.dp2px
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.observeEvent
import com.taltenia.utils.trace.STraceCmData
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SClipboardDialog
import com.valderen.video.app.BuildConfig
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splitties.init.appCtx
import splitties.systemservices.clipboardManager

/**
 * The three view models come from activityViewModel, so their state is scoped to the hosting
 * activity and shared with any other Mavericks view in it that uses the same view model classes.
 */
class SMainFragment : SBaseFragment<SFragmentMainBinding>(R.layout.s_fragment_main), MavericksView {
    /**
     * Bundle keys that initNavAndFragment reads back when it is given a non-null saved state.
     */
    private val SELECTED_MENU_ITEM_KEY = "selected_menu_item"
    private val CURRENT_FRAGMENT_TAG_KEY = "current_fragment_tag"

    /**
     * Message what codes for backgroundHandler: MESSAGE_TRACE repeats every 15 seconds and
     * MESSAGE_INFO every 5 minutes, each one rescheduling itself from inside the handler.
     */
    private var MESSAGE_TRACE = 1

    private var MESSAGE_INFO = 2

    internal val mViewModel: SMainModel by activityViewModel()
    private val welfareViewModel: SWelfareViewModel by activityViewModel()
    private val loginViewModel: SLoginViewModel by activityViewModel()

    /**
     * Both flags are reset to false at the start of onNewIntent.
     */
    var AFCallback = false
    var IPErro = false
    /**
     * In goThirdLogin, 0 delays the login route by 8 seconds and any other value routes at once.
     */
    var restartActivity = 0
    /**
     * Set by schemeJumpPlayer; once true, fbReferralAttribution still traces the install referrer
     * but no longer posts or queues it.
     */
    private var universallink = false
    private var deepLink: String? = null
    /**
     * AppsFlyer conversion data that newOneLink keeps while the user is logged out;
     * loginAttribution replays it as a type 2 newOneLink call and then clears it.
     */
    private var conversionDataLogin: Map<String, Any>? = null

    /**
     * Both are created in whileUploadTraceData; onDestroy checks isInitialized before it touches
     * them.
     */
    private lateinit var handlerThread: HandlerThread
    private lateinit var backgroundHandler: Handler

    /*** 用来标识请求 Attributes */
    private var isNeedPostAttribution: Boolean = false
    /**
     * Assigned from binding.navView in init before initNavAndFragment or the tab listener can use
     * it.
     */
    private lateinit var navigation: BottomNavigationView
    /**
     * Child fragments are created lazily on the first switch to their tab and then reused, so each
     * tab keeps its state while it is hidden.
     */
    private var homeFragment: SHomeFragment? = null
    private var recommendFragment: SRecommendFragment? = null
    /**
     * The child fragment now on screen; switchContent compares against it to skip a switch to the
     * same fragment and hides it when another tab is shown.
     */
    private var isFragment: SBaseFragment<*>? = null
    private var welfareFragment: SWelfareFragment? = null
    private var mineFragment: SMineFragment? = null

    /***处理点击事件 */
    private var isAutoClickMenu = true

    /**
     * Gate for the clipboard, scheme and IP/UA attribution paths: the first one that runs sets it
     * to true and the rest return early. It is cleared when the app returns to the foreground and
     * when onNewIntent carries data.
     */
    private var isJump: Boolean? = false
    /**
     * The last attribution point chosen by any source. Each source overwrites it, and queued
     * AttributionRequest objects keep the value they were built with.
     */
    private var attributionType = ""


    /*** 归因请求信息 */
    private var attributionRequests: ArrayList<AttributionRequest> = arrayListOf()

    /**
     * contentId of the last deep link that was opened from a clipboard attribution;
     * listenerAttributionNew uses it to avoid opening the same content twice.
     */
    private var clipboardContentId: String? = ""
    /**
     * Kept so that a dialog already on screen is dismissed before showClipboardDialog builds a new
     * one.
     */
    private var sClipboardDialog: SClipboardDialog? = null

    /***SharedPreferences监听回调 */
    private var deepLinkListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    private var deepLinkResult: DeepLinkResult? = null

    /**
     * Starts true, and cacheRewardAd flips it with getAndSet(false), so at most one rewarded ad
     * preload runs for the life of this fragment, however many task list results arrive.
     */
    @Volatile
    private var bool = AtomicBoolean(true)

    /**
     * The purchase being re-verified now; queryOrders sets it for each purchase before it calls
     * traceMap, so the trace fields describe that purchase.
     */
    private var mPurchase: Purchase? = null

    /**
     * Value of the last "show_clipboard" event; 1 makes manageClipboard ask via a dialog, and any
     * other value reads the clipboard directly.
     */
    private var showClipboardPort = 0
    private var showClipboard = 0
    /**
     * The Google deferred deep link preferences file, kept so the change listener can be
     * unregistered on the same instance it was registered on.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Deferred deep link bodies captured while logged out; the successful login handler posts them
     * through postMeta and sets them back to null.
     */
    private var googleBody: HashMap<String, String>? = null
    private var metaBody: HashMap<String, String>? = null

    /**
     * Billing callbacks used when billProxy consumes or acknowledges a purchase the server has
     * verified; only consume/acknowledge success and failures of type 2 produce a purchase-finish
     * trace, and the other callbacks do nothing.
     */
    private val mGoogleBillingListener = object : SGoogleBillingListener {

        override fun onQueryProductDetailsSuccess(productDetailsList: List<ProductDetails>?) {
        }

        override fun onPayment(token: Int?, message: String?) {}

        override fun onConsumeSus(result: BillingResult, token: String) {
            SDebugLog.e("SBilling", "冷热启，inApp消费结束，Token = $token")
            STraceManager.tracePurchaseFinish(traceMap(token, "success"))
        }

        override fun onAcknowledgePurchase(result: BillingResult, token: String) {
            SDebugLog.e("SBilling", "冷热启，subs消费结束，Token = $token")
            STraceManager.tracePurchaseFinish(traceMap(token, "success"))

        }

        // Failures of any type other than 2, and a null type, are ignored.
        override fun onFail(code: Int?, msg: String?, type: Int?) {
            if (type != null && type == 2) {
                STraceManager.tracePurchaseFinish(traceMap("code = $code, msg = $msg", "fail"))
            }
        }

        override fun onPurchasesUpdated(
            billingResult: BillingResult?,
            purchases: List<Purchase>?,
        ) {
        }
    }

    private val billProxy = SGoogleBillHelper()
    /**
     * Product type reported by billProxy.queryOrders; traceMap maps "inapp" to "topup", "subs" to
     * "subscribe" and anything else to "null".
     */
    private var mProductType = ""

    private val mOnNavigationItemSelectedListener =
        NavigationBarView.OnItemSelectedListener { item: MenuItem -> handleNavigationItemSelected(item) }

	/*
   * 归因 数据回传  app转化事件
  * */
	private fun afAtteibutionSuc() {
		// Runs when "POST_ATTRIBUTION" delivers true; init posts that value last, after this
		// observer exists. Only Non-organic AppsFlyer conversion data is acted on; it is checked
		// first for new_onelink and then by media source, in the order tiktok, facebook,
		// applovin_int, googleadwords_int.
		observeEvent<Boolean>("POST_ATTRIBUTION") { isSuccess ->
			if (isSuccess) {
				// Null means no conversion data has reached the app yet, or a previous Non-organic
				// pass already consumed it.
				val conversionData = SVideoApp.app.conversionData
				if (conversionData != null){
					// Matching uses contains on the lowercased source, so for example
					// "tiktokglobal_int" falls into the tiktok branch. A source that matches no
					// branch is traced and cleared but not posted.
					val mediaSource = conversionData["media_source"]?.toString().orEmpty()
					// Organic data is traced but never reaches the clearing step at the end of the
					// Non-organic block, so it stays on the app object.
					val afStatus = conversionData["af_status"] ?: ""
					STraceManager.traceConversion("af_callback","event_process",conversionData.toMutableMap())
					if (afStatus == "Non-organic") {
						SDebugLog.d(SVideoApp.app.dlAF, " afAtteibutionSuc:$conversionData")
						// A missing key turns into the string "null" through toString, so only an
						// explicit "1" takes the OneLink path.
						if (TextUtils.equals(conversionData["new_onelink"].toString(), "1")) {
							newOneLink(2, null, conversionData, "af_callback")
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("tiktok")) {
							attributionType = "tt_store"
							// Maps AppsFlyer keys onto utm fields; pixelCode is always sent empty.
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

							// If Gson fails, ttData is left out and the rest of the map is still
							// sent.
							try {
								val ttData = Gson().toJson(conversionData)
								map["ttData"] = ttData
							} catch (e: Exception) {
							}

							// Logged in posts now; otherwise the request is queued with the
							// current attributionType and sent by loginAttribution after login.
							if (SAccountManager.instance.isLogin()) {
								mViewModel.postAttributionNew(map, "TT_IN_APP", attributionType)
							} else {
								attributionRequests.add(AttributionRequest(map, "TT_IN_APP", attributionType))
							}
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("facebook")) {
							// FBAFDeeplink is shared with listenerFBDeepLink, so whichever
							// Facebook path sets it first handles the attribution and the other
							// one is skipped.
							if (!SVideoApp.FBAFDeeplink) {
								SVideoApp.FBAFDeeplink = true
								attributionType = "store"
								// Unlike the other branches, the Facebook map takes ad and ad set
								// ids from adgroup_id, adgroup, adset_id and adset rather than the
								// af_ prefixed keys.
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

								if (SAccountManager.instance.isLogin()) {
									mViewModel.postAttributionNew(map, "FB_IN_APP", attributionType)
								} else {
									attributionRequests.add(AttributionRequest(map, "FB_IN_APP", attributionType))
								}
							}
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("applovin_int")) {
							attributionType = "applovin_store"
							// Same field layout as the tiktok branch; the serialized data goes
							// under applovinData and the type is APPLOVIN_IN_APP.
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

							if (SAccountManager.instance.isLogin()) {
								mViewModel.postAttributionNew(map, "APPLOVIN_IN_APP", attributionType)
							} else {
								attributionRequests.add(AttributionRequest(map, "APPLOVIN_IN_APP", attributionType))
							}
						} else if (mediaSource.lowercase(Locale.getDefault()).contains("googleadwords_int")){
							attributionType = "gg_af_store"
							// Same field layout again; the serialized data goes under googleData
							// with the type GOOGLE_BY_AF_IN_APP.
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

							if (SAccountManager.instance.isLogin()) {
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

	private fun cacheRewardAd() {
		// Every successful rewardTaskList result is scanned for the first task with type 0 whose
		// adPlayFinishNum is at most adPlayNum. For example, with tasks of type 1, then type 0 at
		// 2 of 3, then type 0 at 0 of 1, only the second one is picked. ref limits the pick to one
		// per result, and bool limits the load to one per fragment.
		welfareViewModel.onAsync(SWelfareState::rewardTaskList, UniqueOnly("Main_rewardTaskList"), { }, { metaData ->
			if (metaData.code == SApiCode.OK){
				//每次返回只预加载第一个符合条件的激励广告任务
				val ref = AtomicBoolean(false)
				metaData.data?.commercialTasks?.forEach { task ->
					if (task?.type == 0 && (task.adPlayFinishNum ?: 0) <= (task.adPlayNum ?: 0)) {
						if (!ref.getAndSet(true)) {
							if (bool.getAndSet(false)) {
								// Falls back to SRewardedAdUtil.rewardAd when the task has no
								// androidAdId.
								SRewardedAdUtil.loadReward(requireActivity(), task.androidAdId ?: SRewardedAdUtil.rewardAd, false, listener = null)
							}
						}
					}
				}
			}
		})
	}

    /**
     * 创建谷歌订阅补单
     */
    private fun createBillingManager() {
        // Called on every onResume. If the billing client is already ready, pending orders are
        // queried at once on the IO dispatcher; otherwise a ready listener is registered before
        // the client is created, so the query runs once the connection succeeds.
        if (SGoogleBillingManager.getInstance()?.billingClient?.isReady == true) {
            SDebugLog.d("SBilling", "热启补单")
            //初始化就有，就走正常的热启补单
            lifecycleScope.launch(Dispatchers.IO) {
                queryOrders()
            }
        } else {
            // The listener must be set before createClient so that a quick connection success is
            // not missed.
            SGoogleBillingManager.getInstance()?.setBillingSusListener(object :
                SGoogleBillingSusListener {
                override fun onSus() {
                    SDebugLog.d("SBilling", "热启补单")
                    lifecycleScope.launch(Dispatchers.IO) {
                        queryOrders()
                    }
                }
            })
            SGoogleBillingManager.getInstance()?.createClient(requireContext())
        }
    }

    /**
     * FB 首次安装成功获取到的数据
     */
    private fun fbReferralAttribution() {
        // Each value on "post_install_referrer" is traced first. A non-empty referrer is then
        // posted as INSTALL_REFERRAL with utm_medium Facebook, or queued when logged out, unless a
        // scheme link has already been handled.
        arrayOf("post_install_referrer").observeEvent<String>(this) {
            SDebugLog.d(SVideoApp.app.dlAF, " installReferrer:" + it.toString())
            try {
                STraceManager.conversionData(it, "Referrer")
                STraceManager.traceConversion(
                    "fb_refer",
                    "start",
                    mutableMapOf("data" to it)
                )
            } catch (e: Exception) {
                // A trace failure is only printed, so the posting step below still runs.
                e.printStackTrace()
            }

            if (!it.isNullOrEmpty()) {
                if (!universallink) {
                    attributionType = "store"
                    val map = HashMap<String, String>()
                    map["referralData"] = it
                    map["utm_medium"] = "Facebook"
                    //因为存在登录后才能调用我的接口，判断一下，没登陆就存起来，登陆了就可以直接调用
                    if (SAccountManager.instance.isLogin()) {
                        mViewModel.postAttributionNew(
                            map,
                            "INSTALL_REFERRAL",
                            attributionType,
                            "fb_refer"
                        )
                    } else {
                        val attributionRequest =
                            AttributionRequest(map, "INSTALL_REFERRAL", attributionType)

                        attributionRequests.add(
                            attributionRequest
                        )
                    }
                }
            }
        }

    }

    /**
     * 设置返回后前台，剪贴板监听
     */
    private fun foregroundClipboardData() {
        // Clearing isJump lets a new clipboard or IP/UA attribution run on each return to the
        // foreground.
        arrayOf("APP_BACK_TO_FOREGROUND").observeEvent<Boolean>(this) {
            if (it) {
                isJump = false
                manageClipboard()
            }
        }
    }

    /**
     * 获取底部tab  home trending library mine
     */
    private fun getBottomTab(isShowTraffic: Boolean): MutableList<SHomeMenuBean> {
        // The list always holds the four tabs in the fixed order 0 to 3. initNavAndFragment only
        // uses their homeId and drawableId, and the isShowTraffic argument has no effect on what
        // is built.
        val list = mutableListOf<SHomeMenuBean?>()
        list.add(
            SHomeMenuBean(
                0,
                homeId = R.id.s_id_home,
                name = resources.getString(R.string.s_title_home),
                drawableId = R.drawable.s_selector_home,
                order = 0
            )
        )

        list.add(
            SHomeMenuBean(
                0,
                homeId = R.id.s_id_recommend,
                name = resources.getString(R.string.s_title_popular),
                drawableId = R.drawable.s_selector_popular,
                order = 1
            )
        )


        list.add(
            SHomeMenuBean(
                0,
                homeId = R.id.s_id_store,
                name = resources.getString(R.string.s_title_store),
                drawableId = R.drawable.s_selector_library,
                order = 2
            )
        )

        list.add(
            SHomeMenuBean(
                0,
                homeId = R.id.s_id_mine,
                name = resources.getString(R.string.s_title_mine),
                drawableId = R.drawable.s_selector_mine,
                order = 3
            )
        )


        return list.filterNotNull().toMutableList()
    }

    // 你自定义的剪切板数据处理逻辑
    private fun readClipboardData(isUid: Boolean) {
        // With isUid false, every miss (no clip, non-text clip, empty text or an unknown prefix)
        // falls back to uaAndIpJumpPlayer; with isUid true, misses do nothing. A matching clip is
        // turned into an attribution request and the clipboard is then overwritten with empty text
        // so it is not read twice.
        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        SDebugLog.d(SVideoApp.app.dlAF, "剪贴板 hasPrimaryClip:" + clipboardManager.hasPrimaryClip())
        // Only a primary clip that declares plain text is read, and only its first item.
        if (clipboardManager.hasPrimaryClip()
            && (clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true)
        ) {
            //获取到粘贴板的内容

            val clipData =
                clipboardManager.primaryClip
            val item =
                clipData?.getItemAt(0)

            // A null text becomes the string "null" rather than an empty string, so it goes to the
            // unknown-prefix branch, which also falls back to IP/UA.
            val clipboardData = item?.text.toString()

            if (TextUtils.isEmpty(clipboardData)) {
                if (!isUid) {
                    uaAndIpJumpPlayer()
                }
                return
            }

            // The "2024#" prefix carries an encoded payload decoded by newClipboardDataResolve;
            // the "795#" prefix carries a plain URI parsed by oldClipboardDataResolve.
            if (clipboardData.startsWith("2024#serealplus://play?") || clipboardData.startsWith(
                    "795#serealplus://play?"
                )
            ) {
                // Another attribution path has already run in this cycle, so the clipboard is left
                // as it is.
                if (isJump == true) {
                    return
                }
                isJump = true
                val clipData: HashMap<String, String>
                var url = ""
                var url2 = ""
                if (clipboardData.startsWith("2024#serealplus://play?")) {
                    attributionType = "w2a_clipboard"
                    // url is the attribution type sent to the server and url2 the call source used
                    // in traces and in postAttributionNew.
                    clipData = newClipboardDataResolve(clipboardData, "2024#serealplus://play?")
                    url = "CLIP_BOARD"
                    url2 = "clip_board_new"

                } else {
                    attributionType = "w2a_clipboard_old"
                    clipData = oldClipboardDataResolve(clipboardData)
                    url = "CLIP_BOARD_OLD"
                    url2 = "clip_board_old"
                }
                // Trace failures are swallowed so that the attribution request is still sent.
                try {
                    STraceManager.conversionData("", "Clipboard")
                    SDebugLog.d(
                        SVideoApp.app.dlAF,
                        "W2A_CLIPBOARD_OlD:${clipData.toMutableMap()}"
                    )
                    STraceManager.traceConversion(url2, "start", clipData.toMutableMap())
                } catch (e: Exception) {
                }

                //因为存在登录后才能调用我的接口，判断一下，没登陆就存起来，登陆了就可以直接调用
                if (SAccountManager.instance.isLogin()) {
                    mViewModel.postAttributionNew(clipData, url, attributionType, url2)
                } else {
                    // Queued requests carry no call source; loginAttribution supplies
                    // "login_callback" for them when it replays them.
                    val attributionRequest = AttributionRequest(clipData, url, attributionType)
                    attributionRequests.add(
                        attributionRequest
                    )
                }

                // 清空剪切板内容
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("", "")
                )
            } else {
                // Text without a known prefix counts as no attribution data.
                if (!isUid) {
                    uaAndIpJumpPlayer()
                }
            }
        } else {
            SDebugLog.d(SVideoApp.app.dlAF, "剪切板无内容")
            if (!isUid) {
                uaAndIpJumpPlayer()
            }
        }
    }

    /**
     * Long pressing the button picks one id at random from the "-" separated list stored under
     * S_VIDEO_DETAILS_SP and routes to BuildConfig.SHARE_HOST formatted with it. For example,
     * "12-34-56" gives an index in 0 to 2. The handler returns true even when the list is empty,
     * so the long press is always consumed.
     */
    private fun getImageButton(): ImageButton {
        //长按跳转某个视频
        val imageButton = ImageButton(requireActivity())
        imageButton.setOnLongClickListener {
            val videoIds = SSharedPreferencesUtilAll.getInstance().getString(
                STimeConfig.S_VIDEO_DETAILS_SP, ""
            )
            if (TextUtils.isEmpty(videoIds)) {
                return@setOnLongClickListener true
            }
            try {
                val videoRandom =
                    videoIds!!.split("-")[Random().nextInt(videoIds!!.split("-").size)]
                //从id中随机选一个
                val url = String.format(BuildConfig.SHARE_HOST, "$videoRandom")
                DRouter.build(url).start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
        return imageButton
    }

    /**
     * 处理没有解锁的
     * @param bean QueryThirdPartAssetsBean
     */
    private fun goThirdLogin(bean: QueryThirdPartAssetsBean?) {
        // Only users that are not bound are sent to login, and only when some record is an active
        // SUBSCRIBE or has a positive coinAmount. The bean is stored on SVideoApp so that onResume
        // can route to login too, and it stays stored while a player activity is open.
        if (SAccountManager.instance.getUser()?.isBind() == true) {
            return
        }
        val isGotoLogin =
            bean?.records?.isNotEmpty() == true && bean?.records?.any {
                ((it.assertType == "SUBSCRIBE" && it.isActive == true) || (it.coinAmount
                    ?: 0) > 0)
            } == true
        if (isGotoLogin) {
            SVideoApp.queryThirdPartAssetsBean = bean
            if (SAppLifecycleManager.isExistActivity(SPlayerActivity::class.java)) {
                return
            }
            //有订阅或者钻石,执行一次对应的方法
            if (restartActivity == 0) {
                // After 8 seconds all three conditions are checked again; if onResume has already
                // used and cleared the bean, the delayed route does nothing, so login opens at
                // most once for it.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (SAppLifecycleManager.isExistActivity(SPlayerActivity::class.java)) {
                        return@postDelayed
                    }
                    if (SAccountManager.instance.getUser()?.isBind() == true) {
                        return@postDelayed
                    }
                    if (SVideoApp.queryThirdPartAssetsBean == null) {
                        return@postDelayed
                    }
                    DRouter.build("/login").putExtra("third_part", bean).start()
                    SVideoApp.queryThirdPartAssetsBean = null
                }, 8000)
            } else {
                DRouter.build("/login").putExtra("third_part", bean).start()
                SVideoApp.queryThirdPartAssetsBean = null
            }
        }
    }

    //谷歌商店的install referrer
    private fun googleStoreAttribution() {
        if (SSpUtil.googleStoreAttribution()) {
            attributionType = "gg_store"
            //登陆后在去请求归因
            val map = HashMap<String, String>()
            map["os_and_version"] = "Android ${Build.VERSION.RELEASE}"
            map["build"] =
                "Build/${Build.ID}"

            map["id_type"] = "advertisingid"
            map["lat"] =
                SSharedPreferencesUtil.getInstance()?.getString("google_lat", "0") ?: "0"
            if (SAccountManager.instance.isLogin()) {

                mViewModel.postAttributionNew(
                    map,
                    "GOOGLE_IN_APP",
                    attributionType
                )
            }
        }
    }

    /**
     * 隐藏红点
     */
    private fun hideRewardRedDot() {
        // INVISIBLE keeps the dot's layout space; isRewardRedDotShow treats only VISIBLE as shown.
        binding.navView.findViewById<AppCompatImageView>(R.id.iv_red_dot)?.visibility =
            View.INVISIBLE
    }

    /**
     * Runs from both the failure and success branches of the login result. It clears the icon tint
     * so the selector drawables keep their own colours, gives each tab an ImageButton action view,
     * and swallows long presses on the tab views. Then it either shows home in a new container or
     * restores the selected id and the current fragment from the saved bundle.
     */
    private fun initNavAndFragment(savedInstanceState: Bundle?, isTraceCmData:Boolean = false) {
        this.navigation.itemIconTintList = null
        getBottomTab(isTraceCmData).forEach {
            val item = navigation.menu.findItem(it.homeId)
            item.setIcon(it.drawableId)
            item.actionView = getImageButton()
        }
        this.navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener)
        navigation.menu.apply {
            forEach {menuItem ->
                // Swallow long presses on the tabs
                navigation.findViewById<View>(menuItem.itemId).setOnLongClickListener { true }
            }
        }
        // With no saved state, home is put into fl_container with replace and marked selected.
        // With saved state, only the selection and the isFragment reference are restored, and the
        // fragment manager keeps the fragments themselves.
        when (savedInstanceState) {
            null -> {
                val supportFragmentManager =
                    requireActivity().supportFragmentManager.beginTransaction()
                if (homeFragment == null) {
                    homeFragment = SHomeFragment()
                }
                isFragment = homeFragment
                supportFragmentManager.replace(R.id.fl_container, homeFragment!!)
                    .commit()
                navigation.selectedItemId = R.id.s_id_home
            }

            else -> {
                val savedSelectedItemId = savedInstanceState.getInt(SELECTED_MENU_ITEM_KEY)
                navigation.selectedItemId = savedSelectedItemId
                savedInstanceState.getString(CURRENT_FRAGMENT_TAG_KEY)?.let { tag ->
                    activity?.let {
                        // The cast gives null when the tag is not found or the fragment is not an
                        // SBaseFragment.
                        isFragment = it.supportFragmentManager.findFragmentByTag(tag) as? SBaseFragment<*>
                    }
                }

            }
        }

    }



    private fun isRewardRedDotShow():Boolean{
        val findViewById = binding.navView.findViewById<AppCompatImageView>(R.id.iv_red_dot)
        if(findViewById != null){
            return findViewById.visibility == View.VISIBLE
        }
        return false
    }

    /**验证订单*/
    private fun listenVerifyOrder(){
        // A verified order shows a toast; getString goes through the fragment's context, which can
        // throw once the fragment is detached, so the application context is used as a fallback. A
        // verified purchase whose first product id starts with "sub" (for example "sub_weekly") is
        // acknowledged, and any other (for example "coins_100") is consumed.
        mViewModel.onAsync(
            SMainState::verifyOrder,
            UniqueOnly("verifyOrderHotStart"),
            onFail = {
            },
            onSuccess = {
                val string = try{
                    getString(R.string.s_pay_success)
                }catch (e:Exception){
                     appCtx.resources.getString(R.string.s_pay_success)
                }
                toast(string)
            }
        )
        mViewModel.onEach(SMainState::verifiedPurchase, UniqueOnly("consume_purchase")) {
            it?.apply {
                if(this.products.firstOrNull()?.startsWith("sub")?:false){
                    billProxy.onAcknowledgePurchase(mGoogleBillingListener, this,this.products.firstOrNull()?:"",this.accountIdentifiers?.obfuscatedAccountId?:"")
                }else{
                    billProxy.onConsumeAsync(mGoogleBillingListener, this,this.products.firstOrNull()?:"",this.accountIdentifiers?.obfuscatedAccountId?:"")
                }
            }

        }

    }

    /**监听归因结果*/
    private fun listenerAttributionNew(){
        // On success the route is whatever follows the first "/" of sereal_dplink (for example
        // "/play?contentId=9" gives "play?contentId=9"; without a "/" the whole string is kept).
        // The channel is saved and the route opened, unless it repeats the last clipboard content.
        // The clipboard is always overwritten with empty text afterwards, even when no route was
        // found.
        mViewModel.onAsync(
            SMainState::attributionNewData,
            UniqueOnly("attributionNew"),
            onFail = {
                SDebugLog.d(SVideoApp.app.dlAF, "归因失败：$it}")
            },
            onSuccess = {
                val dplinkData = it.data
                var dplink = dplinkData?.sereal_dplink?.substringAfter("/")
                var mediaSource = dplinkData?.utmSource
                var channelNo = dplinkData?.channelNo
                var campaignId = dplinkData?.campaignId?:""
                var adId = dplinkData?.adId?:""
                var campaignName = dplinkData?.campaignName?:""
                var adSetId = dplinkData?.adSetId?:""
                var adSetName = dplinkData?.adSetName
                var adName = dplinkData?.adName
                var pointSrc = dplinkData?.attributeTypePoint?:""
                val language = dplinkData?.language?:""
                var adType = dplinkData?.adType?:""
                var attributionType = dplinkData?.attributionType?:""
                var chIdTime = dplinkData?.chIdTime?:""
                val callFrom = dplinkData?.adCallFrom
                dplinkData?.let {attribution->
                    STraceManager.traceConversion(attribution.adCallFrom,"listen_data",attribution.toMap().toMutableMap())
                }
                if(!dplink.isNullOrEmpty()){
                    // The attribution language is only applied when there is a route to open.
                    AppLanguageUtils.setAttributionLanguage(language)
                    SDebugLog.d(SVideoApp.app.dlAF, "归因成功:$dplink——————$mediaSource———埋点类型：$pointSrc———语言类型：$language")
                    // "1" or "0" from isAppFirstAttribution is sent to traceDeepLink as the hot
                    // start flag.
                    val ishotStart = if(SSpUtil.isAppFirstAttribution()){
                        "1"
                    }else{
                        "0"
                    }
                    // A route that cannot be parsed, or has no contentId, gives "", which never
                    // matches the clipboard dedupe check.
                    val contentIdPar = try {
                        Uri.parse(dplink).getQueryParameter("contentId")?:""
                    }catch (e:Exception){
                        ""
                    }
                    // Saving channel, child channel and child time before AppLog.setHeaderInfo
                    // means the rebuilt common data already holds the new channel.
                    channelNo?.let {
                        SAttributionManager.instance.saveChannelNo(it)
                        //儿渠
                        SAttributionManager.instance.saveMediaChild(it)
                        //儿渠拼接时间
                        SAttributionManager.instance.saveChildTime(chIdTime)
                        // 给基础数据渠道参数赋值
                        val map:HashMap<String, Any> = SJsonUtils.toHashMap(STraceCmData.getCmData())
                        AppLog.setHeaderInfo(map)
                    }
                    //滤重 contentId 更换pointSrc滤重
                    if(!TextUtils.isEmpty(clipboardContentId) && TextUtils.equals(clipboardContentId,contentIdPar)&&
                        (
                            TextUtils.equals(pointSrc,"w2a_clipboard")||
                                    TextUtils.equals(pointSrc,"w2a_clipboard_old")
                        )
                    ){
                        // Example: a clipboard attribution opened contentId 42, and a later
                        // clipboard-sourced result for contentId 42 is only traced here and not
                        // opened again.
                        SDebugLog.d(SVideoApp.app.dlAF, "clipboard_cached")
                        STraceManager.traceConversion(callFrom, "clipboard_cached", null)
                    }else{
                        it.data?.toMap()?.let { map -> STraceManager.traceConversion(callFrom, "open_deeplink", map.toMutableMap()) }
                        STraceManager.traceDeepLink(
                            adType, mediaSource.toString(),dplink.toString(),campaignId,adId,campaignName,adSetId,ishotStart,contentIdPar,attributionType
                        )
                        // An open player is finished first so that the routed link opens a fresh
                        // player.
                        try {
                            if (SAppLifecycleManager.isExistActivity(SPlayerActivity::class.java)) {
                                SAppLifecycleManager.finishActivity(SPlayerActivity::class.java)
                            }
                        }catch (e:Exception){
                        }
                        DRouter.build(dplink)
                            .putExtra("adType",adType)
                            .putExtra("mediaSource",mediaSource.toString())
                            .putExtra("campaign_id",campaignId)
                            .putExtra("ad_id",adId)
                            .putExtra("campaign_name",campaignName)
                            .putExtra("adset_id",adSetId)
                            .putExtra("callfrom",callFrom)
                            .start()
                        if(
                            TextUtils.equals(pointSrc,"w2a_clipboard")||
                            TextUtils.equals(pointSrc,"w2a_clipboard_old")
                        ){
                            // Only clipboard-sourced routes update the dedupe id, so a scheme or
                            // IP/UA route never blocks a later clipboard one.
                            clipboardContentId = contentIdPar
                        }
                    }


                }
                // 清空剪切板数据
                val clipData = ClipData.newPlainText("", "")
                clipboardManager.setPrimaryClip(clipData)
            }
        )

    }

    private fun listenerGetUserInfo() {
        mViewModel.onAsync(SMainState::getUserInfo, UniqueOnly("getUserInfo"), onFail = {

        }) { task ->
            val data = task.data
            // Passes the user info payload to other screens through the "userInfoChanged" event.
            LiveEventBus.get<Any>("userInfoChanged").post(data)
        }
    }

    private fun listenerChangeTab() {
        // Tab index 0 to 3 maps to home, recommend, welfare and mine. When isAutoClickMenu is true
        // the switch came from code, so the nav selection is updated to match; when false it came
        // from a tap, so a button-click trace is sent. The flag is reset to false after every
        // change.
        mViewModel.onEach(SMainState::currentTab, UniqueOnly("main_current_tab")) {
            tabTopIndicator(it)
            when (it) {
                0 -> {
                    // Creates and keeps the fragment on first use; the !! below relies on this
                    // assignment.
                    homeFragment?:run { SHomeFragment().apply { homeFragment = this } }
                    switchContent(isFragment, homeFragment!!)
                    // Every tab calls setBNV_Badge on position 2 with true, except the welfare
                    // tab, which passes false.
                    BavBadgeUtil.setBNV_Badge(context, navigation, 2, true)
                    if (!isAutoClickMenu) {
                        STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_home), "")
                    } else {
                        navigation.selectedItemId = R.id.s_id_home
                    }
                }
                1 -> {
                    recommendFragment?:run { SRecommendFragment().apply { recommendFragment = this } }
                    switchContent(isFragment, recommendFragment!!)
                    BavBadgeUtil.setBNV_Badge(context, navigation, 2, true)
                    if (!isAutoClickMenu) {
                        STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_foryou), "")
                    } else {
                        navigation.selectedItemId = R.id.s_id_recommend
                    }
                }
                2 -> {
                    welfareFragment?:run { SWelfareFragment().apply { welfareFragment = this } }
                    switchContent(isFragment, welfareFragment!!)

                    // Opening the welfare tab while its red dot shows tells the server the dot was
                    // seen and then hides it.
                    val showRed = isRewardRedDotShow()
                    if (showRed) {
                        welfareViewModel.notifyServerRedDotShow()
                        hideRewardRedDot()
                    }
                    BavBadgeUtil.setBNV_Badge(context, navigation, 2, false)
                    if (!isAutoClickMenu) {
                        STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_store), "")
                    } else {
                        navigation.selectedItemId = R.id.s_id_store
                    }
                    STraceManager.traceTaskPageExposure(SDeviceUtil.androidId, SAppLifecycleManager.geRouteSource())
                }
                3 -> {
                    mineFragment?:run { SMineFragment().apply { mineFragment = this } }
                    switchContent(isFragment, mineFragment!!)
                    context?.let {
                        BavBadgeUtil.setBNV_Badge(it, navigation, 2, true)
                    }
                    if (!isAutoClickMenu) {
                        STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_profile), "")
                    } else {
                        navigation.selectedItemId = R.id.s_id_mine
                    }
                }
            }
            isAutoClickMenu = false
        }
        // An Int on "changeTab" switches tab from code, so isAutoClickMenu is set before switchTab
        // so that the selection is synced rather than traced as a tap.
        val ss = arrayOf("changeTab")
        fun dispatchEvent(tab: Int) {
            isAutoClickMenu=true
            mViewModel.switchTab(tab)
        }
        val observer = Observer<Int> { dispatchEvent(it) }
        ss.indices.forEach { LiveEventBus.get(ss[it], Int::class.javaObjectType).observe(this, observer) }
    }

    private fun listenerFBDeepLink() {
        // The Facebook SDK delivers deferred app link data once. Only a native URL whose is_meta
        // query parameter is "1" is sent to postMeta, or kept in metaBody while logged out, and
        // only if no Facebook attribution has been handled yet.
        AppLinkData.fetchDeferredAppLinkData(requireContext()
        ) {
            SDebugLog.d(app.dlAF,"facebook1:" + it?.appLinkData)
            SDebugLog.d(app.dlAF,"facebook2:" + it?.isAutoAppLink)
            SDebugLog.d(app.dlAF,"facebook3:" + it?.argumentBundle)
            SDebugLog.d(app.dlAF,"facebook4:" + it?.promotionCode)
            SDebugLog.d(app.dlAF,"facebook5:" + it?.refererData)
            SDebugLog.d(app.dlAF,"facebook6:" + it?.targetUri)

            val nativeUrl = it?.argumentBundle?.getString("com.facebook.platform.APPLINK_NATIVE_URL")
            SDebugLog.d(app.dlAF,"facebook8:" + nativeUrl)
            if (nativeUrl != null) {
                // 获取参数
                val uri = Uri.parse(nativeUrl)
                val isMeta = uri.getQueryParameter("is_meta")
                STraceManager.traceConversion("fb_callback", "start",
                    mutableMapOf<String,Any>(
                        "appLinkData" to "${it?.appLinkData}", "isAutoAppLink" to "${it?.isAutoAppLink}",
                        "argumentBundle" to "${it?.argumentBundle}", "promotionCode" to "${it?.promotionCode}",
                        "refererData" to "${it?.refererData}", "targetUri" to "${it?.targetUri}",
                        "nativeUrl" to nativeUrl, "isMeta" to "$isMeta"
                    ))
                // Setting FBAFDeeplink here blocks the facebook branch of afAtteibutionSuc from
                // sending a second Facebook attribution.
                if (!SVideoApp.FBAFDeeplink && TextUtils.equals(isMeta, "1")) {
                    SDebugLog.d(app.dlAF,"facebook9:" + isMeta)
                    SVideoApp.FBAFDeeplink = true
                    val body = HashMap<String, String>()
                    body["target_url"] = nativeUrl
                    if (SAccountManager.instance.isLogin()) {
                        mViewModel.postMeta(body, "fb_callback")
                    } else {
                        metaBody = body
                    }
                }
            }
        }
    }

    /**
     * A deep link already in the preferences is handled at once, then removed with commit so it is
     * not handled again on the next start. Otherwise a change listener waits for the "deeplink"
     * key. SharedPreferences holds its listeners weakly, which is why the listener is kept in a
     * field.
     */
    private fun listenerGoogleDeepLink() {
        // 尝试直接获取 deeplink
        preferences = requireActivity().getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
        val deepLink = preferences?.getString("deeplink",null)
        if (deepLink != null) {
            // 处理 deeplink
            val body = HashMap<String, String>()
            body["target_url"] = deepLink
            if (SAccountManager.instance.isLogin()) {
                mViewModel.postMeta(body, "google_callback")
            } else {
                googleBody = body
            }
            preferences?.edit()?.remove("deeplink")?.commit()
            SDebugLog.d("DEEPLINK_LISTENER1", "Deep link retrieved: $deepLink")
            return
        }
        // 如果没有立即可用的 deeplink，创建监听器
        deepLinkListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            SDebugLog.d("DEEPLINK_LISTENER","Deep link changed")
            if ("deeplink" == key) {
                // An empty value is not posted, but the listener is still removed and the key
                // cleared.
                val retrievedDeepLink = prefs.getString(key, "")
                SDebugLog.d("DEEPLINK_LISTENER","Deep link retrieved: $retrievedDeepLink")
                if (retrievedDeepLink != null && retrievedDeepLink.isNotEmpty()) {
                    val body = HashMap<String, String>()
                    body["target_url"] = retrievedDeepLink
                    if (SAccountManager.instance.isLogin()) {
                        mViewModel.postMeta(body, "google_callback")
                    } else {
                        googleBody = body
                    }
                }
                // Unregistering before the remove means the removal's own change notification
                // cannot re-enter this listener.
                preferences?.unregisterOnSharedPreferenceChangeListener(deepLinkListener)
                preferences?.edit()?.remove("deeplink")?.commit()
            }
        }
        preferences?.registerOnSharedPreferenceChangeListener(deepLinkListener)
    }

    /**
     * Registers the event-bus observers that drive login, user info and clipboard prompts, then
     * subscribes to the login and third-party asset results. The bundle is only passed on to
     * initNavAndFragment.
     */
    private fun listenerLogin(bundle: Bundle?) {
        //监听登陆操作
        arrayOf(
            "login"
        ).forEach {
            LiveEventBus.get(it, Int::class.javaObjectType)
                .observe(this, Observer {
                    mViewModel.login()
                })
        }
        arrayOf(
            "loginSuccess"
        ).forEach {
            // After a login, user info and the device id are refreshed, unbound users get their
            // third-party assets checked (which can lead to goThirdLogin), and the view model's
            // clipboard() is triggered.
            LiveEventBus.get(it, Boolean::class.javaObjectType)
                .observe(this, Observer {
                    mViewModel.getUserInfo()
                    mViewModel.updateVolcanoDeviceId()
                    val loginU = SAccountManager.instance.getUser()
                    if (loginU == null || !loginU.isBind()) {
                        loginViewModel.queryThirdPartAssets()
                    }
                    SDebugLog.e("onNewIntentrestartActivity1", "$restartActivity")
                    mViewModel.clipboard()
                    SDebugLog.d("SEventBusTags.LOGIN_SUCCESS", "SEventBusTags.LOGIN_SUCCESS")
                })
        }

        arrayOf(
            "getUserInfo"
        ).forEach {
            LiveEventBus.get(it, Boolean::class.javaObjectType)
                .observe(this, Observer {
                    mViewModel.getUserInfo()
                    SDebugLog.d("SEventBusTags.LOGIN_SUCCESS", "SEventBusTags.GET_USER_INFO")
                })
        }

        arrayOf(
            "show_clipboard"
        ).forEach {
            // The port value decides whether manageClipboard asks through a dialog (1) or reads
            // the clipboard directly.
            LiveEventBus.get(it, Int::class.javaObjectType)
                .observe(this, Observer { port ->
                    showClipboardPort = port
                    manageClipboard()
                })
        }

        // Both outcomes build the navigation, so the tabs appear even when login fails. On
        // success, config and app info are fetched and "loginSuccess" is posted; then, only when
        // the code is OK, a launch intent scheme is handled, the welfare tasks are loaded and
        // every queued attribution is replayed.
        mViewModel.onAsync(
            SMainState::login,
            deliveryMode = UniqueOnly("login"),
            onFail = { e ->
                initNavAndFragment(bundle, true)
                val message = e.message
                STraceManager.serverEventLoginFail(message ?: "")
            },
        ) { data ->
            SDebugLog.d("SEventBusTags.LOGIN_SUCCESS", "SEventBusTags.login")
            mViewModel.getAppConfigGet()
            // The loop's first getAppInfo ran before the login, so the signing salt is fetched now.
            mViewModel.getAppInfo()
            // This post reaches the "loginSuccess" observer registered above, which then runs the
            // user info, device id and clipboard steps.
            LiveEventBus.get<Boolean>("loginSuccess").post(false)
            initNavAndFragment(bundle, true)
            if (data.code == SApiCode.OK) {
                // A launch intent with data is handled here after login, so its attribution can be
                // posted directly instead of queued.
                if (activity?.intent?.data != null) {
                    schemeJumpPlayer(activity?.intent)
                }
                val loginU = SAccountManager.instance.isLogin()
                if (loginU) {
                    welfareViewModel.getTaskList()
                    loginAttribution()
                    // Pending Facebook and Google deferred deep links are sent once and dropped,
                    // so a later login cannot send them again.
                    metaBody?.let {
                        mViewModel.postMeta(it, "fb_callback")
                        metaBody = null
                    }
                    googleBody?.let {
                        mViewModel.postMeta(it, "google_callback")
                        googleBody = null
                    }
                }
            }
        }

        // The third-party asset result goes to goThirdLogin, which decides whether the login
        // screen opens.
        loginViewModel.onAsync(
            SLoginState::queryThirdPartAssetsBean,
            deliveryMode = UniqueOnly("queryThirdPartAssetsBean"),
            onFail = {

            }) { data ->
            goThirdLogin(data.data)
        }
    }



    private fun listenerLogout() {

        // Logout and account cancellation both clear the account and restart through the launcher
        // intent with FLAG_ACTIVITY_CLEAR_TOP and restartActivity set to 1.
        arrayOf(
            "accountCancellation",
            "logout",
        ).forEach {
            LiveEventBus.get(it, Boolean::class.javaObjectType)
                .observe(this, Observer {
                    SAccountManager.instance.logout()
                    // 重启到应用的启动页
                    val intent = context?.packageManager?.getLaunchIntentForPackage(
                        context?.packageName!!
                    )
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("restartActivity", 1)
                    startActivity(intent)
                    finish()
                })
        }
    }

    private fun listenerSendTrace() {
        arrayOf(
            "sendTrace"
        ).forEach {
            LiveEventBus.get(it, String::class.java)
                .observe(this, Observer {
                    // The database read runs on the IO dispatcher; up to STraceManager.COUNT rows
                    // are read, and a send happens only when there is at least one. Read errors
                    // are reported through serverEventUploadError instead of crashing.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val traceData = appDb.traceDao?.getTraceData(STraceManager.COUNT)
                            if (!traceData.isNullOrEmpty()) {
                                mViewModel.sendTraceData(traceData)
                            }
                        } catch (e: Exception) {
                            STraceManager.serverEventUploadError("read", e.toString())
                        }
                    }

                })
        }
    }


    /**
     * Replays every queued attribution request with the "login_callback" source, checking login
     * for each one, and then clears the queue whether or not they were sent. Stored conversion
     * data is then replayed through newOneLink as type 2. Any exception is swallowed, and one
     * thrown before the clear leaves the queue intact.
     */
    private fun loginAttribution() {
        try {
            if (attributionRequests.size > 0) {
                attributionRequests.forEach {
                    if (SAccountManager.instance.isLogin()) {
                        mViewModel.postAttributionNew(it.body,  it.type,
                            it.typePoint, "login_callback")
                        SDebugLog.d(
                            SVideoApp.app.dlAF,
                            "11111 loginAttribution: $it"
                        )
                    }
                }
            }
            attributionRequests.clear()
            conversionDataLogin?.let {
                newOneLink(
                    2, null,
                    it, "af_callback",
                )
            }
            conversionDataLogin = null
        } catch (e: Exception) {
        }
    }

    // 底部导航项切换到对应的 tab
    private fun handleNavigationItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.s_id_home -> {
                    mViewModel.switchTab(0)
                    true
                }
                R.id.s_id_mine -> {
                    mViewModel.switchTab(3)
                    true
                }
                R.id.s_id_recommend -> {
                    mViewModel.switchTab(1)
                    true
                }
                // The store menu id maps to index 2, which listenerChangeTab shows as
                // SWelfareFragment; an unknown id returns false so the nav view does not select
                // it.
                R.id.s_id_store -> {
                    mViewModel.switchTab(2)
                    true
                }
                else -> false
            }

    // showClipboardPort 为 1 时弹出剪贴板对话框，否则直接处理剪贴板
    private fun manageClipboard() {
        if (showClipboardPort == 1){
            showClipboardDialog()
        } else{
            initClipboard()
        }
    }

    // type 1 reads the OneLink fields from data, any other type from conversionData.
    // When the user is not logged in, the conversion data is kept for later.
    private fun newOneLink(type: Int, data: HashMap<String, String>?, conversionData: Map<String, Any>?, clickTraceType: String) {
        try {
            SDebugLog.d(SVideoApp.getApp().dlAF, "newOneLink-body:${data?.toMutableMap()}")
            SDebugLog.d(SVideoApp.getApp().dlAF, "newOneLink-conversionData:${conversionData?.toMutableMap()}")
            if (SAccountManager.instance.isLogin()) {
                // Type 1 reads keys from the scheme map, and any other type reads them from
                // AppsFlyer conversion data; initIndex defaults to "0" for type 1 but to "" for
                // the other types.
                var contentId = if (type == 1) data?.get("contentId") ?: "" else conversionData?.get("contentId")?.toString() ?: ""
                var initIndex = if (type == 1) data?.get("initIndex") ?: "0" else conversionData?.get("initIndex")?.toString() ?: ""
                var deepLinkValue = if (type == 1) data?.get("deep_link_value") ?: "" else conversionData?.get("deep_link_value")?.toString() ?: ""
                var utm_source = if (type == 1) data?.get("utm_source") ?: "" else conversionData?.get("utm_source")?.toString() ?: ""
                var channelNo = if (type == 1) data?.get("channelNo") ?: "" else conversionData?.get("channelNo")?.toString() ?: ""
                var utm_campaign_id = if (type == 1) data?.get("af_campaign_id") ?: "" else conversionData?.get("af_campaign_id")?.toString() ?: ""
                var utm_ad_id = if (type == 1) data?.get("af_ad_id") ?: "" else conversionData?.get("af_ad_id")?.toString() ?: ""
                var utm_campaign = if (type == 1) data?.get("campaign") ?: "" else conversionData?.get("campaign")?.toString() ?: ""
                var utm_adset_id = if (type == 1) data?.get("af_adset_id") ?: "" else conversionData?.get("af_adset_id")?.toString() ?: ""
                var otherAttClickIndex = if (SSpUtil.isAppFirstAttribution()) "1" else "0"
                if (TextUtils.isEmpty(contentId)) {
                    contentId = Uri.parse(deepLinkValue).getQueryParameter("contentId") ?: ""
                    initIndex = Uri.parse(deepLinkValue).getQueryParameter("initIndex") ?: "0"
                }
                if (!TextUtils.isEmpty(contentId)) {
                    if (!TextUtils.isEmpty(channelNo)) {
                        SAttributionManager.instance.saveChannelNo(channelNo)
                        SAttributionManager.instance.saveMediaChild(channelNo)
                        // The channel is saved before the header is rebuilt, so the AppLog header
                        // carries the new channel.
                        AppLog.setHeaderInfo(SJsonUtils.toHashMap(STraceCmData.getCmData()))
                    }
                    if (conversionData != null) {
                        STraceManager.traceConversion(clickTraceType, "request", conversionData.toMutableMap())
                    } else if (data != null) {
                        STraceManager.traceConversion(clickTraceType, "request", data.toMutableMap())
                    }
                    STraceManager.traceDeepLink("w2a", utm_source, deepLinkValue, utm_campaign_id, utm_ad_id, utm_campaign, utm_adset_id, otherAttClickIndex, contentId, "AF_W2A_NewOnlink")

                    val onelinkBody = HashMap<String, String>()
                    try {
                        val gson = Gson()
                        val onelinkJson = if (type == 1) gson.toJson(data) else gson.toJson(conversionData)
                        onelinkBody["onelinkData"] = onelinkJson
                    } catch (e: Exception) {
                    }
                    // Two requests go out: the raw source data serialized as onelinkData, then the
                    // play request built below through postMeta.
                    mViewModel.postAttributionNewForOnelink(onelinkBody)

                    val body = HashMap<String, String>()
                    body["target_url"] = deepLinkValue
                    body["appsflyerId"] = AppsFlyerLib.getInstance().getAppsFlyerUID(SVideoApp.getApp()).toString()
                    // IS_NEW_USER is read and then set to false, so only the first OneLink request
                    // after it was set sends newUser as true.
                    var newUser = SSharedPreferencesUtil.getInstance()?.getBoolean("IS_NEW_USER", false) == true
                    body["newUser"] = newUser.toString()
                    if (SSharedPreferencesUtil.getInstance()?.getBoolean("IS_NEW_USER", false) == true) {
                        SSharedPreferencesUtil.getInstance()?.putBoolean("IS_NEW_USER", false)
                    }
                    val ua = WebSettings.getDefaultUserAgent(SVideoApp.getApp())
                    body["ua"] = ua
                    body["osAndVersion"] = "Android " + Build.VERSION.RELEASE
                    body["build"] = "Build/" + Build.ID
                    body["idType"] = "advertisingid"
                    body["contentId"] = contentId
                    body["initIndex"] = initIndex
                    body["utm_source"] = utm_source
                    body["channelNo"] = channelNo
                    body["utm_campaign_id"] = utm_campaign_id
                    body["utm_ad_id"] = utm_ad_id
                    body["utm_campaign"] = utm_campaign
                    body["utm_adset_id"] = utm_adset_id
                    body["attributeType"] = "AF_W2A_NewOnlink"
                    val latNum = SSharedPreferencesUtil.getInstance()?.getString("google_lat", "0")
                    // lat falls back to "0" when the stored value or the preferences instance is
                    // missing.
                    body["lat"] = latNum ?: "0"

                    mViewModel.postMeta(body, "af_callback")
                    SDebugLog.d(SVideoApp.getApp().dlAF, "newOneLink-play:$contentId")
                }
            } else {
                conversionDataLogin = conversionData
            }
        } catch (e: Exception) {
            // Errors are reported to Crashlytics rather than thrown to the callers.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun observeRewardRedDotNotify() {
        // A failed request hides both the dot and the bubble. showRedSpot 1 shows the dot and
        // hides the bubble; otherwise the dot is hidden and showBubble 1 decides whether the
        // bubble shows.
        welfareViewModel.onAsync(SWelfareState::redDotNotify, UniqueOnly("redDotNotify"), {
            hideRewardBubbleView()
            hideRewardRedDot()
        }, { data ->
            if (data.data?.showRedSpot == 1) {
                showRewardRedDot()
                hideRewardBubbleView()
            } else {
                hideRewardRedDot()

                if (data.data?.showBubble == 1) {
                    showRewardBubbleView()
                } else {
                    hideRewardBubbleView()
                }
            }
        })
    }

    // clipboard_permission: 0 = not asked yet, 1 = agreed, 2 = declined
    private fun showClipboardDialog() {
        showClipboard = SSharedPreferencesUtil.getInstance()?.getInt("clipboard_permission", 0) ?: 0
        if (showClipboard == 0) {
            // No dialog is shown while the fragment is hidden or detached; nothing is stored, so
            // the next trigger asks again.
            if (isHidden || !isAdded) {
                return
            }
            sClipboardDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            sClipboardDialog = SClipboardDialog.Builder(requireContext())
                .build(object : SClipboardDialog.OnClickListener {
                    override fun onAgreeClick() {
                        // Agreeing stores 1 and reads the clipboard now; declining stores 2 and
                        // goes straight to the IP/UA attribution, so later triggers skip the
                        // dialog.
                        SSharedPreferencesUtil.getInstance()?.putInt("clipboard_permission", 1)
                        initClipboard()
                    }

                    override fun onCancelClick() {
                        SSharedPreferencesUtil.getInstance()?.putInt("clipboard_permission", 2)
                        uaAndIpJumpPlayer()
                    }
                })
            sClipboardDialog?.show()
        } else if (showClipboard == 1) {
            initClipboard()
        } else if (showClipboard == 2) {
            uaAndIpJumpPlayer()
        }
    }

    private fun showRewardBubbleView() {
        try {
            val loc = IntArray(2)
            // The nav view's first child holds the tab views, and index 2 is the store tab. For
            // example, a tab at screen x 540 with width 270 puts the bubble at 540 + 135 plus
            // 12dp, and 4dp below the tab's top. Any failure, such as a missing child, is reported
            // to Crashlytics.
            val item = (binding.navView.getChildAt(0) as ViewGroup).getChildAt(2)
            item.getLocationOnScreen(loc)
            binding.bubbleViewReward.apply {
                visibility = View.VISIBLE
                x = loc[0].toFloat() + item.width / 2 + 12f.dp2px()
                y = loc[1].toFloat() + 4f.dp2px()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun showRewardRedDot() {
        binding.navView.findViewById<AppCompatImageView>(R.id.iv_red_dot)?.visibility = View.VISIBLE
    }

    // Background loop: posts a trace upload every 15 seconds and refreshes app info every 5 minutes.
    private fun whileUploadTraceData() {
        // Handler messages run on this background thread. SWeakReferenceHandler hands each message
        // the fragment as t, and each message queues its next run, so the loop goes on until
        // onDestroy removes the messages and quits the thread.
        handlerThread = HandlerThread("BackgroundHandlerThread").apply {
            start()
        }
        backgroundHandler = SWeakReferenceHandler(
            handlerThread.looper,
            this,
            object : SWeakReferenceHandler.IHandlerMessageByRef<SMainFragment> {
                override fun handleMessageByRef(
                    t: SMainFragment, message: Message?
                ) {
                    if (message?.what == MESSAGE_TRACE) {
                        LiveEventBus.get<Any>("sendTrace")
                            .post("")
                        t.backgroundHandler.sendEmptyMessageDelayed(
                            MESSAGE_TRACE,
                            (15 * 1000).toLong()
                        )
                    }
                    if (message?.what == MESSAGE_INFO) {
                        if (SAccountManager.instance.isLogin()) {
                            // App info is refreshed only while logged in, but the 5 minute
                            // schedule keeps running either way.
                            mViewModel.getAppInfo()
                        }
                        t.backgroundHandler.sendEmptyMessageDelayed(
                            MESSAGE_INFO,
                            (5 * 60 * 1000).toLong()
                        )
                    }
                }
            })
        // The first trace upload comes after 15 seconds, while app info is requested at once.
        backgroundHandler.sendEmptyMessageDelayed(MESSAGE_TRACE, (15 * 1000).toLong())
        backgroundHandler.sendEmptyMessage(MESSAGE_INFO)
    }

    private fun switchContent(from: Fragment?, to: SBaseFragment<*>, source: String? = null) {
        // Nothing happens when the target is already showing. Otherwise the time spent on the
        // previous page is traced, page name and route source are updated from the fragment types
        // (or from source if given), the old fragment is hidden and the new one added or shown,
        // and the screen is kept on only for the recommend tab.
        if (isFragment != to) {
            STraceManager.tracePageTime(
                mPageName ?: "",
                System.currentTimeMillis() - mAppearTime
            )
            mAppearTime = System.currentTimeMillis()
            if (to is SHomeFragment) {
                mPageName = appCtx.resources.getString(R.string.s_page_index_home)
            } else if (to is SRecommendFragment) {
                mPageName = appCtx.resources.getString(R.string.s_page_index_foru)
            } else if (to is SWelfareFragment) {
                mPageName = appCtx.resources.getString(R.string.s_page_index_store)
            } else if (to is SMineFragment) {
                mPageName = appCtx.resources.getString(R.string.s_page_index_profile)
            }
            if (TextUtils.isEmpty(source)) {
                if (from is SHomeFragment) {
                    mRouteSource = appCtx.resources.getString(R.string.s_page_index_home)
                } else if (from is SRecommendFragment) {
                    mRouteSource = appCtx.resources.getString(R.string.s_page_index_foru)
                } else if (from is SWelfareFragment) {
                    mRouteSource = appCtx.resources.getString(R.string.s_page_index_store)
                } else if (from is SMineFragment) {
                    mRouteSource = appCtx.resources.getString(R.string.s_page_index_profile)
                }
            } else {
                mRouteSource = source
            }
            isFragment = to
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // A fragment is added only the first time; after that it is shown again, keeping its
            // view and state.
            if (!to.isAdded) {
                from?.let {
                    transaction.hide(it)
                }
                transaction.add(R.id.fl_container, to).commit()
            } else {
                from?.let {
                    transaction.hide(it)
                }
                transaction.show(to).commit()
            }

            if (isFragment is SRecommendFragment) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            SAppLifecycleManager.backFromPageName = mRouteSource
            isFragment?.mRouteSource = mRouteSource
            STraceManager.tracePageShow(
                mPageName ?: "", mRouteSource ?: ""
            )
        }
    }

    private fun tabTopIndicator(tabIndex: Int) {
        // Only the indicator at tabIndex is visible; an index outside 0 to 3 hides all four.
        arrayListOf(
            binding.tabIn1,
            binding.tabIn2,
            binding.tabIn3,
            binding.tabIn4
        ).forEachIndexed { index, view ->
            if (tabIndex == index)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.INVISIBLE
        }
    }

    private fun traceMap(message: String = "", result: String = ""): Map<String, String> {
        // With no purchase, s_product_id becomes the string "null"; isNewStyle is "true" only when
        // abTestFlag is 1.
        return mutableMapOf(
            "isNewStyle" to (SVideoApp.abTestFlag == 1).toString(),
            "prosource" to "cold/hot start",
            "s_product_id" to mPurchase?.products?.firstOrNull().toString(),
            "product_type" to when (mProductType) {
                "inapp" -> "topup"
                "subs" -> "subscribe"
                else -> "null"
            },
            "balance" to SAccountManager.instance.getUser()?.coinBalance.toString(),
            "orderId" to mPurchase?.accountIdentifiers.toString(),
            "verify_type" to "1",
            "message" to message,
            "result" to result
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        // The order matters: the trace loop starts first, navigation is bound before any listener
        // uses it, every result observer is registered before login() runs, and "POST_ATTRIBUTION"
        // is posted only after afAtteibutionSuc has subscribed.
        whileUploadTraceData()
        mRouteSource = appCtx.resources.getString(R.string.s_page_start)
        mPageName = appCtx.resources.getString(R.string.s_page_index_home)
        navigation = binding.navView

        listenerFBDeepLink()
        listenerGoogleDeepLink()
        listenerLogin(savedInstanceState)
        fbReferralAttribution()
        afAtteibutionSuc()
        listenerChangeTab()

        listenerGetUserInfo()
        // The login result is handled by the onAsync subscription set up in listenerLogin.
        mViewModel.login()

        listenerLogout()
        listenerSendTrace()

        cacheRewardAd()
        observeRewardRedDotNotify()
        listenerAttributionNew()
        foregroundClipboardData()
        listenVerifyOrder()
        LiveEventBus.get<Boolean>("POST_ATTRIBUTION").post(true)
    }

    /**
     * Removes the prefix, Base64-decodes the rest, runs it through XOREncryptionUtil and parses
     * the result as a JSON string map. Any failure in decoding or parsing gives an empty map,
     * which is still posted as the attribution body.
     */
    fun newClipboardDataResolve(
        clipboardText: String,
        tag: String,
    ): HashMap<String, String> {
        val substring = clipboardText.substring(tag.length)
        val clipboardPar = try {
            XOREncryptionUtil.xorEncryptDecrypt(
                XOREncryptionUtil.Base64Decoded(substring)
            )
        } catch (e: Exception) {
            ""
        }
        SDebugLog.i(
            SVideoApp.app.dlAF, "新剪切板数据：" + clipboardPar
        )
        val gson = Gson()
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        var parameters = HashMap<String, String>()
        if (!TextUtils.isEmpty(clipboardPar)) {
            try {
                parameters = gson.fromJson<HashMap<String, String>>(clipboardPar, type)
            } catch (e: Exception) {

            }

        }
        return parameters
    }

    /**
     * Only the part between the first and second "#" is parsed as a URI. Every query parameter
     * except the literal "undefined" is copied, and contentid is cut from sereal_dplink between
     * "contentId=" and the next "&". For example, "play?contentId=7&i=0" gives "7". Without
     * sereal_dplink, contentid is the string "null".
     */
    fun oldClipboardDataResolve(clipboardText: String): HashMap<String, String> {
        val ss = clipboardText.split("#")
        val parameters = HashMap<String, String>()
        if (ss.size > 1) {
            val uri = Uri.parse(ss[1])

            uri.queryParameterNames.forEach { key ->
                if (uri.getQueryParameter(key) != "undefined") {
                    parameters[key] = uri.getQueryParameter(key).toString()
                }
            }
            val sereal_dplink = uri.getQueryParameter("sereal_dplink")
            parameters["contentid"] =
                sereal_dplink?.substringAfter("contentId=")?.substringBefore("&")
                    .toString()
        }
        return parameters
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The checks cover a destroy that happens before init has created the handler thread.
            if (::backgroundHandler.isInitialized) {
                backgroundHandler.removeCallbacksAndMessages(null)
            }
            if (::handlerThread.isInitialized) {
                handlerThread.quitSafely()
            }
        } catch (e: Exception) {

        }
        // The billing connection is closed along with the fragment; createBillingManager opens it
        // again on the next resume.
        SGoogleBillingManager.getInstance()?.endConn()
    }

    fun onNewIntent(intent: Intent?) {
        AFCallback = false
        IPErro = false
        val source = intent?.extras?.getString("source")
        run {
            // return@run only leaves the run block, so push and pushAction intents still reach the
            // scheme check below.
            if (!TextUtils.isEmpty(source) && intent != null && "push" == intent.extras?.getString("source")) {
                SDebugLog.e("pushAction1onNewIntentsource", intent.extras?.get("source").toString())
                MyFirebaseMessagingService.coldBootIntent(intent, activity)
                return@run
            }
            if (!TextUtils.isEmpty(intent?.extras?.getString("pushAction"))) {
                // A missing tabIndex defaults to tab 0; the switch is marked as automatic so the
                // nav selection follows.
                val intentTabIndex = intent?.extras?.getInt("tabIndex", 0)
                intentTabIndex?.let {
                    isAutoClickMenu = true
                    mViewModel.switchTab(it)
                }
                return@run
            }
        }

        if (intent?.data == null) {
            return
        } else {
            // Clearing isJump lets a new scheme link be attributed even after an earlier path has
            // run.
            isJump = false
            schemeJumpPlayer(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Sends the time since the page last appeared; switchContent resets mAppearTime on each
        // tab change.
        STraceManager.tracePageTime(mPageName ?: "", System.currentTimeMillis() - mAppearTime)
    }

    override fun onResume() {
        super.onResume()
        STraceManager.tracePageShow(
            mPageName ?: "", SAppLifecycleManager.geRouteSource()
        )
        // Pending purchases are checked again on every resume.
        createBillingManager()
        val user = SAccountManager.instance.getUser()
        if (user == null || !user.isBind()) {
            // A bean left by goThirdLogin, for example while a player was open, opens login here
            // and is then cleared so the delayed route in goThirdLogin does nothing.
            if (SVideoApp.queryThirdPartAssetsBean != null) {
                DRouter.build("/login")
                    .putExtra("third_part", SVideoApp.queryThirdPartAssetsBean)
                    .start()
                SVideoApp.queryThirdPartAssetsBean = null
            }
        }
        // Reloads the red dot state, which observeRewardRedDotNotify applies to the welfare tab.
        welfareViewModel.loadRedDotNotify()
    }

    fun schemeJumpPlayer(intent:Intent?) {
        // Every query parameter except the literal "undefined" is copied; on API 22 and above the
        // activity referrer is added. Logging happens before the isJump gate, so a blocked link is
        // still logged.
        val uri: Uri = Uri.parse(intent?.data.toString())
        val queryParameterNames: Set<String> = uri.queryParameterNames
        val map = HashMap<String, String>()
        queryParameterNames.forEach {
            if (uri.getQueryParameter(it) != "undefined") {
                map[it] = uri.getQueryParameter(it).toString()
            }
        }


        try {
            STraceManager.conversionData(map.toString(), "Scheme")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val referrer = activity?.referrer
                map["referrer"] = referrer.toString()
                SDebugLog.d(
                    SVideoApp.app.dlAF,
                    "referrer" + ":" + referrer
                )
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        SDebugLog.d(
            SVideoApp.app.dlAF,
           "W2A_UNIVERSALINK" + ":" + map.toMutableMap()
        )

        if (isJump == true) return
        isJump = true

        universallink = true

        STraceManager.traceConversion("scheme", "start", map.toMutableMap())


        // A missing key becomes "null" through toString. new_onelink "1" goes to newOneLink,
        // is_meta "1" to postMeta (or metaBody while logged out), and anything else to a
        // UNIVERSAL_LINK attribution.
        if (TextUtils.equals(map["new_onelink"].toString(), "1")) {
            newOneLink(1, map, null,"scheme")
        } else if (TextUtils.equals(map["is_meta"].toString(), "1")) {
            if (SAccountManager.instance.isLogin()) {
                mViewModel.postMeta(map,"scheme")
            } else {
                metaBody = map
            }
        } else {
            SDebugLog.d(
                SVideoApp.app.dlAF,
                "W2A_UNIVERSALINK1" + ":" + map.toMutableMap()
            )
            if (SAccountManager.instance.isLogin()) {
                mViewModel.postAttributionNew(
                    body = map.toMutableMap(),
                    type = "UNIVERSAL_LINK",
                    typePoint = attributionType,
                    "scheme"
                )
            } else {
                // The queued request keeps the attributionType current at this moment; this path
                // never sets attributionType itself.
                val uaRequest = AttributionRequest(
                    body = map.toMutableMap(),
                    type = "UNIVERSAL_LINK",
                    typePoint = attributionType
                )
                attributionRequests.add(uaRequest)
            }
        }
    }


    fun uaAndIpJumpPlayer() {
        // The body is always empty; only the type IP_UA and the attribution point w2a_ipua
        // describe the request.
        val map = HashMap<String, String>()
        SDebugLog.d(
            SVideoApp.app.dlAF,
            "uaAndIpJumpPlayer"+ ":" + map.toMutableMap()
        )

        // Only runs when no clipboard or scheme attribution has claimed this cycle.
        if (isJump == true) return
        isJump = true
        attributionType = "w2a_ipua"
        try {
            STraceManager.conversionData(map.toString(),"Ipua")
            STraceManager.traceConversion("ipua", "start", map.toMutableMap())
            SDebugLog.d(
                SVideoApp.app.dlAF,
                "uaAndIpJumpPlayer1"+ ":" + map.toMutableMap()
            )
        } catch (throwable: Exception) {

        }
        if (SAccountManager.instance.isLogin()) {
            mViewModel.postAttributionNew(
                body = map.toMutableMap(),
                type = "IP_UA",
                typePoint = attributionType,
                "ipua"
            )
        } else {
            val uaRequest = AttributionRequest(
                body = map.toMutableMap(),
                type = "IP_UA",
                typePoint = attributionType
            )
            attributionRequests.add(uaRequest)
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentMainBinding {
        // The inflater must be non-null; a null one throws here.
        return SFragmentMainBinding.inflate(inflater!!)
    }

    private fun configUpdate(resp: SAppUpdateResp) {}

    private fun getClipboardData(z: Boolean) {
        // Reading is posted to the decor view's queue, so it runs on the main thread after the
        // work already queued there.
        requireActivity().window.decorView.post { readClipboardData(z) }
    }

    private fun hideRewardBubbleView() {
        binding.bubbleViewReward.visibility = View.INVISIBLE
    }

    // Reads the clipboard once the main thread is idle
    private fun initClipboard() {
        // Returning false removes the idle handler after its first run, so each call reads the
        // clipboard once.
        Looper.myQueue().addIdleHandler {
            getClipboardData(false)
            false
        }
    }

    private fun listenerCheckUpdate() {}

    // Re-verifies purchases that are still pending at hot start
    internal fun queryOrders() {
        // A subscription is re-verified only when its state is 1, purchased in Play Billing terms,
        // and it is not yet acknowledged; in-app purchases are re-verified whatever their state.
        // Verified results come back through verifiedPurchase in listenVerifyOrder, which consumes
        // or acknowledges them.
        billProxy.queryOrders(object : SOrderCallBackListener<List<Purchase>> {
            override fun onResponse(content: List<Purchase>, productType: String) {
                dismissProgress()
                if (content.isEmpty()) {
                    SDebugLog.i("SBilling", "无需补单")
                    return
                }
                for (purchase in content) {
                    // Set before traceMap is called, so each verify trace describes the purchase
                    // being handled.
                    mPurchase = purchase
                    mProductType = productType
                    if (productType == "subs" && purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                        SDebugLog.i("SBilling", "热启 补单 SUBS")
                        mViewModel.verifyOrder2HotStart(purchase.products[0], purchase, "compensate")
                        STraceManager.traceOrderVerify(traceMap())
                        STraceManager.tracePayInfo(
                            "launchVerify",
                            "none",
                            purchase.products.firstOrNull() ?: "",
                            purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                            "SUBS 补单"
                        )
                    }
                    if (productType == "inapp") {
                        SDebugLog.i("SBilling", "热启 补单 INAPP")
                        mViewModel.verifyOrder2HotStart(purchase.products[0], purchase, "compensate")
                        STraceManager.traceOrderVerify(traceMap())
                        STraceManager.tracePayInfo(
                            "launchVerify",
                            "none",
                            purchase.products.firstOrNull() ?: "",
                            purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                            "INAPP 补单"
                        )
                    }
                }
            }

            override fun onError() {}
        })
    }

    override fun invalidate() {
        // Renders nothing from state; the UI is driven only by the onAsync and onEach
        // subscriptions.
        withState(mViewModel) { }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
