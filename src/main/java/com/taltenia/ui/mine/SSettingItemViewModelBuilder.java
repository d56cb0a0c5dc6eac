/*
 * Declares the chainable setters used to build a settings-row model: identity, click and
 * checked-change listeners, row content such as the title, icon, right-hand text and switch state,
 * lifecycle callbacks and grid span. Each method returns the builder, so calls can be chained. The
 * EpoxyBuildScope marker limits implicit outer receivers inside Kotlin model-building blocks.
 */
package com.taltenia.ui.mine;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating models of SSettingItemViewModel_.
 */
@EpoxyBuildScope
public interface SSettingItemViewModelBuilder {

  /**
   * The id overloads give the model a stable identity from numbers, text keys or a mix, which
   * Epoxy uses to match rows between updates.
   */
  SSettingItemViewModelBuilder id(long id);

  SSettingItemViewModelBuilder id(long id1, long id2);

  SSettingItemViewModelBuilder id(@Nullable CharSequence key);

  SSettingItemViewModelBuilder id(@Nullable CharSequence key, long id);

  SSettingItemViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys);

  SSettingItemViewModelBuilder id(@Nullable Number... ids);

  /**
   * Two forms: one takes an Epoxy listener that is also handed the model and view, the other a
   * plain Android click listener.
   */
  SSettingItemViewModelBuilder clickListener(
      @Nullable OnModelClickListener<SSettingItemViewModel_, SSettingItemView> clickListener);

  SSettingItemViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  SSettingItemViewModelBuilder title(@Nullable CharSequence title);

  /**
   * These three flags are plain booleans, so each always has a value rather than an unset state.
   */
  SSettingItemViewModelBuilder showMore(boolean showMore);

  SSettingItemViewModelBuilder showSwitch(boolean showSwitch);

  SSettingItemViewModelBuilder switchChecked(boolean switchChecked);

  /**
   * As with the click listener, either an Epoxy-aware checked-change listener or a plain
   * CompoundButton one can be given.
   */
  SSettingItemViewModelBuilder onCheckedChangeListener(
      @Nullable OnModelCheckedChangeListener<SSettingItemViewModel_, SSettingItemView> onCheckedChangeListener);

  SSettingItemViewModelBuilder onCheckedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  /**
   * Takes a raw int with no annotation restricting its range.
   */
  SSettingItemViewModelBuilder icon(int icon);

  SSettingItemViewModelBuilder rightText(@Nullable CharSequence rightText);

  /**
   * Lifecycle hooks for when the row is bound, unbound, or changes visibility on screen.
   */
  SSettingItemViewModelBuilder onBind(
      OnModelBoundListener<SSettingItemViewModel_, SSettingItemView> onModelBoundListener);

  SSettingItemViewModelBuilder onUnbind(
      OnModelUnboundListener<SSettingItemViewModel_, SSettingItemView> onModelUnboundListener);

  SSettingItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SSettingItemViewModel_, SSettingItemView> onModelVisibilityStateChangedListener);

  SSettingItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SSettingItemViewModel_, SSettingItemView> onModelVisibilityChangedListener);

  /**
   * Lets the caller choose the row's span in a grid instead of the model's default.
   */
  SSettingItemViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
