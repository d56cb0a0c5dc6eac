/*
 * Epoxy model for a button row: chainable setters store the name, paddings, background, text color
 * and click listener on ItemButtonView, each first calling onMutation so Epoxy can catch changes
 * made after the model was added to a controller. equals and hashCode decide during diffing
 * whether a row must be rebound, so both must cover the same attributes. The bind, unbind and
 * visibility callbacks pass each event to an optional listener and to the base class. reset
 * returns every attribute to zero or null so the instance can be reused.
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

public class ItemButtonView_ extends ItemButtonView implements GeneratedModel<ButtonHolder>, ItemButtonViewBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set, so
   * swapping one non-null listener for another does not count as a change.
   */
  private OnModelBoundListener<ItemButtonView_, ButtonHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemButtonView_, ButtonHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemButtonView_, ButtonHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemButtonView_, ButtonHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the debug check sees this model as added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemButtonView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemButtonView_ that = (ItemButtonView_) o;
    // For the four Epoxy listeners only presence matters, unlike the click listener below, which
    // is compared with its own equals.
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
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which plain ==
    // would not.
    if (Float.compare(that.getPaddingTop(), getPaddingTop()) != 0) {
      return false;
    }
    if (Float.compare(that.getPaddingLeft(), getPaddingLeft()) != 0) {
      return false;
    }
    if (Float.compare(that.getPaddingRight(), getPaddingRight()) != 0) {
      return false;
    }
    if (Float.compare(that.getPaddingBottom(), getPaddingBottom()) != 0) {
      return false;
    }
    // Background and text color are plain ints, so == compares their values directly.
    if (getBackground() != that.getBackground()) {
      return false;
    }
    return getTextColor() == that.getTextColor();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and then adds the next attribute, so order matters and must track
    // the checks in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    // A zero padding adds 0; otherwise its raw bits are added, e.g. 8f adds 1090519040. -0.0f also
    // adds 0 because it == +0.0f, which is allowed because unequal models may share a hash.
    result = 31 * result + (getPaddingTop() != +0.0f ? Float.floatToIntBits(getPaddingTop()) : 0);
    result = 31 * result + (getPaddingLeft() != +0.0f ? Float.floatToIntBits(getPaddingLeft()) : 0);
    result = 31 * result + (getPaddingRight() != +0.0f ? Float.floatToIntBits(getPaddingRight()) : 0);
    result = 31 * result + (getPaddingBottom() != +0.0f ? Float.floatToIntBits(getPaddingBottom()) : 0);
    result = 31 * result + getBackground();
    result = 31 * result + getTextColor();
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; only the visible attributes and the base description are
    // printed.
    return "ItemButtonView_{" +
        "name=" + getName() +
        ", paddingTop=" + getPaddingTop() +
        ", paddingLeft=" + getPaddingLeft() +
        ", paddingRight=" + getPaddingRight() +
        ", paddingBottom=" + getPaddingBottom() +
        ", background=" + getBackground() +
        ", textColor=" + getTextColor() +
        "}" + super.toString();
  }

  @Override
  public ItemButtonView_ background(int background) {
    // onMutation comes before the write so that a model changed after being added is reported
    // before its state differs.
    onMutation();
    super.setBackground(background);
    return this;
  }

  @Override
  public ButtonHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, empty holder for Epoxy to fill.
    return new ButtonHolder();
  }

  @Override
  public void handlePostBind(ButtonHolder holder, int position) {
    // The bound listener runs first, then validation confirms that neither bind nor this listener
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ButtonHolder buttonHolder, int position) {
    // Runs before bind, so edits made between addTo and binding are reported before any view shows
    // them.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemButtonView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemButtonView_ listener(@NonNull Function0<Unit> listener) {
    onMutation();
    // Unlike the other attributes, the click listener is written to the field directly rather than
    // through a base setter.
    this.listener = listener;
    return this;
  }

  @Override
  public ItemButtonView_ name(@NonNull String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  @Override
  public ItemButtonView_ onBind(OnModelBoundListener<ItemButtonView_, ButtonHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonView_ onUnbind(OnModelUnboundListener<ItemButtonView_, ButtonHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonView_ paddingBottom(float paddingBottom) {
    onMutation();
    super.setPaddingBottom(paddingBottom);
    return this;
  }

  @Override
  public ItemButtonView_ paddingLeft(float paddingLeft) {
    onMutation();
    super.setPaddingLeft(paddingLeft);
    return this;
  }

  @Override
  public ItemButtonView_ paddingRight(float paddingRight) {
    onMutation();
    super.setPaddingRight(paddingRight);
    return this;
  }

  @Override
  public ItemButtonView_ paddingTop(float paddingTop) {
    onMutation();
    super.setPaddingTop(paddingTop);
    return this;
  }

  @Override
  public ItemButtonView_ reset() {
    // The defaults set here (null and 0) are the values that hashCode maps to 0, so a reset model
    // hashes the same as a new one with the same base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    super.setName(null);
    super.setPaddingTop(0.0f);
    super.setPaddingLeft(0.0f);
    super.setPaddingRight(0.0f);
    super.setPaddingBottom(0.0f);
    super.setBackground(0);
    super.setTextColor(0);
    // The base reset comes last, after this class's own attributes are cleared.
    super.reset();
    return this;
  }

  @Override
  public ItemButtonView_ textColor(int textColor) {
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  @Override
  public ItemButtonView_ layout(@LayoutRes int layoutRes) {
    // The layout, visibility, span and id setters only delegate and return this, so chains keep
    // the ItemButtonView_ type.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemButtonView_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemButtonView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(ButtonHolder holder) {
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // class has finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The no-argument accessors read from the base getters and make no onMutation call, since
   * reading does not change state.
   */
  public int background() {
    return super.getBackground();
  }

  @NonNull
  public Function0<Unit> listener() {
    return listener;
  }

  @NonNull
  public String name() {
    return super.getName();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ButtonHolder holder) {
    // The listener is told about a visibility change before the base class handles it; the state
    // callback below uses the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ButtonHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public float paddingBottom() {
    return super.getPaddingBottom();
  }

  public float paddingLeft() {
    return super.getPaddingLeft();
  }

  public float paddingRight() {
    return super.getPaddingRight();
  }

  public float paddingTop() {
    return super.getPaddingTop();
  }

  @Override
  public ItemButtonView_ show(boolean show) {
    super.show(show);
    return this;
  }

  public int textColor() {
    return super.getTextColor();
  }

  @Override
  public ItemButtonView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemButtonView_, ButtonHolder> listener) {
    onMutation();
    // Storing a visibility listener counts as a mutation because equals and hashCode include
    // whether it is set.
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemButtonView_, ButtonHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemButtonView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemButtonView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemButtonView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemButtonView_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ItemButtonView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Used when layout(...) is not called on the model.
    return R.layout.s_item_button;
  }
}
