package com.taltenia.ui.main

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.taltenia.SVideoApp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.welfare.SWelfareViewModel
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SJsonUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.SSpUtil
import com.taltenia.utils.dp2px
import com.taltenia.utils.trace.STraceCmData
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SClipboardDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMainBinding

class SMainFragment : SBaseFragment<SFragmentMainBinding>(), MavericksView {

    private var conversionDataLogin: Map<String, Any>? = null

    private var sClipboardDialog: SClipboardDialog? = null

    private var showClipboard = 0

    // type 1 reads the OneLink fields from data, any other type from conversionData.
    // When the user is not logged in, the conversion data is kept for later.
    private fun newOneLink(type: Int, data: HashMap<String, String>?, conversionData: Map<String, Any>?, clickTraceType: String) {
        try {
            SDebugLog.d(SVideoApp.getApp().dlAF, "newOneLink-body:${data?.toMutableMap()}")
            SDebugLog.d(SVideoApp.getApp().dlAF, "newOneLink-conversionData:${conversionData?.toMutableMap()}")
            if (SAccountManager.instance.isLogin()) {
                // Type 1 defaults initIndex to "0", any other type to "".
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
                // If no contentId came in directly, both contentId and initIndex are taken from
                // deep_link_value's query. Any initIndex read above is overwritten.
                if (TextUtils.isEmpty(contentId)) {
                    contentId = Uri.parse(deepLinkValue).getQueryParameter("contentId") ?: ""
                    initIndex = Uri.parse(deepLinkValue).getQueryParameter("initIndex") ?: "0"
                }
                // Without a contentId, nothing is traced or posted.
                if (!TextUtils.isEmpty(contentId)) {
                    // The channel number is saved as both channel and media child, and the AppLog
                    // header is refreshed only when one is present.
                    if (!TextUtils.isEmpty(channelNo)) {
                        SAttributionManager.getInstance().saveChannelNo(channelNo)
                        SAttributionManager.getInstance().saveMediaChild(channelNo)
                        AppLog.setHeaderInfo(SJsonUtils.toHashMap(STraceCmData.cmData))
                    }
                    // When both maps are non-null, conversionData is traced even for type 1.
                    if (conversionData != null) {
                        STraceManager.traceConversion(clickTraceType, "request", conversionData)
                    } else if (data != null) {
                        STraceManager.traceConversion(clickTraceType, "request", data.toMutableMap())
                    }
                    STraceManager.traceDeepLink("w2a", utm_source, deepLinkValue, utm_campaign_id, utm_ad_id, utm_campaign, utm_adset_id, otherAttClickIndex, contentId, "AF_W2A_NewOnlink")

                    val onelinkBody = HashMap<String, String>()
                    // If serialization throws, onelinkBody is still posted, just without the
                    // onelinkData key.
                    try {
                        val gson = Gson()
                        val onelinkJson = if (type == 1) gson.toJson(data) else gson.toJson(conversionData)
                        onelinkBody["onelinkData"] = onelinkJson
                    } catch (e: Exception) {
                    }
                    mViewModel.postAttributionNewForOnelink(onelinkBody)

                    val body = HashMap<String, String>()
                    body["target_url"] = deepLinkValue
                    body["appsflyerId"] = AppsFlyerLib.getInstance().getAppsFlyerUID(SVideoApp.getApp()).toString()
                    // Read before the flag is cleared, so only the first posted callback reports
                    // newUser as true.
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
                    body["attributeType"] = "AF_W2A_NewOnlink"
                    // Falls back to "0" when the key is missing or the preferences instance is
                    // null.
                    val latNum = SSharedPreferencesUtil.getInstance()?.getString("google_lat", "0")
                    val lat = latNum
                    body["lat"] = lat ?: "0"

                    mViewModel.postMeta(body, "af_callback")
                    SDebugLog.d(SVideoApp.getApp().dlAF, "newOneLink-play:$contentId")
                }
            } else {
                // Only conversionData is kept here. Type 1 data is dropped when the user is logged
                // out.
                conversionDataLogin = conversionData
            }
        } catch (e: Exception) {
            // Any failure is recorded, and the method returns without posting.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun observeRewardRedDotNotify() {
        // UniqueOnly with this id keeps the subscription from being registered twice. On failure,
        // both the red dot and the bubble are hidden.
        welfareViewModel.onAsync(SWelfareViewModel::redDotNotify, UniqueOnly("redDotNotify"), {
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
        // A null preferences instance counts as 0, so the dialog is offered.
        showClipboard = SSharedPreferencesUtil.getInstance()?.getInt("clipboard_permission", 0) ?: 0
        if (showClipboard == 0) {
            // requireContext() throws when the fragment is not added. A hidden fragment shows no
            // dialog.
            if (isHidden || !isAdded) {
                return
            }
            // Dismissing any previous dialog keeps at most one on screen before the reference is
            // replaced.
            sClipboardDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            sClipboardDialog = SClipboardDialog.Builder(requireContext())
                .build(object : SClipboardDialog.OnClickListener {
                    override fun onAgreeClick() {
                        // The choice is stored, so later calls skip the dialog and go straight to
                        // the matching branch.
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
            // This anchors to the third bottom-nav item (index 2). A different nav layout throws
            // and is recorded below.
            val item = (binding.navView.getChildAt(0) as ViewGroup).getChildAt(2)
            item.getLocationOnScreen(loc)
            binding.bubbleViewReward.apply {
                visibility = View.VISIBLE
                // For example, with the item at x=300, width 120 and 12dp = 24px, x = 300 + 60 +
                // 24 = 384. The width/2 is integer division.
                x = loc[0].toFloat() + item.width / 2 + 12f.dp2px()
                y = loc[1].toFloat() + 4f.dp2px()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun showRewardRedDot() {
        // If there is no iv_red_dot view, this does nothing.
        binding.navView.findViewById<AppCompatImageView>(R.id.iv_red_dot)?.visibility = View.VISIBLE
    }
}
