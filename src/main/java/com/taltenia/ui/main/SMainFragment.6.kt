package com.taltenia.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.AttributionRequest
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.login.SLoginState
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SMainFragment : SBaseFragment<SFragmentMainBinding>(), MavericksView {

    private val attributionRequests = ArrayList<AttributionRequest>()


    private var googleBody: HashMap<String, String>? = null
    private var metaBody: HashMap<String, String>? = null
    private var conversionDataLogin: Map<String, Any?>? = null

    private var showClipboardPort = 0
    private fun listenerLogin(bundle: Bundle?) {
        //监听登陆操作
        arrayOf(
            "login"
        ).forEach {
            // Observers are bound to this fragment's lifecycle, so they stop receiving events once
            // it is destroyed.
            LiveEventBus.get(it, Int::class.javaObjectType)
                .observe(this, Observer {
                    mViewModel.login()
                })
        }
        arrayOf(
            "loginSuccess"
        ).forEach {
            LiveEventBus.get(it, Boolean::class.javaObjectType)
                .observe(this, Observer {
                    mViewModel.getUserInfo()
                    mViewModel.updateVolcanoDeviceId()
                    val loginU = SAccountManager.getInstance().getUser()
                    // Third-party assets are queried only when there is no user or the user is not
                    // bound.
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
            LiveEventBus.get(it, Int::class.javaObjectType)
                .observe(this, Observer { port ->
                    showClipboardPort = port
                    manageClipboard()
                })
        }

        // UniqueOnly("login") delivers each login result once, so the view re-subscribing does not
        // rerun this handler.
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
            // Posting on "loginSuccess" fires the observer registered above, which refreshes user
            // info, the device id and the clipboard. That observer ignores the Boolean, so false
            // still triggers it.
            LiveEventBus.get("loginSuccess").post(false)
            // Navigation is built on failure too, so the main screen appears whether or not login
            // succeeds.
            initNavAndFragment(bundle, true)
            if (data.code == 0) {
                if (activity?.intent?.data != null) {
                    schemeJumpPlayer(activity?.intent)
                }
                val loginU = SAccountManager.getInstance().isLogin()
                if (loginU) {
                    welfareViewModel.getTaskList()
                    loginAttribution()
                    // Each callback body is sent once and then cleared, so a later login result
                    // cannot post it again.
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

        loginViewModel.onAsync(
            SLoginState::queryThirdPartAssetsBean,
            deliveryMode = UniqueOnly("queryThirdPartAssetsBean"),
            onFail = {

            }) { data ->
            goThirdLogin(data.data)
        }
    }



    private fun listenerLogout() {

        arrayOf(
            "accountCancellation",
            "logout",
        ).forEach {
            LiveEventBus.get(it, Boolean::class.javaObjectType)
                .observe(this, Observer {
                    SAccountManager.getInstance().logout()
                    // 重启到应用的启动页
                    val intent = context?.packageManager?.getLaunchIntentForPackage(
                        context?.packageName!!
                    )
                    // The launch intent restarts the app's entry screen with "restartActivity" set
                    // to 1, and this screen finishes after the logout.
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
                    lifecycleScope.launch(Dispatchers.IO) {
                    }

                })
        }
    }


    private fun loginAttribution() {
        try {
            if (attributionRequests.size > 0) {
                attributionRequests.forEach {
                    if (SAccountManager.getInstance().isLogin()) {
                        mViewModel.postAttributionNew(it.body,  it.type,
                            it.typePoint, "login_callback")
                        SDebugLog.d(
                            SVideoApp.app.dlAF,
                            "11111 loginAttribution: $it"
                        )
                    }
                }
            }
            // The list is cleared even if isLogin() was false for every entry, so queued requests
            // are never retried.
            attributionRequests.clear()
            conversionDataLogin?.let {
                newOneLink(
                    2, map = null,
                    it, "af_callback",
                )
            }
            // Cleared after one send, so the conversion data reaches "af_callback" at most once.
            conversionDataLogin = null
        } catch (e: Exception) {
        }
    }

    // 底部导航项切换到对应的 tab
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Tab indices: home 0, recommend 1, store 2, mine 3. Returning true marks the item
                // selected. Returning false leaves the selection unchanged.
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
                R.id.s_id_store -> {
                    mViewModel.switchTab(2)
                    true
                }
                else -> false
            }
        }

    // showClipboardPort 为 1 时弹出剪贴板对话框，否则直接处理剪贴板
    private fun manageClipboard() {
        if (showClipboardPort == 1){
            showClipboardDialog()
        } else{
            initClipboard()
        }
    }

}
