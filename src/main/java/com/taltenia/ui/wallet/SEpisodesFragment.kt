/*
 * Shows the paged list of unlocked episodes from activity-scoped Mavericks state, through an Epoxy
 * controller created in onAttach. Refresh, resume and re-showing an empty list request page 1;
 * load-more requests the next page. onAsync callbacks settle the refresh and load-more indicators
 * and roll the page back on failure. invalidate feeds each state to the controller and decides
 * whether more pages may load.
 */
package com.taltenia.ui.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.taltenia.ui.base.SBaseFragment
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentEpisodesBinding

private const val ARG_PARAM1 = "param1"

class SEpisodesFragment : SBaseFragment<SFragmentEpisodesBinding>(R.layout.s_fragment_episodes), MavericksView {

    /**
     * activityViewModel shares one view model with every fragment of the same activity that asks
     * for it.
     */
    val mViewModel: SEpisodesViewModel by activityViewModel()
    private var pageIndexEpisodes = 1
    private var hasMoreEpisodes = true
    private var param1: String? = null
    private lateinit var controller: SEpisodesController

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SEpisodesFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }

    private fun initEpisodesRV() {
        // The page is advanced before the request so that the failure handler can step it back.
        // While a request is loading, invalidate has set hasMoreEpisodes to false, so load-more
        // then ends instead of firing a second request.
        binding.ervEpisodes.setLoadMoreListener {
            if (hasMoreEpisodes) {
                pageIndexEpisodes++
                mViewModel.getEpisodes(pageIndexEpisodes)
            } else {
                binding.ervEpisodes.finishLoadMoreWithNoMoreData()
            }
        }

        binding.ervEpisodes.setRefreshListener {
            pageIndexEpisodes = 1
            mViewModel.getEpisodes(pageIndexEpisodes)
        }

        binding.ervEpisodes.setController(controller)

        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.partialImpressionThresholdPercentage = 75
        visibilityTracker.attach(binding.ervEpisodes.recyclerView)

        binding.ervEpisodes.emptyViewText1?.text = getString(R.string.title_no_episope)
        binding.ervEpisodes.emptyViewText2?.text = getString(R.string.text_no_episope)
    }

    private fun listenConsumptions() {
        // UniqueOnly keyed on this id keeps a result from being redelivered to these callbacks
        // when the view resubscribes.
        mViewModel.onAsync(
            SEpisodesState::requestEpisodes,
            UniqueOnly("requestConsumptions"),
            {
                binding.ervEpisodes.showError()
                binding.ervEpisodes.isRefreshing = false
                binding.ervEpisodes.finishLoadMore(0)
                dismissProgress()
                // A failed next page is rolled back: after a failure on page 3 the index returns
                // to 2, so the next load-more asks for page 3 again.
                if (pageIndexEpisodes > 1) {
                    binding.ervEpisodes.finishLoadMore(false)
                    pageIndexEpisodes -= 1
                }
            },
            {
                binding.ervEpisodes.showRecycler()
                binding.ervEpisodes.isRefreshing = false
                postInvalidate()
                dismissProgress()
                if (pageIndexEpisodes > 1) {
                    binding.ervEpisodes.finishLoadMore(true)
                }
            }
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString("param1")
        }
        initEpisodesRV()
        listenConsumptions()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, before the fragment's view exists, because initEpisodesRV and
        // invalidate both read the lateinit controller.
        controller = SEpisodesController(context, this@SEpisodesFragment.mViewModel)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Refetches page 1 on reappearing only when the controller holds no episodes, so a
            // loaded list is kept as it is.
            if (controller.currentData?.episodesList.isNullOrEmpty()) {
                this@SEpisodesFragment.mViewModel.getEpisodes(1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageIndexEpisodes = 1
        mViewModel.getEpisodes(pageIndexEpisodes)
    }

    override fun inflateView(layoutInflater: LayoutInflater?): SFragmentEpisodesBinding {
        return SFragmentEpisodesBinding.inflate(layoutInflater!!)
    }

    override fun invalidate() = withState(mViewModel) { state ->
        binding.ervEpisodes.isRefreshing = state.requestEpisodes.complete.not()
        controller.setData(state)
        hasMoreEpisodes = when (state.requestEpisodes) {
            is Loading -> false
            else -> state.hasMore
        }
        // The empty view appears only once the request has completed with no rows, so a first load
        // still in flight is not shown as empty.
        if (state.requestEpisodes.complete && state.episodesList.isEmpty()) {
            binding.ervEpisodes.showEmpty()
        }

        if (hasMoreEpisodes.not()) {
            binding.ervEpisodes.finishLoadMoreWithNoMoreData()
        } else {
            binding.ervEpisodes.setNoMoreData(false)
        }
    }
}
