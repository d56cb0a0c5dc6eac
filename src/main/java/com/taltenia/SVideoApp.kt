package com.taltenia

import android.app.Application
import com.airbnb.mvrx.Mavericks
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.didi.drouter.api.DRouter
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.QueryThirdPartAssetsBean
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SJsonUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.WorkerStarter
import com.taltenia.utils.ad.ADUtil
import com.taltenia.utils.constant.SEventBusTags
import com.taltenia.utils.trace.STraceCmData
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap
import splitties.init.injectAsAppCtx

/**
 * The Application: app-wide flags (several set from remote config in SMainActivity) and the start
 * of the libraries and services the rest of the code expects to be running.
 */
open class SVideoApp : Application() {

    /** Log tag of the attribution and deep-link logs. */
    val dlAF = "dlAF"

    /** AppsFlyer conversion data; read and cleared by SMainFragment on POST_ATTRIBUTION. */
    var conversionData: Map<String, Any>? = null

    private var userAgent = System.getProperty("http.agent") ?: ""

    override fun onCreate() {
        super.onCreate()
        app = this
        injectAsAppCtx()
        MMKV.initialize(this)
        SSharedPreferencesUtil.init(this, "valdeRen")
        registerActivityLifecycleCallbacks(SAppLifecycleManager)
        Mavericks.initialize(this)
        DRouter.init(this)
        // The manifest's init providers do this where the platform runs them; their own calls
        // return early when it is done.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        initAppsFlyer()
        AppLog.init(this, InitConfig(APPLOG_APP_ID, "google"))
        AppLog.setHeaderInfo(SJsonUtils.toHashMap(STraceCmData.cmData))
        ADUtil.initializeMobileAdsSdk(this)
        WorkerStarter.startServiceCheckerWorker(this)
    }

    fun setAgent(agent: String) {
        userAgent = agent
    }

    fun getUserAgent(): String = userAgent

    private fun initAppsFlyer() {
        val listener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                conversionData = data
                LiveEventBus.get<Boolean>(SEventBusTags.POST_ATTRIBUTION).post(true)
            }

            override fun onConversionDataFail(error: String?) {
                SDebugLog.d(dlAF, "onConversionDataFail:$error")
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

            override fun onAttributionFailure(error: String?) {
                SDebugLog.d(dlAF, "onAttributionFailure:$error")
            }
        }
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, listener, this)
        AppsFlyerLib.getInstance().start(this)
    }

    companion object {
        private const val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
        private const val APPLOG_APP_ID = "YOUR_APPLOG_APP_ID"
        private const val HTTPDNS_ACCOUNT_ID = "YOUR_HTTPDNS_ACCOUNT_ID"

        // Kotlin reads both app and getApp(); Java calls the static getApp().
        @get:JvmName("app")
        lateinit var app: SVideoApp

        @JvmStatic
        fun getApp(): SVideoApp = app

        /** 0 = old store, 1 = new store (remote config pay_ab_test). */
        var abTestFlag = 0
        var changeHost = false
        var retryNum = 1
        var enableNoProxy = false
        /** Seconds the player waits for a rewarded ad to load. */
        var rewardAdsLoadTime = 5L
        var enableHttpDns = true
        val httpDnsService: HttpDnsService by lazy { HttpDns.getService(app, HTTPDNS_ACCOUNT_ID) }

        @JvmField
        var isAdShowing = false

        fun setAdShowing(showing: Boolean) {
            isAdShowing = showing
        }

        /** Store product id to its localized price. */
        val productMap = ConcurrentHashMap<String, String>()
        val subsList = ArrayList<String>()
        val inappList = ArrayList<String>()

        /** Encoded request path to the host that last answered it. */
        val requestUrl = ConcurrentHashMap<String, String>()
        var queryThirdPartAssetsBean: QueryThirdPartAssetsBean? = null
        var homePlayerMute = true
        var FBAFDeeplink = false

        /** The full-screen recommend dialog shows once per process. */
        var showRecommendFullScreenDialog = true

        fun isShowRecommendFullScreenDialog(): Boolean = showRecommendFullScreenDialog
    }
}
