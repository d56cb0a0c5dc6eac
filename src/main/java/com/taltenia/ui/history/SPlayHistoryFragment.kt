/*
 * Shows a paged three-column grid of either watched or liked items, picked by the PageType
 * argument, backed by a Mavericks view model whose state drives an Epoxy controller. invalidate
 * pushes each new state into the controller and chooses between the empty view, the no-more-data
 * footer and the delete button's enabled look. Two onAsync listeners react to the history and
 * remove requests by stopping spinners and keeping pageIndex in step. An edit mode shows
 * checkboxes through the view model plus a bottom delete/cancel group, and tapping an item routes
 * to the play screen.
 */
package com.taltenia.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.RouterCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.SHistory
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentPlayHistoryBinding
import splitties.init.appCtx

class SPlayHistoryFragment :
    SBaseFragment<SFragmentPlayHistoryBinding>(R.layout.s_fragment_play_history), MavericksView {

    companion object {
        const val PAGE_TYPE = "PageType"

        /**
         * A missing PageType argument falls back to this value in getPageName and init.
         */
        const val PAGE_TYPE_VIEW = 0
        const val PAGE_TYPE_LIKE = 1
    }

    private val args: Bundle by args()

    /**
     * One-based page to request next: pre-incremented for load-more, stepped back on a failed
     * request, and reset to 1 on refresh and after a successful removal.
     */
    private var pageIndex = 1

    /**
     * Recomputed in invalidate and false while a history request is Loading, so a load-more fired
     * during a pending request finishes with no more data instead of asking for another page.
     */
    private var hasMoreData = true

    private val menuBottomIn: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.s_anim_bottom_in
        )
    }

    private val menuBottomOut: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.s_anim_bottom_out
        )
    }

    /**
     * Edit-mode flag read by invalidate to enable delete and by onBackPressed to leave edit mode
     * first.
     */
    private var isShowDeleteGroup = false

    /**
     * Overwritten from args in both getPageName and init.
     */
    @JvmField
    internal var mPageType = PAGE_TYPE_VIEW // 默认非点赞列表

    internal val mViewModel: SPlayHistoryViewModel by fragmentViewModel()

    /**
     * Created lazily on first use, in invalidate or initRecyclerView; a click first records a
     * trace event, then opens the play screen for that item.
     */
    private val controller: SPlayHistoryController by lazy {
        SPlayHistoryController(
            mViewModel,
            object : SBaseListener<SHistory?> {
                override fun onResponse(history: SHistory?) {
                    STraceManager.traceListClick(
                        getPageName(),
                        history?.contentId ?: "",
                        history?.contentName ?: "",
                        SAppLifecycleManager.geRouteSource()
                    )
                    DRouter.build("/play")
                        .putExtra("contentId", history?.contentId)
                        .putExtra("extra_back_show_ad", true)
                        .start(requireContext(), object : RouterCallback.ActivityCallback() {
                            override fun onActivityResult(resultCode: Int, data: Intent?) {
                                // Only the liked page re-checks the tapped item's like status when
                                // the play screen returns; a null item yields an empty content id.
                                if (mPageType == PAGE_TYPE_LIKE) {
                                    mViewModel.checkIsLike(history?.contentId ?: "")
                                }
                            }
                        })
                }
            },
            getPageName()
        )
    }

    /**
     * Also reads mPageType from args, so the value is right even when this runs before init, as it
     * does while the controller is built.
     */
    override fun getPageName(): String {
        mPageType = args.getInt(PAGE_TYPE, PAGE_TYPE_VIEW)
        return appCtx.resources.getString(
            if (mPageType == PAGE_TYPE_VIEW) {
                R.string.s_page_play_history
            } else {
                R.string.s_page_like_shorts
            }
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        mPageType = args.getInt(PAGE_TYPE, PAGE_TYPE_VIEW)
        // getString on an unattached fragment throws, so the fallback reads the same string
        // through the application context.
        try {
            binding.historyToolbar.setTitle(
                if (mPageType == PAGE_TYPE_VIEW) {
                    getString(R.string.s_title_play_history)
                } else {
                    getString(R.string.s_you_like_shorts)
                }
            )
        } catch (e: Exception) {
            binding.historyToolbar.setTitle(
                if (mPageType == PAGE_TYPE_VIEW) {
                    appCtx.resources.getString(R.string.s_title_play_history)
                } else {
                    appCtx.resources.getString(R.string.s_you_like_shorts)
                }
            )
        }
        // Sets the page type on the view model before initRecyclerView requests the first page.
        mViewModel.setPageType(mPageType)
        listenRequestHistory()
        listenRequestRemove()
        initRecyclerView()
        // Dismissed by the history or remove request listeners.
        showProgress()
        listenViewClick()
    }

    override fun invalidate() = withState(mViewModel) { state ->
        controller.setData(state)
        // For example, hasMore true while requestHistory is Loading gives false here.
        hasMoreData = state.hasMore && state.requestHistory !is Loading
        when {
            // The empty view needs a finished request (success or failure) with no items;
            // otherwise the no-more-data footer is shown once hasMoreData is false.
            state.requestHistory.complete && state.histories.isEmpty() -> {
                // 如果没有数据就展示empty
                binding.recyclerView.showEmpty()
            }
            !hasMoreData -> {
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            }
        }
        // Delete is enabled only in edit mode with at least one selected item.
        if (isShowDeleteGroup && eachChecked(state.histories)) {
            showDelete()
        } else {
            hideDelete()
        }
    }

    /**
     * Returns true when at least one item has isSelect == true; null counts as unselected and an
     * empty list gives false.
     */
    private fun eachChecked(histories: List<SHistory>): Boolean {
        var canDelete = false
        histories.forEach {
            if (it.isSelect == true) {
                canDelete = true
            }
        }
        return canDelete
    }

    private fun initRecyclerView() {
        // A pull-to-refresh always restarts from page 1.
        binding.recyclerView.setRefreshListener(onRefresh = {
            pageIndex = 1
            mViewModel.getHistory(pageIndex)
        })

        binding.recyclerView.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.setLoadMoreListener {
            // Pre-increment: with pageIndex 1 this requests page 2, and a failure steps it back to
            // 1.
            if (hasMoreData) {
                mViewModel.getHistory(++pageIndex)
            } else {
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            }
        }
        binding.recyclerView.setController(controller)
        val epoxyVisibilityTracker = EpoxyVisibilityTracker()
        // An item counts as visible only when fully on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 100
        epoxyVisibilityTracker.attach(binding.recyclerView.recyclerView)
        // First page request; the spinner from init stays until a listener dismisses it.
        mViewModel.getHistory(pageIndex)

        if (mPageType == PAGE_TYPE_VIEW) {
            binding.recyclerView.emptyViewText1?.text = try {
                getString(R.string.label_no_history)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.label_no_history)
            }
            binding.recyclerView.emptyViewText2?.text = try {
                getString(R.string.text_no_history_yet_watching_now)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.text_no_history_yet_watching_now)
            }
            binding.recyclerView.emptyViewButton?.text = try {
                getString(R.string.s_go_to_theater)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_go_to_theater)
            }
            // The empty-state button starts hidden; its click closes this screen and posts 1 on
            // the changeTab event.
            binding.recyclerView.emptyViewButton?.isVisible = false
            binding.recyclerView.emptyViewButton?.setOnClickListener {
                finish()
                LiveEventBus.get<Int>("changeTab").post(1)
            }
        } else {
            // Liked page: same empty-state layout with the favourite texts.
            binding.recyclerView.emptyViewText1?.text = try {
                getString(R.string.title_no_favorite)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.title_no_favorite)
            }
            binding.recyclerView.emptyViewText2?.text = try {
                getString(R.string.text_no_favorite_yet_adding_now)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.text_no_favorite_yet_adding_now)
            }
            binding.recyclerView.emptyViewButton?.text = try {
                getString(R.string.s_go_to_theater)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_go_to_theater)
            }
            binding.recyclerView.emptyViewButton?.isVisible = false
            binding.recyclerView.emptyViewButton?.setOnClickListener {
                finish()
                LiveEventBus.get<Int>("changeTab").post(1)
            }
        }
    }

    private fun listenRequestHistory() {
        // The first lambda handles failure and the second success; UniqueOnly keeps a value
        // already handled from firing again when the subscription restarts.
        mViewModel.onAsync(SPlayHistoryState::requestHistory, UniqueOnly("requestHistory"), {
            // Undoes the load-more increment; page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--
            }
            binding.recyclerView.isRefreshing = false
            binding.recyclerView.finishLoadMore(0)
            dismissProgress()
            if (controller.currentData?.histories.isNullOrEmpty()) {
                binding.tvEdit.isInvisible = true
            }
        }) { rows ->
            if ((rows.data?.records?.size ?: 0) == 0) {
                binding.tvEdit.isInvisible = true
            } else {
                binding.recyclerView.showRecycler()
            }
            binding.recyclerView.isRefreshing = false
            binding.recyclerView.finishLoadMore(0)
            dismissProgress()
        }
    }

    private fun listenRequestRemove() {
        // On failure only the spinner is dismissed; edit mode stays as it is.
        mViewModel.onAsync(SPlayHistoryState::requestRemove, UniqueOnly("requestRemove"), {
            dismissProgress()
        }, {
            // A successful removal reloads from page 1.
            pageIndex = 1
            mViewModel.getHistory(pageIndex)
            // Reads the items the controller last received; an empty list leaves edit mode without
            // showing the edit button again.
            if (controller.currentData?.histories.isNullOrEmpty()) {
                hideDeleteCancel2()
            } else {
                showProgress()
                hideDeleteCancel()
            }
        })
    }

    /**
     * Throws if inflater is null.
     */
    override fun inflateView(inflater: LayoutInflater?): SFragmentPlayHistoryBinding =
        SFragmentPlayHistoryBinding.inflate(inflater!!)

    private fun listenViewClick() {
        binding.tvEdit.setOnClickListener {
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            showDeleteCancel()
        }

        binding.tvDelete.setOnClickListener {
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            if (controller.currentData?.histories.isNullOrEmpty()) {
                binding.tvEdit.isInvisible = true
            }
            // Passes this fragment into the view model's remove call, whose result arrives through
            // listenRequestRemove.
            mViewModel.remove(this@SPlayHistoryFragment)
        }

        binding.tvCancel.setOnClickListener {
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            hideDeleteCancel()
        }
    }

    /**
     * Enters edit mode with delete disabled until invalidate sees a selected item.
     */
    private fun showDeleteCancel() {
        isShowDeleteGroup = true
        binding.tvEdit.isInvisible = true
        binding.groupBottom.isVisible = true
        mViewModel.showCheckBox(isShowDeleteGroup)
        hideDelete()
    }

    private fun hideDeleteCancel() {
        isShowDeleteGroup = false
        binding.tvEdit.isVisible = true
        binding.groupBottom.isVisible = false
        mViewModel.showCheckBox(isShowDeleteGroup)
    }

    /**
     * Like hideDeleteCancel but keeps the edit button invisible, for when no items are left.
     */
    private fun hideDeleteCancel2() {
        isShowDeleteGroup = false
        binding.groupBottom.isVisible = false
        mViewModel.showCheckBox(isShowDeleteGroup)
    }

    /**
     * Enabled look: selected, clickable and white text; hideDelete reverses all three with 30%
     * white.
     */
    private fun showDelete() {
        binding.tvDelete.isSelected = true
        binding.tvDelete.isEnabled = true
        binding.tvDelete.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.s_white
            )
        )
    }

    private fun hideDelete() {
        binding.tvDelete.isSelected = false
        binding.tvDelete.isEnabled = false
        binding.tvDelete.setTextColor(ContextCompat.getColor(requireContext(), R.color.s_white_30))
    }

    /**
     * The first back press leaves edit mode; only a back press outside edit mode closes the
     * screen.
     */
    fun onBackPressed() {
        if (isShowDeleteGroup) {
            mViewModel.showCheckBox(false)
            hideDeleteCancel()
        } else {
            finish()
        }
    }
}
