// Stand-in for FlycoDialog (com.flyco.dialog.widget.base.BaseDialog): a real Dialog whose content
// (onCreateView) sits centred in a full-window layout (mLlTop) inside a box (mLlControlHeight)
// sized by widthScale/heightScale of the screen (0 = wrap content). setUiBeforShow runs each time
// the dialog starts. A tap beside the content dismisses it when the dialog is cancelable and
// cancels on outside touches.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected LinearLayout mLlTop;
    protected LinearLayout mLlControlHeight;
    protected float mWidthScale = 1f;
    protected float mHeightScale = 0f;
    private boolean mCancelable = true;
    private boolean mCancelOutside = true;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return (T) this;
    }

    @Override
    public void setCancelable(boolean flag) {
        mCancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancelOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mDisplayMetrics = getContext().getResources().getDisplayMetrics();
        Window w = getWindow();
        if (w != null) w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mLlTop = new LinearLayout(getContext());
        mLlTop.setGravity(Gravity.CENTER);
        mLlTop.setOnClickListener(v -> {
            if (mCancelable && mCancelOutside) dismiss();
        });
        mLlControlHeight = new LinearLayout(getContext());
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        mLlControlHeight.setClickable(true);
        View content = onCreateView();
        mLlControlHeight.addView(content);
        mLlTop.addView(mLlControlHeight);
        setContentView(mLlTop, new ViewGroup.LayoutParams(mDisplayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));
        if (w != null) w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        int width = mWidthScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (mDisplayMetrics.widthPixels * mWidthScale);
        int height = mHeightScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : mHeightScale >= 1 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (mDisplayMetrics.heightPixels * mHeightScale);
        mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }
}
