package com.taltenia.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.taltenia.SVideoApp
import com.taltenia.data.AttributionRequest
import com.taltenia.data.SAppUpdateResp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.login.SLoginViewModel
import com.taltenia.ui.recharge.pay.SGoogleBillHelper
import com.taltenia.ui.store.SOrderCallBackListener
import com.taltenia.ui.welfare.SWelfareViewModel
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import com.android.billingclient.api.Purchase
import com.valderen.video.app.databinding.SFragmentMainBinding

class SMainFragment : SBaseFragment<SFragmentMainBinding>()  , MavericksView {

    private var mPurchase: Purchase? = null

    private var metaBody: HashMap<String, String>? = null

    var restartActivity = 0

    private var universallink = false

    private val mViewModel: SMainModel by fragmentViewModel()

    private val welfareViewModel: SWelfareViewModel by fragmentViewModel()

    private val loginViewModel: SLoginViewModel by fragmentViewModel()

    private var isJump: Boolean? = null

    private var attributionType: String = ""

    private var attributionRequests = ArrayList<AttributionRequest>()

    private val billProxy = SGoogleBillHelper()

    private var mProductType: String = ""

    /**
     * Builds a map of the deep link's query parameters, then either posts it for attribution or
     * holds it until login. Only the first call of this or uaAndIpJumpPlayer gets past the isJump
     * check.
     */
    fun schemeJumpPlayer(intent:Intent?) {
        val uri: Uri = Uri.parse(intent?.data.toString())
        val queryParameterNames: Set<String> = uri.queryParameterNames
        val map = HashMap<String, String>()
        queryParameterNames.forEach {
            // Parameters whose value is the literal string "undefined" are dropped.
            if (uri.getQueryParameter(it) != "undefined") {
                map[it] = uri.getQueryParameter(it).toString()
            }
        }


        try {
            STraceManager.conversionData(map.toString(), "Scheme")
            // Activity.getReferrer exists only from API 22 (LOLLIPOP_MR1).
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

        // Tracing and logging above still run on repeat calls; only the attribution below is
        // guarded. isJump is shared with uaAndIpJumpPlayer, so whichever runs first wins.
        if (isJump == true) return
        isJump = true

        universallink = true

        STraceManager.traceConversion("scheme", "start", map.toMutableMap())


        // A missing key gives the string "null" here, so only an explicit "1" selects a branch.
        if (TextUtils.equals(map["new_onelink"].toString(), "1")) {
            newOneLink(1, map, null,"scheme")
        } else if (TextUtils.equals(map["is_meta"].toString(), "1")) {
            if (SAccountManager.getInstance().isLogin()) {
                mViewModel.postMeta(map,"scheme")
            } else {
                // Without a login the map is kept in metaBody instead of being posted.
                metaBody = map
            }
        } else {
            SDebugLog.d(
                SVideoApp.app.dlAF,
                "W2A_UNIVERSALINK1" + ":" + map.toMutableMap()
            )
            if (SAccountManager.getInstance().isLogin()) {
                mViewModel.postAttributionNew(
                    body = map.toMutableMap(),
                    type = "UNIVERSAL_LINK",
                    link_type = attributionType,
                    "scheme"
                )
            } else {
                // Without a login the request is queued in attributionRequests instead of being
                // posted.
                val uaRequest = AttributionRequest(
                    map = map.toMutableMap(),
                    type = "UNIVERSAL_LINK",
                    link_type = attributionType
                )
                attributionRequests.add(uaRequest)
            }
        }
    }


    fun uaAndIpJumpPlayer() {
        // The map stays empty, so the IP_UA attribution is sent with an empty body.
        val map = HashMap<String, String>()
        SDebugLog.d(
            SVideoApp.app.dlAF,
            "uaAndIpJumpPlayer"+ ":" + map.toMutableMap()
        )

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
        if (SAccountManager.getInstance().isLogin()) {
            mViewModel.postAttributionNew(
                body = map.toMutableMap(),
                type = "IP_UA",
                link_type = attributionType,
                "ipua"
            )
        } else {
            val uaRequest = AttributionRequest(
                map = map.toMutableMap(),
                type = "IP_UA",
                link_type = attributionType
            )
            attributionRequests.add(uaRequest)
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentMainBinding {
        // Throws if the inflater is null.
        return SFragmentMainBinding.inflate(inflater!!)
    }

    private fun configUpdate(resp: SAppUpdateResp) {}

    private fun getClipboardData(z: Boolean) {
        // Posting to the decor view defers the read until the window's message queue runs it. On
        // Android 10 and later, clipboard reads need the window to have focus.
        requireActivity().window.decorView.post { readClipboardData(z) }
    }

    private fun hideRewardBubbleView() {
        binding.bubbleViewReward.visibility = View.INVISIBLE
    }

    // Reads the clipboard once the main thread is idle
    private fun initClipboard() {
        // Returning false removes the idle handler, so the clipboard is read once.
        Looper.myQueue().addIdleHandler {
            getClipboardData(false)
            false
        }
    }

    private fun listenerCheckUpdate() {}

    // Re-verifies purchases that are still pending at hot start
    private fun queryOrders() {
        billProxy.queryOrders(object : SOrderCallBackListener<List<Purchase>> {
            override fun onResponse(content: List<Purchase>, productType: String) {
                dismissProgress()
                if (content.isEmpty()) {
                    SDebugLog.i("SBilling", "无需补单")
                    return
                }
                for (purchase in content) {
                    // After the loop these hold the last purchase in the list.
                    mPurchase = purchase
                    mProductType = productType
                    // A state of 1 is PURCHASED. Subscriptions are re-verified only when purchased
                    // and not yet acknowledged, while in-app purchases are re-verified whatever
                    // their state.
                    if (productType == "subs" && purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                        SDebugLog.i("SBilling", "热启 补单 SUBS")
                        // products[0] assumes the purchase has at least one product id.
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
        withState(mViewModel) { }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

}
