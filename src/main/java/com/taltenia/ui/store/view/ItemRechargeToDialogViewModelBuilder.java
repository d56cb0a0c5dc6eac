/*
 * Declares the chained setters a controller uses to configure an ItemRechargeToDialogViewModel_
 * before adding it to a list; each one returns the builder, and that model class implements every
 * method here. The id overloads set the key that matches this row across rebuilds. The listener
 * methods attach bind, unbind and visibility callbacks. coins and onCloseClick supply the row's
 * text and close action.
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
 * A builder interface for {@link ItemRechargeToDialogViewModel_}
 */
@EpoxyBuildScope
public interface ItemRechargeToDialogViewModelBuilder {

  /**
   * Each id overload sets the same single identity, so calling a second one replaces the first
   * rather than adding to it.
   */
  ItemRechargeToDialogViewModelBuilder id(@Nullable CharSequence key);

  ItemRechargeToDialogViewModelBuilder id(@Nullable CharSequence key,
      long secondaryKey);

  ItemRechargeToDialogViewModelBuilder id(long id);

  ItemRechargeToDialogViewModelBuilder id(long id1, long id2);

  /**
   * All the given keys together form one id, which lets several strings name one row.
   */
  ItemRechargeToDialogViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  ItemRechargeToDialogViewModelBuilder id(@Nullable Number... otherIds);

  ItemRechargeToDialogViewModelBuilder onBind(
      OnModelBoundListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener);

  ItemRechargeToDialogViewModelBuilder onUnbind(
      OnModelUnboundListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener);

  ItemRechargeToDialogViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener);

  ItemRechargeToDialogViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener);

  ItemRechargeToDialogViewModelBuilder coins(@Nullable String coins);

  /**
   * Gives the callback the model and view as well as the click; the overload below passes a plain
   * view listener.
   */
  ItemRechargeToDialogViewModelBuilder onCloseClick(@Nullable OnModelClickListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener);

  ItemRechargeToDialogViewModelBuilder onCloseClick(@Nullable View.OnClickListener listener);

  ItemRechargeToDialogViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
