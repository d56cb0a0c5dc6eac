// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.BaseAdView): a banner that, once
// loaded, shows a plain grey "Ad" placeholder of its size. Tapping it reports a click and an
// overlay that opens and closes at once (there is no landing page).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.standin.AdsMain;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private ResponseInfo responseInfo;
    private TextView placeholder;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * A second call just replaces the ad unit here, while the SDK throws IllegalStateException
     * once the ad unit has been set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** The stand-in's banners never collapse. */
    public boolean isCollapsible() {
        return false;
    }

    public void loadAd(AdRequest adRequest) {
        final long started = AdsMain.now();
        AdsMain.post(() -> {
            if (destroyed) return;
            AdListener listener = adListener;
            LoadAdError error = AdsMain.checkUnit(adUnitId);
            // A missing ad size reaches onAdFailedToLoad here as an invalid request, while the
            // SDK's loadAd throws IllegalStateException when the size or ad unit is not set.
            if (error == null && adSize == null) {
                error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad size is not set.", AdsMain.DOMAIN, null);
            }
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            responseInfo = AdsMain.response(started);
            showPlaceholder();
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    private void showPlaceholder() {
        if (placeholder != null) removeView(placeholder);
        placeholder = AdsMain.placeholder(getContext());
        placeholder.setOnClickListener(this::onPlaceholderClick);
        addView(placeholder, new LayoutParams(adSize.getWidthInPixels(getContext()),
                adSize.getHeightInPixels(getContext()), Gravity.CENTER));
    }

    private void onPlaceholderClick(View v) {
        AdListener listener = adListener;
        if (listener == null) return;
        listener.onAdClicked();
        listener.onAdOpened();
        listener.onAdClosed();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        placeholder = null;
    }
}
