/*
 * Holds the settings for one text row in an Epoxy list, and keeps them from changing once the row
 * is handed to a controller. Each chainable setter calls onMutation() before it writes a field on
 * ItemTextView. When the model is added, addTo records its state, and the bind hooks compare the
 * current hashCode against that record, so equals and hashCode cover every field the setters
 * touch. The optional bound, unbound and visibility listeners live here and are fired alongside
 * the parent's own callbacks. reset() returns every field to zero, false or null so the instance
 * can be reused, and the no-argument accessors at the end read the values back.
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

public class ItemTextView_ extends ItemTextView
    implements GeneratedModel<ItemTextViewHolder>, ItemTextViewBuilder {
  /**
   * The four listener slots are set only through the chainable onBind, onUnbind and onVisibility
   * methods and cleared by reset(). A null slot means no callback is made.
   */
  private OnModelBoundListener<ItemTextView_, ItemTextViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemTextView_, ItemTextViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemTextView_, ItemTextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemTextView_, ItemTextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ItemTextView_() {
    super();
  }

  /**
   * The parent adds the model first, and then its current state is recorded, so later binds can
   * detect changes made after this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ItemTextViewHolder viewHolder, final int position) {
    // Runs before binding. If the hashCode now differs from the one recorded in addTo, Epoxy
    // reports it with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener is called before the check, so a listener that changes this model during
   * bind is caught too.
   */
  @Override
  public void handlePostBind(final ItemTextViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ItemTextViewHolder object) {
    // The parent's unbind runs first, and only then is the unbound listener notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Epoxy uses this layout whenever no layout has been given through layout(int).
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.s_item_text;
  }

  /**
   * Registering a listener counts as a mutation, so it is rejected once the model is added.
   * Passing null removes the listener, and equals only notices whether a listener is present.
   */
  @Override
  public ItemTextView_ onBind(
      OnModelBoundListener<ItemTextView_, ItemTextViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTextView_ onUnbind(
      OnModelUnboundListener<ItemTextView_, ItemTextViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTextView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTextView_, ItemTextViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTextView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTextView_, ItemTextViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener receives the visibility figures before the parent's own handling runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemTextViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * As with onVisibilityChanged, the listener runs before the parent's handler.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemTextViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Unlike the other properties, text is written straight to the field rather than through a
   * parent setter. onMutation() still comes first, so a model that is already added fails before
   * anything changes.
   */
  @Override
  public ItemTextView_ text(@NonNull CharSequence text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public ItemTextView_ html(boolean html) {
    onMutation();
    super.setHtml(html);
    return this;
  }

  @Override
  public ItemTextView_ title(@NonNull String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public ItemTextView_ backgroundDrawable(int backgroundDrawable) {
    onMutation();
    super.setBackgroundDrawable(backgroundDrawable);
    return this;
  }

  @Override
  public ItemTextView_ listener(@NonNull Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public ItemTextView_ color(int color) {
    onMutation();
    super.setColor(color);
    return this;
  }

  @Override
  public ItemTextView_ textSize(float textSize) {
    onMutation();
    super.setTextSize(textSize);
    return this;
  }

  @Override
  public ItemTextView_ marginLeft(int marginLeft) {
    onMutation();
    super.setMarginLeft(marginLeft);
    return this;
  }

  @Override
  public ItemTextView_ marginTop(int marginTop) {
    onMutation();
    super.setMarginTop(marginTop);
    return this;
  }

  @Override
  public ItemTextView_ marginRight(int marginRight) {
    onMutation();
    super.setMarginRight(marginRight);
    return this;
  }

  @Override
  public ItemTextView_ marginBottom(int marginBottom) {
    onMutation();
    super.setMarginBottom(marginBottom);
    return this;
  }

  @Override
  public ItemTextView_ gravity(int gravity) {
    onMutation();
    super.setGravity(gravity);
    return this;
  }

  @Override
  public ItemTextView_ enabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  @Override
  public ItemTextView_ width(int width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  /**
   * Clears the four listeners and sets every property to null, zero or false, so enabled also ends
   * up false. The parent then resets its own state, and the returned instance can be configured
   * again.
   */
  @Override
  public ItemTextView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.text = null;
    super.setColor(0);
    super.setTextSize(0F);
    super.setMarginLeft(0);
    super.setMarginTop(0);
    super.setMarginRight(0);
    super.setMarginBottom(0);
    super.setGravity(0);
    super.setListener(null);
    super.setEnabled(false);
    super.setBackgroundDrawable(0);
    super.setHtml(false);
    super.setTitle(null);
    super.setWidth(0);
    super.reset();
    return this;
  }

  /**
   * Fields are compared one by one after the parent's check. Listeners count only by whether they
   * are set, so swapping one listener for another leaves two models equal. The text, the title and
   * the click listener use equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemTextView_)) {
      return false;
    }
    // The parent's comparison of its own state, such as the id, runs first and ends the check
    // early on any difference.
    if (!super.equals(o)) {
      return false;
    }
    ItemTextView_ that = (ItemTextView_) o;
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
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    if (getColor() != that.getColor()) {
      return false;
    }
    // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself, which == would
    // not.
    if (Float.compare(that.getTextSize(), getTextSize()) != 0) {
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
    if (getGravity() != that.getGravity()) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getBackgroundDrawable() != that.getBackgroundDrawable()) {
      return false;
    }
    if (getHtml() != that.getHtml()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getWidth() != that.getWidth()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same fields as equals, in the same order, by repeatedly multiplying by 31. Any
   * change that equals would notice normally changes the value that addTo recorded.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + getColor();
    // A textSize of 0f adds 0, and so does -0.0f, because it compares equal to +0.0f. A textSize
    // of 14f adds Float.floatToIntBits(14f), which is 0x41600000.
    result = 31 * result + (getTextSize() != +0.0f ? Float.floatToIntBits(getTextSize()) : 0);
    result = 31 * result + getMarginLeft();
    result = 31 * result + getMarginTop();
    result = 31 * result + getMarginRight();
    result = 31 * result + getMarginBottom();
    result = 31 * result + getGravity();
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + getBackgroundDrawable();
    result = 31 * result + (getHtml() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getWidth();
    return result;
  }

  /**
   * Lists the properties but none of the listeners, then appends the parent's own description.
   */
  @Override
  public String toString() {
    return "ItemTextView_{"
        + "text=" + text
        + ", color=" + getColor()
        + ", textSize=" + getTextSize()
        + ", marginLeft=" + getMarginLeft()
        + ", marginTop=" + getMarginTop()
        + ", marginRight=" + getMarginRight()
        + ", marginBottom=" + getMarginBottom()
        + ", gravity=" + getGravity()
        + ", enabled=" + getEnabled()
        + ", backgroundDrawable=" + getBackgroundDrawable()
        + ", html=" + getHtml()
        + ", title=" + getTitle()
        + ", width=" + getWidth()
        + "}"
        + super.toString();
  }

  /**
   * The id, layout, span and visibility overloads only delegate to the parent and narrow the
   * return type, so a chain of calls keeps this class.
   */
  @Override
  public ItemTextView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTextView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTextView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemTextView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTextView_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ItemTextView_ id(@Nullable CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public ItemTextView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTextView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ItemTextView_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTextView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTextView_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used, and each call makes a fresh holder.
   */
  @Override
  public ItemTextViewHolder createNewHolder(ViewParent parent) {
    return new ItemTextViewHolder();
  }

  /**
   * These no-argument overloads read back the values given through the chainable setters. text()
   * reads the field directly, and the rest go through the parent's getters.
   */
  public int backgroundDrawable() {
    return super.getBackgroundDrawable();
  }

  public int color() {
    return super.getColor();
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  public int gravity() {
    return super.getGravity();
  }

  public boolean html() {
    return super.getHtml();
  }

  @NonNull
  public Function0<Unit> listener() {
    return super.getListener();
  }

  public int marginBottom() {
    return super.getMarginBottom();
  }

  public int marginLeft() {
    return super.getMarginLeft();
  }

  public int marginRight() {
    return super.getMarginRight();
  }

  public int marginTop() {
    return super.getMarginTop();
  }

  @NonNull
  public CharSequence text() {
    return text;
  }

  public float textSize() {
    return super.getTextSize();
  }

  @NonNull
  public String title() {
    return super.getTitle();
  }

  public int width() {
    return super.getWidth();
  }
}
