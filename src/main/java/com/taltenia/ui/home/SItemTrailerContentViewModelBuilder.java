/*
 * Lists the chainable setters for the SItemTrailerContentView model, each returning the builder so
 * calls can be strung together. The id overloads give the model its identity. The other setters
 * take the display values (counts, text, tag data, cover, sizes, margins and the two index
 * values), a row click handler, a remind handler, and lifecycle callbacks. The nullability
 * annotations state which arguments may be null: dateEnglish must not be, while totalCount,
 * itemTag, cover and the click handlers may be.
 */
package com.taltenia.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.data.trace.STraceTagBean;

/**
 * A bridge interface for the generated model for {@link SItemTrailerContentView}
 */
@EpoxyBuildScope
public interface SItemTrailerContentViewModelBuilder {
  /**
   * The six id forms accept a number, two numbers, a key, or mixed keys and numbers.
   */
  SItemTrailerContentViewModelBuilder id(long id);

  SItemTrailerContentViewModelBuilder id(long id1, long id2);

  SItemTrailerContentViewModelBuilder id(@Nullable CharSequence key);

  SItemTrailerContentViewModelBuilder id(@Nullable CharSequence key1, long id2);

  SItemTrailerContentViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  SItemTrailerContentViewModelBuilder id(@Nullable Number... ids);

  /**
   * The nested type is referred to through EpoxyModel because this interface does not extend it.
   */
  SItemTrailerContentViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * A boxed Integer, so null is a legal argument here, unlike the plain int setters below.
   */
  SItemTrailerContentViewModelBuilder totalCount(@Nullable Integer totalCount);

  SItemTrailerContentViewModelBuilder dateEnglish(
      @NonNull String dateEnglish);

  /**
   * Takes an STraceTagBean or null.
   */
  SItemTrailerContentViewModelBuilder itemTag(@Nullable STraceTagBean itemTag);

  SItemTrailerContentViewModelBuilder cover(@Nullable String cover);

  SItemTrailerContentViewModelBuilder remindMe(int remindMe);

  SItemTrailerContentViewModelBuilder background(int background);

  SItemTrailerContentViewModelBuilder coverWidth(int coverWidth);

  SItemTrailerContentViewModelBuilder coverHeight(int coverHeight);

  SItemTrailerContentViewModelBuilder marginLeft(int marginLeft);

  SItemTrailerContentViewModelBuilder marginRight(int marginRight);

  SItemTrailerContentViewModelBuilder marginTop(int marginTop);

  SItemTrailerContentViewModelBuilder marginBottom(int marginBottom);

  SItemTrailerContentViewModelBuilder inIndex(int inIndex);

  SItemTrailerContentViewModelBuilder outIndex(int outIndex);

  /**
   * One overload takes a plain View.OnClickListener and the other a model-aware
   * OnModelClickListener typed to this model and view.
   */
  SItemTrailerContentViewModelBuilder onItemClickListener(
      @Nullable View.OnClickListener onItemClickListener);

  SItemTrailerContentViewModelBuilder onItemClickListener(
      @Nullable OnModelClickListener<SItemTrailerContentViewModel_, SItemTrailerContentView> onItemClickListener);

  /**
   * Takes the view's own nested OnRemindClickListener type, not a View.OnClickListener.
   */
  SItemTrailerContentViewModelBuilder remindClick(
      @Nullable SItemTrailerContentView.OnRemindClickListener remindClick);

  /**
   * Each lifecycle callback is typed to SItemTrailerContentViewModel_ and SItemTrailerContentView.
   */
  SItemTrailerContentViewModelBuilder onBind(
      OnModelBoundListener<SItemTrailerContentViewModel_, SItemTrailerContentView> onModelBoundListener);

  SItemTrailerContentViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemTrailerContentViewModel_, SItemTrailerContentView> onModelUnboundListener);

  SItemTrailerContentViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemTrailerContentViewModel_, SItemTrailerContentView> onModelVisibilityStateChangedListener);

  SItemTrailerContentViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemTrailerContentViewModel_, SItemTrailerContentView> onModelVisibilityChangedListener);
}
