// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a banner built on
// ViewPager2 with the app's adapter, a dot indicator, rounded corners, an optional multi-page
// style (neighbour pages peek in by the reveal width, separated by the page margin) and an
// automatic loop that moves to the next page every interval and wraps from the last page to the
// first.
//
// The loop runs while it is wanted (create()/startLoop(), autoPlay on; stopLoop() ends it), the
// view is attached and shown, its activity is resumed (followed through the framework's
// Activity.registerActivityLifecycleCallbacks) and the user is not dragging. It follows the
// activity rather than an androidx Lifecycle: this module has no androidx.lifecycle on its class
// path, so setLifecycleRegistry/registerLifecycleObserver take the lifecycle as an Object and keep
// it only. The scroll duration is kept; pages move with ViewPager2's own smooth scroll.
package com.zhpan.bannerview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.provider.ViewStyleSetter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopTask = this::nextPage;

    private BaseBannerAdapter<T> adapter;
    private List<T> data = new ArrayList<>();
    private OnPageClickListener onPageClickListener;
    private ViewPager2.PageTransformer userTransformer;
    private Object lifecycle;

    private int interval = 3000;
    private int scrollDuration;
    private boolean autoPlay = true;
    private boolean loopWanted;
    private boolean dragging;
    private boolean hostResumed = true;
    private Activity host;
    private final Application.ActivityLifecycleCallbacks hostWatcher = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityResumed(Activity activity) { hostResumed = true; scheduleLoop(); }
        @Override public void onActivityPaused(Activity activity) { hostResumed = false; scheduleLoop(); }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };
    private int pageStyle;
    private int pageMargin;
    private int revealWidth;
    private int roundCorner;
    private int indicatorVisibility = View.VISIBLE;
    private int sliderRadius;
    private int normalColor = Color.argb(128, 255, 255, 255);
    private int checkedColor = Color.WHITE;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sliderRadius = Math.round(3 * getResources().getDisplayMetrics().density);
        viewPager = new ViewPager2(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = sliderRadius * 3;
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
                scheduleLoop();
            }
        });
    }

    // ---- setup ----

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.setPageClickListener(onPageClickListener);
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = Math.max(100, interval);
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        sliderRadius = Math.max(1, radius);
        rebuildIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        updateIndicator(viewPager.getCurrentItem());
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        roundCorner = radius;
        ViewStyleSetter.applyRoundCorner(viewPager, radius);
        return this;
    }

    /** 0: one page fills the banner; any other style: neighbour pages peek in (see setRevealWidth). */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        // Every non-zero style gets the same layout in this stub: side padding of revealWidth plus
        // pageMargin with padding clipping off. The library's scale styles also shrink the
        // neighbour pages, which this stub never does.
        this.pageStyle = pageStyle;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        userTransformer = transformer;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Object lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public BannerViewPager<T> registerLifecycleObserver(Object lifecycle) {
        return setLifecycleRegistry(lifecycle);
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.unregisterOnPageChangeCallback(callback);
    }

    // ---- data ----

    public void create() {
        create(data);
    }

    public void create(List<T> list) {
        if (adapter == null) throw new IllegalStateException("BannerViewPager: set an adapter before create()");
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        adapter.setData(data);
        adapter.setPageClickListener(onPageClickListener);
        if (viewPager.getAdapter() != adapter) viewPager.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
        applyPageStyle();
        rebuildIndicator();
        if (!data.isEmpty()) viewPager.setCurrentItem(0, false);
        updateIndicator(viewPager.getCurrentItem());
        if (autoPlay) startLoop();
    }

    public void refreshData(List<T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (adapter != null && viewPager.getAdapter() == adapter) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            if (viewPager.getCurrentItem() >= data.size() && !data.isEmpty()) viewPager.setCurrentItem(0, false);
            rebuildIndicator();
            updateIndicator(viewPager.getCurrentItem());
            scheduleLoop();
        }
    }

    public List<T> getData() {
        return data;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item >= 0 && item < data.size()) viewPager.setCurrentItem(item, smoothScroll);
    }

    // ---- loop ----

    public void startLoop() {
        loopWanted = true;
        scheduleLoop();
    }

    public void stopLoop() {
        loopWanted = false;
        handler.removeCallbacks(loopTask);
    }

    private boolean canLoop() {
        return loopWanted && autoPlay && !dragging && hostResumed && data.size() > 1 && isAttachedToWindow()
                && isShown() && viewPager.getAdapter() != null;
    }

    private void scheduleLoop() {
        if (handler == null) return; // called from the super constructor, before the fields exist
        handler.removeCallbacks(loopTask);
        if (canLoop()) handler.postDelayed(loopTask, interval);
    }

    private void nextPage() {
        if (!canLoop()) return;
        int next = (viewPager.getCurrentItem() + 1) % data.size();
        // From the last page this stub jumps straight back to page 0 without animation, because
        // its adapter reports exactly the list size. The library's loop mode instead gives the
        // adapter a much larger item count, so the pager keeps scrolling forward.
        viewPager.setCurrentItem(next, next != 0);
        scheduleLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity && host == null) {
            host = (Activity) c;
            host.registerActivityLifecycleCallbacks(hostWatcher);
        }
        scheduleLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopTask);
        if (host != null) {
            host.unregisterActivityLifecycleCallbacks(hostWatcher);
            host = null;
        }
        hostResumed = true;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        scheduleLoop();
    }

    // ---- look ----

    private void applyPageStyle() {
        View child = viewPager.getChildAt(0);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (child instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) child;
            if (pageStyle != 0) {
                int side = revealWidth + pageMargin;
                rv.setPadding(side, 0, side, 0);
                rv.setClipToPadding(false);
                viewPager.setOffscreenPageLimit(1);
            } else {
                rv.setPadding(0, 0, 0, 0);
                rv.setClipToPadding(true);
            }
        }
        if (pageMargin > 0) transformer.addTransformer(new MarginPageTransformer(pageMargin));
        if (userTransformer != null) transformer.addTransformer(userTransformer);
        viewPager.setPageTransformer(transformer);
    }

    private void rebuildIndicator() {
        indicator.removeAllViews();
        int size = sliderRadius * 2;
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.gravity = Gravity.CENTER_VERTICAL;
            if (i > 0) lp.leftMargin = size;
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(data.size() > 1 ? indicatorVisibility : View.GONE);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? checkedColor : normalColor);
            indicator.getChildAt(i).setBackground(d);
        }
    }
}
