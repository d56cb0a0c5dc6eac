/*
 * Describes one full-width row showing an SItemLoadErrorView in an Epoxy list and carries its
 * optional click listener and lifecycle callbacks into the view. A controller adds the model with
 * addTo, and the model is checked for changes before and after binding. bind then pushes the click
 * listener into the view, and unbind clears it so a recycled view does not keep it. Every setter
 * calls onMutation before storing its value and returns this so calls can be chained. equals,
 * hashCode and the bind that takes a previous model look only at whether each listener is set, not
 * at which listener it is.
 */
package com.taltenia.ui.models;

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

public class SItemLoadErrorViewModel_ extends EpoxyModel<SItemLoadErrorView>
    implements GeneratedModel<SItemLoadErrorView>, SItemLoadErrorViewModelBuilder {
  /**
   * Each of the four callback fields stays null until its setter is called, and reset clears it
   * again; a null field means that hook is skipped.
   */
  private OnModelBoundListener<SItemLoadErrorViewModel_, SItemLoadErrorView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemLoadErrorViewModel_, SItemLoadErrorView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemLoadErrorViewModel_, SItemLoadErrorView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemLoadErrorViewModel_, SItemLoadErrorView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds either a plain listener or an OnModelClickListener wrapped so it can be passed to the
   * view as an ordinary View.OnClickListener.
   */
  @Nullable
  private View.OnClickListener onItemClickListener_OnClickListener = null;

  public SItemLoadErrorViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug checks apply to a model that is already registered with
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemLoadErrorViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemLoadErrorViewModel_ that = (SItemLoadErrorViewModel_) o;
    // Only null against non-null counts here, so two models whose click listeners are different
    // objects but both non-null compare equal and produce no diff change.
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
    if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not; with hash h from super and only the click listener
    // set, the result is h·31^5 + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SItemLoadErrorViewModel_{"
        + "onItemClickListener_OnClickListener=" + onItemClickListener_OnClickListener
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: in a grid with 3 spans this returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }

  @Override
  public SItemLoadErrorView buildView(ViewGroup parent) {
    SItemLoadErrorView v = new SItemLoadErrorView(parent.getContext());
    // The view fills the parent's width, and its height comes from its own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SItemLoadErrorView object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after bind has passed every property to the view, so the view can act on the
    // full set at once.
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemLoadErrorView object,
      final int position) {
    // Fails if the model was changed after it was added to the controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SItemLoadErrorViewModel_ onBind(
      OnModelBoundListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener) {
    // Goes before the assignment so the base model can see a change to a model that is already
    // added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ onUnbind(
      OnModelUnboundListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemLoadErrorViewModel_, SItemLoadErrorView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemLoadErrorView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The user callback runs before the base class handles the same event.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemLoadErrorView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SItemLoadErrorViewModel_ onItemClickListener(
      @Nullable OnModelClickListener<SItemLoadErrorViewModel_, SItemLoadErrorView> onItemClickListener) {
    onMutation();
    // A null argument clears any listener that was set before, whichever overload set it.
    if (onItemClickListener == null) {
      this.onItemClickListener_OnClickListener = null;
    } else {
      // The wrapper lets the callback receive this model and its view, not just the clicked View.
      this.onItemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onItemClickListener);
    }
    return this;
  }

  @Nullable
  public View.OnClickListener onItemClickListener() {
    return onItemClickListener_OnClickListener;
  }

  @Override
  public SItemLoadErrorViewModel_ onItemClickListener(
      @Nullable View.OnClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener_OnClickListener = onItemClickListener;
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ layout(@LayoutRes int layoutRes) {
    // Views are built in code by buildView, so choosing a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemLoadErrorViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemLoadErrorViewModel_ reset() {
    // Clears the callbacks first and then lets the base class reset its own state, such as id and
    // visibility.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onItemClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SItemLoadErrorView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener runs after the base unbind but before the click listener is removed
      // from the view.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removes the listener so a recycled view keeps no click handler from this model.
    object.setOnItemClickListener(null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(SItemLoadErrorView object) {
    super.bind(object);
    // Passes the stored listener as it is, which may be null.
    object.setOnItemClickListener(onItemClickListener_OnClickListener);
  }

  @Override
  public void bind(SItemLoadErrorView object, EpoxyModel previousModel) {
    // If the previous model is of another type, nothing can be reused, so this falls back to a
    // full bind.
    if (!(previousModel instanceof SItemLoadErrorViewModel_)) {
      bind(object);
      return;
    }
    SItemLoadErrorViewModel_ that = (SItemLoadErrorViewModel_) previousModel;
    super.bind(object);
    // The listener is set again only when it changes between set and unset, for example from null
    // to a listener; replacing one non-null listener with another does not reach the view here.
    if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener_OnClickListener);
    }
  }
}
