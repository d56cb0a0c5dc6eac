/*
 * Lists the chainable setters for building an SLoadingView_ model inside an Epoxy build scope:
 * identifiers, layout, span size, and bind, unbind and visibility callbacks. Each setter returns
 * the builder, so one call can be chained onto the next.
 */
package com.taltenia.views.recyclerview;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Skipping hidden method {@link com.taltenia.views.recyclerview.SLoadingView#hide()}<br>
 * Skipping hidden method {@link com.taltenia.views.recyclerview.SLoadingView#show()}<br>
 */
@EpoxyBuildScope
public interface SLoadingViewBuilder {
  SLoadingViewBuilder id(long id);

  SLoadingViewBuilder id(long id1, long id2);

  SLoadingViewBuilder id(@Nullable CharSequence key);

  SLoadingViewBuilder id(@Nullable CharSequence key, long id);

  /**
   * Derives the id from the first key together with every further key.
   */
  SLoadingViewBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  SLoadingViewBuilder id(@Nullable Number... ids);

  SLoadingViewBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener type is fixed to SLoadingView_, so callbacks receive the concrete model rather
   * than the abstract base.
   */
  SLoadingViewBuilder onBind(
      OnModelBoundListener<SLoadingView_, View> listener);

  SLoadingViewBuilder onUnbind(
      OnModelUnboundListener<SLoadingView_, View> listener);

  SLoadingViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SLoadingView_, View> listener);

  SLoadingViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SLoadingView_, View> listener);

  /**
   * Accepts null, as its annotation allows.
   */
  SLoadingViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
