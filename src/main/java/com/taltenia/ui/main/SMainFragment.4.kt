package com.taltenia.ui.main

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.forEach
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.bytedance.applog.AppLog
import com.didi.drouter.api.DRouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.taltenia.SVideoApp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.SHomeFragment
import com.taltenia.ui.player.SPlayerActivity
import com.taltenia.ui.recharge.pay.SGoogleBillHelper
import com.taltenia.ui.recharge.pay.SGoogleBillingListener
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SJsonUtils
import com.taltenia.utils.SSpUtil
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.trace.STraceCmData
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding
import splitties.init.appCtx
import splitties.systemservices.clipboardManager

class SMainFragment : SBaseFragment<SFragmentMainBinding>() ,MavericksView {

    private val mGoogleBillingListener = object : SGoogleBillingListener {}
    private val billProxy: SGoogleBillHelper = SGoogleBillHelper()
    private var clipboardContentId: String?=null
    private var homeFragment: SHomeFragment? = null
    private var isFragment: SBaseFragment<*>? = null
    private lateinit var navigation: BottomNavigationView
    private val SELECTED_MENU_ITEM_KEY = "selected_menu_item"
    private val CURRENT_FRAGMENT_TAG_KEY = "current_fragment_tag"
    private var attributionType: String = ""
    private val mOnNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener { true }
    override fun inflaterViewBinding(): SFragmentMainBinding {
        return SFragmentMainBinding.inflate(layoutInflater)
    }

    private fun initNavAndFragment(savedInstanceState: Bundle?, isTraceCmData:Boolean = false) {
        // A null tint list keeps each tab icon's own drawable colors.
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
        // A null bundle means first creation, so the home tab is committed; otherwise the fragment
        // manager has restored the fragments and only the tab and current fragment are looked up.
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
                // getInt returns 0 when the key is missing.
                val savedSelectedItemId = savedInstanceState.getInt(SELECTED_MENU_ITEM_KEY)
                navigation.selectedItemId = savedSelectedItemId
                savedInstanceState.getString(CURRENT_FRAGMENT_TAG_KEY)?.let { tag ->
                    activity?.let {
                        isFragment = it.supportFragmentManager.findFragmentByTag(tag) as? SBaseFragment<*>
                    }
                }

            }
        }

    }



    private fun isRewardRedDotShow():Boolean{
        val findViewById = binding.navView.findViewById<AppCompatImageView>(R.id.iv_red_dot)
        // If the red dot view is absent, it counts as not shown.
        if(findViewById != null){
            return findViewById.visibility == View.VISIBLE
        }
        return false
    }

    /**验证订单*/
    private fun listenVerifyOrder(){
        // UniqueOnly keeps an already delivered result from being handled again when the view
        // restarts.
        getMViewModel().onAsync(
            SMainState::verifyOrderHotStart,
            UniqueOnly("verifyOrderHotStart"),
            onFail = {
            },
            onSuccess = {
                val string = try{
                    // getString throws when the fragment is not attached, so the application
                    // context is used instead.
                    getString(R.string.s_pay_success)
                }catch (e:Exception){
                     appCtx.resources.getString(R.string.s_pay_success)
                }
                toast(string)
            }
        )
        getMViewModel().onEach(SMainState::consumePurchase, UniqueOnly("consume_purchase")) {
            it?.apply {
                // Product ids starting with "sub" are acknowledged and all others are consumed; an
                // empty product list falls through to consume with an empty product id.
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
        // Every successful result ends by clearing the clipboard, even when no deep link was
        // usable.
        getMViewModel().onAsync(
            SMainState::attributionNew,
            UniqueOnly("attributionNew"),
            onFail = {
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
                    AppLanguageUtils.setAttributionLanguage(language)
                    SDebugLog.d(SVideoApp.app.dlAF, "归因成功:$dplink——————$mediaSource———埋点类型：$pointSrc———语言类型：$language")
                    // "1" is reported when the first-attribution flag is set, "0" otherwise.
                    val ishotStart = if(SSpUtil.isAppFirstAttribution()){
                        "1"
                    }else{
                        "0"
                    }
                    // A link that cannot be parsed, or has no contentId, yields "", which never
                    // matches the stored clipboard id.
                    val contentIdPar = try {
                        Uri.parse(dplink).getQueryParameter("contentId")?:""
                    }catch (e:Exception){
                        ""
                    }
                    // Channel data and the log header are refreshed only when a channel number is
                    // present.
                    channelNo?.let {
                        SAttributionManager.getInstance().saveChannelNo(it)
                        //儿渠
                        SAttributionManager.getInstance().saveMediaChild(it)
                        //儿渠拼接时间
                        SAttributionManager.getInstance().saveChildTime(chIdTime)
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
                        SDebugLog.d(SVideoApp.app.dlAF, "clipboard_cached")
                        STraceManager.traceConversion(callFrom, "clipboard_cached", null)
                    }else{
                        it.data?.toMap()?.let { map -> STraceManager.traceConversion(callFrom, "open_deeplink", map.toMutableMap()) }
                        STraceManager.traceDeepLink(
                            adType, mediaSource.toString(),dplink.toString(),campaignId,adId,campaignName,adSetId,ishotStart,contentIdPar,attributionType
                        )
                        try {
                            // Any open player is closed before routing, so the deep link opens a
                            // new player; failures here are ignored so routing still happens.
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
                            // Remembers the content opened from a clipboard attribution, so a
                            // later result with the same contentId and a clipboard point type is
                            // only traced as cached and does not open the page again.
                            clipboardContentId = contentIdPar
                        }
                    }


                }
                // 清空剪切板数据
                val clipData = ClipData.newPlainText("", "")
                val cmb = clipboardManager
                cmb.setPrimaryClip(clipData)
            }
        )

    }


}
