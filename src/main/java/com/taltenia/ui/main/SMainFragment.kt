package com.taltenia.ui.main

import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.view.MenuItem
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.taltenia.data.AttributionRequest
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.SHomeFragment
import com.taltenia.ui.login.SLoginViewModel
import com.taltenia.ui.mine.SMineFragment
import com.taltenia.ui.recharge.pay.SGoogleBillHelper
import com.taltenia.ui.recharge.pay.SGoogleBillingListener
import com.taltenia.ui.recommend.SRecommendFragment
import com.taltenia.ui.welfare.SWelfareFragment
import com.taltenia.ui.welfare.SWelfareViewModel
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SClipboardDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding
import java.util.concurrent.atomic.AtomicBoolean

class SMainFragment : SBaseFragment<SFragmentMainBinding>(R.layout.s_fragment_main), MavericksView {
    private val SELECTED_MENU_ITEM_KEY = "selected_menu_item"
    private val CURRENT_FRAGMENT_TAG_KEY = "current_fragment_tag"

    private var MESSAGE_TRACE = 1

    private var MESSAGE_INFO = 2

    /**
     * Scoped to the host activity, so these view models are shared with that activity's other
     * fragments and outlive a recreation of this fragment.
     */
    private val mViewModel: SMainModel by activityViewModel()
    private val welfareViewModel: SWelfareViewModel by activityViewModel()
    private val loginViewModel: SLoginViewModel by activityViewModel()

    var AFCallback = false
    var IPErro = false
    var restartActivity = 0
    private var universallink = false
    private var deepLink: String? = null
    private var conversionDataLogin: Map<String?, Any?>? = null

    /**
     * Both must be assigned before first use. Reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handlerThread: HandlerThread
    private lateinit var backgroundHandler: Handler

    /*** 用来标识请求 Attributes */
    private var isNeedPostAttribution: Boolean = false
    private lateinit var navigation: BottomNavigationView
    private var homeFragment: SHomeFragment? = null
    private var recommendFragment: SRecommendFragment? = null
    private var isFragment: SBaseFragment<*>? = null
    private var welfareFragment: SWelfareFragment? = null
    private var mineFragment: SMineFragment? = null

    /***处理点击事件 */
    private var isAutoClickMenu = true

    private var isJump: Boolean? = false
    private var attributionType = ""


    /*** 归因请求信息 */
    private var attributionRequests: ArrayList<AttributionRequest> = arrayListOf()

    private var clipboardContentId: String? = ""
    private var sClipboardDialog: SClipboardDialog? = null

    /***SharedPreferences监听回调 */
    private var deepLinkListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    private var deepLinkResult: DeepLinkResult? = null

    /**
     * Volatile covers swapping the AtomicBoolean reference itself, while reads and writes of the
     * flag go through the atomic. It starts true.
     */
    @Volatile
    private var bool = AtomicBoolean(true)

    private var mPurchase: Purchase? = null

    private var showClipboardPort = 0
    private var showClipboard = 0
    private var preferences: SharedPreferences? = null
    private var googleBody: HashMap<String, String>? = null
    private var metaBody: HashMap<String, String>? = null

    /**
     * Of these callbacks only consume, acknowledge and type-2 failure send a trace. The rest do
     * nothing here.
     */
    private val mGoogleBillingListener = object : SGoogleBillingListener {

        override fun onQueryProductDetailsSuccess(productDetailsList: List<ProductDetails>?) {
        }

        override fun onPayment(token: Int?, message: String?) {}

        // Per the log text, this is the in-app path after a cold or warm start. The purchase token
        // is the trace payload.
        override fun onConsumeSus(result: BillingResult, token: String) {
            SDebugLog.e("SBilling", "冷热启，inApp消费结束，Token = $token")
            STraceManager.tracePurchaseFinish(traceMap(token, "success"))
        }

        // Per the log text, this is the subscription path. Acknowledging, not consuming, ends it,
        // and it is traced as success just like a consumed in-app purchase.
        override fun onAcknowledgePurchase(result: BillingResult, token: String) {
            SDebugLog.e("SBilling", "冷热启，subs消费结束，Token = $token")
            STraceManager.tracePurchaseFinish(traceMap(token, "success"))

        }

        // Only failures reported with type 2 are traced as a failed purchase finish. A null type
        // or any other type is dropped without a trace. The code and message are folded into the
        // trace text.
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
    private var mProductType = ""

    /**
     * The Boolean returned by handleNavigationItemSelected tells the bar whether to show the
     * tapped item as selected.
     */
    private val mOnNavigationItemSelectedListener =
        NavigationBarView.OnItemSelectedListener { item: MenuItem -> handleNavigationItemSelected(item) }

}
