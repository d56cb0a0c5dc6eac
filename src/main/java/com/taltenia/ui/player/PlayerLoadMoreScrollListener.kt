/*
 * Scroll listener for the player list whose next-page callback only advances the fragment's page
 * counter.
 */
package com.taltenia.ui.player

import com.taltenia.ui.recommend.SAUIVideoStandardListLayoutManager
import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener

class PlayerLoadMoreScrollListener(
    manager: SAUIVideoStandardListLayoutManager,
    private val fragment: SPlayerFragment
) : SLoadMoreRecyclerViewScrollListener(manager) {

    public override fun fetchNextPage() {
        // With hasMoreData false, pageIndex is left unchanged, so a page index of 3 stays 3.
        if (fragment.hasMoreData) {
           fragment.pageIndex++
        }
    }
}
