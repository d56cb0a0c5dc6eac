/*
 * Shows a bottom-sheet top-up dialog that hosts a StoreFragment and passes it an unlock price,
 * content and section details, member-layer ids and a product list. The constructor packs every
 * value into the arguments. onViewCreated copies them into fields, forwards them to the child with
 * productPosition 1, and reports the purchase popup and page show to STraceManager. onResume
 * stamps appearTime, and onDismiss reports the time elapsed since then and signals page
 * disappearance to SAppLifecycleManager. onStart sizes the window, and highPricePage switches it
 * to full screen behind a transparent status bar. That flag is read in onViewCreated, which runs
 * before onStart.
 */
package com.taltenia.ui.recharge

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.asMavericksArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltenia.data.SProductListData
import com.taltenia.ui.store.StoreFragment
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.observeEvent
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R

class SRechargeDialog() : DialogFragment() {

    /**
     * Default values that stand until onViewCreated reloads everything from the arguments.
     */
    private var unLockPrice: Int = 0
    private var mContentId: String? = ""
    private var mSectionId: String? = ""
    private var mContentName: String? = ""
    private var mSectionName: String? = ""
    private var mSerialStatus: String? = ""
    private val rechargeFragmentTag = SRechargeDialog::class.java.simpleName
    private var memberLayerId: String = ""
    private var memberLayerGroupId: String = ""
    private var memberPayConfigId: String = ""
    private var pageFrom: String = ""
    private var isSpeedClick = false
    private var highPricePage = false

    /**
     * Stays 0 until the first onResume, and onDismiss then skips the time trace.
     */
    private var appearTime = 0L

    constructor(
        unLockPrice: Int = 0,
        contentId: String = "",
        contentName: String = "",
        sectionId: String = "",
        sectionName: String = "",
        serialStatus: String = "",
        products: SProductListData,
        memberLayerId: String = "",
        memberLayerGroupId: String = "",
        memberPayConfigId: String = "",
        pageFrom: String = "",
        isSpeedClick: Boolean = false,
        highPricePage: Boolean = false
    ) : this() {
        // Only the arguments bundle survives the framework re-creating the dialog with the
        // no-argument constructor, so values are stored there rather than in fields.
        val bundle = Bundle()
        bundle.putInt("price", unLockPrice)
        bundle.putString("contentId", contentId)
        bundle.putString("sectionId", sectionId)
        bundle.putString("contentName", contentName)
        bundle.putString("sectionName", sectionName)
        bundle.putString("serialStatus", serialStatus)
        bundle.putString("memberLayerId", memberLayerId)
        bundle.putString("memberLayerGroupId", memberLayerGroupId)
        bundle.putString("memberPayConfigId", memberPayConfigId)
        bundle.putString("page_from", pageFrom)
        bundle.putBoolean("isSpeedClick", isSpeedClick)
        bundle.putBoolean("highPricePage", highPricePage)
        bundle.putParcelable("productInfo", products)
        arguments = bundle
    }

    private fun getPageName(): String {
        // Reads the string through the application context from splitties, so it does not depend
        // on the fragment still being attached, for example inside onDismiss.
        return splitties.init.appCtx.resources.getString(R.string.s_page_play_topup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.s_dialog_store, container, false)
        container?.addView(inflate)
        return inflate
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Example: appearTime 10000 and a dismiss at 12500 report 2500 ms. Because onResume resets
        // appearTime, the time counts only from the last resume.
        if (appearTime > 0 && getPageName().isNotEmpty()) {
            STraceManager.tracePageTime(
                getPageName(),
                System.currentTimeMillis() - appearTime
            )
        }
        // Runs even when the time trace was skipped.
        SAppLifecycleManager.onPageDisappear(getPageName())
    }

    override fun onResume() {
        super.onResume()
        appearTime = System.currentTimeMillis()
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The sheet is found by the Material library's internal id, which is why RestrictedApi
            // is suppressed. It is expanded and made non-hideable so it cannot be swiped away.
            it.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheetInternal ->
                BottomSheetBehavior.from(bottomSheetInternal).state =
                    BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheetInternal).isHideable = false
            }
        }

        dialog?.window?.let { window ->
            if (highPricePage) {
                // Draw behind a transparent status bar
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content extend under the
                // status bar.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.statusBarColor = Color.TRANSPARENT
            }
            window.setBackgroundDrawableResource(R.color.s_transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.0f
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            // A high-price page fills the screen. Otherwise the height wraps the store content and
            // Gravity.BOTTOM pins it to the bottom edge.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (highPricePage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close the dialog once a payment has succeeded
        observeEvent<Boolean>("PaySuccess") { dismiss() }
        // Reuses the child found by tag after re-creation instead of building a second
        // StoreFragment.
        var fragment: Fragment? =
            childFragmentManager.findFragmentByTag(rechargeFragmentTag)
        if (fragment == null) {
            fragment = StoreFragment()
        }
        val storeFragmentArgs = Bundle()
        storeFragmentArgs.putInt("productPosition", 1)
        // getInt already defaults to 0 for a missing key, and the elvis also covers null
        // arguments.
        unLockPrice = arguments?.getInt("price", 0) ?: 0
        mContentId = arguments?.getString("contentId")
        mSectionId = arguments?.getString("sectionId")
        mContentName = arguments?.getString("contentName")
        mSectionName = arguments?.getString("sectionName")
        mSerialStatus = arguments?.getString("serialStatus")
        memberLayerId = arguments?.getString("memberLayerId") ?: ""
        memberLayerGroupId = arguments?.getString("memberLayerGroupId") ?: ""
        memberPayConfigId = arguments?.getString("memberPayConfigId") ?: ""
        pageFrom = arguments?.getString("page_from") ?: ""
        // getBoolean returns false for a missing key, and the elvis handles absent arguments.
        isSpeedClick = arguments?.getBoolean("isSpeedClick") ?: false
        highPricePage = arguments?.getBoolean("highPricePage") ?: false

        // API 33 and later need the typed getParcelable; older versions use the untyped call.
        val productData: SProductListData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("productInfo", SProductListData::class.java)
        } else {
            arguments?.getParcelable("productInfo")
        }

        storeFragmentArgs.putInt("price", unLockPrice)
        storeFragmentArgs.putString("contentId", mContentId)
        storeFragmentArgs.putString("contentName", mContentName)
        storeFragmentArgs.putString("sectionId", mSectionId)
        storeFragmentArgs.putString("sectionName", mSectionName)
        storeFragmentArgs.putString("serialStatus", mSerialStatus)
        storeFragmentArgs.putString("memberLayerId", memberLayerId)
        storeFragmentArgs.putString("memberLayerGroupId", memberLayerGroupId)
        storeFragmentArgs.putString("memberPayConfigId", memberPayConfigId)
        storeFragmentArgs.putString("page_from", pageFrom)
        storeFragmentArgs.putBoolean("isSpeedClick", isSpeedClick)
        storeFragmentArgs.putBoolean("highPricePage", highPricePage)
        storeFragmentArgs.putParcelable("productInfo", productData)
        // asMavericksArgs wraps the bundle in the form a Mavericks fragment reads its arguments
        // from.
        fragment.arguments = storeFragmentArgs.asMavericksArgs()
        childFragmentManager.beginTransaction().replace(R.id.fragment_store, fragment, rechargeFragmentTag).commit()

        // Takes the first subscribe product's config name, or an empty string when the data or the
        // list is null or empty.
        val subscribeConfigName = productData?.subscribeProducts?.firstOrNull()?.subscribeConfigName ?: ""
        // This local shadows the field, so the trace below reports the product data's
        // productMemberLayerId and not the constructor's memberLayerId.
        val memberLayerId = productData?.productMemberLayerId ?: ""
        val payConfigName = productData?.templateProducts?.firstOrNull()?.payConfigName ?: ""
        val subscribeMemberLayerId = productData?.subscribeMemberLayerId ?: ""

        STraceManager.tracePurchasePopShow(
            "player",
            mContentId ?: "",
            mContentName ?: "",
            mSectionId ?: "",
            mSectionName ?: "",
            memberLayerId,
            mSerialStatus ?: "",
            payConfigName,
            subscribeMemberLayerId,
            subscribeConfigName
        )
        // The page-show event is sent only when the page-name resource is non-empty, the same
        // guard onDismiss uses for the time trace.
        if (getPageName().isNotEmpty()) {
            STraceManager.tracePageShow(getPageName(), splitties.init.appCtx.resources.getString(R.string.s_page_unlock))
        }
    }
}
