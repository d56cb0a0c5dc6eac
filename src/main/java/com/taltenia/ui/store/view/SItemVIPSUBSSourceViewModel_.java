/*
 * Describes one full-width list item for an Epoxy controller. It creates an SItemVIPSUBSSourceView
 * in code and holds that view's show-close flag, four margins and close-click listener, then
 * pushes them onto the view when it is bound. Setters store each value after onMutation, and addTo
 * records the model's state for debug validation. bind either applies every prop or, given a
 * previous model of the same class, only the props that differ, and handlePostBind then calls
 * useProps on the view. equals and hashCode compare listeners only by whether they are set, which
 * matches how the diffing bind decides whether to reapply the close listener.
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

public class SItemVIPSUBSSourceViewModel_ extends EpoxyModel<SItemVIPSUBSSourceView> implements GeneratedModel<SItemVIPSUBSSourceView>, SItemVIPSUBSSourceViewModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks; each is invoked only when non-null, and reset
   * clears all of them.
   */
  private OnModelBoundListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Prop values pushed to the view during bind; these defaults are the same ones reset restores.
   */
  private boolean showClose_Boolean = Boolean.valueOf(false);
  private int marginLeft_Int = 0;
  private int marginTop_Int = 0;
  private int marginRight_Int = 0;
  private int marginBottom_Int = 0;
  @Nullable
  private View.OnClickListener onCloseClickListener_OnClickListener = null;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // A layout id is never used because buildView creates the view in code, so any path that asks
    // for a layout fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SItemVIPSUBSSourceView buildView(ViewGroup parent) {
    SItemVIPSUBSSourceView v = new SItemVIPSUBSSourceView(parent.getContext());
    // The view takes the parent's full width and its own content height; MarginLayoutParams gives
    // it layout params that can hold margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after super.addTo and records the model's state, so later
    // validateStateHasNotChangedSinceAdded calls can detect edits made after the model was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemVIPSUBSSourceView object,
      final int position) {
    // Throws with this message if any prop changed between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemVIPSUBSSourceView object, final int position) {
    // The bound listener runs before the second validation, so a listener that changes the model
    // is reported with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps is called last, after bind has set every changed prop, so the view sees the
    // complete set at once.
    object.useProps();
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ layout(@LayoutRes int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ onBind(
      OnModelBoundListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> listener) {
    // onMutation comes before each change so that Epoxy's debug checks can flag edits to a model
    // that has already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ onUnbind(
      OnModelUnboundListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemVIPSUBSSourceView view) {
    // The model's own listener receives the visibility figures first, then the superclass handles
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemVIPSUBSSourceView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ showClose(boolean showClose) {
    onMutation();
    this.showClose_Boolean = showClose;
    return this;
  }

  public boolean showClose() {
    return showClose_Boolean;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  public int marginBottom() {
    return marginBottom_Int;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ onCloseClickListener(@Nullable View.OnClickListener onCloseClickListener) {
    onMutation();
    this.onCloseClickListener_OnClickListener = onCloseClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onCloseClickListener() {
    return onCloseClickListener_OnClickListener;
  }

  /**
   * Wraps the model-aware listener so the view gets a plain OnClickListener; passing null clears
   * the stored listener, as the other overload does.
   */
  @Override
  public SItemVIPSUBSSourceViewModel_ onCloseClickListener(
      @Nullable OnModelClickListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> listener) {
    onMutation();
    if (listener == null) {
      this.onCloseClickListener_OnClickListener = null;
    } else {
      this.onCloseClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public void unbind(SItemVIPSUBSSourceView object) {
    // The unbound listener fires after the superclass unbind, and the close listener is then
    // cleared so a recycled view keeps no click handler from this model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnCloseClickListener(null);
  }

  @Override
  public void bind(SItemVIPSUBSSourceView object, EpoxyModel previousModel) {
    // Diffing works only against the same model class; anything else, including a null previous
    // model, falls back to a full bind.
    if (!(previousModel instanceof SItemVIPSUBSSourceViewModel_)) {
      bind(object);
      return;
    }
    SItemVIPSUBSSourceViewModel_ that = (SItemVIPSUBSSourceViewModel_) previousModel;
    super.bind(object);
    // Only props that differ are pushed. For example, if the previous marginTop was 8 and this one
    // is 16, with everything else equal, only marginTop(16) is called.
    if (this.marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if (this.showClose_Boolean != that.showClose_Boolean) {
      object.showClose(showClose_Boolean);
    }
    if (this.marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (this.marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
    // The close listener is compared by presence rather than identity, so it is reapplied only
    // when it changes between null and non-null.
    if ((this.onCloseClickListener_OnClickListener == null) != (that.onCloseClickListener_OnClickListener == null)) {
      object.setOnCloseClickListener(onCloseClickListener_OnClickListener);
    }
    if (this.marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
  }

  @Override
  public void bind(SItemVIPSUBSSourceView object) {
    // A full bind applies every prop in the same order as the diffing bind, and passes the close
    // listener even when it is null.
    super.bind(object);
    object.marginRight(marginRight_Int);
    object.showClose(showClose_Boolean);
    object.marginBottom(marginBottom_Int);
    object.marginTop(marginTop_Int);
    object.setOnCloseClickListener(onCloseClickListener_OnClickListener);
    object.marginLeft(marginLeft_Int);
  }

  @Override
  public String toString() {
    return "SItemVIPSUBSSourceViewModel_{"
        + "showClose_Boolean=" + showClose_Boolean
        + ", marginLeft_Int=" + marginLeft_Int
        + ", marginTop_Int=" + marginTop_Int
        + ", marginRight_Int=" + marginRight_Int
        + ", marginBottom_Int=" + marginBottom_Int
        + ", onCloseClickListener_OnClickListener=" + onCloseClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the item fills a whole row; with 3 spans it takes
    // all 3.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemVIPSUBSSourceViewModel_)) return false;
    if (!super.equals(o)) return false;
    SItemVIPSUBSSourceViewModel_ that = (SItemVIPSUBSSourceViewModel_) o;
    // Listeners are compared only by whether they are set, so two models that differ only in which
    // non-null listener they hold are equal.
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
    if (showClose_Boolean != that.showClose_Boolean) {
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
    if ((onCloseClickListener_OnClickListener == null) != (that.onCloseClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the boolean add 1 or 0, matching equals, while each margin adds its raw
    // value, with the running result multiplied by 31 before every step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showClose_Boolean ? 1 : 0);
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginBottom_Int;
    result = 31 * result + (onCloseClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this concrete type so that chained
    // calls keep the model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ id(@Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ id(@Nullable Number... _epoxyIdHashCodeArgs) {
    super.id(_epoxyIdHashCodeArgs);
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemVIPSUBSSourceViewModel_ reset() {
    // Puts every field back to its declared default before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    showClose_Boolean = false;
    marginLeft_Int = 0;
    marginTop_Int = 0;
    marginRight_Int = 0;
    marginBottom_Int = 0;
    onCloseClickListener_OnClickListener = null;
    super.reset();
    return this;
  }
}
