/*
 * Tracks which descendant views of this layout are on screen and stamps their exposure beans with
 * a report time. Scroll, touch-mode and window-focus events from the view tree observer post
 * messages to the handler. Message 2 goes through reportDelayed, which posts message 1 after 100
 * ms, and message 1 runs report. report walks the visible subtree with findDisplayView, filters
 * views by the tags and rules of the statistical component singleton, and checks their visible
 * area with isViewValidRange. On each touch-down, every visible view in the window has its touch
 * listener replaced by reflection, so later lifts and moves can schedule or cancel the component's
 * delayed work.
 */
package com.taltenia.utils.trace.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltenia.data.trace.STraceTopupBean;
import com.taltenia.utils.SWeakReferenceHandler;
import com.taltenia.utils.trace.SStatisticalComponent;
import com.taltenia.views.shape.SShapeLinearLayout;
import com.valderen.video.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 用于曝光打点统计的容器布局
 */
public  class ExposureLayout extends SShapeLinearLayout implements View.OnTouchListener {

    /**
     * Shared output rectangle for getGlobalVisibleRect, so it holds whatever the last visibility
     * check wrote and is read only right after being filled.
     */
    private Rect mRect = new Rect();

    private long lastExposureTime = 0;

    /**
     * Lets a touch-mode change schedule a report only while the flag is set; both the listener and
     * reportDelayed clear it.
     */
    private boolean isScroll = false;

    /**
     * Kept in fields so the same instances can be removed on detach and added again on attach.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    private ViewTreeObserver.OnTouchModeChangeListener onTouchModeChangeListener;
    private ViewTreeObserver.OnWindowFocusChangeListener onWindowFocusChangeListener;

    @SuppressLint("HandlerLeak")
    public Handler handler = new SWeakReferenceHandler<>(this, (target, msg) -> {
        if (msg != null && msg.what == 1) {
            report();
        } else if (msg != null && msg.what == 2) {
            reportDelayed();
        }
    });

    public ExposureLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ExposureLayout(@NonNull Context context
            , @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExposureLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Looks up View's private mListenerInfo by reflection and makes it accessible; returns null if
     * the class or field is missing, and wrapOnTouch then gives up without wrapping.
     */
    private Field getListenerInfoField(){
        try {
            Class viewClz = Class.forName("android.view.View");
            Field listenerInfoField = viewClz.getDeclaredField("mListenerInfo");
            if (!listenerInfoField.isAccessible()) {
                listenerInfoField.setAccessible(true);
            }
            return listenerInfoField;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void init() {
        onScrollChangedListener = () -> {
            // Clearing every pending message, report messages included, debounces scrolling: a
            // burst of scroll events leaves only the last one, which reports about 200 ms after
            // scrolling stops (100 ms here plus 100 ms in reportDelayed).
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(2, 100);
        };

        getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);

        onTouchModeChangeListener = isInTouchMode -> {
            if (isScroll) {
                isScroll = false;
                handler.sendEmptyMessageDelayed(2, 100);
            }
        };
        getViewTreeObserver().addOnTouchModeChangeListener(onTouchModeChangeListener);

        onWindowFocusChangeListener = hasFocus -> {
            // On regaining focus, reports only if this layout itself covers the configured share
            // of its area on screen.
            if (hasFocus) {
                boolean flag = isViewValidRange(ExposureLayout.this);
                if (flag) {
                    reportDelayed();
                }
            }
        };
        getViewTreeObserver().addOnWindowFocusChangeListener(onWindowFocusChangeListener);

        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach already holds the listeners added in init; a later one gets them back.
        ViewTreeObserver observer = getViewTreeObserver();
        observer.removeOnScrollChangedListener(onScrollChangedListener);
        observer.addOnScrollChangedListener(onScrollChangedListener);
        observer.removeOnTouchModeChangeListener(onTouchModeChangeListener);
        observer.addOnTouchModeChangeListener(onTouchModeChangeListener);
        observer.removeOnWindowFocusChangeListener(onWindowFocusChangeListener);
        observer.addOnWindowFocusChangeListener(onWindowFocusChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listeners here keeps the observer from holding this view after it leaves
        // the window; onAttachedToWindow adds them back.
        ViewTreeObserver observer = getViewTreeObserver();
        observer.removeOnScrollChangedListener(onScrollChangedListener);
        observer.removeOnTouchModeChangeListener(onTouchModeChangeListener);
        observer.removeOnWindowFocusChangeListener(onWindowFocusChangeListener);
        super.onDetachedFromWindow();
    }

    private void wrapOnTouch(final View view) {
        try {
            Field listenerInfoField = getListenerInfoField();
            if (listenerInfoField == null) {
                return;
            }
            // mListenerInfo is null when no listener was ever set on the view; the field then
            // stays null and the overload falls back to setting this layout as the listener.
            Object mListenerInfo = listenerInfoField.get(view);
            Field onTouchListenerField = null;
            if (mListenerInfo != null) {
                Class lisClz = mListenerInfo.getClass();
                onTouchListenerField = lisClz.getDeclaredField("mOnTouchListener");
                onTouchListenerField.setAccessible(true);
            }

            wrapOnTouch(mListenerInfo, onTouchListenerField, view);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns v and, depth-first in pre-order, each descendant that is VISIBLE and has an
     * on-screen rectangle; if v is hidden or fully clipped the list is empty and its subtree is
     * never visited.
     */
    public ArrayList<View> findDisplayView(View v) {
        ArrayList<View> list = new ArrayList<>();
        boolean needReport = isVisible(v) && isViewGlobalVisible(v);
        if (needReport) {
            list.add(v);
            if (v instanceof ViewGroup) {
                findDisplayViewsInGroup((ViewGroup) v, list);
            }
        }
        return list;
    }


    public void findDisplayViewsInGroup(ViewGroup parent, ArrayList<View> list) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            ArrayList<View> childList = findDisplayView(child);
            // The else-if repeats the tests findDisplayView just made, so children reaching the
            // final else are hidden or off screen.
            if (!childList.isEmpty()) {
                list.addAll(childList);
            } else if (isVisible(child) && isViewGlobalVisible(child)) {
                list.add(child);
            } else {
                //对于曝光打点的view， 如果已经被遮住了， 或者不可见，需要清理状态
                Object object = child.getTag(R.id.s_mark);
                // Resetting the last report time to 0 lets report stamp this view again when it
                // reappears, since report skips beans whose time is above 100.
                if (object instanceof STraceTopupBean) {
                    ((STraceTopupBean) object).setLastReportTime(0L);
                    child.setTag(R.id.s_mark, object);
                }
            }
        }
    }

    public boolean isViewGlobalVisible(View view) {
        return view.getGlobalVisibleRect(mRect);
    }

    /**
     * Passes when the visible area is at least validRange percent of the measured area. Example: a
     * 200×100 view with validRange 50 needs 10000 px on screen, and a range of 0 accepts any view.
     * A Float tag under s_scale_mark scales both measured sides first, so with scale 0.5 the same
     * view needs only 2500 px.
     */
    public boolean isViewValidRange(View view) {

        int alpha = SStatisticalComponent.getInstance().getConfig().getValidRange();

        if (alpha == 0) {
            return true;
        }

        view.getGlobalVisibleRect(mRect);
        Object object = view.getTag(R.id.s_scale_mark);
        if (object == null) {
            return view.getMeasuredHeight() * view.getMeasuredWidth() * (alpha / 100f) <= (mRect.right - mRect.left) * (mRect.bottom - mRect.top);
        } else {
            float fakeValue = (float) object;
            return view.getMeasuredHeight() * fakeValue * view.getMeasuredWidth() * fakeValue * (alpha / 100f) <= (mRect.right - mRect.left) * (mRect.bottom - mRect.top);
        }
    }

    public boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    public void wrapTouch(View view) {
        wrapOnTouch(view);
    }

    /**
     * A listener that is not yet a TouchWrapper is swapped for the wrapper cached in the view's
     * s_android_touch_listener tag, which is pointed at the current listener, or for a new wrapper
     * that is then cached. The wrapper is written straight into the private field. Reusing the
     * cached wrapper keeps repeated touch-downs from stacking wrappers. A view with no touch
     * listener gets this layout, whose onTouch never consumes the event.
     */
    private void wrapOnTouch(Object object, Field field, View view) {
        try {
            Object obj = null;
            if(field != null) {
                obj = field.get(object);
            }
            final View.OnTouchListener touchListener = obj instanceof View.OnTouchListener ? (View.OnTouchListener) obj : null;
            if (touchListener != null) {
                if (!(touchListener instanceof SStatLayout.TouchWrapper)) {//一种有listener的
                    Object obj1 = view.getTag(R.id.s_android_touch_listener);
                    if (obj1 instanceof SStatLayout.TouchWrapper) {
                        final SStatLayout.TouchWrapper wrapper = (SStatLayout.TouchWrapper) obj1;
                        if (wrapper.source != touchListener) {
                            wrapper.source = touchListener;
                        }
                    } else {
                        obj1 = new SStatLayout.TouchWrapper(touchListener);
                        view.setTag(R.id.s_android_touch_listener, obj1);
                    }
                    field.setAccessible(true);
                    field.set(object, obj1);
                }
            } else { //一种没有onTouch,那么空监听
                view.setOnTouchListener(this);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        // UP or CANCEL schedules the delayed report, while MOVE cancels it, so exposure is
        // measured after the finger lifts. The event is not consumed, so the view handles it.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            SStatisticalComponent.getInstance().scrollDelayed();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            SStatisticalComponent.getInstance().cancel();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        //这里是用来做Touch相关统计的
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch cancels the component's pending work. Then every visible view in the
            // whole window, not just this layout, is wrapped, so later events of the gesture pass
            // through a wrapper or this layout's onTouch.
            SStatisticalComponent.getInstance().cancel();
            View root = getRootView();
            ArrayList<View> list = findDisplayView(root);
            for (final View view : list) {
                wrapTouch(view);
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Picks views in this subtree that carry the component's tag, pass isNeedReport and meet the
     * area share. Unless repeats are allowed, each view is taken only once, marked through its
     * un-mark tag. Each taken view with an STraceTopupBean under s_mark gets the current time as
     * its last report time, but only while that time is at most 100, such as the 0 that
     * findDisplayViewsInGroup writes when the view leaves the screen.
     */
    public void report() {

        ArrayList<View> list = findDisplayView(ExposureLayout.this);
        Iterator<View> iterator = list.iterator();
        ArrayList<View> repeatList = new ArrayList<>();
        while (iterator.hasNext()) {
            View view = iterator.next();
            view.getId();
            if (view.getTag(SStatisticalComponent.getInstance().getTagId()) == null || !SStatisticalComponent.getInstance().isNeedReport(view)) {
                continue;
            }
            boolean flag = isViewValidRange(view);
            if (flag) {
                if (SStatisticalComponent.getInstance().isRepeat()) {
                    repeatList.add(view);
                } else {
                    if ((String) view.getTag(SStatisticalComponent.getInstance().getUnMarkId()) == null) {
                        repeatList.add(view);
                        view.setTag(SStatisticalComponent.getInstance().getUnMarkId(), "msg");
                    }
                }
            }
        }

        if (repeatList.size() > 0) {
            Iterator<View> repeatIterator = repeatList.iterator();
            while (repeatIterator.hasNext()) {
                View view = repeatIterator.next();

                Object object = view.getTag(R.id.s_mark);
                if(!(object instanceof STraceTopupBean)) continue;
                STraceTopupBean stat = (STraceTopupBean) object;
                if (stat.getLastReportTime() > 100) {
                    continue;
                }
                stat.setLastReportTime(System.currentTimeMillis());
            }

        }
    }
    /**
     * 延迟上报
     */
    public void reportDelayed() {
        // Clearing isScroll stops a later touch-mode change from scheduling another report.
        isScroll = false;
        // Earlier messages are not removed here, so several calls within 100 ms each lead to their
        // own report.
        handler.sendEmptyMessageDelayed(1, 100);
    }
}
