package com.taltenia.views.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.taltenia.utils.SNetworkUtils
import com.valderen.video.app.databinding.SLayoutCommonEmptyViewBinding
import com.valderen.video.app.databinding.SLayoutCommonNetErrorViewBinding
import com.valderen.video.app.databinding.SLayoutCommonUnknownErrorViewBinding
import com.valderen.video.app.databinding.SLayoutEasyRecyclerviewBinding

/**
 * Epoxy list with pull-to-refresh, load-more and state pages (empty, network error, other
 * error) that cover the list while shown.
 */
class EasyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SLayoutEasyRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val emptyBinding = SLayoutCommonEmptyViewBinding.inflate(LayoutInflater.from(context), binding.emptyView, true)
    private val errorBinding = SLayoutCommonNetErrorViewBinding.inflate(LayoutInflater.from(context), binding.errorView, true)
    private val unknownBinding = SLayoutCommonUnknownErrorViewBinding.inflate(LayoutInflater.from(context), binding.unknownView, true)

    private var onRefresh: (() -> Unit)? = null

    val recyclerView: EpoxyRecyclerView get() = binding.epoxyRecyclerView

    /**
     * The empty page's container; hiding it uncovers the list.
     */
    val emptyView: View? get() = binding.emptyView
    val emptyViewText1: TextView? get() = emptyBinding.tvEmptyText
    val emptyViewText2: TextView? get() = emptyBinding.tvEmptyText2
    val emptyViewButton: TextView? get() = emptyBinding.tvEmptyButton

    var layoutManager: RecyclerView.LayoutManager?
        @JvmName("layoutManager") get() = recyclerView.layoutManager
        @JvmName("layoutManager") set(value) {
            recyclerView.layoutManager = value
        }

    val adapter: RecyclerView.Adapter<*>? get() = recyclerView.adapter

    /**
     * Property form of setRefreshing; reads whether the refresh header is showing.
     */
    var isRefreshing: Boolean
        @JvmName("isRefreshingNow") get() = binding.swipeRefreshLayout.isRefreshing
        @JvmName("refreshing") set(value) = setRefreshing(value)

    init {
        // Retry on either error page reloads through the refresh listener.
        val retry = OnClickListener {
            showRecycler()
            setRefreshing(true)
            onRefresh?.invoke()
        }
        errorBinding.tvNetworkButton.setOnClickListener(retry)
        unknownBinding.tvUnknownButton.setOnClickListener(retry)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        recyclerView.layoutManager = layoutManager
    }

    fun setController(controller: EpoxyController) {
        recyclerView.setController(controller)
    }

    fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /**
     * Called when the user pulls down to refresh.
     */
    fun setRefreshListener(onRefresh: () -> Unit) {
        this.onRefresh = onRefresh
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * Called when the list is scrolled to its end (or the footer is pulled up).
     */
    fun setLoadMoreListener(onLoadMore: () -> Unit) {
        binding.swipeRefreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    /**
     * true shows the refresh header without calling the refresh listener; false hides it.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.autoRefreshAnimationOnly()
        } else {
            binding.swipeRefreshLayout.finishRefresh()
        }
    }

    fun finishLoadMore(delayed: Int) {
        binding.swipeRefreshLayout.finishLoadMore(delayed)
    }

    fun finishLoadMore(success: Boolean) {
        binding.swipeRefreshLayout.finishLoadMore(success)
    }

    /**
     * Ends loading and shows the footer's no-more-data state until setNoMoreData(false).
     */
    fun finishLoadMoreWithNoMoreData() {
        binding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    fun setNoMoreData(noMoreData: Boolean) {
        binding.swipeRefreshLayout.setNoMoreData(noMoreData)
    }

    fun showRecycler() {
        showState(null)
    }

    fun showEmpty() {
        showState(binding.emptyView)
    }

    /**
     * The network error page when the device is offline, otherwise the unknown error page.
     */
    fun showError() {
        showState(if (SNetworkUtils.isAvailable()) binding.unknownView else binding.errorView)
    }

    private fun showState(state: View?) {
        listOf(binding.emptyView, binding.errorView, binding.unknownView, binding.progressView).forEach {
            it.visibility = if (it === state) View.VISIBLE else View.GONE
        }
    }
}
