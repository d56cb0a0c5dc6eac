/*
 * Shows a full-screen modal loading dialog whose Lottie animation is picked by the app language.
 * Call instance(activity) before show() or dismiss(), since both use the animation view that
 * instance() inflates and stores; show() loads and starts the animation, and dismiss() stops it.
 */
package com.taltenia.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.taltenia.utils.SDebugLog;
import com.taltenia.utils.language.AppLanguageUtils;
import com.valderen.video.app.R;

public class SCustomProgressDialog extends Dialog {


    /**
     * Assigned only in instance(), so it stays null until that call.
     */
    private LottieAnimationView mLottieView;


    public SCustomProgressDialog(Context context) {
        this(context, R.style.Colloading_dialog);
    }

    public SCustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling after dismissal keeps the animation from running while hidden.
        mLottieView.cancelAnimation();
    }

    public SCustomProgressDialog instance(Activity activity) {

        ViewGroup v = (ViewGroup) View.inflate(activity, R.layout.s_common_progress_view, null);
        mLottieView = v.findViewById(R.id.like_anim);
        // Match-parent layout params make the inflated view fill the dialog window.
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public void show() {
        try {
            super.show();
            // The animation asset is reloaded on every show. For example, language "ja" selects
            // loading_japan.json, while a null or unmatched code falls through to loading.json.
            if (TextUtils.equals(AppLanguageUtils.getAppLanguage(), "ko")) {
                mLottieView.setAnimation("progress/loading_korean.json");
            } else if (TextUtils.equals(AppLanguageUtils.getAppLanguage(), "ja")) {
                mLottieView.setAnimation("progress/loading_japan.json");
            } else if (TextUtils.equals(AppLanguageUtils.getAppLanguage(), "in")) {
                mLottieView.setAnimation("progress/loading_indonesia.json");
            } else if (TextUtils.equals(AppLanguageUtils.getAppLanguage(), "es")) {
                mLottieView.setAnimation("progress/loading_spanish.json");
            } else if (TextUtils.equals(AppLanguageUtils.getAppLanguage(), "pt")) {
                mLottieView.setAnimation("progress/loading_portuguese.json");
            } else {
                mLottieView.setAnimation("progress/loading.json");
            }
            mLottieView.playAnimation();
        } catch (Exception e) {
            SDebugLog.INSTANCE.e("SCustomProgressDialog", "show crash line 53", e);
        }
    }
}
