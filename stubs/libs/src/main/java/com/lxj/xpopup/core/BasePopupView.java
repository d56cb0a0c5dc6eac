// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup view shown in its own
// full-window Dialog. On the first show the layout from getImplLayoutId() is inflated into the
// view and onCreate() runs; then the dialog shows (fading in over animationDuration), onShow()
// runs, and dismissing calls onDismiss() (and, with isDestroyOnDismiss, releases the dialog).
// Back press and outside taps (outside the dialog window) dismiss only when the options allow it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** The dialog that holds the popup while it exists. */
    public Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's own layout, inflated into this view on the first show; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (isShow()) return this;
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (!created) {
            int layout = getImplLayoutId();
            if (layout != 0) LayoutInflater.from(getContext()).inflate(layout, this, true);
            created = true;
            onCreate();
        }
        if (dialog == null) dialog = makeDialog(activity);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        setAlpha(popupInfo.animationDuration > 0 ? 0f : 1f);
        dialog.show();
        if (popupInfo.animationDuration > 0) animate().alpha(1f).setDuration(popupInfo.animationDuration).start();
        post(() -> {
            if (isShow()) onShow();
        });
        return this;
    }

    private Dialog makeDialog(Activity activity) {
        Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int flags = w.getDecorView().getSystemUiVisibility();
            if (popupInfo.isLightStatusBar) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (!popupInfo.hasNavigationBar) flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            w.getDecorView().setSystemUiVisibility(flags);
        }
        d.setOnDismissListener(x -> afterDismiss());
        return d;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void afterDismiss() {
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    public void destroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog = null;
        }
        onDestroy();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }
}
