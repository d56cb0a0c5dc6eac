/*
 * Requests recommend list pages as the list scrolls to its end, using the fragment's pageIndex and
 * hasMoreData as shared paging state.
 */
package com.taltenia.ui.recommend

import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener

class RecommendLoadMoreListener(
    recyclerViewLayoutManager: SAUIVideoStandardListLayoutManager,
    private val fragment: SRecommendFragment
) : SLoadMoreRecyclerViewScrollListener(recyclerViewLayoutManager) {

    override fun fetchNextPage() {
        if (fragment.hasMoreData) {
            // The increment happens before the request, so with pageIndex 3 the request is for
            // page 4.
            ++fragment.pageIndex
            fragment.mViewModel.getContentRecommendList(fragment.pageIndex)
        } else {
            // No more pages: start over from the first page
            fragment.pageIndex = 1
            fragment.mViewModel.getContentRecommendList(fragment.pageIndex)
        }
    }
}
