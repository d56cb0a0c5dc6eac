// Stand-in for BannerViewPager (com.zhpan.bannerview.provider.ViewStyleSetter): clips a view to a
// rounded rectangle through its outline.
package com.zhpan.bannerview.provider;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ViewStyleSetter {
    private ViewStyleSetter() {
    }

    public static void applyRoundCorner(View target, int radius) {
        applyRoundCorner(target, (float) radius);
    }

    public static void applyRoundCorner(View target, final float radius) {
        if (target == null) return;
        if (radius <= 0) {
            target.setClipToOutline(false);
            target.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            return;
        }
        target.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        target.setClipToOutline(true);
        target.invalidateOutline();
    }
}
