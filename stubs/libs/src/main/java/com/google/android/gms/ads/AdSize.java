// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.AdSize): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner for the given width (dp). The stand-in's own rule: about 15% of
     * the width, kept between 50 and 90 dp; in landscape no taller than 20% of the screen height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.round(width * 0.15f);
        int max = 90;
        if (context != null) {
            Configuration c = context.getResources().getConfiguration();
            if (c.orientation == Configuration.ORIENTATION_LANDSCAPE && c.screenHeightDp > 0) {
                max = Math.max(50, Math.min(max, c.screenHeightDp / 5));
            }
        }
        return new AdSize(width, Math.max(50, Math.min(max, height)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
