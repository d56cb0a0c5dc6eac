package com.taltenia.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.facebook.applinks.AppLinkData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.SVideoApp.Companion.app
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.SHomeFragment
import com.taltenia.ui.mine.SMineFragment
import com.taltenia.ui.recommend.SRecommendFragment
import com.taltenia.ui.welfare.SWelfareFragment
import com.taltenia.ui.welfare.SWelfareViewModel
import com.taltenia.utils.BavBadgeUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding
import java.util.HashMap
import splitties.init.appCtx

class SMainFragment : SBaseFragment<SFragmentMainBinding>(), MavericksView {

    private lateinit var navigation: BottomNavigationView
    private val mainViewModel by viewModel<SMainModel>()
    private val welfareViewModel by fragmentViewModel<SWelfareViewModel>()

    private var preferences: SharedPreferences? = null
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly; a listener in
     * a local variable could be collected before the link arrives.
     */
    private var deepLinkListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    // 子页面在首次切换到对应tab时才创建
    private var homeFragment: SHomeFragment? = null
    private var recommendFragment: SRecommendFragment? = null
    private var welfareFragment: SWelfareFragment? = null
    private var mineFragment: SMineFragment? = null

    // 上一次子页面的Fragment缓存，避免重复添加
    private var isFragment: SBaseFragment<*>? = null


    // 是否是自动点击
    private var isAutoClickMenu = false

    private var googleBody: HashMap<String, String>? = null
    private var metaBody: HashMap<String, String>? = null

    override fun getMViewModel(): SMainModel {
        return mainViewModel
    }


    override fun initView() {
        navigation = binding.navigation

        // Returning true lets the item show as selected; unknown ids return false and leave the
        // selection unchanged.
        navigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.s_id_home -> {
                    //重复点击不加载或刷新,刷新到最顶部
                    tabTopIndicator(0)
                    true
                }

                R.id.s_id_recommend -> {
                    //重复点击不加载或刷新,刷新到最顶部
                    tabTopIndicator(1)
                    true
                }

                R.id.s_id_mine -> {
                    //重复点击不加载或刷新,刷新到最顶部
                    tabTopIndicator(3)
                    true
                }

                R.id.s_id_store -> {
                    //重复点击不加载或刷新,刷新到最顶部
                    tabTopIndicator(2)
                    true
                }

                else -> false
            }
        }

        onBackPress()

        listenerGetUserInfo()

        listenerChangeTab()

        listenerFBDeepLink()

        listenerGoogleDeepLink()

        mainViewModel.dialog()
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }


 
    private fun listenerGetUserInfo() {
        mainViewModel.onAsync(SMainState::userInfo, UniqueOnly("getUserInfo"), onFail = {

        }) { task ->
            val data = task.data
            // Users without a task skip the task tab and the identify request.
            if (data?.task == null) return@onAsync
            welfareViewModel.showTaskTab()
            welfareViewModel.getIdentifyResult()
        }
    }

    private fun listenerChangeTab() {
        // UniqueOnly keeps this subscription from being registered twice under the same id. Tab
        // indexes are 0 home, 1 recommend, 2 store/welfare, 3 mine.
        mainViewModel.onEach(SMainState::currentTab, UniqueOnly("main_current_tab")) {
            tabTopIndicator(it)
            when (it) {
                0 -> {
                    // Each child fragment is created on its first visit and reused afterward.
                    homeFragment?:run { SHomeFragment().apply { homeFragment = this } }
                    switchContent(isFragment, homeFragment!!)
                    // Every tab except 2 passes true for badge slot 2; only the store tab passes
                    // false when opened.
                    BavBadgeUtil.setBNV_Badge(context, navigation, 2, true)
                    if (!isAutoClickMenu) {
                        STraceManager.traceButtonClick(appCtx.resources.getString(R.string.s_button_name_home), "")
                    } else {
                        // Syncs the bottom bar to a tab chosen by an event. This fires the item
                        // listener, which only calls tabTopIndicator and does not switch tabs
                        // again.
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

                    // When the reward red dot is showing, the server is told first and the dot is
                    // then hidden locally.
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
                    STraceManager.traceTaskPageExposure(SDeviceUtil.getAndroidId(), SAppLifecycleManager.geRouteSource())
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
            // Cleared after every tab change so the next tab change is traced as a user click
            // again.
            isAutoClickMenu = false
        }
        val ss = arrayOf("changeTab")
        fun dispatchEvent(tab: Int) {
            // Set before switchTab so the currentTab handler knows the change came from an event,
            // not a tap; it then moves the bottom bar instead of tracing a button click.
            isAutoClickMenu=true
            mainViewModel.switchTab(tab)
        }
        val observer = Observer<Int> { dispatchEvent(it) }
        // Bound to this fragment's lifecycle, so events stop arriving once it is destroyed.
        ss.indices.forEach { LiveEventBus.get(ss[it], Int::class.javaObjectType).observe(this, observer) }
    }

    private fun listenerFBDeepLink() {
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
                    mutableMapOf<String,String>(
                        "appLinkData" to "${it?.appLinkData}", "isAutoAppLink" to "${it?.isAutoAppLink}",
                        "argumentBundle" to "${it?.argumentBundle}", "promotionCode" to "${it?.promotionCode}",
                        "refererData" to "${it?.refererData}", "targetUri" to "${it?.targetUri}",
                        "nativeUrl" to nativeUrl, "isMeta" to "$isMeta"
                    ))
                // The static flag lets only the first link with is_meta=1 be handled while it
                // stays true; later callbacks are skipped.
                if (!SVideoApp.FBAFDeeplink && TextUtils.equals(isMeta, "1")) {
                    SDebugLog.d(app.dlAF,"facebook9:" + isMeta)
                    SVideoApp.FBAFDeeplink = true
                    val body = HashMap<String, String>()
                    body["target_url"] = nativeUrl
                    if (SAccountManager.instance.isLogin()) {
                        mainViewModel.postMeta(body, "fb_callback")
                    } else {
                        // When logged out, the body is kept in metaBody instead of being posted.
                        metaBody = body
                    }
                }
            }
        }
    }

    private fun listenerGoogleDeepLink() {
        // 尝试直接获取 deeplink
        preferences = requireActivity().getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
        val deepLink = preferences?.getString("deeplink",null)
        if (deepLink != null) {
            // 处理 deeplink
            val body = HashMap<String, String>()
            body["target_url"] = deepLink
            if (SAccountManager.instance.isLogin()) {
                mainViewModel.postMeta(body, "google_callback")
            } else {
                googleBody = body
            }
            // The key is removed after reading so the same link is not sent again on a later
            // start.
            preferences?.edit()?.remove("deeplink")?.commit()
            SDebugLog.d("DEEPLINK_LISTENER1", "Deep link retrieved: $deepLink")
            // Returning here means no listener is registered when a link was already stored.
            return
        }
        // 如果没有立即可用的 deeplink，创建监听器
        deepLinkListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            SDebugLog.d("DEEPLINK_LISTENER","Deep link changed")
            if ("deeplink" == key) {
                // Defaults to "" so a removed or missing value is skipped by the emptiness check
                // below.
                val retrievedDeepLink = prefs.getString(key, "")
                SDebugLog.d("DEEPLINK_LISTENER","Deep link retrieved: $retrievedDeepLink")
                if (retrievedDeepLink != null && retrievedDeepLink.isNotEmpty()) {
                    val body = HashMap<String, String>()
                    body["target_url"] = retrievedDeepLink
                    if (SAccountManager.instance.isLogin()) {
                        mainViewModel.postMeta(body, "google_callback")
                    } else {
                        googleBody = body
                    }
                }
                // Unregistered before the key is removed, so the removal does not call this
                // listener again. Only the first change of "deeplink" is handled, even when it is
                // empty.
                preferences?.unregisterOnSharedPreferenceChangeListener(deepLinkListener)
                preferences?.edit()?.remove("deeplink")?.commit()
            }
        }
        preferences?.registerOnSharedPreferenceChangeListener(deepLinkListener)
    }

}
