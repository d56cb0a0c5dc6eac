// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): only the screen size the app
// reads, in pixels, from the display metrics. (No density rewriting is done.)
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return m.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return m.heightPixels;
    }
}
