/*
 * Arranges children in rows, starting a new row when the next child, counted with its margins,
 * would pass the available width. onMeasure and onLayout walk the children in the same order with
 * the same wrap rule and the same line count, so the measured size matches where children are
 * placed. setAdapter connects the adapter's change callback to reloadViews, which rebuilds every
 * child from the adapter. setMaxLines asks for a new layout. Children must carry
 * MarginLayoutParams, and the layout-param overrides below make sure they do.
 */
package com.taltenia.ui.search.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to new lines, at most maxLines lines (children
 * that would start a further line are not shown). The children come from a MyTagAdapter.
 */
public class FlowViewGroup extends ViewGroup {
    /**
     * Integer.MAX_VALUE means there is no line limit until setMaxLines is called. Because the line
     * count starts at 1 and is only checked when a row wraps, a value of 0 or less behaves like 1.
     */
    private int maxLines = Integer.MAX_VALUE;
    private MyTagAdapter adapter;

    public FlowViewGroup(Context context) {
        this(context, null);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public MyTagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MyTagAdapter adapter) {
        // The old adapter's callback is cleared so its notifyDataSetChanged no longer rebuilds
        // this group.
        if (this.adapter != null) {
            this.adapter.setDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setDataChangedListener(this::reloadViews);
        }
        // This runs even when the adapter is null, which removes every child.
        reloadViews();
    }

    private void reloadViews() {
        // Each reload inflates fresh views for all items; nothing is reused, and every item's
        // click handler holds its position.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, lines = 1, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With 0 used width, each child is offered the full parent spec minus padding and its
            // own margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 guard puts a child wider than maxWidth alone on a line instead of
            // wrapping before it. For example, with maxWidth 300 and children 120, 120, 120, the
            // third gives 360 > 300, so it starts line two; usedWidth becomes 240.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                // Children after the last allowed line are neither measured nor counted in the
                // height.
                if (lines >= maxLines) {
                    break;
                }
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // This closes the last line, which the loop never adds on its own. With no visible
        // children, the height is padding only.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // EXACTLY keeps the given width. AT_MOST caps the widest line plus padding at the offered
        // size. UNSPECIFIED uses the content width.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(w, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right limit in local coordinates. x + cw > maxRight is the same test as
        // lineWidth + cw > maxWidth in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > paddingLeft is the "line not empty" guard. Once full is set, every later child
            // is hidden, even one that would fit.
            if (full || (x > getPaddingLeft() && x + cw > maxRight)) {
                if (full || lines >= maxLines) {
                    full = true;
                    // Past the last allowed line: keep the rest out of sight.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                lines++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child sits inside its margins, while x advances by the whole margin box.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params are converted through generateLayoutParams(p), so the
        // MarginLayoutParams casts hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to wrap_content in both directions, with zero
        // margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height carry over from plain LayoutParams; margins start at zero.
        return new MarginLayoutParams(p);
    }
}
