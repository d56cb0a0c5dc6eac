/*
 * Declares the chainable setters used to build a model for SItemVIPSUBSTopDialogView: ids,
 * lifecycle and visibility listeners, a span-size override and four integer margins, each
 * returning the builder so calls can be chained.
 */
package com.taltenia.ui.store.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SItemVIPSUBSTopDialogViewModelBuilder {

  /**
   * The id overloads give the model an identity from one or two numbers, a key, a key with a
   * secondary number, a key with further keys, or a list of numbers.
   */
  SItemVIPSUBSTopDialogViewModelBuilder id(long id);

  SItemVIPSUBSTopDialogViewModelBuilder id(long id1, long id2);

  SItemVIPSUBSTopDialogViewModelBuilder id(@Nullable CharSequence key);

  SItemVIPSUBSTopDialogViewModelBuilder id(@Nullable CharSequence key, long secondaryId);

  SItemVIPSUBSTopDialogViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SItemVIPSUBSTopDialogViewModelBuilder id(@Nullable Number... _epoxyIdHashCodeArgs);

  /**
   * The listener types are tied to SItemVIPSUBSTopDialogViewModel_ and its view, so callbacks
   * receive the concrete model and view types.
   */
  SItemVIPSUBSTopDialogViewModelBuilder onBind(
      OnModelBoundListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelBoundListener);

  SItemVIPSUBSTopDialogViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelUnboundListener);

  SItemVIPSUBSTopDialogViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelVisibilityStateChangedListener);

  SItemVIPSUBSTopDialogViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelVisibilityChangedListener);

  /**
   * Takes a nullable callback that can replace the model's span size when it is laid out in a
   * grid.
   */
  SItemVIPSUBSTopDialogViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SItemVIPSUBSTopDialogViewModelBuilder marginLeft(int marginLeft);

  SItemVIPSUBSTopDialogViewModelBuilder marginTop(int marginTop);

  SItemVIPSUBSTopDialogViewModelBuilder marginRight(int marginRight);

  SItemVIPSUBSTopDialogViewModelBuilder marginBottom(int marginBottom);
}
