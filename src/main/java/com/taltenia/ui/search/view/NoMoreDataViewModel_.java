/*
 * Describes one full-width NoMoreDataView row for an Epoxy list and carries four optional
 * listeners that fire on bind, unbind and visibility changes. The view is created in code by
 * buildView rather than from a layout, so both layout methods throw. Each listener setter calls
 * onMutation before storing, and the bind hooks re-check that nothing changed since the model was
 * added, so all setup must happen before addTo. Equality and hashing look only at which listeners
 * are present, not at which instances, so swapping one lambda for another does not make the model
 * count as changed.
 */
package com.taltenia.ui.search.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for {@link NoMoreDataView}, built programmatically.
 */
public class NoMoreDataViewModel_ extends EpoxyModel<NoMoreDataView> implements GeneratedModel<NoMoreDataView>, NoMoreDataViewModelBuilder {
  /**
   * Set by onBind and called from handlePostBind after each bind; null means no callback.
   */
  private OnModelBoundListener<NoMoreDataViewModel_, NoMoreDataView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and called from unbind after the base unbind has run.
   */
  private OnModelUnboundListener<NoMoreDataViewModel_, NoMoreDataView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set by the listener overload of onVisibilityStateChanged and told of each state change before
   * the base handling.
   */
  private OnModelVisibilityStateChangedListener<NoMoreDataViewModel_, NoMoreDataView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set by the listener overload of onVisibilityChanged and passed the visible percentages and
   * pixel sizes before the base handling.
   */
  private OnModelVisibilityChangedListener<NoMoreDataViewModel_, NoMoreDataView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public NoMoreDataViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering with debug validation records this model's state, which the checks in
    // handlePreBind and handlePostBind compare against later.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoMoreDataViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoMoreDataViewModel_ that = (NoMoreDataViewModel_) o;
    // Only null versus non-null is compared here. Two models holding different non-null listener
    // instances still count as equal, so a new lambda on each build does not force a rebind.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals. For example, with only the
    // bound listener set and a base hash h, the result is (31*h+1)*29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model has no fields of its own to print, so only the empty braces come before the base
    // description.
    return "NoMoreDataViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public NoMoreDataView buildView(ViewGroup parent) {
    NoMoreDataView v = new NoMoreDataView(parent.getContext());
    // Full parent width with height sized to content, so the row stretches across the list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NoMoreDataView object,
      final int position) {
    // Fails if the model was edited after addTo, measured against the state recorded by
    // addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NoMoreDataView object, int position) {
    // The listener runs before the validation below, so a listener that edits this model triggers
    // the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoMoreDataViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NoMoreDataViewModel_ layout(@LayoutRes int layoutRes) {
    // Views come from buildView, so there is no layout resource to inflate; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NoMoreDataViewModel_ onBind(
      OnModelBoundListener<NoMoreDataViewModel_, NoMoreDataView> listener) {
    // Called before the field changes, so the base model can reject or flag an edit made after the
    // model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoMoreDataViewModel_ onUnbind(
      OnModelUnboundListener<NoMoreDataViewModel_, NoMoreDataView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoMoreDataViewModel_ reset() {
    // All four listeners are cleared here because the base reset only restores base-class state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(NoMoreDataView object) {
    super.unbind(object);
    // Runs after the base unbind, so the listener sees the view once the base cleanup is done.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(NoMoreDataView object) {
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NoMoreDataView view) {
    // The listener is told first, then the base class handles the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NoMoreDataView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public NoMoreDataViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoMoreDataViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void bind(final NoMoreDataView view, EpoxyModel previousModel) {
    // This model has no state of its own to diff, so both branches end in the same base bind. The
    // type check only guards the cast.
    if (!(previousModel instanceof NoMoreDataViewModel_)) {
      bind(view);
      return;
    }
    NoMoreDataViewModel_ that = (NoMoreDataViewModel_) previousModel;
    super.bind(view);
  }

  @Override
  public NoMoreDataViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoMoreDataViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NoMoreDataViewModel_, NoMoreDataView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoMoreDataViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoMoreDataViewModel_, NoMoreDataView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoMoreDataViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoMoreDataViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoMoreDataViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoMoreDataViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public NoMoreDataViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NoMoreDataViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  // Always takes the full span width.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
