/*
 * Drives the home screen: it renders paged home content through an Epoxy controller fed by
 * SHomeViewModel state, and it handles search, pull-to-refresh and load-more. Requests start on
 * the view model, their results arrive in onAsync callbacks, and invalidate pushes each new state
 * into the controller and recomputes the load-more flags, which page module data first and column
 * data after it. A bottom overlay shows either a login guide or the last-played item, with the
 * guide taking priority; clicks open login, playback or search. Inline video rows
 * (SItemSignRowView) are played, paused or released on scroll-idle, lifecycle and hidden-state
 * changes, and all muting goes through the SVideoApp.homePlayerMute flag. Trailer reminders go
 * through a dialog, a calendar permission check and a calendar insert before the remind request is
 * sent.
 */
package com.taltenia.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.DRouter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.SContent
import com.taltenia.data.SModuleItem
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.view.SItemSignRowView
import com.taltenia.ui.login.SLoginActivity
import com.taltenia.utils.CalendarManager
import com.taltenia.utils.CheckPermission
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.ToastUtils
import com.taltenia.utils.click
import com.taltenia.utils.setHtml
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SGuideLoginDialog
import com.taltenia.views.dialog.SHomeFullScreenDialog
import com.taltenia.views.dialog.SHomeRecommendDialog
import com.taltenia.views.dialog.STrailerRemindDialog
import com.taltenia.vm.SMainViewModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import splitties.init.appCtx

/**
 * Acts as the MavericksView whose invalidate receives every SHomeViewModel state, and as the
 * HomeListener through which the controller reports cover clicks back here.
 */
class SHomeFragment : SBaseFragment<SFragmentHomeBinding>(R.layout.s_fragment_home),
    MavericksView, SHomeController.HomeListener {

    companion object {
        /**
         * Request code passed with the login activity launch from the guide's go button.
         */
        const val REQUEST_CODE_LOGIN = 10086
        const val REQUEST_CODE_PLAY = 10087
        const val REMIND_CLICK = "remind_click"
    }

    /**
     * Load-more state: hasMoreColumnData starts false and hasMoreModuleData starts true, so
     * load-more walks module pages before column pages; invalidate overwrites both flags from
     * state.
     */
    private var hasMoreColumnData = false
    private var pageColumnIndex = 1
    private var pageModuleIndex = 1
    /**
     * pageColumnIndex == 1 is also how the request callbacks decide that a failure happened on the
     * first page and should show the empty view.
     */
    private var hasMoreModuleData = true
    private var haveLastPlayData = false

    /**
     * Set when the calendar permission request fails, so the next onNotApply callback only
     * dismisses the dialog (and clears the flag) instead of opening the permission settings
     * screen.
     */
    private var isFailed = false
    private var remindDialog: STrailerRemindDialog? = null

    /**
     * Coin award shown in the guide text and the post-login dialog; replaced by loginGuide.award
     * when present, otherwise kept at 20.
     */
    private var mAward: Int = 20
    /**
     * Stays null unless the login guide names platform 1 with a third-party type of 0 or more; the
     * go button then falls back to a generated intent with type -1 and award 20.
     */
    private var loginIntent: Intent? = null

    /**
     * Reset to -1 on each play pass and raised once when a row starts playing, so at most one row
     * is started per pass.
     */
    private var updateIvVideo = -1

    /**
     * Passed as search_text to the search route; only a non-empty searchBoxText from the recommend
     * response replaces it.
     */
    private var searchHint: String? = ""

    /**
     * Cancelled before every new toast this fragment shows, so only one close-toast is on screen
     * at a time.
     */
    internal var toastClose: Toast? = null
    /**
     * Makes only the very first main-list response post INIT_STATE (on failure) or run
     * loadInitRows (on success); both branches clear it.
     */
    private var initLoadData = true

    /**
     * Stored so isShowHomeRecommend can check whether the full-screen dialog is already showing
     * before showing another one.
     */
    var recommendDialog: SHomeRecommendDialog? = null
    var recommendFullDialog: SHomeFullScreenDialog? = null

    /**
     * Two-span grid shared by the list and by every view lookup in the player control methods.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Activity-scoped view model resolved on first access; lazy caches the result, so a null from
     * an unattached fragment stays null.
     */
    private val mainVM: SMainViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(SMainViewModel::class.java)
        }
    }

    /**
     * Builds the extra analytics properties for a list click: column name (empty if null), column
     * id, the record's class list mapped through traceCategoryName and joined with commas, a fixed
     * impression position, and the inner index as column_position, e.g. inPosition 3 gives "3".
     */
    private fun getExtraTraceProps(
        mItem: SModuleItem<SContent>?,
        bean: SContent?,
        inPosition: Int
    ): Map<String, String?> {
        // Either input missing yields an empty map instead of partial properties.
        if (mItem == null || bean == null) return mapOf()
        val columnsName = mItem.columnName
        val columnsId = mItem.columnId.toString()
        // A null classList leaves category null in the map rather than an empty string.
        val categoryStr = bean.classList?.joinToString(",") {
            traceCategoryName(
                it
            )
        }
        return mapOf(
            "columns_name" to (columnsName ?: ""),
            "columns_id" to columnsId,
            "category" to categoryStr,
            "imp_position" to "index_home",
            "column_position" to inPosition.toString()
        )
    }

    /**
     * Fragment-scoped Mavericks view model; all onAsync subscriptions and page requests below go
     * through it.
     */
    internal val mViewModel: SHomeViewModel by fragmentViewModel()

    /**
     * Created on first use, which is the first invalidate or the setController call in init, and
     * receives this fragment as both click listener and remind-click target.
     */
    internal val controller: SHomeController by lazy {
        SHomeController(
            context = this,
            viewModel = mViewModel,
            homeListener = this,
            remindClick = SHomeFragmentRemindClickListener(this),
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        SDebugLog.e("asdf", "222222")
        // Records the search button click, then opens the search route pre-filled with the latest
        // hint.
        binding.ivHomeSearch.setOnClickListener {
            STraceManager.traceButtonClick(
                appCtx.resources.getString(R.string.s_button_search),
                appCtx.resources.getString(R.string.s_page_index_home)
            )
            DRouter.build("/search")
                .putExtra("search_text", searchHint)
                .start()
        }
        // Each UniqueOnly key identifies one subscription; a success whose response code is not OK
        // is treated like a failure when it is for the first column page.
        mViewModel.onAsync(
            SHomeState::request,
            UniqueOnly("requestCollectionList"),
            {
                // A first load that fails posts 2 on INIT_STATE once; later failures skip this.
                if (initLoadData) {
                    initLoadData = false
                    LiveEventBus.get<Int>("INIT_STATE").post(2)
                }
                // Only a first-page failure replaces the list with the empty view; failures on
                // later pages leave the loaded rows alone.
                if (pageColumnIndex == 1) {
                    handleRequestFailure()
                }
            },
            {
                // loadInitRows runs on the main dispatcher inside lifecycleScope, so it is
                // cancelled if the fragment's lifecycle ends first.
                if (initLoadData) {
                    initLoadData = false
                    lifecycleScope.launch(Dispatchers.Main) {
                        loadInitRows(this@SHomeFragment, it)
                    }
                }
                if (it.code != SApiCode.OK && pageColumnIndex == 1) {
                    handleRequestFailure()
                }
            },
        )
        // Column page results stop both the refresh and load-more indicators whatever the outcome,
        // so neither spinner stays visible.
        mViewModel.onAsync(
            SHomeState::requestColumn, UniqueOnly("requestColumn"),
            {
                binding.easyRecyclerView.setRefreshing(false)
                binding.easyRecyclerView.finishLoadMore(0)
            },
            {
                binding.easyRecyclerView.setRefreshing(false)
                binding.easyRecyclerView.finishLoadMore(0)
            },
        )

        // Clears the secondary empty-view line so only the primary empty text shows.
        binding.easyRecyclerView.emptyViewText2?.text = ""

        gridLayoutManager = GridLayoutManager(context, 2)
        binding.easyRecyclerView.apply {
            layoutManager = gridLayoutManager

            // Pull-to-refresh restores the list view and restarts paging from page 1 of modules.
            setRefreshListener {
                showRecycler()
                reload()
            }
            // The empty view's retry button gets its handler from emptyButtonClick; the safe-call
            // skips it if the layout has no such button.
            emptyView?.findViewById<TextView>(R.id.tv_empty_button)?.click(
                emptyButtonClick(
                    this, this@SHomeFragment
                )
            )
        }


        // With a 100% threshold, Epoxy reports partial impressions only for items that are fully
        // on screen.
        EpoxyVisibilityTracker().apply {
            partialImpressionThresholdPercentage = 100
        }.attach(binding.easyRecyclerView.recyclerView)
        binding.easyRecyclerView.apply {
            setController(controller)

            // Example: with both page indexes at 1, load-more asks for module page 2, 3 and so on
            // while modules remain; after that it asks for column page 2, because the index is
            // raised before the call.
            setLoadMoreListener {
                when {
                    hasMoreModuleData -> {
                        pageModuleIndex++
                        mViewModel.getNewContentList(pageModuleIndex)
                    }

                    // Reached only once hasMoreModuleData is false, which invalidate also forces
                    // while a module request is loading.
                    hasMoreColumnData -> {
                        pageColumnIndex++
                        mViewModel.getColumnContentList(pageColumnIndex)
                    }

                    else -> {
                        finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }

        // When scrolling settles, the first fully visible video row starts playing and the others
        // are stopped.
        binding.easyRecyclerView.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateItemSignRowView(false, 0)
                }
            }
        })

        // Sizes the top mask to the status bar height so the search bar sits below it.
        binding.maskTop.layoutParams.height = SScreenUtils.getStatusBarHeight(requireContext())

        SDebugLog.e("asdf", "111111")
        binding.apply {
            // Loads the first module page as soon as the view is set up.
            mViewModel.getNewContentList(pageModuleIndex)
        }

        // Debounced through ClickUtil; plays the history content and logs its impression only when
        // a history id exists.
        binding.layerHistory.setOnClickListener {
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            val contentId = controller.currentData?.historyContentId
            if (contentId != null) {
                goPlayVideo(contentId)
                val bean = STraceTagBean(
                    0,
                    "history_pop",
                    contentId,
                    controller.currentData?.historyContentName,
                    ""
                )
                // Impression tag uses position 0 and the source "history_pop".
                bean.let { STraceManager.traceListImp(it) }
            }

            // The button click is traced even when there is no history content to play.
            STraceManager.traceButtonClick("history_pop_play", "index_home")
        }
        binding.layerLogin.setOnClickListener {

        }
        // Tells the server the guide was closed, then starts login for a result using the stored
        // guide intent or a default one.
        binding.tvGo.setOnClickListener {
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            mViewModel.closeLoginGuide()
            STraceManager.traceButtonClick("login_pop", "index_home")
            startActivityForResult(
                loginIntent ?: SLoginActivity.generateIntent(
                    requireContext(), -1, 20
                ), REQUEST_CODE_LOGIN
            )
        }
        // Closes the guide both on the server and locally at once, without waiting for the close
        // request's result.
        binding.ivClose.setOnClickListener {
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            mViewModel.closeLoginGuide()
            hideGuide()
            STraceManager.traceButtonClick("login_pop_close", "index_home")
        }

        // Registers the result handlers for the guide/last-play, guide-close, remind, recommend
        // and product requests.
        listenLoginAndPlay()
        listenRequestLoginGuideClose()
        listenRequestRemind()
        listenRequestHomeRecommend()
        listenRequestAllProductInfo()

        // Recommend and product data are loaded here only for a signed-in user; the login events
        // below load them otherwise.
        if (SAccountManager.getInstance().isLogin) {
            mViewModel.getHomeRecommend()
            mViewModel.getAllProductInfo()
        }
        // On a login-token or logout event, the observer ignores the Boolean value and reloads
        // everything: current module page, guide and last play, recommendations and products, then
        // loginRefresh. pageModuleIndex is not reset here, unlike reload.
        val events = arrayOf("event_login_token", "logout")
        val observer = Observer<Boolean> { isLogin ->
            binding.easyRecyclerView.emptyView?.visibility = View.GONE
            showProgress()
            mViewModel.getNewContentList(pageModuleIndex)
            mViewModel.getLoginGuideAndLastPlay()
            mViewModel.getHomeRecommend()
            mViewModel.getAllProductInfo()
            lifecycleScope.launch(Dispatchers.Main) {
                loginRefresh(this@SHomeFragment)
            }
        }
        for (event in events) {
            LiveEventBus.get(event, Boolean::class.java).observe(this, observer)
        }

        setSearchBg()

        binding.easyRecyclerView.scrollToPosition(0)
    }

    /**
     * Stops and releases every SItemSignRowView the layout manager still holds; positions without
     * an attached view return null and are skipped.
     */
    private fun closeItemSignRowView() {
        try {
            // The range runs from 0 to itemCount, or 0..0 when there is no adapter.
            for (i in 0..(binding.easyRecyclerView.adapter?.itemCount ?: 0)) {
                val view = gridLayoutManager?.findViewByPosition(i)
                if (view is SItemSignRowView) {
                    view.stopAndReleasePlayer()
                }
            }
        } catch (e: Exception) {
            // Exceptions during teardown are recorded to Crashlytics and not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Routes the remind request result to remindFailure or remindSuccess.
     */
    private fun listenRequestRemind() {
        mViewModel.onAsync(
            SHomeState::requestRemind, UniqueOnly("requestRemind"),
            this::remindFailure,
            this::remindSuccess
        )
    }

    /**
     * The recommend response supplies both the search hint and the interstitial ad unit ids.
     */
    private fun listenRequestHomeRecommend() {
        mViewModel.onAsync(
            SHomeState::requestHomeRecommend, UniqueOnly("requestHomeRecommend"),
            this::homeRecommendFailure
        ) {
            // A null or empty searchBoxText keeps the previous hint.
            it.data?.searchBoxText?.let { searchText ->
                if (!TextUtils.isEmpty(searchText)) {
                    searchHint = searchText
                }
            }
            it.data?.commercialAdConfigs?.let { list ->
                if (it.code == SApiCode.OK && !list.isNullOrEmpty()) {
                    // Ad configs are used only for an OK response with a non-empty list; each
                    // config whose location is not 1 and that has an Android id is passed to the
                    // activity view model in list order.
                    list.forEach { config ->
                        // Location 1 is not an interstitial slot
                        if (config.displayLocation != 1) {
                            config.androidAdId?.let { inAdUnitId ->
                                mainVM?.setInterAdUnitId(inAdUnitId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Product lists from an OK response are appended to the app-wide SVideoApp lists; empty lists
     * are skipped by takeIf, and productInfoRefresh runs on the main dispatcher once data is
     * present.
     */
    private fun listenRequestAllProductInfo() {
        mViewModel.onAsync(
            SHomeState::requestProductInfo, UniqueOnly("requestProductInfo"),
            this::productInfoFailure
        ) {
            // Non-OK responses leave the global product lists untouched.
            if (it.code == SApiCode.OK) {
                it.data?.let { data ->
                    val subs = data.subscribeProducts?.takeIf { subList ->
                        subList.isNotEmpty()
                    }
                    // addAll appends, so each successful response adds its items to whatever the
                    // lists already hold.
                    subs?.let { subList ->
                        SVideoApp.subsList.addAll(subList)
                        SDebugLog.d("SBilling", "后台subs = ${subList.size}")
                    }
                    val inAppList = data.templateProducts?.takeIf { inappList ->
                        inappList.isNotEmpty()
                    }
                    inAppList?.let { inAppList1 ->
                        SVideoApp.inappList.addAll(inAppList1)
                        SDebugLog.d("SBilling", "后台inApp = ${inAppList1.size}")
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        productInfoRefresh(
                            this@SHomeFragment
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == REQUEST_CODE_LOGIN) {
            showGetCoins()
        }
    }

    /**
     * Either result of the guide-close request hides the guide; success also brings back the
     * last-played layer when its data was loaded.
     */
    private fun listenRequestLoginGuideClose() {
        mViewModel.onAsync(
            SHomeState::requestCLoseLoginGuide,
            UniqueOnly("requestCLoseLoginGuide_home"),
            {
                hideGuide()
                SDebugLog.d("wss", "关闭引导失败")
            },
            {
                hideGuide()
                // showPlay still requires an empty-free tvName and both layers hidden.
                if (haveLastPlayData) {
                    showPlay()
                }
            }
        )
    }

    /**
     * Replaces the guide with the last-played layer, then shows a dialog with the award formatted
     * into the coins text.
     */
    private fun showGetCoins() {
        hideGuide()
        showPlay()
        // The dialog is built from requireContext, which throws if the fragment is no longer
        // attached.
        SGuideLoginDialog.Builder(requireContext())
            .coins(
                String.format(
                    try {
                        // Fragment.getResources throws when the fragment is detached; the fallback
                        // reads the same string from the application context.
                        resources.getString(R.string.text_login_get_coins)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.text_login_get_coins)
                    }, mAward
                )
            )
            .build()
            .show()
    }

    /**
     * Fades the search bar's background from fully transparent to a dark color as the list scrolls
     * through its first 300 units.
     */
    private fun setSearchBg() {
        val fromColor = Color.parseColor("#00FFFFFF")
        val toColor = Color.parseColor("#282A2F")
        val listener = ScrollTransparencyChangeListener(
            searchView = binding.clSearch,
            maxScroll = 300,
            startColor = fromColor,
            endColor = toColor
        )
        binding.easyRecyclerView.recyclerView.addOnScrollListener(listener)
    }

    /**
     * Shows the empty view, stops the refresh spinner and disables further load-more.
     */
    private fun handleRequestFailure() {
        binding.easyRecyclerView.showEmpty()
        binding.easyRecyclerView.setRefreshing(false)
        binding.easyRecyclerView.finishLoadMoreWithNoMoreData()
    }

    /**
     * Opens the play route; isListRecommend defaults to false, and every call shown here passes
     * false or omits it.
     */
    internal fun goPlayVideo(contentId: String?, isListRecommend: Boolean = false) {
        DRouter.build("/play")
            .putExtra("contentId", contentId)
            .putExtra("extra_from_recommend", isListRecommend)
            .start()
    }

    /**
     * Looks up the record by outer (column) and inner index in the controller's data. clickType 5
     * is traced as "trailer" and only shows a coming-soon toast; the others are traced as 1
     * banner, 2 list, 3 slide, 6 single_column, anything else list, then played.
     */
    override fun onClickCover(outPosition: Int, inPosition: Int, clickType: Int) {
        controller.currentData?.objects?.let {
            val item = it[outPosition].records?.get(inPosition)
            when (clickType) {
                // Example: clickType 5 never calls goPlayVideo, while clickType 4 falls to the
                // inner else and is traced as "list" before playing.
                5 -> {
                    STraceManager.traceListClick(
                        "trailer",
                        item?.contentId.toString(),
                        item?.contentName ?: "",
                        SAppLifecycleManager.geRouteSource(),
                        getExtraTraceProps(it[outPosition], item, inPosition)
                    )
                    context?.let { iContext ->
                        toastClose?.cancel()
                        toastClose = ToastUtils.showToastClose(
                            iContext,
                            try {
                                resources.getString(R.string.text_coming_soon)

                            } catch (e: Exception) {
                                appCtx.resources.getString(R.string.text_coming_soon)
                            },
                            1000, 0, 0
                        )
                    }
                }

                else -> {
                    // Maps the click type to the list type string used in the trace.
                    val type = when (clickType) {
                        1 -> {
                            "banner"
                        }

                        2 -> {
                            "list"
                        }

                        6 -> {
                            "single_column"

                        }

                        3 -> {
                            "slide"

                        }

                        else -> "list"
                    }
                    STraceManager.traceListClick(
                        type,
                        item?.contentId.toString(),
                        item?.contentName ?: "",
                        SAppLifecycleManager.geRouteSource(),
                        getExtraTraceProps(it[outPosition], item, inPosition)
                    )
                    // Plays by the record's contentId turned into a string, with the recommend
                    // flag set to false.
                    goPlayVideo(
                        it[outPosition].records!![inPosition].contentId.toString(),
                        false,
                    )
                }
            }
        }
    }

    /**
     * Releases all inline players after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        closeItemSignRowView()
    }

    /**
     * The last-played layer appears only when neither layer is showing and a title has been
     * loaded, so an open login guide always wins.
     */
    private fun showPlay() {
        if (binding.layerHistory.visibility == View.GONE &&
            binding.layerLogin.visibility == View.GONE &&
            binding.tvName.text.isNotEmpty()
        ) {
            binding.layerHistory.visibility = View.VISIBLE
        }
    }

    private fun hidePlay() {
        if (binding.layerHistory.visibility == View.VISIBLE) {
            binding.layerHistory.visibility = View.GONE
        }
    }

    /**
     * The close icon is shown and hidden together with the login layer.
     */
    private fun showGuide() {
        if (binding.layerLogin.visibility == View.GONE) {
            binding.layerLogin.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
        }
    }

    private fun hideGuide() {
        if (binding.layerLogin.visibility == View.VISIBLE) {
            binding.layerLogin.visibility = View.GONE
            binding.ivClose.visibility = View.GONE
        }
    }


    /**
     * A failure clears haveLastPlayData. A success first hides both layers, then shows the guide
     * if one is returned, and then fills the last-played layer if one is returned.
     */
    private fun listenLoginAndPlay() {
        mViewModel.onAsync(
            SHomeState::requestLoginPlay, UniqueOnly("requestLoginPlay_home"), {
                // With the flag cleared, a later guide-close success will not bring back the
                // last-played layer.
                haveLastPlayData = false
            }, {
                // Hiding both layers first makes every response rebuild the overlay from scratch.
                hideGuide()
                hidePlay()
                val loginGuide = it.data?.loginGuide
                val lastPlay = it.data?.lastPlay

                if (loginGuide != null) {
                    // Example: thirdPartType null becomes -1, which fails the > -1 check and keeps
                    // the earlier loginIntent.
                    if (loginGuide.platform == 1 && (loginGuide.thirdPartType ?: -1) > -1) {
                        loginIntent = SLoginActivity.generateIntent(
                            requireContext(), loginGuide.thirdPartType ?: -1, loginGuide.award ?: 20
                        )
                    }

                    // The award defaults to 20 when the guide gives none, for both the guide text
                    // and the later coins dialog.
                    mAward = loginGuide.award ?: 20
                    binding.tvText.setHtml(
                        String.format(
                            try {
                                resources.getString(
                                    R.string.text_login_to_get_the_reward_30_coins
                                )
                            } catch (e: Exception) {
                                appCtx.resources.getString(
                                    R.string.text_login_to_get_the_reward_30_coins
                                )
                            }, mAward
                        )
                    )
                    showGuide()
                }

                if (lastPlay != null) {
                    Glide.with(this@SHomeFragment)
                        .load(lastPlay.contentCoverUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover))
                        .into(binding.ivChapterImage)

                    binding.tvName.text = lastPlay.contentName

                    // Example: sequenceNo 3 and chapterNum 40 give "EP3 / EP40".
                    binding.tvNum.text = StringBuilder(
                        "EP" + lastPlay.sequenceNo.toString() + " / " + "EP" + lastPlay.chapterNum.toString()
                    )

                    // The seek bar falls back to max 100 and progress 10 when duration or played
                    // seconds are missing.
                    binding.sbDuration.max = lastPlay.videoDuration ?: 100
                    binding.sbDuration.progress = lastPlay.sectionMediaPlayedSeconds ?: 10

                    haveLastPlayData = true
                    // Only shown right away when no guide is on screen; otherwise it appears after
                    // the guide is closed.
                    if (binding.layerLogin.visibility == View.GONE) {
                        showPlay()
                    }

                }
            }
        )
    }

    /**
     * If the calendar permission is already granted, the trailer is added at once; otherwise the
     * request's success adds it, failure dismisses the dialog and sets isFailed.
     */
    private fun checkCalendarPermission() {
        if (!CheckPermission.isGranted(
                activity,
                CheckPermission.getStringsCalendar()
            )
        ) {
            // Requests through CheckPermission using the calendar permission set.
            CheckPermission.requestXXPermissions(activity,
                CheckPermission.getStringsCalendar(), object :
                    CheckPermission.PermissionListener {
                    override fun onSuccess(context: Context?, permissions: List<String?>?) {
                        addTrailer2Calendar()
                    }

                    override fun onFailed(context: Context?, permissions: List<String?>?) {
                        remindDialog?.dismiss()
                        isFailed = true
                    }

                    // After a recorded failure this only dismisses and resets; otherwise it opens
                    // the system permission page for the calendar permissions.
                    override fun onNotApply(context: Context?, permissions: List<String?>?) {
                        if (isFailed) {
                            remindDialog?.dismiss()
                            isFailed = false
                        } else {
                            context?.let {
                                XXPermissions.startPermissionActivity(
                                    it,
                                    CheckPermission.getStringsCalendar()
                                )
                            }
                        }
                    }
                })
        } else {
            addTrailer2Calendar()
        }
    }

    /**
     * Dismisses the remind dialog, shows a success toast when a context is available, then updates
     * the remind UI with 0.
     */
    private fun addCalendarSuccess() {
        remindDialog?.dismiss()
        context?.let { iContext ->
            toastClose?.cancel()
            toastClose = ToastUtils.showToastClose(
                iContext,
                try {
                    resources.getString(R.string.label_successful)

                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_successful)
                },
                1000, 0, 0
            )
        }
        // Runs even when the fragment has no context and the toast was skipped.
        mViewModel.updateRemindUI(0)
    }

    /**
     * Finds the selected trailer through the controller data's outIndex and inIndex, adds a
     * calendar event at its online time, then sends the remind request when the record has a
     * clientContentOtherId.
     */
    private fun addTrailer2Calendar() {
        context?.let {
            controller.currentData?.let { data ->
                val bean = data.objects[data.outIndex].records?.get(data.inIndex)
                // A missing online time falls back to the current time.
                var startTime = bean?.onlineTime
                if (startTime == null) {
                    startTime = System.currentTimeMillis()
                }
                // Example: onlineTime 0 or below skips the calendar insert and goes straight to
                // the success handling.
                if (startTime <= 0) {
                    addCalendarSuccess()
                } else {
                    CalendarManager.addEventToCalendar(
                        it,
                        bean?.calendarTitle,
                        try {
                            resources.getString(R.string.text_new_drama_reservation)

                        } catch (e: Exception) {
                            appCtx.resources.getString(R.string.text_new_drama_reservation)
                        },
                        startTime,
                        0,
                        addCalendarSuccess()
                    )
                }
                // The column id falls back to -1; the remind request is skipped when
                // clientContentOtherId is null.
                bean?.clientContentOtherId?.let { clientOtherId ->
                    mViewModel.getSectionsRemind(
                        0,
                        data.objects[data.outIndex].columnId ?: -1,
                        bean.contentId,
                        clientOtherId
                    )
                }
            }
        }
    }

    /**
     * The inflater must not be null; the !! throws otherwise.
     */
    override fun inflateView(layoutInflater: LayoutInflater?): SFragmentHomeBinding {
        return SFragmentHomeBinding.inflate(layoutInflater!!)
    }

    /**
     * When visible and signed in, this refreshes the guide and last play and reloads if the list
     * is empty; it then checks the recommend popup, tells the big banner the fragment is visible,
     * and mutes and plays the first visible row.
     */
    override fun onResume() {
        super.onResume()
        // isHidden is true while this fragment is hidden by a fragment transaction, in which case
        // nothing is refreshed.
        if (SAccountManager.getInstance().isLogin && !isHidden) {
            mViewModel.getLoginGuideAndLastPlay()
            if (controller.currentData?.objects.isNullOrEmpty()) {
                reload()
            }
        }
        if (!isHidden) {
            dismissProgress()
        }
        isShowHomeRecommend()
        // Passes false, meaning visible, to the banner rows.
        SItemBigBannerView.notifyFragmentVisibilityChanged(false)

        SDebugLog.d("updateItemSignRowView", "onPause")
        SVideoApp.homePlayerMute = true
        // from = 1 is forwarded to playVideo on the chosen row.
        updateItemSignRowView(false, 1)
    }

    /**
     * The recommend popup is shown only while the fragment is visible, added, and no full-screen
     * recommend dialog is showing.
     */
    private fun isShowHomeRecommend() {
        if (!isHidden && isAdded && recommendFullDialog?.isShow != true) {
            showRecommendDialog()
        }
    }

    /**
     * Restarts both page counters so load-more begins again from module pages.
     */
    fun reload() {
        pageModuleIndex = 1
        pageColumnIndex = 1
        mViewModel.getNewContentList(pageModuleIndex)
    }

    /**
     * Pauses and releases the fully visible rows while muted.
     */
    override fun onPause() {
        super.onPause()
        SDebugLog.d("updateItemSignRowView", "onPause")
        SVideoApp.homePlayerMute = true
        updateItemSignRowView(true, 1)
    }

    /**
     * Showing the fragment repeats onResume's refresh and popup checks; in both directions the
     * banner is told the new state and rows are paused (hidden) or played (shown).
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (SAccountManager.getInstance().isLogin) {
                mViewModel.getLoginGuideAndLastPlay()
                if (controller.currentData?.objects.isNullOrEmpty()) {
                    reload()
                }
            }
            isShowHomeRecommend()
        }
        SItemBigBannerView.notifyFragmentVisibilityChanged(hidden)
        SDebugLog.d("updateItemSignRowView", "onPause")
        SVideoApp.homePlayerMute = true
        // hidden = true pauses the visible rows; false plays the first fully visible one.
        updateItemSignRowView(hidden, 1)
    }

    /**
     * Called by Mavericks on every state change; it passes the whole state to the controller and
     * recomputes the load-more flags.
     */
    override fun invalidate() = withState(mViewModel) {
        if (it.objects.isNotEmpty()) {
            // The refresh spinner tracks the main request only once some rows exist, so an empty
            // first load does not show it.
            binding.easyRecyclerView.setRefreshing(!it.request.complete)
        }

        controller.setData(it)
        // Both flags are false while their request is loading, so load-more never advances a page
        // that is still being fetched.
        hasMoreModuleData = it.hasMoreModule && it.request !is Loading
        hasMoreColumnData = it.hasMoreColumn && it.requestColumn !is Loading

        // Runs on every state change where no column data remains, including before column paging
        // has started.
        if (!hasMoreColumnData) {
            binding.easyRecyclerView.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * With isPausePlayer true, pauses and releases the fully visible rows; otherwise starts the
     * first fully visible row and stops every other attached row.
     */
    private fun updateItemSignRowView(
        isPausePlayer: Boolean,
        from: Int?,
    ) {
        // When nothing is fully visible, RecyclerView reports -1; findViewByPosition(-1) then
        // returns null and nothing plays.
        val firstPos = gridLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        val lastPos = gridLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0

        if (isPausePlayer) {
            SDebugLog.d("updateItemSignRowView", "updateIvVideo")
            for (position in firstPos..lastPos) {
                val view = gridLayoutManager?.findViewByPosition(position)
                if (view is SItemSignRowView) {
                    view.pauseAndReleasePlayer()
                }
            }
        } else {
            val adapter = binding.easyRecyclerView.adapter
            // Example: with rows 2 to 5 fully visible and row 3 the first SItemSignRowView, row 3
            // plays and the loop breaks.
            updateIvVideo = -1

            // Only the first fully visible row plays; all others are stopped
            var canPlayItem = 0
            for (position in firstPos..lastPos) {
                val view = gridLayoutManager?.findViewByPosition(position)
                if (view is SItemSignRowView && updateIvVideo < 0) {
                    updateIvVideo++
                    canPlayItem = position
                    view.playVideo(from)
                    break
                }
            }

            // Walks every adapter position, not just visible ones, so attached rows outside the
            // visible range are stopped too.
            for (position in 0..(adapter?.itemCount ?: 0)) {
                if (canPlayItem == position) {
                    continue
                }
                val view = gridLayoutManager?.findViewByPosition(position)
                if (view is SItemSignRowView) {
                    view.stopAndReleasePlayer()
                }
            }
        }
    }

    /**
     * Reads the stored recommend map on the IO dispatcher, then shows the popup on the main
     * thread; a null preferences instance gives a null map.
     */
    private fun showRecommendDialog() {
        lifecycleScope.launch(Dispatchers.IO) {
            val map = SSharedPreferencesUtil.getInstance()?.getMap2Str("indexPopupRecommend")
            withContext(Dispatchers.Main) {
                showRecommendPopup(map, this@SHomeFragment)
            }
        }
    }

    /**
     * Clears the app-wide show flag before the asynchronous read, then shows the full-screen
     * recommend with the stored open-screen map.
     */
    internal fun showRecommendFullScreenDialog() {
        SVideoApp.showRecommendFullScreenDialog = false
        lifecycleScope.launch(Dispatchers.IO) {
            val map = SSharedPreferencesUtil.getInstance()?.getMap2Str("openScreenRecommend")
            withContext(Dispatchers.Main) {
                showFullScreenRecommend(map, this@SHomeFragment)
            }
        }
    }

    /**
     * The dialog is kept in remindDialog so the permission and calendar callbacks can dismiss it;
     * a click traces the action and starts the permission check.
     */
    internal fun showRemindDialog() {
        remindDialog = STrailerRemindDialog.Builder(requireContext())
            .listener(object : STrailerRemindDialog.OnClickListener {
                override fun onClick() {
                    STraceManager.traceButtonClick("trailer_calendar", "index_home")
                    checkCalendarPermission()
                }
            })
            .build()
        remindDialog?.show()
    }
}
