// Stand-in for SmartRefreshLayout 1.x horizontal (com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal):
// a sideways "load more" container. When the RecyclerView inside it is scrolled to its right end
// (and load more is on, there is more data and nothing is loading), it calls the load-more
// listener; finishLoadMore ends the loading. It drives a footer child of the served 2.x kind
// (com.scwang.smart.refresh.layout.api.RefreshFooter) through the 2.x states, showing it at the
// right edge while loading. There is no sideways pull-to-refresh.
//
// It does not extend the served 2.x SmartRefreshLayout: that class (refresh-layout-kernel 2.1.0)
// is compiled against the old support library (android.support.v4.view.NestedScrollingParent),
// which is not on the class path. Listeners and the footer get a RefreshLayout view of this layout
// that answers the calls below.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Proxy;

public class SmartRefreshHorizontal extends FrameLayout {
    private static final int DEFAULT_FINISH_DELAY = 300;

    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loadMoreSetByHand;
    private boolean enableRefresh;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private RefreshFooter footer;
    private RecyclerView watched;
    private final RefreshLayout refreshLayout = asRefreshLayout();

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx > 0) maybeLoadMore(recyclerView);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) maybeLoadMore(recyclerView);
        }
    };

    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- the 1.x API the app calls ----

    public SmartRefreshHorizontal setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Passing null turns load more off here unless setEnableLoadMore was called, while the
        // library only turns it on when a listener is given and never off.
        if (!loadMoreSetByHand) enableLoadMore = listener != null;
        return this;
    }

    public SmartRefreshHorizontal setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByHand = true;
        return this;
    }

    public SmartRefreshHorizontal setEnableRefresh(boolean enabled) {
        // The flag is only stored and read back: with no sideways refresh here it changes nothing,
        // while in the library it turns pull-to-refresh on or off.
        enableRefresh = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public RefreshState getState() {
        return state;
    }

    public SmartRefreshHorizontal finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshHorizontal finishLoadMore(boolean success) {
        if (state != RefreshState.Loading) return this;
        setState(success ? RefreshState.LoadFinish : RefreshState.None);
        int delay = footer != null ? footer.onFinish(refreshLayout, success) : 0;
        postDelayed(() -> {
            if (state == RefreshState.LoadFinish || state == RefreshState.None) {
                setState(RefreshState.None);
                if (footer != null && !noMoreData) footer.getView().setVisibility(GONE);
            }
        }, Math.max(delay, 0) == 0 ? DEFAULT_FINISH_DELAY : delay);
        return this;
    }

    public SmartRefreshHorizontal finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    public SmartRefreshHorizontal setNoMoreData(boolean value) {
        noMoreData = value;
        if (footer != null) footer.setNoMoreData(value);
        return this;
    }

    // ---- content and footer ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
    }

    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && footer != child) {
                footer = (RefreshFooter) child;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                child.setLayoutParams(lp);
                child.setVisibility(GONE);
            }
        }
        RecyclerView rv = findRecyclerView(this);
        if (rv == watched) return;
        if (watched != null) watched.removeOnScrollListener(endWatcher);
        watched = rv;
        if (rv != null) rv.addOnScrollListener(endWatcher);
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup && !(child instanceof RefreshFooter)) {
                RecyclerView rv = findRecyclerView((ViewGroup) child);
                if (rv != null) return rv;
            }
        }
        return null;
    }

    private void maybeLoadMore(RecyclerView rv) {
        if (rv.canScrollHorizontally(1)) return;
        if (!enableLoadMore || noMoreData || state != RefreshState.None || !isEnabled() || loadMoreListener == null) return;
        if (footer != null) footer.getView().setVisibility(VISIBLE);
        setState(RefreshState.Loading);
        loadMoreListener.onLoadMore(refreshLayout);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (footer != null) footer.onStateChanged(refreshLayout, old, newState);
    }

    /** A RefreshLayout view of this layout for the 2.x listener and footer. */
    private RefreshLayout asRefreshLayout() {
        return (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(),
                new Class<?>[] {RefreshLayout.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    int n = args == null ? 0 : args.length;
                    switch (name) {
                        case "getLayout": return SmartRefreshHorizontal.this;
                        case "getState": return state;
                        case "isLoading": return state == RefreshState.Loading;
                        case "isRefreshing": return false;
                        case "finishLoadMore":
                            finishLoadMore(n == 0 || !(args[n - 1] instanceof Boolean) || (Boolean) args[n > 1 ? 1 : 0]);
                            if (n == 3 && (Boolean) args[2]) setNoMoreData(true);
                            return proxy;
                        case "finishLoadMoreWithNoMoreData": finishLoadMoreWithNoMoreData(); return proxy;
                        case "setNoMoreData": setNoMoreData((Boolean) args[0]); return proxy;
                        case "resetNoMoreData": setNoMoreData(false); return proxy;
                        case "setEnableLoadMore": setEnableLoadMore((Boolean) args[0]); return proxy;
                        case "setEnableRefresh": setEnableRefresh((Boolean) args[0]); return proxy;
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "toString": return "RefreshLayout(" + SmartRefreshHorizontal.this + ")";
                        default:
                    }
                    // Any other RefreshLayout call does nothing here and just returns the proxy,
                    // false, 0 or null by its return type, where the library layout would act on
                    // it.
                    Class<?> r = method.getReturnType();
                    if (r == RefreshLayout.class) return proxy;
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    return null;
                });
    }
}
