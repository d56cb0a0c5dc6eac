package com.taltenia.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.android.billingclient.api.Purchase
import com.didi.drouter.api.DRouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.SHomeFragment
import com.taltenia.ui.mine.SMineFragment
import com.taltenia.ui.push.MyFirebaseMessagingService
import com.taltenia.ui.recharge.pay.SGoogleBillingManager
import com.taltenia.ui.recommend.SRecommendFragment
import com.taltenia.ui.welfare.SWelfareFragment
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SWeakReferenceHandler
import com.taltenia.utils.XOREncryptionUtil
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding
import splitties.init.appCtx

class SMainFragment : SBaseFragment<SFragmentMainBinding>(), MavericksView {
    private var AFCallback: Boolean = false
    private var IPErro: Boolean = false
    private var isFragment: SBaseFragment<*>? = null
    private var mPurchase: Purchase? = null
    private lateinit var navigation: BottomNavigationView
    private lateinit var handlerThread: HandlerThread
    private lateinit var backgroundHandler: Handler

    private var MESSAGE_TRACE: Int = 1

    private var MESSAGE_INFO: Int = 2

    private var isAutoClickMenu: Boolean = false
    private var isJump: Boolean? = null
    private var mProductType: String = ""

    // Background loop: posts a trace upload every 15 seconds and refreshes app info every 5 minutes.
    private fun whileUploadTraceData() {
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
                        // Re-posting from inside the handler is what keeps the loop alive. The
                        // message runs on handlerThread's looper, not the main thread.
                        t.backgroundHandler.sendEmptyMessageDelayed(
                            MESSAGE_TRACE,
                            (15 * 1000).toLong()
                        )
                    }
                    if (message?.what == MESSAGE_INFO) {
                        if (SAccountManager.getInstance().isLogin()) {
                            mViewModel.getAppInfo()
                        }
                        t.backgroundHandler.sendEmptyMessageDelayed(
                            MESSAGE_INFO,
                            (5 * 60 * 1000).toLong()
                        )
                    }
                }
            })
        // The first trace upload waits one full interval (15 000 ms), while app info is requested
        // at once; each handler branch then re-queues its own message, which keeps the loop
        // running.
        backgroundHandler.sendEmptyMessageDelayed(MESSAGE_TRACE, (15 * 1000).toLong())
        backgroundHandler.sendEmptyMessage(MESSAGE_INFO)
    }

    private fun switchContent(from: Fragment?, to: SBaseFragment<*>, source: String?) {
        // Selecting the current tab again does nothing, so the page time and page show are not
        // traced twice.
        if (isFragment != to) {
            // The outgoing page's time is traced before mAppearTime is reset for the incoming
            // page.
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
            // An explicit source wins. Otherwise the route source is the outgoing tab, and it
            // stays unchanged when from is none of the four tab types.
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
            // Tabs are added once and afterwards only hidden or shown, so each tab fragment keeps
            // its state across switches.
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

            // Only the recommend tab keeps the screen on; every other tab clears the flag.
            if (isFragment is SRecommendFragment) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            SAppLifecycleManager.setBackFromPageName(mRouteSource)
            isFragment?.mRouteSource = mRouteSource
            STraceManager.tracePageShow(
                mPageName ?: "", mRouteSource ?: ""
            )
        }
    }

    /**
     * An index outside 0..3 hides all four indicators. INVISIBLE keeps their layout space.
     */
    private fun tabTopIndicator(tabIndex: Int) {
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

    private fun traceMap(message: String, result: String): Map<String, String> {
        return mutableMapOf(
            "isNewStyle" to (SVideoApp.abTestFlag == 1).toString(),
            "prosource" to "cold/hot start",
            "s_product_id" to mPurchase?.products?.firstOrNull().toString(),
            "product_type" to when (mProductType) {
                "inapp" -> "topup"
                "subs" -> "subscribe"
                else -> "null"
            },
            "balance" to SAccountManager.getInstance().user?.coinBalance.toString(),
            "orderId" to mPurchase?.accountIdentifiers.toString(),
            "verify_type" to "1",
            "message" to message,
            "result" to result
        )
    }

    override fun init(savedInstanceState: Bundle?) {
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

    fun newClipboardDataResolve(
        clipboardText: String,
        tag: String,
    ): HashMap<String, String> {
        // This assumes clipboardText starts with tag; a shorter text throws here.
        val substring = clipboardText.substring(tag.length)
        // A decode failure gives an empty string, and the method then returns an empty map.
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
            // Malformed JSON is ignored and leaves the map empty.
            try {
                parameters = gson.fromJson<HashMap<String, String>>(clipboardPar, type)
            } catch (e: Exception) {

            }

        }
        return parameters
    }

    fun oldClipboardDataResolve(clipboardText: String): HashMap<String, String> {
        // Only the segment between the first and second '#' is parsed as a URI.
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
            // For example, sereal_dplink "x?contentId=42&a=1" gives "42". When sereal_dplink is
            // absent, contentid becomes the text "null".
            parameters["contentid"] =
                sereal_dplink?.substringAfter("contentId=")?.substringBefore("&")
                    .toString()
        }
        return parameters
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::backgroundHandler.isInitialized) {
                // Clearing every queued message stops both self-rescheduling loops before the
                // thread quits. quitSafely still delivers messages that are already due.
                backgroundHandler.removeCallbacksAndMessages(null)
            }
            if (::handlerThread.isInitialized) {
                handlerThread.quitSafely()
            }
        } catch (e: Exception) {

        }
        SGoogleBillingManager.getInstance()?.endConn()
    }

    fun onNewIntent(intent: Intent?) {
        // Both flags are reset for every new intent before it is handled.
        AFCallback = false
        IPErro = false
        val source = intent?.extras?.getString("source")
        // return@run leaves only this block, so the intent data check below still runs for push
        // intents.
        run {
            // A push intent is handed to coldBootIntent and skips the tab switch below.
            if (!TextUtils.isEmpty(source) && intent != null && "push" == intent.extras?.getString("source")) {
                SDebugLog.e("pushAction1onNewIntentsource", intent.extras?.get("source").toString())
                MyFirebaseMessagingService.coldBootIntent(intent, activity)
                return@run
            }
            if (!TextUtils.isEmpty(intent?.extras?.getString("pushAction"))) {
                // A missing tabIndex falls back to tab 0.
                val intentTabIndex = intent?.extras?.getInt("tabIndex", 0)
                intentTabIndex?.let {
                    // This flags the switch as triggered by the intent, not by the user.
                    isAutoClickMenu = true
                    mViewModel.switchTab(it)
                }
                return@run
            }
        }

        if (intent?.data == null) {
            return
        } else {
            isJump = false
            schemeJumpPlayer(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the current page's time span, which onResume reopens with a
        // page show.
        STraceManager.tracePageTime(mPageName ?: "", System.currentTimeMillis() - mAppearTime)
    }

    override fun onResume() {
        super.onResume()
        STraceManager.tracePageShow(
            mPageName ?: "", SAppLifecycleManager.geRouteSource()
        )
        createBillingManager()
        val user = SAccountManager.getInstance().user
        if (user == null || !user.isBind()) {
            if (SVideoApp.queryThirdPartAssetsBean != null) {
                DRouter.build("/login")
                    .putExtra("third_part", SVideoApp.queryThirdPartAssetsBean)
                    .start()
                // The pending third-party data is cleared after starting login, so a later resume
                // does not open login again.
                SVideoApp.queryThirdPartAssetsBean = null
            }
        }
        welfareViewModel.loadRedDotNotify()
    }

}
