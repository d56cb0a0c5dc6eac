/*
 * Declares the chained setters for SItemINAPPDialogViewModel_, each returning the builder so a
 * tile can be configured in one expression. Beyond id and the bind, unbind and visibility
 * listeners, it takes six nullable strings (coins, money, price, stokePrice, gift, label), an int
 * showLabel, two boolean flags, and int height, width and left and right margins. Two
 * clickListener overloads let the caller receive either the model and view or just the clicked
 * view.
 */
package com.taltenia.ui.store.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link SItemINAPPDialogViewModel_}
 */
@EpoxyBuildScope
public interface SItemINAPPDialogViewModelBuilder {

  /**
   * The id overloads all set the one key used to match this tile across rebuilds.
   */
  SItemINAPPDialogViewModelBuilder id(@Nullable CharSequence key);

  SItemINAPPDialogViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  SItemINAPPDialogViewModelBuilder id(long id);

  SItemINAPPDialogViewModelBuilder id(long id1, long id2);

  SItemINAPPDialogViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  SItemINAPPDialogViewModelBuilder id(@Nullable Number... otherIds);

  SItemINAPPDialogViewModelBuilder onBind(
      OnModelBoundListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> listener);

  SItemINAPPDialogViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> listener);

  SItemINAPPDialogViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> listener);

  SItemINAPPDialogViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> listener);

  /**
   * The model-aware form passes the model and view to the callback on each click; the next
   * overload takes a plain view listener.
   */
  SItemINAPPDialogViewModelBuilder clickListener(@Nullable OnModelClickListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> listener);

  SItemINAPPDialogViewModelBuilder clickListener(@Nullable View.OnClickListener listener);

  SItemINAPPDialogViewModelBuilder coins(@Nullable String coins);

  SItemINAPPDialogViewModelBuilder money(@Nullable String money);

  SItemINAPPDialogViewModelBuilder price(@Nullable String price);

  SItemINAPPDialogViewModelBuilder stokePrice(@Nullable String stokePrice);

  SItemINAPPDialogViewModelBuilder gift(@Nullable String gift);

  SItemINAPPDialogViewModelBuilder label(@Nullable String label);

  /**
   * showLabel takes an int rather than a boolean, so it can carry more than two states.
   */
  SItemINAPPDialogViewModelBuilder showLabel(int showLabel);

  SItemINAPPDialogViewModelBuilder showSelectedBg(boolean showSelectedBg);

  SItemINAPPDialogViewModelBuilder showFingerView(boolean showFingerView);

  SItemINAPPDialogViewModelBuilder height(int height);

  SItemINAPPDialogViewModelBuilder width(int width);

  /**
   * Only left and right margins exist here; there are no top or bottom setters.
   */
  SItemINAPPDialogViewModelBuilder marginLeft(int marginLeft);

  SItemINAPPDialogViewModelBuilder marginRight(int marginRight);

  SItemINAPPDialogViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
