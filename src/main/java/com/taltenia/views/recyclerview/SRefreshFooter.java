/*
 * Provides a load-more footer for the smart refresh layout library, with a Lottie animation shown
 * while loading and a text label for the release, finish, failure and no-more-data states. The
 * constructor inflates its layout, reads sizes, colors, timing and label strings from styled
 * attributes with string-resource fallbacks, and starts with the label hidden and the animation
 * visible. The refresh layout then drives the footer through onStateChanged and onFinish. Once
 * setNoMoreData(true) is applied, onStateChanged returns early and onFinish skips its text update.
 */
package com.taltenia.views.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.valderen.video.app.R;

public class SRefreshFooter extends ClassicsAbstract<com.taltenia.views.recyclerview.SRefreshFooter> implements RefreshFooter {

    /**
     * The field is public, but only setNoMoreData also updates the views; writing the field
     * directly leaves the label as it was.
     */
    public boolean mNoMoreData = false;

    /**
     * Each label text comes from its styled attribute, or else from the matching srl_footer string
     * resource.
     */
    public String mTextPulling;
    public String mTextRelease;
    public String mTextRefreshing;
    public String mTextFinish;
    public String mTextFailed;
    public String mTextNothing;

    public SRefreshFooter(Context context) {
        this(context, null);
    }

    public SRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The inflated layout must hold a LottieAnimationView with id lottie_classics_progress,
        // because onStateChanged casts mProgressView to that type.
        View.inflate(context, R.layout.s_layout_refresh_footer, this);
        mProgressView = (ImageView) findViewById(R.id.lottie_classics_progress);
        mArrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        mTitleText = (TextView) findViewById(R.id.srl_classics_title);

        // Attribute indices are positions within R.styleable.SRoundImageView
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SRoundImageView);
        // The cast assumes the progress view's parent is a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        lpProgress.rightMargin = ta.getDimensionPixelSize(5, SmartUtil.dp2px(20));
        // Each size index overwrites width and height together, so when both 7 and 8 are present,
        // index 8 wins.
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        lpProgress.width = ta.getLayoutDimension(8, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(8, lpProgress.height);

        // Attributes left unset keep the defaults inherited from ClassicsAbstract.
        mFinishDuration = ta.getInt(9, mFinishDuration);
        // The stored integer indexes SpinnerStyle.values, so a value outside that array throws
        // ArrayIndexOutOfBoundsException.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(2, mSpinnerStyle.ordinal)];
        if (ta.hasValue(18)) {
            // The size is read in pixels and applied with COMPLEX_UNIT_PX, which avoids scaling
            // for density a second time; 16dp is the fallback.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(18, SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(10)) {
            super.setPrimaryColor(ta.getColor(10, 0));
        }
        if (ta.hasValue(1)) {
            super.setAccentColor(ta.getColor(1, 0));
        }
        if (ta.hasValue(15)) {
            mTextPulling = ta.getString(15);
        } else {
            mTextPulling = context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(17)) {
            mTextRelease = ta.getString(17);
        } else {
            mTextRelease = context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(16)) {
            mTextRefreshing = ta.getString(16);
        } else {
            mTextRefreshing = context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(12)) {
            mTextFinish = ta.getString(12);
        } else {
            mTextFinish = context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(11)) {
            mTextFailed = ta.getString(11);
        } else {
            mTextFailed = context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(14)) {
            mTextNothing = ta.getString(14);
        } else {
            mTextNothing = context.getString(R.string.srl_footer_nothing);
        }
        // If this boolean attribute is set to true, the progress view turns a quarter turn
        // counterclockwise.
        if (ta.hasValue(0) && ta.getBoolean(0, false)) {
            mProgressView.setRotation(-90f);
        }
        // The TypedArray must not be read after this call.
        ta.recycle();

        // A null interpolator makes later animations on the progress view run linearly.
        mProgressView.animate().setInterpolator(null);

        mTitleText.setText(mTextPulling);
        // This start state matches the None case in onStateChanged: label hidden, animation shown.
        mTitleText.setVisibility(INVISIBLE);
        mProgressView.setVisibility(VISIBLE);

    }

    //<editor-fold defaultstate="collapsed" desc="RefreshFooter">
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // With no more data, it returns 0 instead of mFinishDuration and keeps the no-more-data
        // label.
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        return mFinishDuration;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            //设置 没有更多数据 状态将不会收到 任何状态改变的通知
            return ;
        }
        // None, PullUpToLoad, Loading and LoadReleased show only the animation. ReleaseToLoad
        // swaps it for the release label, and Refreshing sets its text but keeps the label hidden.
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setVisibility(INVISIBLE);
                mProgressView.setVisibility(VISIBLE);
                ((LottieAnimationView) mProgressView).playAnimation();
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setVisibility(INVISIBLE);
                mProgressView.setVisibility(VISIBLE);
                ((LottieAnimationView) mProgressView).playAnimation();
                break;
            case ReleaseToLoad:
                mTitleText.setVisibility(VISIBLE);
                mTitleText.setText(mTextRelease);
                mProgressView.setVisibility(INVISIBLE);
                break;
            case Refreshing:
                mTitleText.setVisibility(INVISIBLE);
                mTitleText.setText(mTextRefreshing);
                mProgressView.setVisibility(VISIBLE);
                ((LottieAnimationView) mProgressView).playAnimation();
                break;
            // Other states leave the views unchanged.
            default:
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // A repeated call with the same value does nothing, and true is always returned.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                mTitleText.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
            } else {
                // Clearing the flag restores the pulling text but not the visibility of either
                // view; the next handled state change sets those.
                mTitleText.setText(mTextPulling);
            }
        }
        return true;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are applied only for the FixedBehind spinner style; with any other style the call
        // is ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
    //</editor-fold>

}
