package com.taltenia.ui.main

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.MavericksView
import com.didi.drouter.api.DRouter
import com.taltenia.SVideoApp
import com.taltenia.data.AttributionRequest
import com.taltenia.data.QueryThirdPartAssetsBean
import com.taltenia.data.SHomeMenuBean
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.player.SPlayerActivity
import com.taltenia.ui.recharge.pay.SGoogleBillingManager
import com.taltenia.ui.recharge.pay.SGoogleBillingSusListener
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.SSharedPreferencesUtilAll
import com.taltenia.utils.SSpUtil
import com.taltenia.utils.STimeConfig
import com.taltenia.utils.observeEvent
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.BuildConfig
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Random

class SMainFragment : SBaseFragment<SFragmentMainBinding>(), MavericksView {
    private val mViewModel: SMainModel by viewModel()
    private var restartActivity = 0

    private var isJump: Boolean? = null

    //归因类型
    private var attributionType: String = ""

    //未登录时的归因请求存在这个数组里，采用数组保证顺序，不采用单个字段，不然会被覆盖
    private var attributionRequests: ArrayList<AttributionRequest> = ArrayList()

    private var universallink = false

    /**
     * 创建谷歌订阅补单
     */
    private fun createBillingManager() {
        // If the client is already connected, query orders now on IO. Otherwise the listener is
        // set before createClient, so the query runs once the client reports success.
        if (SGoogleBillingManager.getInstance()?.billingClient?.isReady == true) {
            SDebugLog.d("SBilling", "热启补单")
            //初始化就有，就走正常的热启补单
            lifecycleScope.launch(Dispatchers.IO) {
                queryOrders()
            }
        } else {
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
                e.printStackTrace()
            }

            if (!it.isNullOrEmpty()) {
                // When universallink is true, the referrer is still traced but no attribution is
                // posted or queued.
                if (!universallink) {
                    attributionType = "store"
                    val map = HashMap<String, String>()
                    map["referralData"] = it
                    map["utm_medium"] = "Facebook"
                    //因为存在登录后才能调用我的接口，判断一下，没登陆就存起来，登陆了就可以直接调用
                    if (SAccountManager.getInstance().isLogin()) {
                        mViewModel.postAttributionNew(
                            map,
                            "INSTALL_REFERRAL",
                            attributionType,
                            "fb_refer"
                        )
                    } else {
                        // While logged out the request is only appended here. It is not sent.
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
        // Only a true event resets isJump and reads the clipboard again.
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
        val list = mutableListOf<SHomeMenuBean?>()
        list.add(
            SHomeMenuBean(
                0,
                id = R.id.s_id_home,
                title = resources.getString(R.string.s_title_home),
                res = R.drawable.s_selector_home,
                index = 0
            )
        )

        list.add(
            SHomeMenuBean(
                0,
                id = R.id.s_id_recommend,
                title = resources.getString(R.string.s_title_popular),
                res = R.drawable.s_selector_popular,
                index = 1
            )
        )


        list.add(
            SHomeMenuBean(
                0,
                id = R.id.s_id_store,
                title = resources.getString(R.string.s_title_store),
                res = R.drawable.s_selector_library,
                index = 2
            )
        )

        list.add(
            SHomeMenuBean(
                0,
                id = R.id.s_id_mine,
                title = resources.getString(R.string.s_title_mine),
                res = R.drawable.s_selector_mine,
                index = 3
            )
        )


        // All four entries are non-null, so this returns 4 tabs with indexes 0 to 3. They match
        // the page order in SViewPagerAdapter.
        return list.filterNotNull().toMutableList()
    }

    // 你自定义的剪切板数据处理逻辑
    private fun getClipboardData(isUid: Boolean) {
        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        SDebugLog.d(SVideoApp.app.dlAF, "剪贴板 hasPrimaryClip:" + clipboardManager.hasPrimaryClip())
        if (clipboardManager.hasPrimaryClip()
            && (clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true)
        ) {
            //获取到粘贴板的内容

            val clipData =
                clipboardManager.primaryClip
            val item =
                clipData?.getItemAt(0)

            // A null item or null text gives the string "null". It is not empty and matches
            // neither prefix, so it goes to the else branch below.
            val clipboardData = item?.text.toString()

            // An empty clip with isUid true does nothing further. Otherwise it falls back to
            // uaAndIpJumpPlayer.
            if (TextUtils.isEmpty(clipboardData)) {
                if (!isUid) {
                    uaAndIpJumpPlayer()
                }
                return
            }

            if (clipboardData.startsWith("2024#serealplus://play?") || clipboardData.startsWith(
                    "795#serealplus://play?"
                )
            ) {
                // Once a matching clip has been handled, later reads return here until the app
                // comes back to the foreground and isJump is reset to false. This keeps the same
                // clip from being posted twice.
                if (isJump == true) {
                    return
                }
                isJump = true
                // Holds the parsed clip fields. It shadows the outer clipData, which is the
                // ClipData read above.
                val clipData: HashMap<String, String>
                var url = ""
                var url2 = ""
                // Each prefix has its own pair: url is the attribution source and url2 is the
                // trace event name. The same pair is used for posting and for queueing.
                if (clipboardData.startsWith("2024#serealplus://play?")) {
                    attributionType = "w2a_clipboard"
                    clipData = newClipboardDataResolve(clipboardData, "2024#serealplus://play?")
                    url = "CLIP_BOARD"
                    url2 = "clip_board_new"

                } else {
                    attributionType = "w2a_clipboard_old"
                    clipData = oldClipboardDataResolve(clipboardData)
                    url = "CLIP_BOARD_OLD"
                    url2 = "clip_board_old"
                }
                // Tracing failures are swallowed so they never block the attribution call below.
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
                if (SAccountManager.getInstance().isLogin()) {
                    mViewModel.postAttributionNew(clipData, url, attributionType, url2)
                } else {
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
                // Picks one id at random. For "12-34-56" the split gives 3 ids and nextInt(3)
                // returns 0 to 2. An exception from a bad format or route is caught below, so the
                // long click still returns true.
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
        if (SAccountManager.getInstance().user?.isBind == true) {
            return
        }
        // True when any record is an active SUBSCRIBE or has a coin amount above 0. A null
        // coinAmount counts as 0. Example: records [{SUBSCRIBE, isActive=false}, {coinAmount=5}]
        // gives true.
        val isGotoLogin =
            bean?.records?.isNotEmpty() == true && bean?.records?.any {
                ((it.assertType == "SUBSCRIBE" && it.isActive == true) || (it.coinAmount
                    ?: 0) > 0)
            } == true
        if (isGotoLogin) {
            // Stored on the app object so the delayed task can see whether the bean is still
            // pending.
            SVideoApp.queryThirdPartAssetsBean = bean
            if (SAppLifecycleManager.isExistActivity(SPlayerActivity::class.java)) {
                return
            }
            //有订阅或者钻石,执行一次对应的方法
            if (restartActivity == 0) {
                // When restartActivity is 0 the login screen opens after 8000 ms. The player, bind
                // state and stored bean are checked again after the wait because any of them can
                // change in that time. Clearing the bean after start makes a bean open login at
                // most once.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (SAppLifecycleManager.isExistActivity(SPlayerActivity::class.java)) {
                        return@postDelayed
                    }
                    if (SAccountManager.getInstance().user?.isBind == true) {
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
            // Falls back to "0" when the key is missing or the preferences instance is null.
            map["lat"] =
                SSharedPreferencesUtil.getInstance()?.getString("google_lat", "0") ?: "0"
            // Unlike the referrer and clipboard paths, nothing is queued here when logged out.
            if (SAccountManager.getInstance().isLogin()) {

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
        binding.navView.findViewById<AppCompatImageView>(R.id.iv_red_dot)?.visibility =
            View.INVISIBLE
    }

    /**
     * The four pages are created once, in init. createFragment returns them by position, so
     * position n must match tab index n in getBottomTab.
     */
    class SViewPagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        private val fragmentList = mutableListOf<Fragment>()

        init {
            fragmentList.add(SHomeFragment())
            fragmentList.add(SPopularTopFragment())
            fragmentList.add(SVideoRecordPagerFragment())
            fragmentList.add(SVideoMineFragment())
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

}
