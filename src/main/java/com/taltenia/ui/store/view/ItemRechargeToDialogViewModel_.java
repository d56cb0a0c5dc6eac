/*
 * Holds the coin text and close-button listener for one recharge row and pushes them into an
 * ItemRechargeToDialogView, which it builds in code at full width and wrapped height. Every setter
 * calls onMutation before writing so that changes made after the model was added can be reported.
 * bind copies both values into the view, the two-argument bind writes only those that differ from
 * the previous model, and unbind clears the close listener. equals and hashCode compare coins by
 * value but the listeners only by whether they are set.
 */
package com.taltenia.ui.store.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ItemRechargeToDialogViewModel_ extends EpoxyModel<ItemRechargeToDialogView> implements GeneratedModel<ItemRechargeToDialogView>, ItemRechargeToDialogViewModelBuilder {
  /**
   * Optional callbacks for bind, unbind and visibility events; each stays null until its setter
   * runs and is cleared again by reset.
   */
  private OnModelBoundListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Text passed to the view's coins method on bind; null is stored and passed through unchanged.
   */
  @Nullable
  private String coins_String = null;
  /**
   * The model-aware overload of onCloseClick stores its listener wrapped, while the
   * View.OnClickListener overload stores it as given.
   */
  @Nullable
  private View.OnClickListener onCloseClick_OnClickListener = null;

  public ItemRechargeToDialogViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs the library's debug checks after adding, so that later changes to an already added
    // model can be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ItemRechargeToDialogViewModel_)) {
      return false;
    }
    // Base state such as the id is compared first, so models with different ids are never equal.
    if (!super.equals(o)) {
      return false;
    }
    ItemRechargeToDialogViewModel_ that = (ItemRechargeToDialogViewModel_) o;
    // Listeners count only by presence: two models holding different non-null listeners are equal,
    // so replacing a lambda alone does not make the row differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, while one null and one string are not.
    if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
      return false;
    }
    if ((onCloseClick_OnClickListener == null) != (that.onCloseClick_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash alike: each listener adds 1 or 0 and coins adds its
    // string hash. With base hash h, only the close listener set and coins null, the result is
    // h·31^6 + 1, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (coins_String != null ? coins_String.hashCode() : 0);
    result = 31 * result + (onCloseClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemRechargeToDialogViewModel_{" +
        "coins_String=" + coins_String +
        ", onCloseClick_OnClickListener=" + onCloseClick_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public ItemRechargeToDialogView buildView(ViewGroup parent) {
    // Created from the parent's context; the match-parent width and wrap-content height make the
    // row span the list and fit its content.
    ItemRechargeToDialogView v = new ItemRechargeToDialogView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public ItemRechargeToDialogViewModel_ coins(@Nullable String coins) {
    // onMutation runs before the write, so a change to a model already in a controller is caught.
    onMutation();
    this.coins_String = coins;
    return this;
  }

  @Override
  public void handlePostBind(final ItemRechargeToDialogView object, int position) {
    // The bound callback runs after the view is filled, and the check that follows fails if that
    // callback altered the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemRechargeToDialogView object, int position) {
    // Fails if the model was changed after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemRechargeToDialogViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ layout(@LayoutRes int layoutRes) {
    // Views of this model are always built in code, so setting a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemRechargeToDialogViewModel_ onBind(OnModelBoundListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ onUnbind(OnModelUnboundListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ reset() {
    // Every field of this class returns to its default before the base state is reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    coins_String = null;
    onCloseClick_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(ItemRechargeToDialogView object) {
    super.unbind(object);
    // After the unbound callback runs, the close listener is removed so the recycled view no
    // longer calls this model's listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnCloseClick(null);
  }

  @Override
  public void bind(ItemRechargeToDialogView object) {
    super.bind(object);
    // Writes both values; the two-argument bind falls back to this method when it has no previous
    // model of this type.
    object.coins(this.coins_String);

    object.setOnCloseClick(onCloseClick_OnClickListener);
  }

  @Override
  public ItemRechargeToDialogViewModel_ onCloseClick(
      @Nullable OnModelClickListener<ItemRechargeToDialogViewModel_, ItemRechargeToDialogView> l) {
    onMutation();
    // A null listener clears the field; otherwise the wrapper passes the model and view along with
    // each click.
    if (l == null) {
      this.onCloseClick_OnClickListener = null;
    } else {
      this.onCloseClick_OnClickListener = new WrappedEpoxyModelClickListener<>(l);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemRechargeToDialogView object) {
    // The custom callback runs before the base handler in both visibility methods.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemRechargeToDialogView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemRechargeToDialogViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full span count, so in a grid this row fills a whole line; with 4 spans it
    // returns 4.
    return totalSpanCount;
  }

  @Nullable
  public String coins() {
    return coins_String;
  }

  @Override
  public ItemRechargeToDialogViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(ItemRechargeToDialogView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so everything is written.
    if (!(previousModel instanceof ItemRechargeToDialogViewModel_)) {
      bind(object);
      return;
    }
    ItemRechargeToDialogViewModel_ that = (ItemRechargeToDialogViewModel_) previousModel;
    super.bind(object);
    // Coins is rewritten only when it differs from the previous value, using the same null-safe
    // test as equals.
    if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
      object.coins(ItemRechargeToDialogViewModel_.this.coins_String);
    }
    // Only a change in presence triggers a rewrite, matching how equals treats listeners.
    if ((onCloseClick_OnClickListener == null) != (that.onCloseClick_OnClickListener == null)) {
      object.setOnCloseClick(onCloseClick_OnClickListener);
    }
  }

  @Override
  public ItemRechargeToDialogViewModel_ onCloseClick(@Nullable View.OnClickListener onCloseClick) {
    onMutation();
    // Stored without wrapping, so the click arrives as a plain view click with no model or
    // position.
    this.onCloseClick_OnClickListener = onCloseClick;

    return this;
  }

  @Nullable
  public View.OnClickListener onCloseClick() {
    return onCloseClick_OnClickListener;
  }

  /**
   * Each id overload forwards to the base and returns this typed as this class, so chained calls
   * keep access to this model's setters.
   */
  @Override
  public ItemRechargeToDialogViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemRechargeToDialogViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }
}
