/*
 * Lists the chainable setters for the SItemVerticalContentView model, each returning the builder
 * so calls can be chained. The id overloads set the model's identity. The other setters take
 * cover, name and description text, a Carousel, two click handlers, a background, sizes, margins
 * and lifecycle callbacks. cover and name are marked @NonNull, while desc, carousel and the click
 * handlers accept null.
 */
package com.taltenia.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A bridge interface for the generated model for {@link SItemVerticalContentView}
 */
@EpoxyBuildScope
public interface SItemVerticalContentViewModelBuilder {
  /**
   * The six id forms accept a number, two numbers, a key, or mixed keys and numbers.
   */
  SItemVerticalContentViewModelBuilder id(long id);

  SItemVerticalContentViewModelBuilder id(long id1, long id2);

  SItemVerticalContentViewModelBuilder id(@Nullable CharSequence key);

  SItemVerticalContentViewModelBuilder id(@Nullable CharSequence key1, long id2);

  SItemVerticalContentViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  SItemVerticalContentViewModelBuilder id(@Nullable Number... ids);

  /**
   * The nested type is referred to through EpoxyModel because this interface does not extend it.
   */
  SItemVerticalContentViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SItemVerticalContentViewModelBuilder cover(@NonNull String cover);

  SItemVerticalContentViewModelBuilder name(@NonNull String name);

  SItemVerticalContentViewModelBuilder desc(@Nullable String desc);

  /**
   * Takes a Carousel instance or null.
   */
  SItemVerticalContentViewModelBuilder carousel(@Nullable Carousel carousel);

  /**
   * The item click and add-favorite handlers each come in two overloads: a plain
   * View.OnClickListener, or a model-aware OnModelClickListener.
   */
  SItemVerticalContentViewModelBuilder onItemClickListener(
      @Nullable View.OnClickListener onItemClickListener);

  SItemVerticalContentViewModelBuilder onItemClickListener(
      @Nullable OnModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onItemClickListener);

  SItemVerticalContentViewModelBuilder addFavoriteClickListener(
      @Nullable View.OnClickListener addFavoriteClickListener);

  SItemVerticalContentViewModelBuilder addFavoriteClickListener(
      @Nullable OnModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView> addFavoriteClickListener);

  /**
   * Plain int setters, so none of them can receive null.
   */
  SItemVerticalContentViewModelBuilder background(int background);

  SItemVerticalContentViewModelBuilder width(int width);

  SItemVerticalContentViewModelBuilder height(int height);

  SItemVerticalContentViewModelBuilder marginLeft(int marginLeft);

  SItemVerticalContentViewModelBuilder marginRight(int marginRight);

  SItemVerticalContentViewModelBuilder marginTop(int marginTop);

  SItemVerticalContentViewModelBuilder marginBottom(int marginBottom);

  /**
   * Each lifecycle callback is typed to SItemVerticalContentViewModel_ and
   * SItemVerticalContentView.
   */
  SItemVerticalContentViewModelBuilder onBind(
      OnModelBoundListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelBoundListener);

  SItemVerticalContentViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelUnboundListener);

  SItemVerticalContentViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelVisibilityStateChangedListener);

  SItemVerticalContentViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelVisibilityChangedListener);
}
