// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that sets a popup's options and hands
// back the popup to show (see core.BasePopupView).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Builder covers only these six of the library's popup options.
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder animationDuration(int duration) {
            info.animationDuration = Math.max(0, duration);
            return this;
        }

        public Builder isLightStatusBar(boolean light) {
            info.isLightStatusBar = light;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder hasNavigationBar(boolean has) {
            info.hasNavigationBar = has;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            info.dismissOnBackPressed = dismiss == null || dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            info.dismissOnTouchOutside = dismiss == null || dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            if (popupView != null) popupView.popupInfo = info;
            return popupView;
        }
    }
}
