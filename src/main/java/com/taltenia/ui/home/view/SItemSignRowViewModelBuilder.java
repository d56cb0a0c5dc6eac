package com.taltenia.ui.home.view;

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

/**
 * A Builder interface for a {@link EpoxyModel} that represents a {@link SItemSignRowView}.
 */
@EpoxyBuildScope
public interface SItemSignRowViewModelBuilder {
  /**
   * @param id Model ID.
   */
  SItemSignRowViewModelBuilder id(long id);

  /**
   * @param id1 First part of the model ID.
   * @param id2 Second part of the model ID.
   */
  SItemSignRowViewModelBuilder id(long id1, long id2);

  /**
   * @param key Model ID.
   */
  SItemSignRowViewModelBuilder id(@Nullable CharSequence key);

  /**
   * @param key Model ID.
   */
  SItemSignRowViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * @param key Model ID.
   */
  SItemSignRowViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  /**
   * @param ids Model ID.
   */
  SItemSignRowViewModelBuilder id(@Nullable Number... ids);

  /**
   * @param lambda Callback for when the model is bound to a view.
   */
  SItemSignRowViewModelBuilder onBind(
      OnModelBoundListener<SItemSignRowViewModel_, SItemSignRowView>
          lambda);

  /**
   * Set a value for the attribute named showDes.
   */
  SItemSignRowViewModelBuilder showDes(@NonNull String showDes);

  /**
   * Set a value for the attribute named showFlowTag.
   */
  SItemSignRowViewModelBuilder showFlowTag(@NonNull String showFlowTag);

  /**
   * Set a value for the attribute named showPic.
   */
  SItemSignRowViewModelBuilder showPic(@NonNull String showPic);

  /**
   * Optional. Unlike showDes, showFlowTag, showPic and showTitle, this may be null or never set,
   * and adding the model does not check it.
   */
  SItemSignRowViewModelBuilder showPlayUrl(
      @Nullable String showPlayUrl);

  /**
   * Optional like showPlayUrl. It defaults to null, and a null value is passed to the view as is.
   */
  SItemSignRowViewModelBuilder showContentId(
      @Nullable String showContentId);

  /**
   * Set a value for the attribute named showTitle.
   */
  SItemSignRowViewModelBuilder showTitle(@NonNull String showTitle);

  /**
   * Wraps a model-aware listener so the callback also receives the model and view. Passing null
   * clears the click listener.
   */
  SItemSignRowViewModelBuilder onItemClick(
      @Nullable OnModelClickListener<SItemSignRowViewModel_, SItemSignRowView> onItemClick);

  /**
   * Plain-listener overload. Both overloads write the same field, so the later call replaces
   * whatever the other one set.
   */
  SItemSignRowViewModelBuilder onItemClick(
      @Nullable View.OnClickListener onItemClick);

  /**
   * @param lambda Callback for when the model is unbound from a view.
   */
  SItemSignRowViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemSignRowViewModel_, SItemSignRowView>
          lambda);

  /**
   * @param lambda Callback for when the model's visibility state changes.
   */
  SItemSignRowViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSignRowViewModel_, SItemSignRowView>
          lambda);

  /**
   * @param lambda Callback for when the model's visibility changes.
   */
  SItemSignRowViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSignRowViewModel_, SItemSignRowView>
          lambda);

  /**
   * Set an override for determining the span size of this model. This is the same as overriding
   * {@link EpoxyModel#getSpanSize(int, int, int)} method on the model.
   */
  SItemSignRowViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
