/*
 * Runs a store screen that sells coin top-ups and subscriptions, in one of three entry modes
 * picked by the product position argument (1, the default 2, or 3). init reads the launch
 * arguments, arranges the layout for the mode and page source, and subscribes to SStoreViewModel
 * state, while invalidate passes every state to the Epoxy controller. A purchase goes through
 * these steps: viewModel.createOrder, then the createOrder result stores the server order number
 * and starts Google Play billing through billProxy and mGoogleBillingListener, then a verified
 * purchase is acknowledged or consumed, and then a successful verifyOrder runs buildVerifyOrder.
 * mCurtSelectProduct and mCurrentOrderNumber carry the purchase between these asynchronous steps
 * and feed every analytics map, so they must be set before an order is created.
 */
package com.taltenia.ui.store

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.didi.drouter.api.DRouter
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.ResponseData
import com.taltenia.data.SProductListData
import com.taltenia.data.SProductResp
import com.taltenia.data.SUserInfo
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.recharge.pay.SGoogleBillHelper
import com.taltenia.ui.recharge.pay.SGoogleBillingListener
import com.taltenia.ui.recharge.pay.SGoogleBillingManager
import com.taltenia.ui.welfare.SUpdateEmailDialogFragment
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SAppUtil
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.SSpUtil
import com.taltenia.utils.SStringUtils
import com.taltenia.utils.SWeakReferenceHandler
import com.taltenia.utils.click
import com.taltenia.utils.constant.SubscribeCycle
import com.taltenia.utils.gone
import com.taltenia.utils.invisible
import com.taltenia.utils.observeEvent
import com.taltenia.utils.setHtml
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.trace.STraceManager
import com.taltenia.utils.visible
import com.taltenia.views.dialog.SProductRespDialog
import com.taltenia.views.dialog.SUnknownErrorDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentStoreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import splitties.init.appCtx

/**
 * Implements SStoreController.StoreListener, so the controller reports close and restore taps
 * through onClickClose and onClickRestore.
 */
class StoreFragment :
    SBaseFragment<SFragmentStoreBinding>(R.layout.s_fragment_store),
    MavericksView,
    SStoreController.StoreListener {
    /**
     * Argument keys for the fragment bundle and the values that PAGE_FROM can hold; pageFrom
     * compares against the four PAGE_FROM_ constants.
     */
    companion object {
        const val SECTION_ID: String = "sectionId"
        const val SECTION_NAME: String = "sectionName"
        const val CONTENT_ID: String = "contentId"
        const val CONTENT_NAME: String = "contentName"
        const val PRODUCTS: String = "productInfo"
        const val STORE_RECOMMEND: String = "storeRecommend"
        const val PRODUCT_POSITION: String = "productPosition"
        const val S_TRACE_DATA: String = "traceData"
        private const val CLICK_INTERVAL = 200
        const val IS_SPEED_CLICK = "isSpeedClick"
        const val HIGH_PRICE_PAGE = "highPricePage"
        const val UNLOCK_PRICE = "price"
        const val SERIAL_STATUS = "serialStatus"

        const val MEMBER_LAYER_ID = "memberLayerId"
        const val MEMBER_GROUP_ID = "memberLayerGroupId"
        const val MEMBER_PAY_CONFIG_ID = "memberPayConfigId"

        const val PAGE_FROM = "page_from"
        const val PAGE_FROM_NEW_DIALOG = "new_dialog"
        const val PAGE_FROM_NEW_UPGRADE = "new_subs"
        const val PAGE_FROM_NEW_TOP_UP = "new_top_up"
        const val PAGE_FROM_OLD_STORE = "old_store"
        /**
         * Lives in the companion object, so every instance and any other class shares one flag;
         * init and every failed createOrderState clear it.
         */
        var isCreatingOrder: Boolean = false
    }

    internal val viewModel: SStoreViewModel by fragmentViewModel()
    /**
     * The whole fragment argument bundle; init reads each launch value from it once.
     */
    private val args by args<Bundle>()

    /**
     * Lazy, so the bundle holds whatever the fields contain on first access; that happens at
     * setController in init, after the arguments are parsed. Later changes, such as showUnlock
     * clearing isSpeedClick, do not reach the controller.
     */
    private val controller: SStoreController by lazy {
        SStoreController(
            if (mProductPosition == 1) true else false,
            Bundle().apply {
                putString("mContentId", mContentId)
                putString("mContentName", mContentName)
                putString("mSectionId", mSectionId)
                putString("mSectionName", mSectionName)
                // Position 2 takes the trace ids from the view model; the other positions take the
                // ids passed in the arguments. The two conditions below are written the other way
                // round but pick sources the same way.
                putString(
                    MEMBER_LAYER_ID,
                    if (mProductPosition == 2) viewModel.traceLayerID else memberLayerId,
                )
                putString(
                    MEMBER_GROUP_ID,
                    if (mProductPosition != 2) memberLayerGroupId else viewModel.traceGroupID,
                )
                putString(
                    MEMBER_PAY_CONFIG_ID,
                    if (mProductPosition != 2) memberPayConfigId else viewModel.payPanelConfigID,
                )
                putBoolean(IS_SPEED_CLICK, isSpeedClick)
            },
            pageFrom,
            highPricePage,
            unLockPrice,
            ProductClickListener(this@StoreFragment),
            this.requireContext(),
            this@StoreFragment,
            this@StoreFragment,
        )
    }

    internal var crateOrderTime = 0L
    internal var lastClickTime = 0L
    /**
     * Guards refresh: calls that arrive before init finishes return without loading anything.
     */
    private var isLoaded: Boolean = false

    private var mProductListData: SProductListData? = null
    /**
     * Entry mode: 1 uses a product list passed in, 2 is the full store page, and 3 opens straight
     * into the recommendation dialog. The value also picks the layout, the trace sources and the
     * close behaviour.
     */
    internal var mProductPosition = 2
    internal var mContentId: String? = ""
    private var mContentName: String? = ""
    internal var mSectionId: String? = ""
    private var mSectionName: String? = ""
    /**
     * Product currently being bought. The createOrder, verifiedPurchase and verifyOrder handlers,
     * traceMap and reportToMedia all read it, so replacing it while an order is open changes what
     * those steps use.
     */
    var mCurtSelectProduct: SProductResp? = null
    /**
     * Recommended product taken from the STORE_RECOMMEND argument. Position 3 shows it in the
     * dialog, and the back-press check also looks at it.
     */
    private var mDialogProductResp: SProductResp? = null

    /**
     * Layer, group and pay-config ids from the arguments. traceMap and the controller bundle use
     * them instead of the view model ids when the position is not 2.
     */
    private var memberLayerId = ""
    private var memberLayerGroupId = ""
    private var memberPayConfigId = ""

    var mCurrentProductDetails: ProductDetails? = null
    var mCurrentOrderNumber: String? = null
    private var isSpeedClick: Boolean = false
    private var highPricePage: Boolean = false
    /**
     * Defaults to the old store layout when the argument is missing.
     */
    private var pageFrom: String = PAGE_FROM_OLD_STORE
    private var unLockPrice: Int = 0

    internal val billProxy: SGoogleBillHelper = SGoogleBillHelper()
    /**
     * JSON object of string pairs. Only the position 3 branch of showStoreRecommendView parses it,
     * and only when it is not blank.
     */
    private var traceDataJsonStr = ""

    override fun inflateView(inflater: LayoutInflater?): SFragmentStoreBinding {
        // The non-null assertion throws if the inflater is null.
        return SFragmentStoreBinding.inflate(inflater!!)
    }

    /**
     * Order matters here: the arguments are read first, initLayout runs next, and the recycler
     * view setup then creates the lazy controller from those values. The observers are registered
     * before the first load is triggered.
     */
    override fun init(bundle: Bundle?) {
        // Clears a flag that a previous instance may have left set.
        isCreatingOrder = false
        SSharedPreferencesUtil.instance?.setShowHighPrice()
        mProductPosition = args.getInt(PRODUCT_POSITION, 2)
        unLockPrice = args.getInt(UNLOCK_PRICE, 0)
        mContentId = args.getString(CONTENT_ID)
        mContentName = args.getString(CONTENT_NAME)
        mSectionId = args.getString(SECTION_ID)
        mSectionName = args.getString(SECTION_NAME)
        // API 33 and later use the typed getParcelable; older releases use the untyped overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mProductListData =
                args.getParcelable(PRODUCTS, SProductListData::class.java)
            mDialogProductResp =
                args.getParcelable(STORE_RECOMMEND, SProductResp::class.java)
        } else {
            mProductListData =
                args.getParcelable(PRODUCTS)
            mDialogProductResp =
                args.getParcelable(STORE_RECOMMEND)
        }

        traceDataJsonStr = args.getString(S_TRACE_DATA) ?: ""
        memberLayerId = args.getString(MEMBER_LAYER_ID) ?: ""
        memberLayerGroupId = args.getString(MEMBER_GROUP_ID) ?: ""
        memberPayConfigId = args.getString(MEMBER_PAY_CONFIG_ID) ?: ""

        isSpeedClick = args.getBoolean(IS_SPEED_CLICK)

        highPricePage = args.getBoolean(HIGH_PRICE_PAGE)

        pageFrom = args.getString(PAGE_FROM) ?: PAGE_FROM_OLD_STORE

        // Only a non-empty layer id is forwarded to the view model.
        if (!TextUtils.isEmpty(memberLayerId)) {
            viewModel.setMemberLayerId(memberLayerId)
        }
        initLayout()

        // Closes the dialog-style store and records the close for both the button and the purchase
        // wall.
        binding.dialogTop.ivClose.click {
            showUnlock()
            STraceManager.traceButtonClick(
                appCtx.resources.getString(R.string.s_button_name_play_topup_close),
                appCtx.resources.getString(R.string.s_page_play),
            )
            val dynamicMap = traceMap(queryFrom = 0)
            dynamicMap["click_from"] = "close"
            STraceManager.tracePurchaseWallClick(dynamicMap)
        }

        binding.recyclerView.apply {
            // Two-column grid. Setting the controller here is the first access of the lazy
            // controller.
            layoutManager = GridLayoutManager(context, 2)
            setController(controller)
            itemAnimator = null
            // 监听 view 可见的百分比
            val visibilityTracker = EpoxyVisibilityTracker().apply {
                // Counts a partial impression only when the item is fully visible.
                partialImpressionThresholdPercentage = 100
            }
            visibilityTracker.attach(binding.recyclerView)
        }
        binding.emptyView.tvEmptyText2.text = ""

        binding.emptyView.tvEmptyButton.setOnClickListener {
            refreshProductList()
        }
        binding.emptyView.tvEmptyButton.visibility = View.VISIBLE
        binding.cBar.findViewById<View>(R.id.tv_right).click {
            clickRestore()
        }

        // UniqueOnly stops a value that was already handled from being delivered again when the
        // view re-subscribes. A failed request shows the empty view in place of the list.
        viewModel.onAsync(SStoreState::requestProductList, UniqueOnly("requestProductList"), onFail = {
            dismissProgress()
            binding.emptyView.clEmptyViewRoot.visible()
            binding.recyclerView.gone()
        }) {
            dismissProgress()
            // The subscribe config name comes from the first subscribe product, or is empty when
            // there is none.
            val size = it.data?.subscribeProducts?.size ?: 0
            val subscribeConfigName =
                if (size > 0 && it.data?.subscribeProducts?.get(0)?.subscribeConfigName != null) {
                    it.data?.subscribeProducts?.get(0)?.subscribeConfigName ?: ""
                } else {
                    ""
                }

            // The purchase-center show event is sent only for the full page and only when template
            // products exist.
            if (mProductPosition == 2 && it.data?.templateProducts?.isNotEmpty() == true) {
                STraceManager.tracePurchaseCenterShow(
                    it.data!!.productMemberLayerId ?: "",
                    it.data!!.templateProducts!![0].payConfigName ?: "",
                    it.data!!.subscribeMemberLayerId ?: "",
                    subscribeConfigName,
                )
            }

            // The list is shown only when all three hold: the code is OK, the page is not a
            // high-price page without promotion products, and template or subscribe products are
            // not both empty. For example, a high-price page whose template list is filled but
            // whose promotion list is empty still shows the empty view.
            if (it.code == SApiCode.OK &&
                !(highPricePage && it.data?.promotionProducts.isNullOrEmpty()) &&
                !(
                    it.data?.templateProducts.isNullOrEmpty() &&
                        it.data?.subscribeProducts.isNullOrEmpty()
                    )
            ) {
                binding.emptyView.clEmptyViewRoot.gone()
                binding.recyclerView.visible()
            } else {
                binding.emptyView.clEmptyViewRoot.visible()
                binding.recyclerView.gone()
            }
        }
        // Hides the empty view and reloads through refresh, which does nothing until isLoaded is
        // true.
        binding.emptyView.tvEmptyButton.click {
            binding.emptyView.clEmptyViewRoot.gone()
            showProgress()
            refresh()
        }

        // On success the returned order number is stored and billing starts for the selected
        // product's store id. On failure only the progress indicator is removed.
        viewModel.onAsync(
            SStoreState::createOrder,
            UniqueOnly("createOrder"),
            onFail = {
                dismissProgress()
            },
        ) {
            mCurrentOrderNumber = it.data
            startPayGoogle(mCurtSelectProduct?.extendProductId, mCurrentOrderNumber)
        }
        // Any value above -1 counts as a failed order: it clears the shared flag and shows either
        // the unknown-error dialog, when isDomain holds, or a toast.
        viewModel.onEach(SStoreState::createOrderState, UniqueOnly("createOrderState")) {
            if (it > -1) {
                isCreatingOrder = false
                dismissProgress()
                if (isDomain()) {
                    context?.let { SUnknownErrorDialog.Builder(it).build().show() }
                } else {
                    // getString throws when the fragment is detached, so the message falls back to
                    // the application resources.
                    val message = try {
                        getString(R.string.product_error)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.product_error)
                    }
                    toastOnUi(message)
                }
            }
        }

        // On failure the consume trace records "failed" and the throwable text. On success, the
        // trace and the follow-up both treat a null verifyReceiptFlag as success; only an explicit
        // false or a non-OK code counts as failure.
        viewModel.onAsync(
            SStoreState::verifyOrder,
            UniqueOnly("verifyOrder"),
            onFail = {
                SDebugLog.e("SBilling", "verify-failed")
                dismissProgress()
                STraceManager.tracePayInfo(
                    "consume",
                    "failed",
                    mCurtSelectProduct?.extendProductId.toString(),
                    mCurrentOrderNumber.toString(),
                    "java:$it",
                )
            },
        ) {
            dismissProgress()
            STraceManager.tracePayInfo(
                "consume",
                if (
                    it.code == SApiCode.OK &&
                    (it.data?.verifyReceiptFlag != false)
                ) {
                    "success"
                } else {
                    "failed"
                },
                mCurtSelectProduct?.extendProductId.toString(),
                mCurrentOrderNumber.toString(),
                "java:${it.msg}",
            )
            if (it.code == SApiCode.OK && (it.data?.verifyReceiptFlag != false)) {
                buildVerifyOrder(it)
            }
        }
        // A verified purchase is acknowledged when the selected product id starts with "sub", and
        // consumed otherwise. With the Play Billing library, consuming lets an in-app item be
        // bought again. The product id is read when the purchase arrives, not when the order was
        // created.
        viewModel.onEach(
            SStoreState::verifiedPurchase,
            UniqueOnly("googlePurchase"),
        ) {
            it?.let {
                if (mCurtSelectProduct?.extendProductId != null &&
                    mCurtSelectProduct!!.extendProductId!!.startsWith("sub")
                ) {
                    billProxy.onAcknowledgePurchase(
                        mGoogleBillingListener,
                        it,
                        mCurtSelectProduct?.extendProductId.toString(),
                        mCurrentOrderNumber.toString(),
                    )
                } else {
                    billProxy.onConsumeAsync(
                        mGoogleBillingListener,
                        it,
                        mCurtSelectProduct?.extendProductId.toString(),
                        mCurrentOrderNumber.toString(),
                    )
                }
            }
        }
        // Forwards user changes posted on the event bus to the view model.
        observeEvent<SUserInfo>("userInfoChanged") {
            viewModel.updateUserInfo(it)
        }
        // Set before the first load so that the refresh call below is not skipped.
        isLoaded = true
        val productListData = mProductListData
        // Position 1 with a product list passed in uses it directly. Position 3 works out the
        // high-price flag on the IO dispatcher and shows the recommendation dialog only if the
        // flag is true. Every other case, including position 1 without a list, loads from the
        // server.
        if (1 == mProductPosition && productListData != null) {
            viewModel.setProducts(productListData)
        } else if (mProductPosition == 3) {
            lifecycleScope.launch(Dispatchers.Main) {
                val showStoreRecommendView = withContext(Dispatchers.IO) {
                    return@withContext loadHighPriceFlag()
                }
                if (showStoreRecommendView) {
                    showStoreRecommendView()
                }
            }
        } else {
            refresh()
        }

        // The one-second delay runs in lifecycleScope, so the wall-show trace is dropped if the
        // fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            if (mProductPosition == 2) {
                delay(1000)
                STraceManager.tracePurchaseWallShow(traceMap(queryFrom = 0))
            }
        }
    }

    /**
     * Mavericks calls this on state changes; the whole state is handed to the Epoxy controller as
     * its data.
     */
    override fun invalidate() {
        withState(viewModel) {
            controller.setData(it)
        }
    }

    /**
     * Requests products for position 3 when the store was opened by a speed click or from the new
     * upgrade page, and for the real position otherwise. The pay and client retry counters are
     * reset to 0.
     */
    private fun refreshProductList() {
        showProgress()
        viewModel.getProductList(
            if (isSpeedClick || PAGE_FROM_NEW_UPGRADE == pageFrom) {
                3
            } else {
                mProductPosition
            },
            mContentId,
            mSectionId,
        )
        viewModel.updateUserInfo()
        mPayTries = 0
        mClientTries = 0
    }

    /**
     * After the product reload, queryOrders(true) checks Google Play for purchases that are still
     * open.
     */
    override fun refresh() {
        super.refresh()
        if (!isLoaded) return
        refreshProductList()
        queryOrders(true)
    }

    /**
     * Position 2 gets the toolbar, restore action, back handling and recommendation request. The
     * other positions hide the toolbar and style the header and background according to pageFrom,
     * then make the parent dialog non-cancelable.
     */
    private fun initLayout() {
        if (mProductPosition == 2) {
            binding.cBar.visible()
            binding.cBar.findViewById<View>(R.id.tv_right).visible()
            binding.dialogTop.root.gone()
            if (pageFrom == PAGE_FROM_NEW_UPGRADE) {
                binding.vBgBottom.visible()
                binding.vBg.visible()
                binding.vBgTop.visible()
                binding.tvTopUp.gone()
                binding.tvTopUpSub.gone()
                context?.let {
                    binding.vBg.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.s_shape_top_up_bg_3,
                    )
                }
                binding.vBgTop.setImageResource(R.drawable.s_bg_new_story_top)
            }
            // 监听物理返回键
            activity?.let {
                // Registered with this fragment as lifecycle owner, so the callback is removed
                // when the fragment is destroyed.
                it.onBackPressedDispatcher.addCallback(
                    this,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // && binds tighter than ||. The page finishes when a payment is
                            // running, when the recommendation dialog was already built, or when
                            // neither the state nor the arguments offer a recommended product.
                            // Otherwise the first back press shows the dialog. The dialog field
                            // stays set once built, so the next back press finishes.
                            if (viewModel.isPayment || storeRecommendDialog != null ||
                                (controller.currentData as? SStoreState)?.recommendProduct == null &&
                                mDialogProductResp == null
                            ) {
                                finish()
                            } else {
                                showStoreRecommendView()
                            }
                        }
                    },
                )
            }
            // Loads the recommended product that the back-press dialog reads from the state.
            viewModel.getProductRecommend()
        } else {
            binding.cBar.gone()

            when (pageFrom) {
                PAGE_FROM_OLD_STORE -> {
                    binding.vBgTop.gone()
                    binding.tvTopUp.gone()
                    binding.tvTopUpSub.gone()
                    binding.dialogTop.root.visible()
                    binding.dialogTop.groupCoins.gone()
                    binding.dialogTop.tvTitle.visible()
                    // INVISIBLE keeps the background's layout space while hiding it for the
                    // dialog-first mode.
                    if (mProductPosition == 3) {
                        binding.vBg.invisible()
                    } else {
                        context?.let {
                            binding.vBg.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.s_bg_recharge_dialog,
                            )
                        }
                    }
                }

                PAGE_FROM_NEW_DIALOG -> {
                    binding.tvTopUp.gone()
                    binding.tvTopUpSub.gone()
                    binding.vBgTop.gone()
                    binding.dialogTop.root.visible()
                    // Only flag values 0 and 1 change the header; any other value leaves the
                    // layout as inflated.
                    if (SVideoApp.abTestFlag == 0) {
                        binding.vBg.gone()
                        binding.dialogTop.tvTitle.visible()
                        binding.dialogTop.groupCoins.invisible()
                    }
                    if (SVideoApp.abTestFlag == 1) {
                        binding.vBg.visible()
                        binding.dialogTop.tvTitle.gone()
                        binding.dialogTop.groupCoins.visible()
                        context?.let {
                            binding.vBg.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.s_shape_top_up_bg_4,
                            )
                        }
                        formatUserCoins()
                    }
                }

                PAGE_FROM_NEW_UPGRADE -> {
                    binding.vBg.visible()
                    binding.vBgTop.visible()
                    binding.tvTopUp.gone()
                    binding.tvTopUpSub.gone()
                    binding.dialogTop.root.gone()
                    context?.let {
                        binding.vBg.background = ContextCompat.getDrawable(
                            it,
                            R.drawable.s_shape_top_up_bg_3,
                        )
                    }
                    // High-price pages get a skip button. It closes the store and posts
                    // "speedClick" or "lock" so the listener knows how the wall was reached.
                    if (highPricePage) {
                        binding.vBgBottom.visible()
                        binding.tvSkip.visible()
                        binding.tvSkip.click {
                            controller.dismiss()
                            LiveEventBus.get<String>("event_high_price_close")
                                .post(if (isSpeedClick) "speedClick" else "lock")
                            STraceManager.tracePurchaseWallClick(
                                traceMap(queryFrom = 0).apply {
                                    put("click_from", "close")
                                },
                            )
                        }
                        binding.vBgTop.setImageResource(R.drawable.s_bg_new_story_top)
                        SSharedPreferencesUtil.instance?.setShowHighPrice()
                    } else {
                        context?.let {
                            binding.vBg.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.s_shape_top_up_bg,
                            )
                            // Converts 16dp to pixels. Only the top corners are rounded, and the
                            // stroke width is given in pixels.
                            val radius = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                it.resources.displayMetrics,
                            )
                            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                                .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                                .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                                .build()
                            binding.vBg.shapeAppearanceModel = shapeAppearanceModel
                            binding.vBg.strokeColor =
                                ContextCompat.getColorStateList(it, R.color.s_color_ff555555)
                            binding.vBg.strokeWidth = 4f
                        }
                        binding.vBgTop.setImageResource(R.drawable.s_ic_vip_subs_img_3)
                    }
                }
            }
            (parentFragment as? DialogFragment)?.isCancelable = false
        }
    }

    /**
     * Builds analytics fields from the selected product and the entry ids. queryFrom 0 adds
     * purchase_wall_type, 1 (the default) adds the order fields, and any other value adds neither.
     * Null values become the text "null" through toString.
     */
    internal fun traceMap(
        message: String = "",
        result: String = "",
        queryFrom: Int = 1,
    ): MutableMap<String, String> {
        // For position 1, prosource is "speed" when the store came from a speed click and "player"
        // otherwise; every other position is "profile".
        val isSpeedPlayer = if (mProductPosition == 1) true else false
        return mutableMapOf<String, String>().apply {
            put("isNewStyle", (SVideoApp.abTestFlag == 1).toString())
            put("prosource", if (isSpeedPlayer && isSpeedClick) "speed" else if (isSpeedPlayer) "player" else "profile")
            put("layer_id", if (isSpeedPlayer) memberLayerId else viewModel.traceLayerID)
            put("group_id", if (isSpeedPlayer) memberLayerGroupId else viewModel.traceGroupID)
            put("pay_panel_config_id", if (isSpeedPlayer) memberPayConfigId else viewModel.payPanelConfigID)
            put("s_product_id", mCurtSelectProduct?.extendProductId.toString())
            put("s_product_id_inner", mCurtSelectProduct?.productId.toString())
            put(
                "product_type",
                when {
                    mCurtSelectProduct?.type == 1 -> "topup"
                    mCurtSelectProduct?.type == 0 -> "subscribe"
                    else -> "null"
                },
            )
            put("coins_base", mCurtSelectProduct?.coinsBuy.toString())
            put("coins_gift", mCurtSelectProduct?.coinsBonus.toString())
            put("product_price", mCurtSelectProduct?.price.toString())
            put("product_cycle", SubscribeCycle.getCycleName(mCurtSelectProduct?.cycle ?: 0).toString())
            put("balance", SAccountManager.instance.user?.coinBalance.toString())

            if (isSpeedPlayer) {
                put("content_id", mContentId.toString())
                put("content_name", mContentName.toString())
                put("episode_id", mSectionId.toString())
                put("episode_name", mSectionName.toString())
            }
            if (queryFrom == 0) {
                // Example: with pageFrom new_subs, highPricePage false and isSpeedClick true, the
                // type is "half_subscribe".
                val purchaseWallType =
                    when (pageFrom) {
                        PAGE_FROM_OLD_STORE -> {
                            if (isSpeedPlayer) "half_screen" else "full_screen"
                        }

                        PAGE_FROM_NEW_TOP_UP -> "full_screen"
                        PAGE_FROM_NEW_DIALOG -> "half_screen"
                        PAGE_FROM_NEW_UPGRADE -> {
                            if (highPricePage) {
                                "full_promotion"
                            } else if (isSpeedClick) {
                                "half_subscribe"
                            } else {
                                "full_subscribe"
                            }
                        }

                        else -> {
                            if (isSpeedPlayer) "half_screen" else "full_screen"
                        }
                    }
                put("purchase_wall_type", purchaseWallType)
            }
            if (queryFrom == 1) {
                put("orderId", mCurrentOrderNumber.toString())
                put("message", message)
                put("origin_transaction_id", "")
                put("transaction_id", "")
                put("result", result)
            }
        }
    }

    // 下单接口是否走备用域名
    private fun isDomain(): Boolean {
        // True when either create-order path is mapped to the fixed host string; the
        // createOrderState handler uses it to choose the error dialog over a toast.
        val urlMap = SVideoApp.requestUrl
        return urlMap["/member/topup/createOrder"] == "fallback.example"
            || urlMap["/member/subscribe/createOrder"] == "fallback.example"
    }

    /**
     * 按入口位置关闭商店
     */
    private fun activityClose() {
        // Position 1 hides the store and notifies the player, position 3 posts the product-dialog
        // close event and dismisses, and anything else finishes the host.
        when (mProductPosition) {
            1 -> showUnlock()
            3 -> {
                LiveEventBus.get<Boolean>("event_dialog_product_close").post(true)
                controller.dismiss()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * An orderType of 2 is handled as a subscription. The full page clears its own subscribe
     * products; the other positions post subscribe_change instead. The preference flag is stored
     * under a key that includes the user code.
     */
    private fun buildSUBSView(data: ResponseData<VerifyReceiptResp>) {
        if (data.data?.orderType == 2) {
            if (mProductPosition != 2) {
                LiveEventBus.get<Boolean>("subscribe_change").post(true)
            } else {
                viewModel.setSubscribeProducts(emptyList())
            }
            SSharedPreferencesUtil.instance?.putBoolean(
                "vip_mature_show${SAccountManager.instance.user?.code}",
                true,
            )
        }
    }

    /**
     * Runs only after a successful verification. It always refreshes the user info, reports to
     * analytics and updates the subscription view. The pay-success toast and email prompt depend
     * on paySuccess, and login routing depends on bind state and position.
     */
    private fun buildVerifyOrder(data: ResponseData<VerifyReceiptResp>) {
        LiveEventBus.get<Boolean>("getUserInfo").post(true)
        if (paySuccess) {
            val string = try {
                getString(R.string.s_pay_success)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_pay_success)
            }
            toast(string)
        }
        reportToMedia(data)
        if (mProductPosition != 2) {
            LiveEventBus.get<Boolean>("PaySuccess").post(true)
        }
        buildSUBSView(data)
        // A true fillInEmailFlag means no email is needed, as the log message below states. On the
        // full page, an unbound user is still sent to login.
        if (data.data?.fillInEmailFlag == true) {
            SDebugLog.d("SBilling", "不需要补充邮箱")
            if (mProductPosition != 2) {
                LiveEventBus.get<Boolean>("update_email_suc").post(true)
            }
            if (SAccountManager.instance.user?.isBind() != true && mProductPosition == 2) {
                DRouter.build("/login").putExtra("route_from", "store").start()
                SVideoApp.queryThirdPartAssetsBean = null
            }
        } else {
            // On the full page an unbound user is sent to login and the third-party assets are
            // cleared. Otherwise the response gets the price and page details and, once per
            // successful payment, either the email dialog or the need_update_email event;
            // paySuccess is then cleared.
            if (SAccountManager.instance.user?.isBind() != true && mProductPosition == 2) {
                DRouter.build("/login").putExtra("route_from", "store").start()
                SVideoApp.queryThirdPartAssetsBean = null
            } else {
                SDebugLog.d("SBilling", "需要补充邮箱")
                data.data?.price = mCurtSelectProduct?.price?.toFloat()
                data.data?.pageName = mPageName
                data.data?.routeSource = mRouteSource
                if (paySuccess) {
                    if (mProductPosition != 2) {
                        LiveEventBus.get<VerifyReceiptResp?>("need_update_email").post(data.data)
                    } else {
                        data.data?.let {
                            SUpdateEmailDialogFragment.newInstance(it)
                                .show(childFragmentManager, "UpdateEmailStore")
                        }
                    }
                    paySuccess = false
                }
            }
        }
    }

    private fun reportToMedia(data: ResponseData<VerifyReceiptResp>) {
        if (SSpUtil.isWithinSevenDays()) {
            if (mCurtSelectProduct == null) return
            val price = mCurtSelectProduct?.price?.toDouble()
            if (price != null && price > 0.0) {
                if (data.data?.orderType == 2) {
                    val bundle = Bundle()
                    bundle.putString("_valueToSum", mCurtSelectProduct?.price)
                    bundle.putString("fb_currency", "USD")
                    AppEventsLogger.newLogger(requireContext())
                        .logEvent("Subscribe", mCurtSelectProduct?.price?.toDouble() ?: 0.0, bundle)
                    AppEventsLogger.newLogger(requireContext())
                        .logEvent("fb_mobile_purchase", mCurtSelectProduct?.price?.toDouble() ?: 0.0, bundle)
                    Firebase.analytics.logEvent(
                        "s_subscribe",
                        bundleOf("value" to mCurtSelectProduct?.price, "currency" to "USD"),
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("_valueToSum", mCurtSelectProduct?.price)
                    bundle.putString("fb_currency", "USD")
                    AppEventsLogger.newLogger(requireContext())
                        .logEvent("fb_mobile_purchase", mCurtSelectProduct?.price?.toDouble() ?: 0.0, bundle)
                    Firebase.analytics.logEvent(
                        "s_purchase",
                        bundleOf("value" to mCurtSelectProduct?.price, "currency" to "USD"),
                    )
                }
            }
        }
    }

    /**
     * Shows the retention dialog for a single recommended product. The product is made the current
     * selection, with its external id and operation config copied into the fields that order
     * creation and billing read. Any exception closes the store.
     */
    private fun showStoreRecommendView() {
        try {
            if (mProductPosition == 3) {
                binding.dialogTop.root.visibility = View.INVISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
            }
            // A store that is hidden or no longer attached closes instead of showing the dialog.
            if (isHidden || !isAdded) {
                activityClose()
                return
            }
            var traceInMap: MutableMap<String, String>? = null
            if (mProductPosition != 3) {
                STraceManager.tracePageShow("play_inter", SAppLifecycleManager.geRouteSource())
                (controller.currentData as? SStoreState)?.recommendProduct?.let {
                    val productId = it.externalProductId
                    it.extendProductId = productId
                    if (it.type == 1) {
                        it.payConfigId = it.operationConfigId
                    } else {
                        it.subscribeConfigId = it.operationConfigId
                    }
                    mCurtSelectProduct = it
                }
                traceInMap = mutableMapOf<String, String>().apply {
                    put("isNewStyle", (SVideoApp.abTestFlag == 1).toString())
                    put("prosource", "profile")
                    put("layer_id", viewModel.traceLayerID)
                    put("group_id", viewModel.traceGroupID)
                    put("pay_panel_config_id", viewModel.payPanelConfigID)
                    put("s_product_id", (controller.currentData as? SStoreState)?.recommendProduct?.extendProductId.toString())
                    put("s_product_id_inner", (controller.currentData as? SStoreState)?.recommendProduct?.productId.toString())
                    put("product_cycle", SubscribeCycle.getCycleName((controller.currentData as? SStoreState)?.recommendProduct?.cycle ?: 0).toString())
                    val type = (controller.currentData as? SStoreState)?.recommendProduct?.type
                    put("product_type", if (type == 1) "topup" else if (type == 0) "subscribe" else "null")
                    put("coins_base", (controller.currentData as? SStoreState)?.recommendProduct?.coinsBuy.toString())
                    put("coins_gift", (controller.currentData as? SStoreState)?.recommendProduct?.coinsBonus.toString())
                    put("product_price", (controller.currentData as? SStoreState)?.recommendProduct?.price.toString())
                    put("balance", SAccountManager.instance.user?.coinBalance.toString())
                }
            } else {
                STraceManager.tracePageShow("store_inter", SAppLifecycleManager.geRouteSource())
                // Position 3 takes its product from the arguments and its trace fields from the
                // JSON passed in. If parsing fails, the map is null, and the traces then receive
                // an empty map.
                mCurtSelectProduct = mDialogProductResp
                mCurtSelectProduct?.apply {
                    extendProductId = externalProductId
                    if (type == 1) {
                        payConfigId = operationConfigId
                    } else {
                        subscribeConfigId = operationConfigId
                    }
                }
                try {
                    if (traceDataJsonStr.isNotBlank()) {
                        val type = Types.newParameterizedType(
                            MutableMap::class.java,
                            String::class.java,
                            String::class.java,
                        )
                        val adapter = Moshi.Builder().build().adapter<MutableMap<String, String>>(type)
                        traceInMap = adapter.fromJson(traceDataJsonStr)
                        // This branch runs only for position 3, so prosource is always set to
                        // "player" here.
                        traceInMap?.put("prosource", if (mProductPosition == 3) "player" else "profile")
                    }
                } catch (e: Exception) {
                    traceInMap = null
                }
            }
            // Fills in localized prices from the app-wide map, keyed by store id; a missing id
            // gives an empty string.
            if (SVideoApp.productMap.isNotEmpty()) {
                val productId = mCurtSelectProduct?.extendProductId
                mCurtSelectProduct?.formattedPrice = productId?.let { SVideoApp.productMap[it] } ?: ""
                val productId2 = mCurtSelectProduct?.displayExternalProductId
                mCurtSelectProduct?.formattedPrice2 = productId2?.let { SVideoApp.productMap[it] } ?: ""
            }

            val extendProductId = mCurtSelectProduct?.extendProductId.toString()
            // Store ids that start with "sub" get the subscription title and text; everything else
            // gets the limited-offer title.
            if (mCurtSelectProduct != null && extendProductId.startsWith("sub")) {
                mCurtSelectProduct?.title = getString(R.string.text_recommended_to_you)
                mCurtSelectProduct?.subscribeText = getString(R.string.text_watch_all_ep)
            } else {
                mCurtSelectProduct?.title = getString(R.string.text_limit_special_offer)
            }
            val string = try {
                getString(R.string.label_coins)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.label_coins)
            }

            // The struck price is formattedPrice2 if present, else "$" plus displayPrice, unless
            // displayPrice is null or "0.00". Example: displayPrice "9.99" gives "$9.99".
            val originalPrice =
                if (!TextUtils.isEmpty(mCurtSelectProduct?.formattedPrice2)) {
                    mCurtSelectProduct?.formattedPrice2 ?: ""
                } else {
                    if (mCurtSelectProduct?.displayPrice != null &&
                        mCurtSelectProduct?.displayPrice != "0.00"
                    ) {
                        "$" + mCurtSelectProduct?.displayPrice
                    } else {
                        ""
                    }
                }
            val currentPrice = if (!TextUtils.isEmpty(mCurtSelectProduct?.formattedPrice)) {
                mCurtSelectProduct?.formattedPrice ?: ("$" + mCurtSelectProduct?.price)
            } else {
                "$" + (mCurtSelectProduct?.price)
            }
            // mCurtSelectProduct!! throws when no product was selected; the catch below then
            // closes the store.
            storeRecommendDialog = SProductRespDialog.Builder(requireContext())
                .setTitle(mCurtSelectProduct?.title ?: "")
                .setCoinsBuy(
                    (mCurtSelectProduct?.coinsBuy).toString(),
                )
                .setCoinsBonus(
                    (mCurtSelectProduct?.coinsBonus ?: 0).toString(),
                )
                .setCoinsText(
                    mCurtSelectProduct?.coinSuffixText ?: string,
                )
                .setFormattedPrice(currentPrice)
                .setOriginalPrice(originalPrice)
                .setSubscribeText(mCurtSelectProduct?.subscribeText ?: "")
                .setMarketingCopy(
                    SStringUtils.getCycleTitle(requireContext(), mCurtSelectProduct!!.cycle),
                )
                .setImgUrl(mCurtSelectProduct?.imageUrl ?: "")
                .listener(object : SProductRespDialog.OnClickListener {
                    override fun onClick() {
                        showProgress()
                        val productResp: SProductResp = mCurtSelectProduct!!
                        // Positions above 2 are sent to order creation as position 1.
                        // productSourceType 2 marks an order placed from this dialog.
                        val position = if (mProductPosition > 2) 1 else mProductPosition
                        viewModel.createOrder(productResp, position, mContentId, mSectionId, productSourceType = 2)
                        STraceManager.tracePurchaseRetainClick(
                            traceInMap?.apply { put("button_name", "pay_button") } ?: emptyMap(),
                        )
                    }

                    override fun onClose() {
                        activityClose()
                        STraceManager.tracePurchaseRetainClick(
                            traceInMap?.apply { put("button_name", "close") } ?: emptyMap(),
                        )
                    }
                }).build()
            storeRecommendDialog?.setOnShowListener {
                STraceManager.tracePurchaseRetainShow(traceInMap ?: emptyMap())
            }
            storeRecommendDialog?.show()
        } catch (e: Exception) {
            activityClose()
            SDebugLog.e(TAG, "showStoreRecommendView crash line ${SAppUtil.currentLineNumber}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Called by the controller for its close action; records the wall close, then hides the store.
     */
    override fun onClickClose() {
        val dynamicMap = traceMap(queryFrom = 0)
        dynamicMap["click_from"] = "close"
        STraceManager.tracePurchaseWallClick(dynamicMap)
        showUnlock()
    }

    override fun onClickRestore() {
        clickRestore()
    }

    /**
     * Restore is a non-forced query of the open Google Play orders, shown with a progress
     * indicator.
     */
    private fun clickRestore() {
        SDebugLog.d("jdoe", "click")
        showProgress()
        consumedInTwoSeconds(false)
    }

    /**
     * Shows the coin balance (0 when there is no user) and the unlock price. If formatting or
     * resource lookup throws, it falls back to plain text built from the application resources.
     */
    private fun formatUserCoins() {
        try {
            val string = String.format("%d", SAccountManager.instance.user?.coinBalance ?: 0)
            val unlockPrice = String.format("%d", unLockPrice)
            binding.dialogTop.tvBalanceCount.setHtml(
                StringBuilder(": $string ${resources.getString(R.string.label_coins)}").toString(),
            )
            binding.dialogTop.tvCoinsDesc.setHtml(
                StringBuilder(": $unlockPrice ${resources.getString(R.string.label_coins)}").toString(),
            )
        } catch (e: Exception) {
            binding.dialogTop.tvBalanceCount.text =
                StringBuilder(": ${SAccountManager.instance.user?.coinBalance ?: 0} ${appCtx.resources.getString(R.string.text_30_coins_n)}")
            binding.dialogTop.tvCoinsDesc.text =
                StringBuilder(": $unLockPrice ${appCtx.resources.getString(R.string.text_30_coins_n)}")
        }
    }

    /**
     * Only delegates to queryOrders with the same force flag.
     */
    internal fun consumedInTwoSeconds(force: Boolean) {
        queryOrders(force)
    }

    /**
     * Ids that start with "sub" are queried as "subs" products; any other id, including null, is
     * queried as "inapp". The product id and order number are passed twice, as the method
     * signature requires.
     */
    private fun startPayGoogle(productId: String?, orderNumber: String? = null) {
        SDebugLog.e("SBilling", "服务端创建订单成功，$productId:$orderNumber")
        val productType = when {
            productId != null && productId.startsWith("sub") -> "subs"
            else -> "inapp"
        }
        billProxy.onQueryProductDetailsAsync(
            mGoogleBillingListener,
            productType,
            productId,
            orderNumber,
            productId,
            orderNumber,
        )
    }

    /**
     * Dismisses the controller and posts the store-close event. For a speed-click entry it posts
     * false and clears the flag, so later closes post true.
     */
    internal fun showUnlock() {
        controller.dismiss()
        if (isSpeedClick) {
            isSpeedClick = false
            LiveEventBus.get<Boolean>("event_dialog_store_close").post(false)
        } else {
            LiveEventBus.get<Boolean>("event_dialog_store_close").post(true)
        }
    }

    /**
     * On the full page every view destruction is also traced as a wall close.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mProductPosition == 2) {
            val dynamicMap = traceMap(queryFrom = 0)
            dynamicMap["click_from"] = "close"
            STraceManager.tracePurchaseWallClick(dynamicMap)
        }
    }

    /**
     * The callback receives the force flag and this fragment for handling the orders it finds.
     */
    internal fun queryOrders(force: Boolean = false) {
        billProxy.queryOrders(QueryOrdersCallback(force, this))
    }

    /**
     * A response code of 1 (USER_CANCELED in the Play Billing library) reports state "3"; every
     * other code, and a null result, reports "2". The message defaults to a fixed failure text.
     */
    internal fun updateProductState(billingResult: BillingResult? = null) {
        val result = if (billingResult?.responseCode == 1) {
            "3"
        } else {
            "2"
        }
        val message = billingResult?.toString() ?: "查询商品详情失败"
        viewModel.updateOrderState(
            mCurrentOrderNumber.toString(),
            result,
            message,
            mCurtSelectProduct?.type.toString(),
        )
    }

    internal var mClientTries = 0
    internal val maxTries = 3
    /**
     * Holds this fragment through SWeakReferenceHandler; its messages lead to BillingClient
     * reconnection attempts through SGoogleBillingManager, counted in mClientTries.
     */
    internal val mHandler: Handler =
        SWeakReferenceHandler(
            this@StoreFragment,
            object : SWeakReferenceHandler.IHandlerMessageByRef<StoreFragment> {
                override fun handleMessageByRef(t: StoreFragment, message: Message?) {
                    if (maxTries >= mClientTries) {
                        SDebugLog.e("SBilling", "BillingClient 重连达到最大次数：$mClientTries")
                        mClientTries = 0
                    } else {
                        SDebugLog.d("SBilling", "BillingClient 重连第 $mClientTries 次")
                        try {
                            context?.let {
                                SGoogleBillingManager.instance?.createClient(it)
                            }
                            throw Exception("测试")
                        } catch (e: Exception) {
                            e.addSuppressed(Exception("StoreFragment create client error"))
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            },
        )

    /**
     * Billing callback object shared by product queries, consumption and acknowledgement; it
     * receives this fragment.
     */
    internal val mGoogleBillingListener = StoreGoogleBillingListener(this)

    /**
     * Reset to 0 on each product reload in refreshProductList.
     */
    internal var mPayTries: Int = 0
    /**
     * Set when the retention dialog is built; the back handler treats a non-null value as "already
     * shown".
     */
    private var storeRecommendDialog: SProductRespDialog? = null
    /**
     * Controls the pay-success toast and the email prompt in buildVerifyOrder, which clears it
     * once the prompt is handled.
     */
    var paySuccess: Boolean = false
}
