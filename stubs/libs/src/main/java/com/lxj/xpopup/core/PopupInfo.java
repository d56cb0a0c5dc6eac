// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo): the options an XPopup.Builder collects.
package com.lxj.xpopup.core;

public class PopupInfo {
    public int animationDuration = 300;
    public boolean isLightStatusBar;
    public boolean isDestroyOnDismiss;
    public boolean hasNavigationBar = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}
