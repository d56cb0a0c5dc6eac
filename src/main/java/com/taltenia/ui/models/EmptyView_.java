/*
 * Builds the concrete list model for an empty-state view by extending EmptyView and adding
 * chainable setters, four optional lifecycle listeners, equality, hashing and a readable string
 * form. Each setter calls onMutation first, then writes through an EmptyView setter or field, and
 * returns this. When debug validation is on, the model's state is recorded as it is added to a
 * controller and checked again before and after binding. A change made in between is reported with
 * the messages below. equals and hashCode cover the same properties, which is what that check and
 * the controller's diffing rely on.
 */
package com.taltenia.ui.models;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valderen.video.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EmptyView_ extends EmptyView implements GeneratedModel<EmptyViewHolder>, EmptyViewBuilder {
  /**
   * These optional callbacks fire on bind, unbind, visibility-state change and visibility change.
   * Each stays null until set and is cleared again by reset.
   */
  private OnModelBoundListener<EmptyView_, EmptyViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyView_, EmptyViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmptyView_, EmptyViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmptyView_, EmptyViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds through the parent first, then records this model's state so the later bind-time checks
   * can spot a change made after adding.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Ignores the parent and returns a new, empty EmptyViewHolder on each call.
   */
  @Override
  public EmptyViewHolder createNewHolder(ViewParent parent) {
    return new EmptyViewHolder();
  }

  /**
   * Runs before binding. If the state recorded at add time no longer matches, the report blames a
   * change made between adding and binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptyViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so if the listener itself changes the model, the
   * check that follows reports it as a change during the bind call.
   */
  @Override
  public void handlePostBind(final EmptyViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * This layout is used when no other layout has been set through layout(int).
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.s_layout_common_empty_view;
  }

  /**
   * Two models are equal only if both are EmptyView_, their parent state is equal, and every
   * configurable property matches.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyView_)) return false;
    if (!super.equals(o)) return false;
    EmptyView_ that = (EmptyView_) o;
    // Listeners are compared only by whether each is set, not by instance. Replacing one listener
    // with another on a rebuilt model keeps the models equal, while adding or removing a listener
    // does not.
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
    // Text values use null-safe equals: two null texts match, but one null and one non-null do
    // not.
    if (getEmptyText() != null ? !getEmptyText().equals(that.getEmptyText()) : that.getEmptyText() != null) {
      return false;
    }
    if (getBtnTxt() != null ? !getBtnTxt().equals(that.getBtnTxt()) : that.getBtnTxt() != null) {
      return false;
    }
    if (getShowBtn() != that.getShowBtn()) {
      return false;
    }
    // Unlike the lifecycle listeners, the click callback is compared with equals. A different
    // function object, such as a new lambda on each build, therefore makes the models unequal.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (getBackgroundColorResId() != that.getBackgroundColorResId()) {
      return false;
    }
    if (getMarginLeft() != that.getMarginLeft()) {
      return false;
    }
    if (getMarginTop() != that.getMarginTop()) {
      return false;
    }
    if (getMarginRight() != that.getMarginRight()) {
      return false;
    }
    if (getMarginBottom() != that.getMarginBottom()) {
      return false;
    }
    if (getPaddingLeft() != that.getPaddingLeft()) {
      return false;
    }
    if (getPaddingRight() != that.getPaddingRight()) {
      return false;
    }
    if (getPaddingTop() != that.getPaddingTop()) {
      return false;
    }
    if (getPaddingBottom() != that.getPaddingBottom()) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same properties as equals, in the same order, with the usual multiply-by-31 step.
   * Models that equals treats as equal therefore get the same hash, and int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each lifecycle listener adds 1 if set and 0 if not, matching equals, which checks only
    // presence.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getEmptyText() != null ? getEmptyText().hashCode() : 0);
    _result = 31 * _result + (getBtnTxt() != null ? getBtnTxt().hashCode() : 0);
    _result = 31 * _result + (getShowBtn() ? 1 : 0);
    _result = 31 * _result + (listener != null ? listener.hashCode() : 0);
    _result = 31 * _result + getBackgroundColorResId();
    _result = 31 * _result + getMarginLeft();
    _result = 31 * _result + getMarginTop();
    _result = 31 * _result + getMarginRight();
    _result = 31 * _result + getMarginBottom();
    _result = 31 * _result + getPaddingLeft();
    _result = 31 * _result + getPaddingRight();
    _result = 31 * _result + getPaddingTop();
    _result = 31 * _result + getPaddingBottom();
    // Height is mixed in last, so two models differing only by a height of 10 versus 12 get hashes
    // exactly 2 apart. A difference in paddingBottom would be multiplied by 31 first.
    _result = 31 * _result + getHeight();
    return _result;
  }

  /**
   * Lists the displayed properties followed by the parent's string. The lifecycle listeners and
   * the click callback are left out.
   */
  @Override
  public String toString() {
    return "EmptyView_{" +
        "emptyText=" + getEmptyText() +
        ", btnTxt=" + getBtnTxt() +
        ", showBtn=" + getShowBtn() +
        ", backgroundColorResId=" + getBackgroundColorResId() +
        ", marginLeft=" + getMarginLeft() +
        ", marginTop=" + getMarginTop() +
        ", marginRight=" + getMarginRight() +
        ", marginBottom=" + getMarginBottom() +
        ", paddingLeft=" + getPaddingLeft() +
        ", paddingRight=" + getPaddingRight() +
        ", paddingTop=" + getPaddingTop() +
        ", paddingBottom=" + getPaddingBottom() +
        ", height=" + getHeight() +
        "}" + super.toString();
  }

  /**
   * The parent's unbind runs before the unbind listener, so the listener is notified last.
   */
  @Override
  public void unbind(EmptyViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Calling onMutation before the write lets the library reject changes to a model already added
   * to a controller when debug validation is on. Every setter below follows this order.
   */
  @Override
  public EmptyView_ emptyText(@NonNull String emptyText) {
    onMutation();
    super.setEmptyText(emptyText);
    return this;
  }

  /**
   * The no-argument overloads read values back through the parent's getters and change nothing.
   */
  @NonNull
  public String emptyText() {
    return super.getEmptyText();
  }

  @Override
  public EmptyView_ btnTxt(@NonNull String btnTxt) {
    onMutation();
    super.setBtnTxt(btnTxt);
    return this;
  }

  @NonNull
  public String btnTxt() {
    return super.getBtnTxt();
  }

  @Override
  public EmptyView_ showBtn(boolean showBtn) {
    onMutation();
    super.setShowBtn(showBtn);
    return this;
  }

  public boolean showBtn() {
    return super.getShowBtn();
  }

  /**
   * Writes the callback straight into the field inherited from EmptyView rather than through a
   * setter, but still only after onMutation.
   */
  @Override
  public EmptyView_ listener(@NonNull Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @NonNull
  public Function0<Unit> listener() {
    return listener;
  }

  @Override
  public EmptyView_ backgroundColorResId(int backgroundColorResId) {
    onMutation();
    super.setBackgroundColorResId(backgroundColorResId);
    return this;
  }

  public int backgroundColorResId() {
    return super.getBackgroundColorResId();
  }

  @Override
  public EmptyView_ marginLeft(int marginLeft) {
    onMutation();
    super.setMarginLeft(marginLeft);
    return this;
  }

  public int marginLeft() {
    return super.getMarginLeft();
  }

  @Override
  public EmptyView_ marginTop(int marginTop) {
    onMutation();
    super.setMarginTop(marginTop);
    return this;
  }

  public int marginTop() {
    return super.getMarginTop();
  }

  @Override
  public EmptyView_ marginRight(int marginRight) {
    onMutation();
    super.setMarginRight(marginRight);
    return this;
  }

  public int marginRight() {
    return super.getMarginRight();
  }

  @Override
  public EmptyView_ marginBottom(int marginBottom) {
    onMutation();
    super.setMarginBottom(marginBottom);
    return this;
  }

  public int marginBottom() {
    return super.getMarginBottom();
  }

  @Override
  public EmptyView_ paddingLeft(int paddingLeft) {
    onMutation();
    super.setPaddingLeft(paddingLeft);
    return this;
  }

  public int paddingLeft() {
    return super.getPaddingLeft();
  }

  @Override
  public EmptyView_ paddingRight(int paddingRight) {
    onMutation();
    super.setPaddingRight(paddingRight);
    return this;
  }

  public int paddingRight() {
    return super.getPaddingRight();
  }

  @Override
  public EmptyView_ paddingTop(int paddingTop) {
    onMutation();
    super.setPaddingTop(paddingTop);
    return this;
  }

  public int paddingTop() {
    return super.getPaddingTop();
  }

  @Override
  public EmptyView_ paddingBottom(int paddingBottom) {
    onMutation();
    super.setPaddingBottom(paddingBottom);
    return this;
  }

  public int paddingBottom() {
    return super.getPaddingBottom();
  }

  @Override
  public EmptyView_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public int height() {
    return super.getHeight();
  }

  /**
   * Returns every property to its default: listeners, texts and the callback become null, showBtn
   * becomes false, and each numeric value becomes 0. The parent then resets its own state.
   */
  @Override
  public EmptyView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setEmptyText(null);
    super.setBtnTxt(null);
    super.setShowBtn(false);
    this.listener = null;
    super.setBackgroundColorResId(0);
    super.setMarginLeft(0);
    super.setMarginTop(0);
    super.setMarginRight(0);
    super.setMarginBottom(0);
    super.setPaddingLeft(0);
    super.setPaddingRight(0);
    super.setPaddingTop(0);
    super.setPaddingBottom(0);
    super.setHeight(0);
    super.reset();
    return this;
  }

  /**
   * Setting a listener counts as a mutation because its presence is part of equals and hashCode.
   */
  @Override
  public EmptyView_ onBind(
      OnModelBoundListener<EmptyView_, EmptyViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EmptyView_ onUnbind(
      OnModelUnboundListener<EmptyView_, EmptyViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EmptyView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyView_, EmptyViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EmptyView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyView_, EmptyViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Calls the listener before the parent's handling, the reverse of unbind, where the parent runs
   * first.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmptyViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Same order as above: the listener first, then the parent.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * These pass-through overrides only narrow the return type to EmptyView_, so a chain keeps
   * access to the EmptyView_ setters after calling them.
   */
  @Override
  public EmptyView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EmptyView_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Each id overload hands its arguments to the parent and returns this. The parent decides how
   * several values become one id.
   */
  @Override
  public EmptyView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyView_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
