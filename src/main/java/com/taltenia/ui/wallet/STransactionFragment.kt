/*
 * Shows a paged, pull-to-refresh list of transaction records, rendered by STransactionController
 * from an activity-scoped STransactionViewModel. The fragment tracks the page number itself:
 * load-more and refresh call getTransaction with it, and the async listener steps it back when a
 * later page fails. invalidate turns the state's hasMore flag into the list's no-more-data footer.
 * The controller is created in onAttach, before init hands it to the list, and onResume always
 * reloads from page 1.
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
import com.valderen.video.app.databinding.SFragmentTransactionBinding

private const val ARG_PARAM1 = "param1"

class STransactionFragment : SBaseFragment<SFragmentTransactionBinding>(R.layout.s_fragment_transaction), MavericksView {

    /**
     * activityViewModel scopes the ViewModel to the host activity, so other fragments of that
     * activity share the same state.
     */
    val mViewModel: STransactionViewModel by activityViewModel()

    private lateinit var controller: STransactionController

    private var param1: String? = null

    /**
     * One-based number of the last page requested. The load-more, refresh, failure and resume
     * paths each update it to match the request they make.
     */
    private var pageIndexTransaction = 1

    /**
     * Copied from state in invalidate, and forced false while a request is loading.
     */
    private var hasMoreTransaction = true

    private fun initTransactionRV() {
        binding.ervTransaction.run {
            // A load-more fired while a request is loading sees no more data and closes the
            // footer. The next successful invalidate reopens the footer with setNoMoreData(false).
            setLoadMoreListener {
                if (hasMoreTransaction) {
                    pageIndexTransaction += 1
                    mViewModel.getTransaction(pageIndexTransaction)
                } else {
                    finishLoadMoreWithNoMoreData()
                }
            }
            setRefreshListener {
                // Refresh restarts paging at 1, so the next load-more asks for page 2.
                pageIndexTransaction = 1
                mViewModel.getTransaction(pageIndexTransaction)
            }
            setController(controller)
        }

        EpoxyVisibilityTracker().apply {
            // Partial-impression visibility events fire once a row is at least 75 percent visible.
            partialImpressionThresholdPercentage = 75
            attach(binding.ervTransaction.recyclerView)
        }
    }

    private fun listenRechargeRecords() {
        // UniqueOnly keys this subscription by the given id, so a result already delivered is not
        // delivered again when the view re-subscribes.
        mViewModel.onAsync(STransactionState::requestTransaction, UniqueOnly("requestRechargeRecords"),
            onFail = {
                dismissProgress()
                if (pageIndexTransaction > 1) {
                    // When a later page fails, the footer closes as failed and the page number
                    // steps back. For example, if page 3 fails, the index returns to 2 and the
                    // next load-more asks for page 3 again. A failed first page changes nothing
                    // here.
                    binding.ervTransaction.finishLoadMore(false)
                    pageIndexTransaction -= 1
                }
            }, onSuccess = {
                dismissProgress()
                postInvalidate()
                if (pageIndexTransaction > 1) binding.ervTransaction.finishLoadMore(true)
            })
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            param1 = it.getString("param1")

        }

        // The listener is set up before the list is wired; the controller used by
        // initTransactionRV was already created in onAttach.
        listenRechargeRecords()
        initTransactionRV()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        controller = STransactionController(context, mViewModel)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reloads page 1 on reshow only when nothing is shown yet; a null currentData counts
            // as empty. pageIndexTransaction is not reset on this path.
            if (controller.currentData?.transactionList.isNullOrEmpty()) {
                mViewModel.getTransaction(1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets paging and fetches page 1 again, so returning to the screen drops
        // any pages loaded beyond the first.
        pageIndexTransaction = 1
        mViewModel.getTransaction(1)
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentTransactionBinding {
        // The non-null assertion throws if the base class passes a null inflater.
        return SFragmentTransactionBinding.inflate(inflater!!)
    }

    override fun invalidate() {
        withState(mViewModel) {
            // The refresh spinner stays on while the request is Uninitialized or Loading, because
            // complete is true only for Success or Fail.
            binding.ervTransaction.isRefreshing = !it.requestTransaction.complete
            controller.setData(it)
            hasMoreTransaction = it.hasMore && it.requestTransaction !is Loading
            // The empty view shows only after a request has finished with no rows, not during the
            // first load.
            if (it.requestTransaction.complete && it.transactionList.isEmpty()) {
                binding.ervTransaction.showEmpty()
            }

            if (!hasMoreTransaction) {
                binding.ervTransaction.finishLoadMoreWithNoMoreData()
            } else {
                binding.ervTransaction.setNoMoreData(false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            STransactionFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }
}
