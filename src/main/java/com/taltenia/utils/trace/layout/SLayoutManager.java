/*
 * Adds a full-size SStatLayout to the activity's decor view when the statistical component says
 * the activity needs exposure tracking.
 */
package com.taltenia.utils.trace.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltenia.utils.trace.SStatisticalComponent;

public class SLayoutManager {

    /**
     * Each call adds a new layout, so calling it twice for one activity stacks two layouts.
     */
    public static void wrap(Activity activity) {
        if (SStatisticalComponent.getInstance().isNeedExpoActivity(activity)) {
            View view = activity.getWindow().getDecorView();
            if (view instanceof ViewGroup) {
                SStatLayout layout = new SStatLayout(activity);
                ViewGroup group = (ViewGroup) view;
                group.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
