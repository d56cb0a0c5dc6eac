/*
 * Provides a row model for a list of top-up records: it extends SItemTopUpRecord with chainable
 * setters for each display field, optional listeners for bind, unbind and visibility events, and
 * the equality the Epoxy list library uses to tell whether a row changed. Each property setter
 * calls onMutation() before writing, so the base model can catch changes made after the model was
 * added to a controller. addTo records the model's state, and handlePreBind and handlePostBind
 * check that state again around binding. equals and hashCode cover every listener and display
 * field, so these checks and list diffing see every value, and reset() clears them all back to
 * null or zero.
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

/**
 * Implements both the builder interface and the GeneratedModel hooks, so a controller can chain
 * setters on it and later call handlePreBind, handlePostBind and the visibility callbacks.
 */
public class SItemTopUpRecord_ extends SItemTopUpRecord
    implements GeneratedModel<SItemTopUpRecord.ItemRechargeRecordHolder>, SItemTopUpRecordBuilder {
  /**
   * The four listener fields are optional; each stays null until its setter is called, and every
   * callback site checks for null first, so a model with no listeners adds no work.
   */
  private OnModelBoundListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Passes the Context straight to SItemTopUpRecord; this class keeps no reference of its own.
   */
  public SItemTopUpRecord_(Context context) {
    super(context);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Runs the base addTo first, then addWithDebugValidation records the model's state at the
    // moment of adding, for the later checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SItemTopUpRecord.ItemRechargeRecordHolder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a new holder on every call; no views are bound here.
    return new SItemTopUpRecord.ItemRechargeRecordHolder();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout used when no other layout has been set through layout().
    return R.layout.s_item_top_up_record;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SItemTopUpRecord.ItemRechargeRecordHolder object, final int position) {
    // Fails if any field that feeds hashCode changed between addTo and this bind, for example a
    // title(...) call made after the model was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemTopUpRecord.ItemRechargeRecordHolder object, final int position) {
    // The bound listener runs before the second check, so a listener that changes any field of
    // this model makes the validation below fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SItemTopUpRecord.ItemRechargeRecordHolder object) {
    // Unlike binding, the base unbind runs first and the listener is told afterwards, with the
    // same holder object.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SItemTopUpRecord_ onBind(
      OnModelBoundListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener) {
    // Each listener setter reports the change through onMutation() before storing it; passing null
    // clears the slot and turns the matching callback off.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemTopUpRecord_ onUnbind(
      OnModelUnboundListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemTopUpRecord_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemTopUpRecord_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SItemTopUpRecord.ItemRechargeRecordHolder object) {
    // The listener hears the new state before the base model's own handling runs; note the
    // argument order differs, with the model first and the state last.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemTopUpRecord.ItemRechargeRecordHolder object) {
    // Same order as the state callback: listener first, then base handling, with height values
    // passed before width values as in the parameters.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SItemTopUpRecord_ title(@NonNull String title) {
    // String setters write the inherited fields directly after onMutation(); no null check is made
    // here, so the @NonNull contract rests on callers.
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Getter named like the builder method, so reading and writing both use title; it returns
   * whatever was last stored.
   */
  @NonNull
  public String title() {
    return this.title;
  }

  @Override
  public SItemTopUpRecord_ desc(@NonNull String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  @NonNull
  public String desc() {
    return this.desc;
  }

  @Override
  public SItemTopUpRecord_ time(@NonNull String time) {
    onMutation();
    this.time = time;
    return this;
  }

  @NonNull
  public String time() {
    return this.time;
  }

  @Override
  public SItemTopUpRecord_ coins(@NonNull String coins) {
    onMutation();
    this.coins = coins;
    return this;
  }

  @NonNull
  public String coins() {
    return this.coins;
  }

  @Override
  public SItemTopUpRecord_ coinsType(@NonNull String coinsType) {
    onMutation();
    this.coinsType = coinsType;
    return this;
  }

  @NonNull
  public String coinsType() {
    return this.coinsType;
  }

  @Override
  public SItemTopUpRecord_ subscribeExpireTime(@NonNull String subscribeExpireTime) {
    onMutation();
    this.subscribeExpireTime = subscribeExpireTime;
    return this;
  }

  @NonNull
  public String subscribeExpireTime() {
    return this.subscribeExpireTime;
  }

  @Override
  public SItemTopUpRecord_ subscribeStartTime(@NonNull String subscribeStartTime) {
    onMutation();
    this.subscribeStartTime = subscribeStartTime;
    return this;
  }

  @NonNull
  public String subscribeStartTime() {
    return this.subscribeStartTime;
  }

  /**
   * Integer properties go through SItemTopUpRecord's setters rather than its fields, so any logic
   * in those setters still applies; the margin, padding and height setters below follow the same
   * pattern.
   */
  @Override
  public SItemTopUpRecord_ sIconRes(int sIconRes) {
    onMutation();
    super.setSIconRes(sIconRes);
    return this;
  }

  /**
   * Reads back through getSIconRes(), the same value equals and hashCode compare.
   */
  public int sIconRes() {
    return super.getSIconRes();
  }

  @Override
  public SItemTopUpRecord_ backgroundColorResId(int backgroundColorResId) {
    onMutation();
    super.setBackgroundColorResId(backgroundColorResId);
    return this;
  }

  public int backgroundColorResId() {
    return super.getBackgroundColorResId();
  }

  @Override
  public SItemTopUpRecord_ marginLeft(int marginLeft) {
    onMutation();
    super.setMarginLeft(marginLeft);
    return this;
  }

  public int marginLeft() {
    return super.getMarginLeft();
  }

  @Override
  public SItemTopUpRecord_ marginTop(int marginTop) {
    onMutation();
    super.setMarginTop(marginTop);
    return this;
  }

  public int marginTop() {
    return super.getMarginTop();
  }

  @Override
  public SItemTopUpRecord_ marginRight(int marginRight) {
    onMutation();
    super.setMarginRight(marginRight);
    return this;
  }

  public int marginRight() {
    return super.getMarginRight();
  }

  @Override
  public SItemTopUpRecord_ marginBottom(int marginBottom) {
    onMutation();
    super.setMarginBottom(marginBottom);
    return this;
  }

  public int marginBottom() {
    return super.getMarginBottom();
  }

  @Override
  public SItemTopUpRecord_ paddingLeft(int paddingLeft) {
    onMutation();
    super.setPaddingLeft(paddingLeft);
    return this;
  }

  public int paddingLeft() {
    return super.getPaddingLeft();
  }

  @Override
  public SItemTopUpRecord_ paddingRight(int paddingRight) {
    onMutation();
    super.setPaddingRight(paddingRight);
    return this;
  }

  public int paddingRight() {
    return super.getPaddingRight();
  }

  @Override
  public SItemTopUpRecord_ paddingTop(int paddingTop) {
    onMutation();
    super.setPaddingTop(paddingTop);
    return this;
  }

  public int paddingTop() {
    return super.getPaddingTop();
  }

  @Override
  public SItemTopUpRecord_ paddingBottom(int paddingBottom) {
    onMutation();
    super.setPaddingBottom(paddingBottom);
    return this;
  }

  public int paddingBottom() {
    return super.getPaddingBottom();
  }

  @Override
  public SItemTopUpRecord_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public int height() {
    return super.getHeight();
  }

  /**
   * The id, layout, show, hide and spanSizeOverride overrides only delegate to the base model and
   * narrow the return type to SItemTopUpRecord_, so a chain such as id(1).title("a") keeps access
   * to this class's own setters.
   */
  @Override
  public SItemTopUpRecord_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemTopUpRecord_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemTopUpRecord_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemTopUpRecord_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemTopUpRecord_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemTopUpRecord_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemTopUpRecord_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SItemTopUpRecord_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemTopUpRecord_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemTopUpRecord_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemTopUpRecord_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SItemTopUpRecord_ reset() {
    // Listeners are cleared first, then every string goes to null and every integer property to 0
    // through the parent's setters, and the base reset runs last, after all of this class's fields
    // are cleared.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.desc = null;
    this.time = null;
    this.coins = null;
    this.coinsType = null;
    this.subscribeExpireTime = null;
    this.subscribeStartTime = null;
    super.setSIconRes(0);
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
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SItemTopUpRecord_)) {
      return false;
    }
    // The base comparison runs before any field here, so models that differ in base state never
    // reach the field checks.
    if (!super.equals(o)) {
      return false;
    }
    SItemTopUpRecord_ that = (SItemTopUpRecord_) o;
    // Listeners count only by presence: two models whose onBind lambdas are different objects but
    // both non-null pass this check, while one with a listener and one without differ.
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
    // Strings are compared null-safely: two nulls match, while null against any string does not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (coins != null ? !coins.equals(that.coins) : that.coins != null) {
      return false;
    }
    if (coinsType != null ? !coinsType.equals(that.coinsType) : that.coinsType != null) {
      return false;
    }
    if (subscribeExpireTime != null ? !subscribeExpireTime.equals(that.subscribeExpireTime) : that.subscribeExpireTime != null) {
      return false;
    }
    if (subscribeStartTime != null ? !subscribeStartTime.equals(that.subscribeStartTime) : that.subscribeStartTime != null) {
      return false;
    }
    // Integer properties are read through the parent's getters, the same path the public int
    // getters use.
    if ((getSIconRes() != that.getSIconRes())) {
      return false;
    }
    if ((getBackgroundColorResId() != that.getBackgroundColorResId())) {
      return false;
    }
    if ((getMarginLeft() != that.getMarginLeft())) {
      return false;
    }
    if ((getMarginTop() != that.getMarginTop())) {
      return false;
    }
    if ((getMarginRight() != that.getMarginRight())) {
      return false;
    }
    if ((getMarginBottom() != that.getMarginBottom())) {
      return false;
    }
    if ((getPaddingLeft() != that.getPaddingLeft())) {
      return false;
    }
    if ((getPaddingRight() != that.getPaddingRight())) {
      return false;
    }
    if ((getPaddingTop() != that.getPaddingTop())) {
      return false;
    }
    if ((getPaddingBottom() != that.getPaddingBottom())) {
      return false;
    }
    // The last comparison returns its result directly instead of another early return.
    return (getHeight() == that.getHeight());}

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals, multiplying by 31 before each one; since
    // height is added last, changing only height from 0 to 48 shifts the result by exactly 48 in
    // int arithmetic.
    int result = super.hashCode();
    // Adds 1 or 0 per listener to match equals, which only checks whether each listener is set, so
    // swapping one non-null listener for another leaves the hash unchanged.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (coins != null ? coins.hashCode() : 0);
    result = 31 * result + (coinsType != null ? coinsType.hashCode() : 0);
    result = 31 * result + (subscribeExpireTime != null ? subscribeExpireTime.hashCode() : 0);
    result = 31 * result + (subscribeStartTime != null ? subscribeStartTime.hashCode() : 0);
    result = 31 * result + getSIconRes();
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
    // Lists the display fields but not the listeners, then appends the base model's own toString
    // after the closing brace.
    return "SItemTopUpRecord_{"
        + "title=" + title
        + ", desc=" + desc
        + ", time=" + time
        + ", coins=" + coins
        + ", coinsType=" + coinsType
        + ", subscribeExpireTime=" + subscribeExpireTime
        + ", subscribeStartTime=" + subscribeStartTime
        + ", sIconRes=" + getSIconRes()
        + ", backgroundColorResId=" + getBackgroundColorResId()
        + ", marginLeft=" + getMarginLeft()
        + ", marginTop=" + getMarginTop()
        + ", marginRight=" + getMarginRight()
        + ", marginBottom=" + getMarginBottom()
        + ", paddingLeft=" + getPaddingLeft()
        + ", paddingRight=" + getPaddingRight()
        + ", paddingTop=" + getPaddingTop()
        + ", paddingBottom=" + getPaddingBottom()
        + ", height=" + getHeight()
        + "}"
        + super.toString();
  }
}
