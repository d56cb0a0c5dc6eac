/*
 * Describes one subscription item row for an Epoxy list, holding its prices, tip text, selection
 * state, margins and click handler. Callers set values through chained setters, and addTo then
 * checks that curtPrice, tipShow and toTal were all set. bind copies the values onto an
 * SItemSubsMatchView, and the two-argument bind pushes only the values that differ from the
 * previous model. equals and hashCode cover the same fields, so Epoxy can tell when the row
 * changed. Optional listeners hook into bind, unbind and visibility events.
 */
package com.taltenia.ui.store.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

/**
 * The view is built in code by buildView rather than inflated from a layout, so both layout
 * methods throw.
 */
public class SItemSubsMatchViewModel_ extends EpoxyModel<SItemSubsMatchView>
    implements GeneratedModel<SItemSubsMatchView>, SItemSubsMatchViewModelBuilder {
  private OnModelBoundListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required values were set. Bit 0 is set by curtPrice, bit 1 by toTal and bit 3 by
   * tipShow. addTo reads these bits, and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(13);

  /**
   * Required: addTo throws if curtPrice(String) was never called. The setter also rejects null, so
   * once this is set it is never null.
   */
  @NonNull
  private String curtPrice;

  @NonNull
  private String toTal;

  /**
   * Optional value that sets no bit in the assigned set; it stays 0 unless set, and reset puts it
   * back to 0.
   */
  private int tipVisible = 0;

  @Nullable
  private Boolean isItemSelect = null;

  @Nullable
  private String stokePrice = null;

  @Nullable
  private String weekPriceText = null;

  private boolean showFingerView = false;

  private int marginLeft = 0;

  private int marginTop = 0;

  private int marginRight = 0;

  private int marginBottom = 0;

  @NonNull
  private String tipShow;

  /**
   * Holds either a plain listener or a wrapped model click listener; both setter overloads write
   * this one field.
   */
  @Nullable
  private View.OnClickListener onSubscriptionClick = null;

  /**
   * Fails at add time rather than at bind time when a required value is missing. For example, a
   * model with only curtPrice set throws "A value is required for tipShow".
   */
  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "ConstantConditions"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order curtPrice, tipShow, toTal, so only the first missing value is
    // reported.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for curtPrice");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for tipShow");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for toTal");
    }
  }

  /**
   * Epoxy uses this to decide whether a row must be rebound. Every data field is compared by
   * value, and the result covers the whole model.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemSubsMatchViewModel_)) return false;
    if (!super.equals(o)) return false;
    SItemSubsMatchViewModel_ that = (SItemSubsMatchViewModel_) o;
    // Listeners are compared only by whether they are present. Swapping one non-null listener for
    // another therefore leaves two models equal.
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
    if (curtPrice != null ? !curtPrice.equals(that.curtPrice) : that.curtPrice != null) {
      return false;
    }
    if (toTal != null ? !toTal.equals(that.toTal) : that.toTal != null) {
      return false;
    }
    if (tipVisible != that.tipVisible) {
      return false;
    }
    if (tipShow != null ? !tipShow.equals(that.tipShow) : that.tipShow != null) {
      return false;
    }
    if (isItemSelect != null ? !isItemSelect.equals(that.isItemSelect) : that.isItemSelect != null) {
      return false;
    }
    if (stokePrice != null ? !stokePrice.equals(that.stokePrice) : that.stokePrice != null) {
      return false;
    }
    if (weekPriceText != null ? !weekPriceText.equals(that.weekPriceText) : that.weekPriceText != null) {
      return false;
    }
    if (showFingerView != that.showFingerView) {
      return false;
    }
    if (marginLeft != that.marginLeft) {
      return false;
    }
    if (marginTop != that.marginTop) {
      return false;
    }
    if (marginRight != that.marginRight) {
      return false;
    }
    if (marginBottom != that.marginBottom) {
      return false;
    }
    // Same presence-only rule as the listener checks above: two different non-null click handlers
    // compare equal.
    if ((onSubscriptionClick == null) != (that.onSubscriptionClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Must stay consistent with equals. It mixes the fields in the same order with the usual 31
   * multiplier, and listeners add only 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A present listener adds 1 and a missing one adds 0, which matches the presence-only test in
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (curtPrice != null ? curtPrice.hashCode() : 0);
    result = 31 * result + (toTal != null ? toTal.hashCode() : 0);
    result = 31 * result + tipVisible;
    result = 31 * result + (tipShow != null ? tipShow.hashCode() : 0);
    result = 31 * result + (isItemSelect != null ? isItemSelect.hashCode() : 0);
    result = 31 * result + (stokePrice != null ? stokePrice.hashCode() : 0);
    result = 31 * result + (weekPriceText != null ? weekPriceText.hashCode() : 0);
    result = 31 * result + (showFingerView ? 1 : 0);
    result = 31 * result + marginLeft;
    result = 31 * result + marginTop;
    result = 31 * result + marginRight;
    result = 31 * result + marginBottom;
    result = 31 * result + (onSubscriptionClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists each value with its type tag and then appends the base model's description.
    return "SItemSubsMatchViewModel_{"
        + "curtPrice_String=" + curtPrice
        + ", toTal_String=" + toTal
        + ", tipVisible_Int=" + tipVisible
        + ", tipShow_String=" + tipShow
        + ", isItemSelect_Boolean=" + isItemSelect
        + ", stokePrice_String=" + stokePrice
        + ", weekPriceText_String=" + weekPriceText
        + ", showFingerView_Boolean=" + showFingerView
        + ", marginLeft_Int=" + marginLeft
        + ", marginTop_Int=" + marginTop
        + ", marginRight_Int=" + marginRight
        + ", marginBottom_Int=" + marginBottom
        + ", onSubscriptionClick_OnClickListener=" + onSubscriptionClick
        + "}"
        + super.toString();
  }

  /**
   * Runs the unbound listener before dropping the click handler from the view.
   */
  public void unbind(SItemSubsMatchView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the handler keeps the recycled view from holding on to this model's listener after
    // it shows another row.
    object.setOnSubscriptionClick(null);
  }

  /**
   * Width fills the parent and height wraps the content.
   */
  @Override
  public SItemSubsMatchView buildView(ViewGroup parent) {
    SItemSubsMatchView v = new SItemSubsMatchView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The null check comes before the bit is set and before onMutation, so a rejected value leaves
   * the model unchanged.
   */
  public SItemSubsMatchViewModel_ curtPrice(@NonNull String curtPrice) {
    if (curtPrice == null) {
      throw new IllegalArgumentException("curtPrice cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation is called before each field is assigned, so Epoxy can catch a change made after
    // the model was added to a controller.
    onMutation();
    this.curtPrice = curtPrice;
    return this;
  }

  @NonNull
  public String curtPrice() {
    return curtPrice;
  }

  public SItemSubsMatchViewModel_ toTal(@NonNull String toTal) {
    if (toTal == null) {
      throw new IllegalArgumentException("toTal cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.toTal = toTal;
    return this;
  }

  @NonNull
  public String toTal() {
    return toTal;
  }

  /**
   * Unlike the three required strings, this setter has no null check and sets no bit.
   */
  public SItemSubsMatchViewModel_ tipVisible(int tipVisible) {
    onMutation();
    this.tipVisible = tipVisible;
    return this;
  }

  public int tipVisible() {
    return tipVisible;
  }

  public SItemSubsMatchViewModel_ tipShow(@NonNull String tipShow) {
    if (tipShow == null) {
      throw new IllegalArgumentException("tipShow cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.tipShow = tipShow;
    return this;
  }

  @NonNull
  public String tipShow() {
    return tipShow;
  }

  /**
   * Passing null is allowed and is stored as is; null stays different from FALSE in equals.
   */
  public SItemSubsMatchViewModel_ isItemSelect(@Nullable Boolean isItemSelect) {
    onMutation();
    this.isItemSelect = isItemSelect;
    return this;
  }

  @Nullable
  public Boolean isItemSelect() {
    return isItemSelect;
  }

  public SItemSubsMatchViewModel_ stokePrice(@Nullable String stokePrice) {
    onMutation();
    this.stokePrice = stokePrice;
    return this;
  }

  @Nullable
  public String stokePrice() {
    return stokePrice;
  }

  public SItemSubsMatchViewModel_ weekPriceText(@Nullable String weekPriceText) {
    onMutation();
    this.weekPriceText = weekPriceText;
    return this;
  }

  @Nullable
  public String weekPriceText() {
    return weekPriceText;
  }

  public SItemSubsMatchViewModel_ showFingerView(boolean showFingerView) {
    onMutation();
    this.showFingerView = showFingerView;
    return this;
  }

  public boolean showFingerView() {
    return showFingerView;
  }

  public SItemSubsMatchViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft;
  }

  public SItemSubsMatchViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop = marginTop;
    return this;
  }

  public int marginTop() {
    return marginTop;
  }

  public SItemSubsMatchViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight;
  }

  public SItemSubsMatchViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom = marginBottom;
    return this;
  }

  public int marginBottom() {
    return marginBottom;
  }

  /**
   * The model-aware listener is wrapped so it fits the View.OnClickListener field. Passing null
   * clears the field instead of wrapping null.
   */
  public SItemSubsMatchViewModel_ onSubscriptionClick(
      @Nullable OnModelClickListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onSubscriptionClick) {
    onMutation();
    if (onSubscriptionClick == null) {
      this.onSubscriptionClick = null;
    } else {
      this.onSubscriptionClick = new WrappedEpoxyModelClickListener<>(onSubscriptionClick);
    }
    return this;
  }

  /**
   * Stores the plain listener directly, with no wrapping.
   */
  public SItemSubsMatchViewModel_ onSubscriptionClick(
      @Nullable View.OnClickListener onSubscriptionClick) {
    onMutation();
    this.onSubscriptionClick = onSubscriptionClick;
    return this;
  }

  @Nullable
  public View.OnClickListener onSubscriptionClick() {
    return onSubscriptionClick;
  }

  /**
   * The id overloads only pass to the base model and return this typed model, so calls can be
   * chained.
   */
  @Override
  public SItemSubsMatchViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and no layout resource is used.
   */
  @Override
  public SItemSubsMatchViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemSubsMatchViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Changing a listener also calls onMutation, because listener presence is part of equals and
   * hashCode.
   */
  @Override
  public SItemSubsMatchViewModel_ onBind(
      OnModelBoundListener<SItemSubsMatchViewModel_, SItemSubsMatchView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ onUnbind(
      OnModelUnboundListener<SItemSubsMatchViewModel_, SItemSubsMatchView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSubsMatchViewModel_, SItemSubsMatchView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Calls the model's own listener first and then the base handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final SItemSubsMatchView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SItemSubsMatchViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSubsMatchViewModel_, SItemSubsMatchView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SItemSubsMatchView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Before binding, checks that the model's state still matches what was recorded when it was
   * added. It throws if the model was changed in between.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SItemSubsMatchView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first. The validation that follows then catches any change that
   * listener made to the model.
   */
  @Override
  public void handlePostBind(final SItemSubsMatchView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps runs last, after bind has pushed every value and after the bound listener has run.
    object.useProps();
  }

  /**
   * Returns the model to its defaults and clears the assigned bits. After this, addTo again
   * requires curtPrice, tipShow and toTal to be set.
   */
  @Override
  public SItemSubsMatchViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.curtPrice = null;
    this.toTal = null;
    tipVisible = 0;
    this.tipShow = null;
    isItemSelect = null;
    stokePrice = null;
    weekPriceText = null;
    showFingerView = false;
    marginLeft = 0;
    marginTop = 0;
    marginRight = 0;
    marginBottom = 0;
    onSubscriptionClick = null;
    // The base reset runs after the fields are cleared.
    super.reset();
    return this;
  }

  /**
   * A full bind: it pushes every value to the view, whether or not it is null.
   */
  @Override
  public void bind(final SItemSubsMatchView object) {
    super.bind(object);
    object.curtPrice(curtPrice);
    object.tipShow(tipShow);
    object.weekPriceText(weekPriceText);
    object.setOnSubscriptionClick(onSubscriptionClick);
    object.showFingerView(showFingerView);
    object.marginLeft(marginLeft);
    object.marginRight(marginRight);
    object.tipVisible(tipVisible);
    object.toTal(toTal);
    object.stokePrice(stokePrice);
    object.isItemSelect(isItemSelect);
    object.marginBottom(marginBottom);
    object.marginTop(marginTop);
  }

  /**
   * A diffing bind used when the view last showed another model. Only values that differ from that
   * model are pushed.
   */
  @Override
  public void bind(final SItemSubsMatchView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so a full bind is done instead.
    if (!(previousModel instanceof SItemSubsMatchViewModel_)) {
      bind(object);
      return;
    }
    SItemSubsMatchViewModel_ that = (SItemSubsMatchViewModel_) previousModel;
    super.bind(object);
    if (curtPrice != null ? !curtPrice.equals(that.curtPrice) : that.curtPrice != null) {
      object.curtPrice(curtPrice);
    }
    if (tipShow != null ? !tipShow.equals(that.tipShow) : that.tipShow != null) {
      object.tipShow(tipShow);
    }
    if (weekPriceText != null ? !weekPriceText.equals(that.weekPriceText) : that.weekPriceText != null) {
      object.weekPriceText(weekPriceText);
    }
    // The handler is reapplied only when one model has a handler and the other has none. This
    // follows the presence-only rule in equals.
    if ((onSubscriptionClick == null) != (that.onSubscriptionClick == null)) {
      object.setOnSubscriptionClick(onSubscriptionClick);
    }
    if (showFingerView != that.showFingerView) {
      object.showFingerView(showFingerView);
    }
    if (marginLeft != that.marginLeft) {
      object.marginLeft(marginLeft);
    }
    if (marginRight != that.marginRight) {
      object.marginRight(marginRight);
    }
    if (tipVisible != that.tipVisible) {
      object.tipVisible(tipVisible);
    }
    if (toTal != null ? !toTal.equals(that.toTal) : that.toTal != null) {
      object.toTal(toTal);
    }
    if (stokePrice != null ? !stokePrice.equals(that.stokePrice) : that.stokePrice != null) {
      object.stokePrice(stokePrice);
    }
    if (isItemSelect != null ? !isItemSelect.equals(that.isItemSelect) : that.isItemSelect != null) {
      object.isItemSelect(isItemSelect);
    }
    if (marginBottom != that.marginBottom) {
      object.marginBottom(marginBottom);
    }
    if (marginTop != that.marginTop) {
      object.marginTop(marginTop);
    }
  }

  /**
   * Returns 0 rather than a layout id, since getDefaultLayout is not supported.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SItemSubsMatchViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemSubsMatchViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, for the same reason as layout: there is no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The row always spans the full width. In a grid of 3 spans it returns 3, so the item takes a
   * whole row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
