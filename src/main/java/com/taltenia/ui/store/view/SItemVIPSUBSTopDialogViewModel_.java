/*
 * Describes one SItemVIPSUBSTopDialogView row for an Epoxy list, holding four integer margins plus
 * optional bind, unbind and visibility listeners. Setters call onMutation before storing, so
 * changes made after the model is added to a controller are caught by the checks in handlePreBind
 * and handlePostBind. buildView creates the view in code, and bind pushes the margins into it. The
 * two-argument bind compares against the previously bound model and sends only the margins that
 * changed. equals and hashCode cover the margins and whether each listener is set.
 */
package com.taltenia.ui.store.view;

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

public class SItemVIPSUBSTopDialogViewModel_ extends EpoxyModel<SItemVIPSUBSTopDialogView> implements GeneratedModel<SItemVIPSUBSTopDialogView>, SItemVIPSUBSTopDialogViewModelBuilder {
  /**
   * Listeners stay null until set through onBind, onUnbind, onVisibilityStateChanged or
   * onVisibilityChanged, every call site checks for null before invoking, and reset sets all four
   * back to null.
   */
  private OnModelBoundListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Margins start at 0, are passed to the view exactly as stored, and return to 0 on reset; no
   * range check is made, so negative values reach the view unchanged.
   */
  private int marginLeft_Int = 0;
  private int marginTop_Int = 0;
  private int marginRight_Int = 0;
  private int marginBottom_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemVIPSUBSTopDialogViewModel_)) return false;
    if (!super.equals(o)) return false;
    SItemVIPSUBSTopDialogViewModel_ that = (SItemVIPSUBSTopDialogViewModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // non-null bound listeners still count as equal; replacing one listener with another does not
    // change equality by itself.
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
    if (marginLeft_Int != that.marginLeft_Int) {
      return false;
    }
    if (marginTop_Int != that.marginTop_Int) {
      return false;
    }
    if (marginRight_Int != that.marginRight_Int) {
      return false;
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the null-only test in equals so equal models hash alike;
    // with base hash h, only the bound listener set and all margins 0, this line gives 31h+1 and
    // every later line multiplies by 31 and adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginBottom_Int;
    return result;
  }

  @Override
  public String toString() {
    // Only the margins are listed; listeners are left out and the base model's text is appended
    // after the closing brace.
    return "SItemVIPSUBSTopDialogViewModel_{" +
        "marginLeft_Int=" + marginLeft_Int +
        ", marginTop_Int=" + marginTop_Int +
        ", marginRight_Int=" + marginRight_Int +
        ", marginBottom_Int=" + marginBottom_Int +
        "}" + super.toString();
  }

  @Override
  public SItemVIPSUBSTopDialogView buildView(ViewGroup parent) {
    SItemVIPSUBSTopDialogView v = new SItemVIPSUBSTopDialogView(parent.getContext());
    // MarginLayoutParams give the view margin-capable params with full parent width and content
    // height, since no layout resource is used.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SItemVIPSUBSTopDialogView object, int position) {
    // The bound listener runs before the validation, so a listener that changes this model is
    // caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps is called last, after every margin setter from bind has run and the model has
    // passed validation.
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemVIPSUBSTopDialogView object,
      final int position) {
    // Runs before bind, catching setter calls made between adding the model to its controller and
    // binding it to a view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ hide() {
    super.hide();
    // hide, show and spanSizeOverride only delegate to the base model and return this type so
    // builder chains keep it.
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ layout(@LayoutRes int layoutRes) {
    // Views for this model come only from buildView, so a layout resource is refused with an
    // exception rather than silently ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ marginBottom(int marginBottom_Int) {
    // onMutation runs before the assignment in every setter here, so the base model sees the
    // change before any field is altered.
    onMutation();
    this.marginBottom_Int = marginBottom_Int;
    return this;
  }

  /**
   * Getters skip onMutation, so reading a margin after the model is added does not trip the change
   * validation.
   */
  public int marginBottom() {
    return marginBottom_Int;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ marginLeft(int marginLeft_Int) {
    onMutation();
    this.marginLeft_Int = marginLeft_Int;
    return this;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ marginRight(int marginRight_Int) {
    onMutation();
    this.marginRight_Int = marginRight_Int;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ marginTop(int marginTop_Int) {
    onMutation();
    this.marginTop_Int = marginTop_Int;
    return this;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ onBind(
      OnModelBoundListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ onUnbind(
      OnModelUnboundListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemVIPSUBSTopDialogViewModel_, SItemVIPSUBSTopDialogView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemVIPSUBSTopDialogView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The custom listener gets the visibility state before the base model handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemVIPSUBSTopDialogView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the same four measures the base model gets, reordered with the view
      // placed second.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ reset() {
    // Listeners are cleared and margins zeroed before super.reset, returning the model to its
    // starting values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    marginLeft_Int = 0;
    marginTop_Int = 0;
    marginRight_Int = 0;
    marginBottom_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SItemVIPSUBSTopDialogView object) {
    // The base unbind finishes before the unbound listener is told, the reverse of the visibility
    // callbacks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SItemVIPSUBSTopDialogView object) {
    super.bind(object);
    // A full bind sets all four margins every time, zeros included, in right, bottom, top, left
    // order.
    object.marginRight(marginRight_Int);
    object.marginBottom(marginBottom_Int);
    object.marginTop(marginTop_Int);
    object.marginLeft(marginLeft_Int);
  }

  @Override
  public void bind(SItemVIPSUBSTopDialogView object, EpoxyModel previousModel) {
    // A null previous model or one of another class fails the instanceof test, so every margin is
    // set as in a fresh bind.
    if (!(previousModel instanceof SItemVIPSUBSTopDialogViewModel_)) {
      bind(object);
      return;
    }
    SItemVIPSUBSTopDialogViewModel_ that = (SItemVIPSUBSTopDialogViewModel_) previousModel;
    // super.bind is called directly instead of bind(object) so the four margins are not all pushed
    // again below.
    super.bind(object);

    // Only push values that differ from the previously bound model
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (marginTop_Int != that.marginTop_Int) {
      // Example: previous marginTop 8, this marginTop 16, other margins equal; only marginTop(16)
      // reaches the view and the other three setters are skipped.
      object.marginTop(marginTop_Int);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ id(long id) {
    // Each id overload forwards to the base model and returns this typed model so chained calls
    // keep this type.
    super.id(id);
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemVIPSUBSTopDialogViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Same rule as layout: any caller asking for a default layout gets an exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the full span count makes the item fill a whole grid row; with spanCount 3 it
    // takes all 3 spans.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
