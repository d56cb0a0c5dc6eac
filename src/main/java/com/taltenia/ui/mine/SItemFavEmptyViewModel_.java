/*
 * Holds the state for one SItemFavEmptyView row in an Epoxy list and pushes it onto the view: a
 * nullable description, an int background value, a click listener, and optional bind, unbind and
 * visibility callbacks. Fluent setters call onMutation and then store each value. Epoxy then calls
 * buildView to create the view, one of the bind overloads each time the row is bound, and unbind
 * when it is released. Bit 0 of a BitSet lets bind tell a description that was never set from one
 * set to null. equals and hashCode compare listeners only by whether they are present, and the
 * diff bind uses the same rule to decide when to reapply the click listener.
 */
package com.taltenia.ui.mine;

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

import java.util.BitSet;

public class SItemFavEmptyViewModel_ extends EpoxyModel<SItemFavEmptyView> implements GeneratedModel<SItemFavEmptyView>, SItemFavEmptyViewModelBuilder {
  private OnModelBoundListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by desc(...) and cleared by reset. Bind reads it to choose between
   * object.desc(value) and the no-argument object.desc().
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  @Nullable
  private CharSequence desc_CharSequence = null;

  /**
   * Not tracked in the BitSet, so a value that was never set reaches the view as 0 on every full
   * bind.
   */
  private int backgroundImage_Int = 0;

  @Nullable
  private View.OnClickListener clickListener_OnClickListener = null;

  /**
   * After the base add, addWithDebugValidation records the model's state so that handlePreBind can
   * later detect changes made after the model was added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemFavEmptyViewModel_)) return false;
    if (!super.equals(o)) return false;
   SItemFavEmptyViewModel_ that = (SItemFavEmptyViewModel_) o;
    // Listeners count only by presence. Two models holding different non-null listeners pass these
    // checks, so replacing one listener with another is not seen as a change by equals.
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
    if (desc_CharSequence != null ? !desc_CharSequence.equals(that.desc_CharSequence) : that.desc_CharSequence != null) {
      return false;
    }
    if (backgroundImage_Int != that.backgroundImage_Int) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to stay consistent with the presence-only checks in equals. For
    // example, two models that differ only in which non-null bound listener they hold get the same
    // hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (desc_CharSequence != null ? desc_CharSequence.hashCode() : 0);
    result = 31 * result + backgroundImage_Int;
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SItemFavEmptyViewModel_{" +
        "desc_CharSequence=" + desc_CharSequence +
        ", backgroundImage_Int=" + backgroundImage_Int +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is created in code by buildView, so this model has no layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SItemFavEmptyView buildView(ViewGroup parent) {
    // The view fills the parent's width and wraps its content vertically.
    SItemFavEmptyView v = new SItemFavEmptyView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemFavEmptyView object, final int position) {
    // Fails if the state recorded in addTo no longer matches, meaning a setter ran after the model
    // was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemFavEmptyView object, int position) {
    // The bound listener runs before the second validation, so any change it makes to the model is
    // caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Calls the view's no-argument clickListener() after every full or diff bind, once the
    // callback and the validation have both run.
    object.clickListener();
  }

  @Override
  public SItemFavEmptyViewModel_ desc(@Nullable CharSequence desc) {
    // Setting the bit makes even a null description count as assigned, so bind passes null through
    // object.desc(null) instead of calling object.desc().
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Each setter calls onMutation before writing its field, so Epoxy can reject changes to a
    // model that is already part of a built list.
    onMutation();
    this.desc_CharSequence = desc;
    return this;
  }

  @Nullable
  public CharSequence desc() {
    return desc_CharSequence;
  }

  @Override
  public SItemFavEmptyViewModel_ backgroundImage(int backgroundImage) {
    onMutation();
    this.backgroundImage_Int = backgroundImage;
    return this;
  }

  public int backgroundImage() {
    return backgroundImage_Int;
  }

  @Override
  public SItemFavEmptyViewModel_ clickListener(@Nullable final View.OnClickListener listener) {
    onMutation();
    this.clickListener_OnClickListener = listener;
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ clickListener(@Nullable OnModelClickListener<SItemFavEmptyViewModel_, SItemFavEmptyView> clickListener) {
    onMutation();
    // A null argument clears the listener. Otherwise the model-level listener is wrapped as a
    // plain View.OnClickListener, which is the form bind hands to the view.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public SItemFavEmptyViewModel_ onBind(OnModelBoundListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ onUnbind(OnModelUnboundListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SItemFavEmptyView object) {
    // The user callback sees the visibility numbers first, and then the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,  percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemFavEmptyView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SItemFavEmptyViewModel_ reset() {
    // Returns every field to its initial value before the base reset. Clearing the BitSet makes
    // the description count as unset again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    desc_CharSequence = null;
    backgroundImage_Int = 0;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SItemFavEmptyView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removes this model's click listener from the view, so it no longer fires once the model is
    // unbound.
    object.setClickListener(null);
  }

  @Override
  public SItemFavEmptyViewModel_ layout(@LayoutRes int layoutRes) {
    // Views for this model come from buildView rather than a layout resource, so setting one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemFavEmptyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ id(long id1,
      long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemFavEmptyViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. With totalSpanCount 3 this returns 3 whatever the position or
    // item count.
    return totalSpanCount;
  }

  @Override
  public void bind(SItemFavEmptyView object) {
    super.bind(object);
    // A full bind applies all three values. Without an assigned description, the view's
    // no-argument desc() is called instead.
    object.setClickListener(clickListener_OnClickListener);
    object.backgroundImage(backgroundImage_Int);
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.desc(desc_CharSequence);
    } else {
      object.desc();
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "RestrictedApi"})
  public void bind(SItemFavEmptyView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so a full bind is done
    // instead.
    if (!(previousModel instanceof SItemFavEmptyViewModel_)) {
      bind(object);
      return;
    }
    SItemFavEmptyViewModel_ that = (SItemFavEmptyViewModel_) previousModel;
    super.bind(object);
    // Only a switch between null and non-null reapplies the click listener, which matches how
    // equals compares listeners.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (backgroundImage_Int != that.backgroundImage_Int) {
      object.backgroundImage(backgroundImage_Int);
    }
    // There are four cases. If the description is set now and was set before, it is applied only
    // when the text differs: previous "A" and new "B" calls desc("B"), while "A" and "A" makes no
    // call. If it is set now only, it is applied. If it was set before only, object.desc() is
    // called. If neither is set, nothing happens.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        if (desc_CharSequence != null ? !desc_CharSequence.equals(that.desc_CharSequence) : that.desc_CharSequence != null) {
          object.desc(desc_CharSequence);
        }
      } else {
        object.desc(desc_CharSequence);
      }
    } else {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        object.desc();
      }
    }
  }

  @Override
  public int getViewType() {
    // A fixed view type is returned instead of one derived from a layout resource, which this
    // model does not have.
    return 0;
  }
}
