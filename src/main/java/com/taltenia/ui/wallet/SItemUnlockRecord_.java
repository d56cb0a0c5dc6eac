/*
 * Concrete Epoxy model for one unlock-record row, layered on SItemUnlockRecord, whose inherited
 * text fields and spacing and size getters it reads and writes. A caller chains the builder
 * setters, each of which calls onMutation before writing, then adds the model to an
 * EpoxyController through addTo. At bind time, handlePreBind and handlePostBind confirm that the
 * state still matches what was added. The bind, unbind and visibility hooks forward to the
 * optional listeners held here. equals and hashCode cover every display value, so Epoxy's diffing
 * rebinds a row only when something shown on it changes.
 */
package com.taltenia.ui.wallet;

import android.content.Context;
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

public class SItemUnlockRecord_ extends SItemUnlockRecord implements GeneratedModel<SItemUnlockRecord.ItemContentConsumptionHolder>, SItemUnlockRecordBuilder {
  /**
   * All four listeners are optional: each hook below checks for null before calling, and reset
   * clears them.
   */
  private OnModelBoundListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The context goes straight to the parent, and this class adds no setup of its own.
   */
  public SItemUnlockRecord_(Context context) {
    super(context);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Used whenever no layout(...) call has chosen a different resource.
    return R.layout.s_item_unlock_record;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters: the model is added first, then addWithDebugValidation records the model's
    // hash at add time, which validateStateHasNotChangedSinceAdded later compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Only another SItemUnlockRecord_ can be equal, and the parent's equals must agree before any
    // field here is checked.
    if (!(o instanceof SItemUnlockRecord_)) return false;
    if (!super.equals(o)) return false;
    SItemUnlockRecord_ that = (SItemUnlockRecord_) o;
    // Listeners are compared only by whether they are set, not by identity. Replacing one lambda
    // with another therefore leaves the models equal and triggers no rebind, while going from no
    // listener to one does.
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
    // Strings are compared null-safely because reset() sets them to null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (contentCoverUrl != null ? !contentCoverUrl.equals(that.contentCoverUrl) : that.contentCoverUrl != null) {
      return false;
    }
    if (chapterName != null ? !chapterName.equals(that.chapterName) : that.chapterName != null) {
      return false;
    }
    if (contentName != null ? !contentName.equals(that.contentName) : that.contentName != null) {
      return false;
    }
    // Background, margin, padding and height values are read through the parent's getters and
    // compared as plain ints.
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
    return getHeight() == that.getHeight();
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field so that equal models hash alike. A set listener adds 1 and an
    // unset one adds 0; for example, with only the bound listener set, the first step gives 31 *
    // super.hashCode() + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (contentCoverUrl != null ? contentCoverUrl.hashCode() : 0);
    result = 31 * result + (chapterName != null ? chapterName.hashCode() : 0);
    result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
    // Int values are mixed in directly, and int overflow wraps around without throwing.
    result = 31 * result + getBackgroundColorResId();
    result = 31 * result + getMarginLeft();
    result = 31 * result + getMarginTop();
    result = 31 * result + getMarginRight();
    result = 31 * result + getMarginBottom();
    result = 31 * result + getPaddingLeft();
    result = 31 * result + getPaddingRight();
    result = 31 * result + getPaddingTop();
    result = 31 * result + getPaddingBottom();
    result = 31 * result + getHeight();
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and super.toString() appends the base model's own
    // description.
    return "SItemUnlockRecord_{" +
        "title=" + title +
        ", time=" + time +
        ", price=" + price +
        ", type=" + type +
        ", contentCoverUrl=" + contentCoverUrl +
        ", chapterName=" + chapterName +
        ", contentName=" + contentName +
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

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ItemContentConsumptionHolder object, final int position) {
    // Runs before the view is bound. If a hash was recorded when the model was added and a setter
    // has changed the model since then, the hashes no longer match and Epoxy reports this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemContentConsumptionHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ItemContentConsumptionHolder object) {
    // The parent's unbind runs first, so the listener sees the holder only after the parent has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemContentConsumptionHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; a fresh, empty holder is returned, and Epoxy attaches it to the
    // inflated view afterwards.
    return new ItemContentConsumptionHolder();
  }

  @Override
  public SItemUnlockRecord_ id(long id) {
    // The id overloads only delegate to EpoxyModel and narrow the return type, so chained calls
    // keep the SItemUnlockRecord_ type.
    super.id(id);
    return this;
  }

  @Override
  public SItemUnlockRecord_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemUnlockRecord_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemUnlockRecord_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemUnlockRecord_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemUnlockRecord_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemUnlockRecord_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Read-only accessors that mirror the setters: the int ones read through the parent's getters,
   * and the strings return the inherited fields.
   */
  public int backgroundColorResId() {
    return super.getBackgroundColorResId();
  }

  @NonNull
  public String title() {
    return title;
  }

  @NonNull
  public String time() {
    return time;
  }

  @NonNull
  public String price() {
    return price;
  }

  @NonNull
  public String type() {
    return type;
  }

  @NonNull
  public String contentCoverUrl() {
    return contentCoverUrl;
  }

  @NonNull
  public String chapterName() {
    return chapterName;
  }

  @NonNull
  public String contentName() {
    return contentName;
  }

  public int marginLeft() {
    return super.getMarginLeft();
  }

  public int marginTop() {
    return super.getMarginTop();
  }

  public int marginRight() {
    return super.getMarginRight();
  }

  public int marginBottom() {
    return super.getMarginBottom();
  }

  public int paddingLeft() {
    return super.getPaddingLeft();
  }

  public int paddingRight() {
    return super.getPaddingRight();
  }

  public int paddingTop() {
    return super.getPaddingTop();
  }

  public int paddingBottom() {
    return super.getPaddingBottom();
  }

  public int height() {
    return super.getHeight();
  }

  @Override
  public SItemUnlockRecord_ reset() {
    // Listeners and strings go back to null and every number goes back to 0, then the parent's
    // reset clears its own state. Two reset models are therefore equal whenever their parent state
    // matches.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    time = null;
    price = null;
    type = null;
    contentCoverUrl = null;
    chapterName = null;
    contentName = null;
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

  @Override
  public SItemUnlockRecord_ show() {
    // The visibility toggles delegate to the parent and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public SItemUnlockRecord_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemUnlockRecord_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemUnlockRecord_ backgroundColorResId(int backgroundColorResId) {
    // Each setter calls onMutation before writing, so Epoxy can reject a change to a model that
    // has already been added to a controller.
    onMutation();
    super.setBackgroundColorResId(backgroundColorResId);
    return this;
  }

  @Override
  public SItemUnlockRecord_ title(@NonNull String title) {
    // The string is stored as given, and the hash check compares its contents later.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public SItemUnlockRecord_ time(@NonNull String time) {
    onMutation();
    this.time = time;
    return this;
  }

  @Override
  public SItemUnlockRecord_ price(@NonNull String price) {
    onMutation();
    this.price = price;
    return this;
  }

  @Override
  public SItemUnlockRecord_ type(@NonNull String type) {
    onMutation();
    this.type = type;
    return this;
  }

  @Override
  public SItemUnlockRecord_ contentCoverUrl(@NonNull String contentCoverUrl) {
    onMutation();
    this.contentCoverUrl = contentCoverUrl;
    return this;
  }

  @Override
  public SItemUnlockRecord_ chapterName(@NonNull String chapterName) {
    onMutation();
    this.chapterName = chapterName;
    return this;
  }

  @Override
  public SItemUnlockRecord_ contentName(@NonNull String contentName) {
    onMutation();
    this.contentName = contentName;
    return this;
  }

  @Override
  public SItemUnlockRecord_ marginLeft(int marginLeft) {
    onMutation();
    super.setMarginLeft(marginLeft);
    return this;
  }

  @Override
  public SItemUnlockRecord_ marginTop(int marginTop) {
    onMutation();
    super.setMarginTop(marginTop);
    return this;
  }

  @Override
  public SItemUnlockRecord_ marginRight(int marginRight) {
    onMutation();
    super.setMarginRight(marginRight);
    return this;
  }

  @Override
  public SItemUnlockRecord_ marginBottom(int marginBottom) {
    onMutation();
    super.setMarginBottom(marginBottom);
    return this;
  }

  @Override
  public SItemUnlockRecord_ paddingLeft(int paddingLeft) {
    onMutation();
    super.setPaddingLeft(paddingLeft);
    return this;
  }

  @Override
  public SItemUnlockRecord_ paddingRight(int paddingRight) {
    onMutation();
    super.setPaddingRight(paddingRight);
    return this;
  }

  @Override
  public SItemUnlockRecord_ paddingTop(int paddingTop) {
    onMutation();
    super.setPaddingTop(paddingTop);
    return this;
  }

  @Override
  public SItemUnlockRecord_ paddingBottom(int paddingBottom) {
    onMutation();
    super.setPaddingBottom(paddingBottom);
    return this;
  }

  @Override
  public SItemUnlockRecord_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  @Override
  public SItemUnlockRecord_ onBind(
      OnModelBoundListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelBoundListener) {
    onMutation();
    // Setting a listener counts as a mutation too, because equals and hashCode depend on whether
    // it is set.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SItemUnlockRecord_ onUnbind(
      OnModelUnboundListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemUnlockRecord_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemUnlockRecord_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemUnlockRecord_, ItemContentConsumptionHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SItemUnlockRecord_ layout(@LayoutRes int layoutRes) {
    // Delegates to EpoxyModel, which uses this resource in place of getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemContentConsumptionHolder object) {
    // The listener is notified before the parent's handler; with no listener set, only the
    // parent's handler runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemContentConsumptionHolder object) {
    // Same order as above: the listener first, then the parent, with the raw visibility state
    // value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
