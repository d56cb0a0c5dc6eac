package com.taltenia.views.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 项目名：ValdeRen
 * 类描述：滑动到列表底部附近时触发加载更多
 */
public abstract class SEndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // Sets the starting page index
    private int startingPageIndex = 0;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 5;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    private RecyclerView.LayoutManager mLayoutManager;

    public SEndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public SEndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // The threshold counts items, not rows. With 3 spans the default 5 becomes 15, so loading
        // starts about five rows before the end.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public SEndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // Scaled by span count for the same reason as the grid constructor.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    // Determine the last visible item for staggered grid layout
    public int getLastVisibleItem(int[] lastVisiblePositions) {
        // Returns the largest position across all spans. An empty array returns 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisiblePositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisiblePositions[i];
            } else if (lastVisiblePositions[i] > maxSize) {
                maxSize = lastVisiblePositions[i];
            }
        }
        return maxSize;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItem = 0;

        // GridLayoutManager extends LinearLayoutManager, so both of these branches make the same
        // call. Any other layout manager leaves lastVisibleItem at 0.
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null makes the layout manager allocate an array sized to its span count.
            int[] lastVisiblePositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItem = getLastVisibleItem(lastVisiblePositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has shrunk, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Loading is set only when the list becomes empty. The next non-empty count is then
            // adopted as a finished load without firing onLoadMore.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            // Incremented before the call, so the first onLoadMore receives startingPageIndex + 1.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    // Call this method whenever performing new searches
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        // Loading starts true, so the first scroll with items records the count without triggering
        // a load.
        this.loading = true;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(
            int page, int totalItemsCount, RecyclerView view);

    /**
     * 设置是否正在加载
     *
     * @param loading
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
