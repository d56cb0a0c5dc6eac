/*
 * Shows followed content and viewing history in a refreshable, paged Epoxy list, with a per-item
 * action sheet for removing a follow. Initial setup, pull-to-refresh, onResume and becoming
 * visible again all reload page 1 of follows plus the history. Scrolling to the end requests the
 * next page only while hasMoreData is true. invalidate pushes each Mavericks state into
 * SLibraryController, and the onAsync handlers close the progress indicator.
 */
package com.taltenia.ui.library

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.library.dialog.LibraryMoreActionFragment
import com.taltenia.ui.main.SMainModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentLibraryBinding
import splitties.init.appCtx

@Deprecated("unused")
class LibraryFragment : SBaseFragment<SFragmentLibraryBinding>(R.layout.s_fragment_library),
    MavericksView, SLibraryController.LibraryListener {

    private val mViewModel: SLibraryViewModel by fragmentViewModel()
    private val mHomeModel: SMainModel by existingViewModel()

    /**
     * This is the next follow page to request. Every full reload resets it to 1, and only
     * load-more increments it.
     */
    private var pageIndex = 1
    private var hasMoreData = true

    /**
     * onClickMore sets this id and the requestSave success handler reads it, so the removed follow
     * is whichever item's menu was opened last.
     */
    private var deleteContentId: String = ""

    private val controller by lazy {
        SLibraryController(this, this, mViewModel)
    }

    @SuppressLint("Range")
    override fun init(savedInstanceState: Bundle?) {

        val layoutManager = LinearLayoutManager(context)
        mViewModel.onAsync(
            SLibraryState::requestHistory,
            UniqueOnly("requestHistory"),
            { dismissProgress() }) {
            dismissProgress()
        }
        mViewModel.onAsync(
            SLibraryState::requestContentFollow,
            UniqueOnly("requestContentFollow"),
            { dismissProgress() }) {
            dismissProgress()
        }
        // On success, the follow is removed from the view model's data and its id is posted on the
        // UPDATE_LIKE_FLAG bus. getString needs an attached fragment, so the fallback uses the
        // application context instead.
        mViewModel.onAsync(
            SLibraryState::requestSave,
            UniqueOnly("requestSave"), { dismissProgress() }) {
            mViewModel.deleteContentFollow(deleteContentId)
            LiveEventBus.get<String>("UPDATE_LIKE_FLAG").post(deleteContentId)
            try {
                toast(getString(R.string.s_successfully_delete))
            } catch (e: Exception) {
                toast(appCtx.resources.getString(R.string.s_successfully_delete))
            }
            dismissProgress()
        }
        binding.easyRecyclerView.apply {
            setLayoutManager(layoutManager)
            setRefreshListener {
                pageIndex = 1
                mViewModel.getContentFollowList(1)
                mViewModel.getHistory()
            }
            setLoadMoreListener {
                // When the last state reported no more data, the scroll event is ignored and
                // pageIndex stays put.
                if (hasMoreData) {
                    pageIndex++
                    mViewModel.getContentFollowList(pageIndex)
                }
            }
            setController(controller)
        }
        val visibilityTracker = EpoxyVisibilityTracker()
        // An item counts as partially impressed once 75 percent of it is on screen.
        visibilityTracker.partialImpressionThresholdPercentage = 75
        visibilityTracker.attach(binding.easyRecyclerView.recyclerView)
        mViewModel.getContentFollowList(1)
        mViewModel.getHistory()
        // The progress indicator stays up until one of the onAsync callbacks above dismisses it.
        showProgress()
    }

    override fun onClickMore(position: Int) {
        val follow = controller.currentData?.contentFollows!![position]
        if (follow != null) {
            // The id is stored before the sheet opens so that a later successful save knows which
            // follow to remove.
            deleteContentId = follow.contentId!!
            LibraryMoreActionFragment.newInstance(follow)
                .show(childFragmentManager, "LibraryMoreActionFragment")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            pageIndex = 1
            mViewModel.getContentFollowList(1)
            mViewModel.getHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        pageIndex = 1
        mViewModel.getContentFollowList(1)
        mViewModel.getHistory()
    }

    override fun inflateView(layoutInflater: LayoutInflater?): SFragmentLibraryBinding {
        return SFragmentLibraryBinding.inflate(layoutInflater!!)
    }

    override fun invalidate() = withState(mViewModel) {
        // The spinner stays on while the follow request is Uninitialized or Loading, and turns off
        // once it succeeds or fails.
        binding.easyRecyclerView.setRefreshing(!it.requestContentFollow.complete)
        controller.setData(it)
        // Load-more stays blocked while a follow request is in flight, so a fast scroll cannot
        // request pages out of order.
        hasMoreData = it.hasMore && it.requestContentFollow !is Loading
    }

    override fun onClickGoToTheater() {
        mHomeModel.switchTab(1)
    }

}
