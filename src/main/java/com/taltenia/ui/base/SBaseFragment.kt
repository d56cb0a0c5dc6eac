/*
 * Provides a base for view-binding fragments. onCreateView builds the view through the subclass's
 * inflateView, and onViewCreated registers a view-lifecycle observer before handing control to the
 * subclass's init. The pause, resume, hidden and visibility callbacks are forwarded to Tracker,
 * and pause, resume and destroy also reach any banner AdView. When the view is destroyed, the
 * observer dismisses the progress dialog and cancels the child coroutines of the shared scope.
 * Helpers cover banner loading, billing price queries into SVideoApp.productMap, toasts, system
 * sharing, navigation-bar height and a lazily created progress dialog.
 */
package com.taltenia.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.QueryProductDetailsParams
import com.bytedance.applog.tracker.Tracker
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.SVideoApp
import com.taltenia.ui.recharge.pay.SGoogleBillHelper
import com.taltenia.ui.recharge.pay.SGoogleBillingManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.runOnUI
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.ad.AdResultListener
import com.taltenia.utils.ad.SBannerManager
import com.taltenia.views.SCustomProgressDialog
import com.valderen.video.app.R
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import splitties.init.appCtx

abstract class SBaseFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    val TAG: String = javaClass.simpleName
    private var dialog: SCustomProgressDialog? = null

    /**
     * Set in onAttach only when the context is an Activity; otherwise it stays 0.
     */
    var screenWidth = 0 // 屏幕宽度
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    // 横幅广告
    var adView: AdView? = null

    /**
     * Kept so onDestroyView can remove the same instance that onViewCreated added.
     */
    private var viewLifecycleObserver: LifecycleObserver? = null
    /**
     * This is the fragment's own lifecycleScope, not the view's. The observer registered in
     * onViewCreated cancels its running coroutines when the view lifecycle reaches onDestroy.
     */
    val viewModelScope: LifecycleCoroutineScope = lifecycleScope

    /**
     * Only onAdLoaded adds behaviour here: it passes the current adView to showBannerAds. The
     * other overrides just defer to the base listener.
     */
    private val listener = object : AdResultListener() {
        override fun onAdFailedToLoad() {
            super.onAdFailedToLoad()
        }

        override fun onAdLoaded() {
            showBannerAds(this@SBaseFragment.adView)
        }

        override fun onError(code: Int, error: String, width: Int, height: Int) {
            super.onError(code, error, width, height)
        }

        override fun onAdShow() {
            super.onAdShow()
        }

        override fun unlockSection() {
            super.unlockSection()
        }

        override fun finish() {
            super.finish()
        }
    }

    /**
     * Converts the AutoSizeConfig screen width from pixels to dp for the adaptive banner. For
     * example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp. requireContext
     * means this must run while attached.
     */
    private fun getAdSize(): AdSize {
        val display = resources.displayMetrics
        val adWidthPixels = AutoSizeConfig.getInstance().screenWidth
        val density = display.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * Hook for subclasses to place the loaded banner; by default it does nothing.
     */
    open fun showBannerAds(adView: AdView?) {}

    open fun refresh() {
        if (!isAdded) return
    }

    /**
     * Falls back to an empty string when mPageName was never set.
     */
    open fun getPageName(): String {
        return mPageName ?: ""
    }

    var mPageName: String? = null
    /**
     * Milliseconds since the epoch, refreshed on every onResume.
     */
    var mAppearTime: Long = 0
    var mRouteSource: String? = null

    abstract fun inflateView(inflater: LayoutInflater?): VB

    private fun loadBannerAds() {
        // The AdView is stored in adView before loading starts, so the listener's onAdLoaded and
        // the pause, resume and destroy calls all see this instance.
        val view = AdView(requireContext()).apply {
            adUnitId = "ca-app-pub-3940256099942544/9214589741"
            setAdSize(getAdSize())
        }
        adView = view
        SBannerManager.loadAds(view, listener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            val defaultDisplay = context.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(outMetrics)
            screenWidth = outMetrics.widthPixels
        }
    }

    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
    ): View {
        // Passes the fragment's layoutInflater property rather than the inflater argument; the
        // returned binding root becomes the fragment's view.
        binding = inflateView(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The banner is destroyed before super.onDestroyView tears down the view.
        adView?.destroy()
        super.onDestroyView()
        // Dropping the dialog makes showProgress build a fresh one for the next view.
        dialog = null
        // The !! requires that onViewCreated ran for this view and set the observer.
        viewLifecycleOwner.lifecycle.removeObserver(viewLifecycleObserver!!)
    }

    override fun onPause() {
        Tracker.onPause(this)
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        Tracker.onResume(this)
        adView?.resume()
        super.onResume()
        mAppearTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it fires once per view, while
        // viewModelScope lives as long as the fragment. cancelChildren stops running jobs but
        // leaves the scope usable for the next view.
        viewLifecycleObserver =
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    SDebugLog.d(TAG, "onDestroy for init")
                    dialog?.dismiss()
                    viewModelScope.coroutineContext.cancelChildren()
                }
            }
        // Registered before init, so coroutines that init launches are cancelled with this view.
        viewLifecycleOwner.lifecycle.addObserver(viewLifecycleObserver!!)
        // init ui
        init(savedInstanceState)
    }

    abstract fun init(savedInstanceState: Bundle?)

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * 关闭当前activity
     */
    fun finish() {
        // Does nothing when the fragment is not attached to an activity.
        if (!isAdded)
            return
        activity?.finish()
    }

    /**
     * 查询可用商品信息
     */
    fun queryProductDetailsAsync() {
        SDebugLog.d("SBilling", "query商品初始数量 = ${SVideoApp.productMap.size}")
        val subsProductList = SVideoApp.subsList
        val inappProductList = SVideoApp.inappList
        // Runs the subs and inapp queries in parallel on the IO dispatcher. An empty configured
        // list falls back to the ids in SGoogleBillHelper. awaitAll only waits for the requests to
        // be sent; prices arrive later in the billing callback.
        viewModelScope.launch(Dispatchers.IO) {
            listOf(
                async {
                    queryProductDetails(
                        subsProductList.ifEmpty {
                            SGoogleBillHelper.SUBS_ID
                        }, "subs"
                    )
                },
                async {
                    queryProductDetails(inappProductList.ifEmpty {
                        SGoogleBillHelper.INAPP_ID
                    }, "inapp")
                }
            ).awaitAll()
        }
    }

    /**
     * Builds one Product per id, all with the same type, and sends them in a single request. Any
     * exception is recorded to Crashlytics rather than rethrown. If the manager or its
     * billingClient is null, nothing is sent.
     */
    fun queryProductDetails(productIds: List<String>, type: String) {
        try {
            val productList = mutableListOf<QueryProductDetailsParams.Product>()
            productIds.forEach { productId ->
                val product =
                    QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(type).build()
                productList.add(product)
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            SGoogleBillingManager.getInstance()?.billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                SDebugLog.d(
                    "SBilling",
                    "开始" + type + "商品查询 = ${billingResult.responseCode} 查询结果 = ${billingResult.responseCode == 0}"
                )
                // Response code 0 is the billing library's OK code; any other code leaves
                // productMap untouched.
                if (billingResult.responseCode == 0) {
                    productDetailsList?.forEach {
                        var price: String? = null
                        val productId = it?.productId
                        // In-app items use the one-time price. Subscriptions use the formatted
                        // price of the first pricing phase of the first offer.
                        if (type == "inapp") {
                            price = it?.oneTimePurchaseOfferDetails?.formattedPrice
                        } else {
                            price =
                                it?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                        }
                        // Only entries with both an id and a price are stored, and a repeated id
                        // overwrites the earlier price.
                        if (productId != null && price != null) {
                            SVideoApp.productMap[productId] = price
                            SDebugLog.d(
                                "SBilling",
                                type + "商品查询结果 = {${productId}, $price}}"
                            )
                        }
                    }
                    SDebugLog.d(
                        "SBilling",
                        type + "商品查询结果数量 = ${SVideoApp.productMap.size}"
                    )
                }
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * 获取底部导航栏高度
     */
    @SuppressLint("InternalInsetResource")
    fun getNavigationBarHeight(context: Context): Int {
        // Returns 0 when the platform dimension is missing or the lookup throws.
        var navigationHeight = 0
        try {
            val resId =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resId > 0) {
                navigationHeight = context.resources.getDimensionPixelSize(resId)
            }
        } catch (e: Exception) {
        }
        return navigationHeight
    }

    fun toast(text: String?) {
        if (!isAdded) return
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty((text))) {
            toastOnUi(text!!)
        }
    }

    fun share2System(url: String) {
        val share_intent = Intent()
        share_intent.action = Intent.ACTION_SEND
        share_intent.type = "text/plain"
        share_intent.putExtra(Intent.EXTRA_TEXT, url)
        try {
            // getString needs an attached context. If it throws, the catch block reads the same
            // chooser title through appCtx instead.
            startActivity(
                Intent.createChooser(
                    share_intent, getString(R.string.label_share_to)
                )
            )
        } catch (ex: Exception) {
            val share_to = appCtx.resources.getString(R.string.label_share_to)
            startActivity(
                Intent.createChooser(
                    share_intent, share_to
                )
            )
        }
    }

    @JvmOverloads
    fun showProgress(cancelable: Boolean = true) {
        // runOnUI keeps dialog work on the main thread. The isAdded check sits inside the block
        // because the fragment may detach before it runs.
        runOnUI {
            if (!isAdded) return@runOnUI
            // Created lazily, once per view, since onDestroyView resets it to null.
            if (dialog == null) dialog = SCustomProgressDialog(activity).instance(activity)
            dialog?.setCancelable(cancelable)
            // Showing only when it is not already visible keeps repeated calls from reshowing the
            // dialog; the cancelable flag is still updated each time.
            if (dialog != null && !dialog!!.isShowing) dialog?.show()
        }
    }

    fun dismissProgress() {
        runOnUI {
            if (!isAdded) return@runOnUI
            // Does nothing if the dialog was never created.
            dialog?.dismiss()
        }
    }
}
