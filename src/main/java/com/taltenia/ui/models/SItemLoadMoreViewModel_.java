/*
 * Describes a list row for the Epoxy library whose view, SItemLoadMoreView, is built in code at
 * full row width and which holds no data of its own beyond four optional lifecycle listeners. The
 * fluent setters call onMutation() before storing a listener, so the base model can guard against
 * changes made after the model was added to a controller. handlePreBind and handlePostBind repeat
 * that check around each bind. equals and hashCode look only at whether each listener is set, not
 * at which listener it is. reset clears all four listeners before the base reset.
 */
package com.taltenia.ui.models;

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

public class SItemLoadMoreViewModel_ extends EpoxyModel<SItemLoadMoreView> implements GeneratedModel<SItemLoadMoreView>, SItemLoadMoreViewModelBuilder {
  /**
   * Run from handlePostBind with the adapter position once the view is bound; null means no
   * callback.
   */
  private OnModelBoundListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run from unbind, after the base unbind has finished; null means no callback.
   */
  private OnModelUnboundListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the int visibility state from onVisibilityStateChanged before the base handler runs.
   */
  private OnModelVisibilityStateChangedListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes from onVisibilityChanged before the base
   * handler runs.
   */
  private OnModelVisibilityChangedListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource because buildView creates the view; layout(int) throws too, so
    // this model must never be given a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the state recorded for the later validate calls includes the
    // add.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) { return true; }
    if (!(o instanceof SItemLoadMoreViewModel_)) { return false; }
    // The base comparison runs first; the checks below then compare only whether each listener is
    // present.
    if (!super.equals(o)) { return false; }
    SItemLoadMoreViewModel_ that = (SItemLoadMoreViewModel_) o;
    // Two models holding different non-null bound listeners still count as equal here, so
    // replacing one listener with another is not seen as a change.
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
    // Each set listener adds 1 before the next multiply; with only the bound listener set, the
    // result is 923521 times the base hash plus 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model has no attributes to print.
    return "SItemLoadMoreViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(SItemLoadMoreView object) {
    super.unbind(object);
    // Runs after super.unbind, so the listener sees a view that the base has already released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SItemLoadMoreView object) {
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemLoadMoreView view) {
    // The listener runs before the base handler for each visibility event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SItemLoadMoreView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SItemLoadMoreViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onVisibilityChanged_) {
    // onMutation runs before the field changes, so a change after the add is caught before any
    // state moves.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged_;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public SItemLoadMoreViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onVisibilityStateChanged_) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged_;
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ onBind(
      OnModelBoundListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ onUnbind(
      OnModelUnboundListener<SItemLoadMoreViewModel_, SItemLoadMoreView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemLoadMoreViewModel_ layout(@LayoutRes int layoutRes) {
    // Like getDefaultLayout, this always throws, because the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemLoadMoreViewModel_ reset() {
    // Clearing the listeners means a reset model starts with none, which also resets the presence
    // flags that equals and hashCode use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full span count whatever its position; with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public SItemLoadMoreView buildView(ViewGroup parent) {
    SItemLoadMoreView view = new SItemLoadMoreView(parent.getContext());
    // Width matches the parent and height wraps the content, so the row fills the list's width.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(SItemLoadMoreView object, int position) {
    // The listener runs first and gets the adapter position passed in by the caller.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a listener that changes the model during bind is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(SItemLoadMoreView view, EpoxyModel previousModel) {
    // A previous model of another class gets a full bind. Otherwise there are no attributes to
    // compare, so only the base bind runs.
    if (!(previousModel instanceof SItemLoadMoreViewModel_)) {
      bind(view);
      return;
    }
    SItemLoadMoreViewModel_ that = (SItemLoadMoreViewModel_) previousModel;
    super.bind(view);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SItemLoadMoreView view, int position) {
    // Runs before binding to make sure the model was not changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
