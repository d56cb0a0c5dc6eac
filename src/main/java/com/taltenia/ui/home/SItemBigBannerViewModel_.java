/*
 * An Epoxy model that creates an SItemBigBannerView in code, holds a list of SContent items and a
 * Lifecycle, and hands both to the view when it is bound. Each setter calls onMutation and marks
 * its attribute in a bit set, and addTo rejects the model unless both attributes were set. Binding
 * against a previous model of the same type passes on only the values that changed. After binding,
 * handlePostBind runs the bound listener, checks that the model was not changed and then calls
 * useProps on the view. equals and hashCode cover data, lifecycle and whether each listener is
 * set, which Epoxy's diffing uses to decide when to rebind.
 */
package com.taltenia.ui.home;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.data.SContent;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for {@link SItemBigBannerView}.
 */
@SuppressWarnings("unchecked")
public class SItemBigBannerViewModel_ extends EpoxyModel<
    SItemBigBannerView> implements
    GeneratedModel<SItemBigBannerView>,
    SItemBigBannerViewModelBuilder {
  @NonNull
  private List<SContent> data_List;

  @NonNull
  private Lifecycle lifecycle_Lifecycle;

  private OnModelBoundListener<SItemBigBannerViewModel_, SItemBigBannerView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemBigBannerViewModel_, SItemBigBannerView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemBigBannerViewModel_, SItemBigBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemBigBannerViewModel_, SItemBigBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that data was set and bit 1 that lifecycle was set; addTo reads them and reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists because buildView makes the view in code, and layout(int) refuses
    // one for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run after the model is added, lifecycle first, so a model given only data fails
    // with "A value is required for lifecycle".
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for lifecycle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }
  }

  @Override
  public SItemBigBannerView buildView(ViewGroup parent) {
    SItemBigBannerView view = new SItemBigBannerView(parent.getContext());
    // The banner fills the parent's width and its height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(SItemBigBannerView viewToBind) {
    super.bind(viewToBind);
    // Lifecycle is passed before data, so the view already has its lifecycle when the list
    // arrives.
    viewToBind.lifecycle(lifecycle_Lifecycle);
    viewToBind.data(data_List);
  }

  @Override
  public void bind(SItemBigBannerView viewToBind, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is bound.
    if (!(previousModel instanceof SItemBigBannerViewModel_)) {
      bind(viewToBind);
      return;
    }
    SItemBigBannerViewModel_ that = (SItemBigBannerViewModel_) previousModel;
    super.bind(viewToBind);
    // This is a null-safe equality check, so a value is passed only when it changed; with an equal
    // list and a new lifecycle, only lifecycle() is called.
    if (lifecycle_Lifecycle != null ? !lifecycle_Lifecycle.equals(that.lifecycle_Lifecycle) : that.lifecycle_Lifecycle != null) {
      viewToBind.lifecycle(lifecycle_Lifecycle);
    }
    // List equality compares the elements, so a new list with equal items is not passed to the
    // view again.
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
      viewToBind.data(data_List);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemBigBannerView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener runs before the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemBigBannerView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void unbind(SItemBigBannerView view) {
    super.unbind(view);
    // The unbound listener runs after the base class has unbound the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public SItemBigBannerViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ layout(@LayoutRes int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemBigBannerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ onBind(
      OnModelBoundListener<SItemBigBannerViewModel_, SItemBigBannerView> listener) {
    // onMutation runs before the field changes, so the base class can detect changes made after
    // the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ onUnbind(
      OnModelUnboundListener<SItemBigBannerViewModel_, SItemBigBannerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemBigBannerViewModel_, SItemBigBannerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemBigBannerViewModel_, SItemBigBannerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemBigBannerViewModel_ data(@NonNull List<SContent> data) {
    // Null is rejected before the bit is set, so a failed call leaves the model's state as it was.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Setting bit 0 lets addTo accept this model's data.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  @NonNull
  public List<SContent> data() {
    return data_List;
  }

  @Override
  public SItemBigBannerViewModel_ lifecycle(@NonNull Lifecycle lifecycle) {
    if (lifecycle == null) {
      throw new IllegalArgumentException("lifecycle cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.lifecycle_Lifecycle = lifecycle;
    return this;
  }

  @NonNull
  public Lifecycle lifecycle() {
    return lifecycle_Lifecycle;
  }

  @Override
  public SItemBigBannerViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    // Both required values go back to null and their bits are cleared, so addTo rejects the model
    // until data and lifecycle are set again.
    data_List = null;
    lifecycle_Lifecycle = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(SItemBigBannerView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The order is bound listener, then the state check, then useProps, so a listener that
      // changes the model is caught before the view uses its props.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // The model's state is compared with the state recorded when it was added, and it throws if
    // the bind changed it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.useProps();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model returns every span, so in a three-column grid the banner fills the whole row.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SItemBigBannerView view, int position) {
    // This fails if the model was changed after it was added but before the view was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemBigBannerViewModel_)) return false;
    if (!super.equals(o)) return false;
    SItemBigBannerViewModel_ that = (SItemBigBannerViewModel_) o;
    // Listeners count only by whether they are present, so swapping one listener for another does
    // not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) return false;
    if (lifecycle_Lifecycle != null ? !lifecycle_Lifecycle.equals(that.lifecycle_Lifecycle) : that.lifecycle_Lifecycle != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, to match how equals treats listeners, so equal models get equal
    // hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    result = 31 * result + (lifecycle_Lifecycle != null ? lifecycle_Lifecycle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the two props and the base description are printed.
    return "SItemBigBannerViewModel_{" +
        "data_List=" + data_List +
        ", lifecycle_Lifecycle=" + lifecycle_Lifecycle +
        "}" + super.toString();
  }
}
