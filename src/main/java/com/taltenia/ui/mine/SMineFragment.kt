/*
 * Renders the profile screen from a Mavericks view model. Every state change runs invalidate,
 * which pushes the whole state into an Epoxy controller that draws the history list, the liked
 * list and an upgrade entry. The fragment keeps the paging counters itself. Load-more listeners
 * increment them before requesting the next page, and showing or resuming the fragment resets both
 * to 1 and refetches. Row clicks look up the controller's current data by position, log a trace
 * event and route to the player, while event-bus messages refresh the badge and user info.
 */
package com.taltenia.ui.mine

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.taltenia.SVideoApp
import com.taltenia.data.SUserInfo
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.gone
import com.taltenia.utils.trace.STraceManager
import com.taltenia.utils.visible
import com.taltenia.views.dialog.SUnknownErrorDialog
import com.taltenia.views.dialog.SViewBenefitsDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentMineBinding

class SMineFragment : SBaseFragment<SFragmentMineBinding>(R.layout.s_fragment_mine), MavericksView {
    private val viewModel: SMineViewModel by fragmentViewModel()
    /**
     * These hold the last requested page for each list. Because load-more pre-increments, the
     * first request after a reset to 1 asks for page 2.
     */
    private var mHistoryPage = 1
    private var mLikePage = 1

    /**
     * Built lazily so requireContext runs on first use in init, after attach. The listeners refer
     * back to controller, which works because they only run after it exists.
     */
    private val controller: SMineController by lazy {
        SMineController(
            viewModel,
            this,
            requireContext(),
            loadMoreHistoryListener = OnLoadMoreListener {
                viewModel.getHistory(++mHistoryPage)
            },
            loadMoreLikeListener = OnLoadMoreListener {
                viewModel.getLikeList(++mLikePage)
            },
            historyItemClickListener = object : SBaseListener<Int> {
                override fun onResponse(t: Int) {
                    // t indexes histories in the data last given to setData. If currentData is
                    // null, item is null, so contentId goes out as null and the traced id becomes
                    // the string "null".
                    val item = controller.currentData?.histories?.get(t)
                    STraceManager.traceListClick(
                        "play_history",
                        item?.contentId.toString(),
                        item?.contentName.orEmpty(),
                        SAppLifecycleManager.geRouteSource(),
                        mapOf(
                            "imp_position" to "index_profile",
                            "column_position" to t.toString(),
                        )
                    )
                    // Opens the player route with the content id and extra_back_show_ad set to
                    // true.
                    DRouter.build("/play").putExtra("contentId", item?.contentId)
                        .putExtra("extra_back_show_ad", true).start()
                }
            },
            lickItemClickListener = object : SBaseListener<Int> {
                override fun onResponse(t: Int) {
                    // Same lookup as the history click, but t indexes likeItems instead.
                    val item = controller.currentData?.likeItems?.get(t)
                    STraceManager.traceListClick(
                        "like_shorts",
                        item?.contentId.toString(),
                        item?.contentName.orEmpty(),
                        SAppLifecycleManager.geRouteSource(),
                        mapOf(
                            "imp_position" to "index_profile",
                            "column_position" to t.toString()
                        )
                    )
                    DRouter.build("/play").putExtra("contentId", item?.contentId)
                        .putExtra("extra_back_show_ad", true).start()
                }
            }, upgradeClickListener = object : SBaseListener<Int> {
                override fun onResponse(t: Int) {
                    // A subscribe status of 0 opens the store tagged new_subs; any other status
                    // shows the benefits dialog.
                    if (SAccountManager.getInstance().getSubscribestatus() == 0) {
                        DRouter.build("/store").putExtra("page_from", "new_subs").start()
                    } else {
                        showViewBenefits()
                    }
                }
            }
        )
    }

    private fun listenRequestHistory() {
        // UniqueOnly with a fixed key keeps an already delivered result from firing again when the
        // view is recreated.
        viewModel.onAsync(
            SMineState::requestHistory,
            UniqueOnly("request_history"),
            onFail = {
                if (SVideoApp.requestUrl["/view/history/list"] == "backup.stream-api.example" || SVideoApp.requestUrl["/like-short/list"] == "backup.stream-api.example") {
                    context?.let {
                        SUnknownErrorDialog.Builder(it).build().show()
                    }
                }
            })
    }


    internal fun showViewBenefits() {
        try {
            SViewBenefitsDialog.Builder(requireContext())
                .listener(object : SViewBenefitsDialog.OnClickListener {
                    override fun onClick() {
                    }
                })
                .build().also {
                    it.setOnShowListener(DialogInterface.OnShowListener { di: DialogInterface? ->
                    })
                    it.setOnCancelListener(DialogInterface.OnCancelListener { di: DialogInterface? ->
                    })
                }.show()
        } catch (e: Exception) {
            // a failing dialog is silently skipped
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.epoxyRecyclerView.setController(controller)
        val visibilityTracker = EpoxyVisibilityTracker()
        // With 100, a partial impression counts only once an item is fully on screen.
        visibilityTracker.partialImpressionThresholdPercentage = 100
        visibilityTracker.attach(binding.epoxyRecyclerView)
        listenRequestHistory()
        // Both outcomes hide the progress indicator; success also broadcasts true on the logout
        // channel for other observers.
        viewModel.onAsync(SMineState::logout, UniqueOnly("logout"), onFail = {
            dismissProgress()
            toast(it.message)
        }, onSuccess = {
            dismissProgress()
            LiveEventBus.get<Boolean>("logout").post(true)
        })

        // observe(this) binds these observers to the fragment's lifecycle.
        LiveEventBus.get("event_internal_mail", Boolean::class.javaObjectType).observe(this) {
            viewModel.updateBadgeShow(it)
        }
        LiveEventBus.get("userInfoChanged", SUserInfo::class.java)
            .observe(this) {
                viewModel.updateUserInfo()
            }
        // Loads user info now rather than waiting for a userInfoChanged event.
        viewModel.updateUserInfo()
        // Each new userInfo value shows the list and hides the empty view.
        viewModel.onEach(SMineState::userInfo, UniqueOnly("userInfoMode")) {
            binding.epoxyRecyclerView.visible()
            binding.emptyView.root.gone()
        }
        binding.emptyView.root.findViewById<View>(R.id.tv_empty_button).gone()
    }

    override fun invalidate() {
        withState(viewModel) {
            // Closes any pending spinner on every render before setData rebuilds the Epoxy models.
            dismissProgress()
            controller.setData(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment is shown again via show/hide. Like onResume, it resets both pages
        // to 1, reloads page 1 of each list and the mail, and unlike onResume it also posts
        // getUserInfo.
        if (!hidden) {
            mHistoryPage = 1
            mLikePage = 1
            viewModel.getHistory(mHistoryPage)
            viewModel.getLikeList(mLikePage)
            viewModel.getInternalMail()
            LiveEventBus.get<Boolean>("getUserInfo").post(true)
            if (SVideoApp.abTestFlag == 1) {
                STraceManager.traceProfileSubscribeShow(emptyMap())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false while hidden, so a hidden fragment skips the reload and the trace.
        if (isVisible) {
            mHistoryPage = 1
            mLikePage = 1
            viewModel.getHistory(mHistoryPage)
            viewModel.getLikeList(mLikePage)
            viewModel.getInternalMail()
        }
        if (!isHidden) {
            dismissProgress()
        }
        if (isVisible && SVideoApp.abTestFlag == 1) {
            STraceManager.traceProfileSubscribeShow(emptyMap())
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentMineBinding {
        // The !! throws if the inflater is null.
        return SFragmentMineBinding.inflate(inflater!!)
    }
}
