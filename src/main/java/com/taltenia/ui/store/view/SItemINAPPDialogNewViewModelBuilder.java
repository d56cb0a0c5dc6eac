/*
 * Declares the chained setters for SItemINAPPDialogNewViewModel_, each returning the builder so a
 * tile can be configured in one expression before it is added to a controller. Besides id and the
 * bind, unbind and visibility listeners, it takes six nullable strings (marketingCopy, coinsBuy,
 * coinsBonus, formattedPrice, formattedPrice2, oldPrice), two boolean flags, and int values for
 * height, width and all four margins. Two clickListener overloads let the caller receive either
 * the model and view or just the clicked view.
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
 * A builder interface for {@link SItemINAPPDialogNewViewModel_}
 */
@EpoxyBuildScope
public interface SItemINAPPDialogNewViewModelBuilder {

  /**
   * The id overloads all set the one key that matches this tile across list rebuilds.
   */
  SItemINAPPDialogNewViewModelBuilder id(@Nullable CharSequence key);

  SItemINAPPDialogNewViewModelBuilder id(@Nullable CharSequence key,
      long secondaryKey);

  SItemINAPPDialogNewViewModelBuilder id(long id);

  SItemINAPPDialogNewViewModelBuilder id(long id1, long id2);

  SItemINAPPDialogNewViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  SItemINAPPDialogNewViewModelBuilder id(@Nullable Number... otherIds);

  SItemINAPPDialogNewViewModelBuilder onBind(
      OnModelBoundListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> listener);

  SItemINAPPDialogNewViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> listener);

  SItemINAPPDialogNewViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> listener);

  SItemINAPPDialogNewViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> listener);

  /**
   * Passes the model and view to the callback on each click; the overload below takes a plain view
   * listener instead.
   */
  SItemINAPPDialogNewViewModelBuilder clickListener(@Nullable OnModelClickListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> listener);

  SItemINAPPDialogNewViewModelBuilder clickListener(@Nullable View.OnClickListener listener);

  SItemINAPPDialogNewViewModelBuilder marketingCopy(@Nullable String marketingCopy);

  SItemINAPPDialogNewViewModelBuilder coinsBuy(@Nullable String coinsBuy);

  SItemINAPPDialogNewViewModelBuilder coinsBonus(@Nullable String coinsBonus);

  SItemINAPPDialogNewViewModelBuilder formattedPrice(@Nullable String formattedPrice);

  SItemINAPPDialogNewViewModelBuilder formattedPrice2(@Nullable String formattedPrice2);

  SItemINAPPDialogNewViewModelBuilder oldPrice(@Nullable String oldPrice);

  /**
   * showSelectedBg and showFingerView are independent flags, so both, one or neither may be set.
   */
  SItemINAPPDialogNewViewModelBuilder showSelectedBg(boolean showSelectedBg);

  SItemINAPPDialogNewViewModelBuilder showFingerView(boolean showFingerView);

  /**
   * Height and width are plain ints here with no stated unit or range.
   */
  SItemINAPPDialogNewViewModelBuilder height(int height);

  SItemINAPPDialogNewViewModelBuilder width(int width);

  /**
   * All four margins can be set one by one, unlike the older builder, which has only left and
   * right.
   */
  SItemINAPPDialogNewViewModelBuilder marginLeft(int marginLeft);

  SItemINAPPDialogNewViewModelBuilder marginTop(int marginTop);

  SItemINAPPDialogNewViewModelBuilder marginRight(int marginRight);

  SItemINAPPDialogNewViewModelBuilder marginBottom(int marginBottom);

  SItemINAPPDialogNewViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
