/*
 * Epoxy model for an SMinePayView1 row that carries a coins string and four margin values, creates
 * the view in code and copies those values onto it when the row is bound. Every setter calls
 * onMutation before storing its value, so that changes made after the model is added to a
 * controller can be detected; handlePreBind and handlePostBind then check that the model was not
 * changed. equals and hashCode cover the values and whether each listener is set, and Epoxy's
 * diffing uses them to decide which rows to re-bind. The two-argument bind compares against the
 * previous model and pushes only the values that changed. handlePostBind calls useProps after all
 * values have been applied.
 */
package com.taltenia.ui.mine;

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
 * Setters return this model typed as SMinePayView1Model_, so calls can be chained through the
 * builder interface.
 */
public class SMinePayView1Model_ extends EpoxyModel<SMinePayView1> implements GeneratedModel<SMinePayView1>, SMinePayView1ModelBuilder {
  /**
   * The four listener fields are null until set through onBind, onUnbind, onVisibilityStateChanged
   * and onVisibilityChanged, and reset sets them back to null.
   */
  private OnModelBoundListener<SMinePayView1Model_, SMinePayView1> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SMinePayView1Model_, SMinePayView1> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SMinePayView1Model_, SMinePayView1> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SMinePayView1Model_, SMinePayView1> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Null is a valid value, and bind passes it to the view as it is.
   */
  @Nullable
  private String coins_String = null;

  /**
   * The four margins start at 0, and reset restores them to 0.
   */
  private int marginLeft_Int = 0;

  private int marginTop_Int = 0;

  private int marginRight_Int = 0;

  private int marginBottom_Int = 0;

  public SMinePayView1Model_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the controller's debug validation covers this model.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SMinePayView1Model_)) return false;
    if (!super.equals(o)) return false;
    SMinePayView1Model_ that = (SMinePayView1Model_) o;
    // Listeners are compared only by whether they are set, so replacing one non-null listener with
    // another does not make two models unequal and does not trigger a re-bind.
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
    // Null-safe comparison: two null coins values are equal, and null differs from any string.
    if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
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
    // Each listener adds 1 or 0 to the hash, so hashCode agrees with equals, which checks only
    // whether each listener is set.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (coins_String != null ? coins_String.hashCode() : 0);
    // The int margins are added directly, and int overflow simply wraps, which is harmless for a
    // hash.
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginBottom_Int;
    return result;
  }

  @Override
  public String toString() {
    // The base model's description is appended after this model's values.
    return "SMinePayView1Model_{"
        + "coins_String=" + coins_String
        + ", marginLeft_Int=" + marginLeft_Int
        + ", marginTop_Int=" + marginTop_Int
        + ", marginRight_Int=" + marginRight_Int
        + ", marginBottom_Int=" + marginBottom_Int
        + "}"
        + super.toString();
  }

  @Override
  public void bind(SMinePayView1 object) {
    super.bind(object);
    // A full bind pushes all five values, whatever the view showed before.
    object.marginRight(marginRight_Int);
    object.coins(coins_String);
    object.marginBottom(marginBottom_Int);
    object.marginTop(marginTop_Int);
    object.marginLeft(marginLeft_Int);
  }

  @Override
  public void bind(SMinePayView1 object, EpoxyModel previousModel) {
    // If the previous model is a different type or null, nothing can be compared, so a full bind
    // is done.
    if (!(previousModel instanceof SMinePayView1Model_)) {
      bind(object);
      return;
    }
    SMinePayView1Model_ that = (SMinePayView1Model_) previousModel;
    // Calls super.bind rather than bind(object), so the base work runs without pushing all five
    // values again.
    super.bind(object);
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    // For example, if the previous model held "100" and this one holds null, coins(null) is called
    // so the view drops the old text.
    if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
      object.coins(coins_String);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
  }

  @Override
  public void unbind(SMinePayView1 object) {
    super.unbind(object);
    // The unbound listener receives this model and the view after the base unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SMinePayView1Model_ onBind(
      OnModelBoundListener<SMinePayView1Model_, SMinePayView1> listener) {
    // onMutation runs before the field changes so that a change made after the model was added is
    // reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SMinePayView1Model_ onUnbind(
      OnModelUnboundListener<SMinePayView1Model_, SMinePayView1> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SMinePayView1Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SMinePayView1Model_, SMinePayView1> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SMinePayView1Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SMinePayView1Model_, SMinePayView1> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SMinePayView1 object) {
    // The listener is told first, then the base class handles the visibility change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SMinePayView1 object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SMinePayView1 buildView(ViewGroup parent) {
    SMinePayView1 v = new SMinePayView1(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams can hold margin
    // values.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SMinePayView1 object,
      final int position) {
    // Fails if the model was changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SMinePayView1 object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a listener that changes the model is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every value has been set by bind.
    object.useProps();
  }

  @Override
  public SMinePayView1Model_ reset() {
    // Clears every listener and value back to its default, then lets the base class reset its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.coins_String = null;
    this.marginLeft_Int = 0;
    this.marginTop_Int = 0;
    this.marginRight_Int = 0;
    this.marginBottom_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public SMinePayView1Model_ show() {
    super.show();
    return this;
  }

  @Override
  public SMinePayView1Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SMinePayView1Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column of a grid.
    return totalSpanCount;
  }

  @Override
  public SMinePayView1Model_ coins(@Nullable String coins) {
    // Like every setter here, records the change before storing it and returns this model for
    // chaining.
    onMutation();
    this.coins_String = coins;
    return this;
  }

  /**
   * Getters return the stored value without touching the view.
   */
  @Nullable
  public String coins() {
    return coins_String;
  }

  @Override
  public SMinePayView1Model_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SMinePayView1Model_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SMinePayView1Model_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SMinePayView1Model_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  public int marginBottom() {
    return marginBottom_Int;
  }

  /**
   * The id overloads delegate to the base model and only narrow the return type for chaining.
   */
  @Override
  public SMinePayView1Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SMinePayView1Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SMinePayView1Model_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SMinePayView1Model_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SMinePayView1Model_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SMinePayView1Model_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SMinePayView1Model_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SMinePayView1Model_ layout(@LayoutRes int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws for the same reason, because there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns 0 because no layout resource id exists to use as the view type.
    return 0;
  }
}
