/*
 * Declares the chainable calls that configure a load-error item model: several id overloads, bind
 * and unbind callbacks, two visibility callbacks, an item click listener and a span-size override.
 * Every method returns the builder, so a caller can chain calls.
 */
package com.taltenia.ui.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SItemLoadErrorViewModelBuilder {
  SItemLoadErrorViewModelBuilder id(long id);

  SItemLoadErrorViewModelBuilder id(long id1, long id2);

  SItemLoadErrorViewModelBuilder id(@Nullable CharSequence key);

  SItemLoadErrorViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SItemLoadErrorViewModelBuilder id(@Nullable CharSequence key, long otherKey);

  SItemLoadErrorViewModelBuilder id(@Nullable Number... otherIds);

  SItemLoadErrorViewModelBuilder onBind(
      OnModelBoundListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener);

  SItemLoadErrorViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener);

  SItemLoadErrorViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener);

  SItemLoadErrorViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener);

  /**
   * Two click overloads: this one receives the model and its view, the next takes a plain View
   * listener. Both accept null.
   */
  SItemLoadErrorViewModelBuilder onItemClickListener(
      @Nullable OnModelClickListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener);

  SItemLoadErrorViewModelBuilder onItemClickListener(@Nullable View.OnClickListener listener);

  /**
   * A null callback is accepted.
   */
  SItemLoadErrorViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
