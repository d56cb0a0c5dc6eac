/*
 * Gates the inherited endless-scroll trigger with a flag: when the base scroll logic calls
 * onLoadMore, the next page is fetched only while hasMoreToLoad is true, and callers clear the
 * flag with setHasMoreToLoad once no pages remain.
 */
package com.taltenia.views.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class SLoadMoreRecyclerViewScrollListener extends SEndlessRecyclerViewScrollListener implements SLoadMoreListener {
    private boolean hasMoreToLoad = true;

    public SLoadMoreRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public SLoadMoreRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        super(layoutManager);
    }

    public SLoadMoreRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Page and count arguments are ignored; when the flag is false, the base class still sets
        // loading to true, so no new call comes until the item count grows or loading is cleared.
        if (hasMoreToLoad()) {
            fetchNextPage();
        }
    }

    @Override
    public boolean hasMoreToLoad() {
        return hasMoreToLoad;
    }

    public void setHasMoreToLoad(boolean bool) {
        hasMoreToLoad = bool;
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
    }
}
