/*
 * Turns a RecyclerView into a one-page-at-a-time vertical pager and reports page events to an
 * SOnViewPagerListener. The snap helper and a child attach listener are bound while the view is in
 * a window. The settled page is taken from the snap helper when scrolling goes idle, or from the
 * layout that follows a scrollToPosition jump. scrollVerticallyBy watches the current page for
 * being dragged half out, and child attach and detach give the show and release events.
 */
package com.taltenia.ui.recommend;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-screen pages in a vertical list: a PagerSnapHelper stops every fling on one page, and the
 * listener hears which page is selected, shown, half hidden or released. Scrolling can be switched
 * off (long press speed-up in the player).
 */
public class SAUIVideoStandardListLayoutManager extends LinearLayoutManager
        implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private SOnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * This starts at 0, and selectPage reports only a change, so a list that first rests on page 0
     * fires no onPageSelected.
     */
    private int mCurrentPosition = 0;
    /**
     * Target of a pending scrollToPosition jump, or NO_POSITION when there is none.
     */
    private int mJumpPosition = RecyclerView.NO_POSITION;
    /**
     * Set by the first layout that has items; onChildViewAttachedToWindow stays silent until then.
     */
    private boolean mInitComplete = false;
    /**
     * Limits onPageHideHalf to one report per drag; it is cleared when scrolling goes idle.
     */
    private boolean mHalfHidden = false;
    private boolean scrollEnabled = true;

    public SAUIVideoStandardListLayoutManager(@Nullable Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(SOnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    /** The page the list rests on. */
    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // The snap helper and child listener live only while attached and are undone in
        // onDetachedFromWindow.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
        mPagerSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // An empty adapter neither completes init nor consumes a pending jump.
        if (getItemCount() == 0) {
            return;
        }
        if (!mInitComplete) {
            mInitComplete = true;
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onInitComplete();
            }
        }
        // A jump (scrollToPosition) settles without a scroll state change: the layout that lays
        // out its page reports it, once.
        if (mJumpPosition != RecyclerView.NO_POSITION && findViewByPosition(mJumpPosition) != null) {
            selectPage(mJumpPosition);
            mJumpPosition = RecyclerView.NO_POSITION;
        }
    }

    @Override
    public void scrollToPosition(int position) {
        mJumpPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            mHalfHidden = false;
            // Idle ends a drag or fling: the page the snap helper rests on becomes current, and
            // the half-hidden report is armed again.
            selectSnappedPage();
        }
    }

    private void selectSnappedPage() {
        View snapView = mPagerSnapHelper.findSnapView(this);
        // No child is laid out, so there is nothing to select.
        if (snapView == null) {
            return;
        }
        selectPage(getPosition(snapView));
    }

    private void selectPage(int position) {
        // The same page again, or an unknown position, reports nothing, so repeated idle states
        // fire onPageSelected once per page.
        if (position != RecyclerView.NO_POSITION && position != mCurrentPosition) {
            mCurrentPosition = position;
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onPageSelected(position);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        // With scrolling switched off, touch drags and flings stop in either direction, while
        // scrollToPosition still works.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // The page in view has been dragged more than half out.
        View current = findViewByPosition(mCurrentPosition);
        if (!mHalfHidden && current != null && current.getHeight() > 0
                && Math.abs(current.getTop()) > current.getHeight() / 2) {
            mHalfHidden = true;
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onPageHideHalf(mCurrentPosition);
            }
        }
        return scrolled;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (mOnViewPagerListener != null && mInitComplete) {
            int position = getPosition(view);
            // The current page is not reported as shown; neighbours coming into view are.
            if (position != mCurrentPosition) {
                mOnViewPagerListener.onPageShow(position);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mOnViewPagerListener != null) {
            // Every detach is reported, including those before init completes.
            mOnViewPagerListener.onPageRelease(getPosition(view));
        }
    }
}
