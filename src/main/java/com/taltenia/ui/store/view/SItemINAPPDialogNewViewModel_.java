/*
 * Epoxy model for one SItemINAPPDialogNewView row that is built in code rather than inflated from
 * a layout. Chained setters store display properties (two flags, six strings, size, four margins
 * and a click listener) and call onMutation first, so the base class can check that a model is not
 * changed after being added to a controller. bind copies every property onto the view. The
 * two-argument bind compares against the previously bound model and calls only the view setters
 * whose values differ. equals and hashCode drive Epoxy's diffing, but they see listeners only as
 * present or absent. unbind clears the view's click listener, and reset returns every field to its
 * initial value.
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

public class SItemINAPPDialogNewViewModel_ extends EpoxyModel<SItemINAPPDialogNewView>
    implements GeneratedModel<SItemINAPPDialogNewView>, SItemINAPPDialogNewViewModelBuilder {
  /**
   * Set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged. equals and
   * hashCode check only whether each one is null, never which instance it is.
   */
  private OnModelBoundListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelBoundListener;
  private OnModelUnboundListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelVisibilityChangedListener;
  /**
   * These initial values are the same ones reset() restores, so a reset model matches a newly
   * built one.
   */
  private boolean showSelectedBg = false;

  private boolean showFingerView = false;

  @Nullable
  private String coinsBuy = null;

  @Nullable
  private String coinsBonus = null;

  @Nullable
  private String marketingCopy = null;

  @Nullable
  private String formattedPrice2 = null;

  @Nullable
  private String oldPrice = null;

  @Nullable
  private String formattedPrice = null;

  /**
   * Passed to the view unchanged in bind; nothing here validates or converts it, and 0 is the
   * default.
   */
  private int width = 0;

  private int height = 0;

  private int marginLeft = 0;

  private int marginTop = 0;

  private int marginRight = 0;

  private int marginBottom = 0;

  /**
   * Holds either the caller's View.OnClickListener or a WrappedEpoxyModelClickListener built from
   * an OnModelClickListener; both are typed as View.OnClickListener.
   */
  @Nullable
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug validation applies to a model that is already registered
    // with the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemINAPPDialogNewViewModel_)) return false;
    // Base-class fields such as the id are compared first, so two models with different ids are
    // never equal even when all of these props match.
    if (!super.equals(o)) return false;
    SItemINAPPDialogNewViewModel_ that = (SItemINAPPDialogNewViewModel_) o;
    // Listeners count only as present or absent. Two models holding different non-null lambdas are
    // equal, so swapping one lambda for another does not make Epoxy rebind the view.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (showSelectedBg != that.showSelectedBg) {
      return false;
    }
    if (showFingerView != that.showFingerView) {
      return false;
    }
    // Null-safe string comparison: null equals null, but null and "" differ, so clearing a text to
    // "" counts as a change.
    if (coinsBuy != null ? !coinsBuy.equals(that.coinsBuy) : that.coinsBuy != null) {
      return false;
    }
    if (coinsBonus != null ? !coinsBonus.equals(that.coinsBonus) : that.coinsBonus != null) {
      return false;
    }
    if (marketingCopy != null ? !marketingCopy.equals(that.marketingCopy) : that.marketingCopy != null) {
      return false;
    }
    if (formattedPrice2 != null ? !formattedPrice2.equals(that.formattedPrice2) : that.formattedPrice2 != null) {
      return false;
    }
    if (oldPrice != null ? !oldPrice.equals(that.oldPrice) : that.oldPrice != null) {
      return false;
    }
    if (formattedPrice != null ? !formattedPrice.equals(that.formattedPrice) : that.formattedPrice != null) {
      return false;
    }
    if (width != that.width) {
      return false;
    }
    if (height != that.height) {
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
    // Same presence-only rule as the lifecycle listeners, so this matches the check in the
    // two-argument bind.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built to agree with equals: each listener adds 1 or 0 rather than its own hash. For example,
    // two models that differ only in which non-null clickListener they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (showSelectedBg ? 1 : 0);
    result = 31 * result + (showFingerView ? 1 : 0);
    result = 31 * result + (coinsBuy != null ? coinsBuy.hashCode() : 0);
    result = 31 * result + (coinsBonus != null ? coinsBonus.hashCode() : 0);
    result = 31 * result + (marketingCopy != null ? marketingCopy.hashCode() : 0);
    result = 31 * result + (formattedPrice2 != null ? formattedPrice2.hashCode() : 0);
    result = 31 * result + (oldPrice != null ? oldPrice.hashCode() : 0);
    result = 31 * result + (formattedPrice != null ? formattedPrice.hashCode() : 0);
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + marginLeft;
    result = 31 * result + marginTop;
    result = 31 * result + marginRight;
    result = 31 * result + marginBottom;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every display prop but none of the four lifecycle listeners; base-class details are
    // appended after the closing brace.
    return "SItemINAPPDialogNewViewModel_{"
        + "showSelectedBg_Boolean=" + showSelectedBg
        + ", showFingerView_Boolean=" + showFingerView
        + ", coinsBuy_String=" + coinsBuy
        + ", coinsBonus_String=" + coinsBonus
        + ", marketingCopy_String=" + marketingCopy
        + ", formattedPrice2_String=" + formattedPrice2
        + ", oldPrice_String=" + oldPrice
        + ", formattedPrice_String=" + formattedPrice
        + ", width_Int=" + width
        + ", height_Int=" + height
        + ", marginLeft_Int=" + marginLeft
        + ", marginTop_Int=" + marginTop
        + ", marginRight_Int=" + marginRight
        + ", marginBottom_Int=" + marginBottom
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public void bind(SItemINAPPDialogNewView object) {
    // Full bind pushes every prop onto the view, whatever the view showed before. The order here
    // is not field order, and the view's useProps() runs later in handlePostBind, after all of
    // these setters.
    super.bind(object);
    object.formattedPrice2(formattedPrice2);
    object.marketingCopy(marketingCopy);
    object.setClickListener(clickListener);
    object.oldPrice(oldPrice);
    object.showSelectedBg(showSelectedBg);
    object.showFingerView(showFingerView);
    object.marginLeft(marginLeft);
    object.marginRight(marginRight);
    object.coinsBonus(coinsBonus);
    object.formattedPrice(formattedPrice);
    object.width(width);
    object.marginBottom(marginBottom);
    object.coinsBuy(coinsBuy);
    object.marginTop(marginTop);
    object.height(height);
  }

  @Override
  public void bind(SItemINAPPDialogNewView object, EpoxyModel otherModel) {
    // A previous model of another class can't be diffed field by field, so this falls back to the
    // full bind.
    if (!(otherModel instanceof SItemINAPPDialogNewViewModel_)) {
      bind(object);
      return;
    }
    SItemINAPPDialogNewViewModel_ that = (SItemINAPPDialogNewViewModel_) otherModel;
    // Only the view setters whose values differ from the previously bound model are called. The
    // view is assumed to still show that model's values.
    super.bind(object);
    if (formattedPrice2 != null ? !formattedPrice2.equals(that.formattedPrice2) : that.formattedPrice2 != null) {
      object.formattedPrice2(formattedPrice2);
    }
    if (marketingCopy != null ? !marketingCopy.equals(that.marketingCopy) : that.marketingCopy != null) {
      object.marketingCopy(marketingCopy);
    }
    // The listener is re-sent only when one side is null and the other is not, so a new non-null
    // listener replacing an old non-null one is not passed to the view here.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (oldPrice != null ? !oldPrice.equals(that.oldPrice) : that.oldPrice != null) {
      object.oldPrice(oldPrice);
    }
    if (showSelectedBg != that.showSelectedBg) {
      object.showSelectedBg(showSelectedBg);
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
    if (coinsBonus != null ? !coinsBonus.equals(that.coinsBonus) : that.coinsBonus != null) {
      object.coinsBonus(coinsBonus);
    }
    if (formattedPrice != null ? !formattedPrice.equals(that.formattedPrice) : that.formattedPrice != null) {
      object.formattedPrice(formattedPrice);
    }
    if (width != that.width) {
      object.width(width);
    }
    if (marginBottom != that.marginBottom) {
      object.marginBottom(marginBottom);
    }
    if (coinsBuy != null ? !coinsBuy.equals(that.coinsBuy) : that.coinsBuy != null) {
      object.coinsBuy(coinsBuy);
    }
    if (marginTop != that.marginTop) {
      object.marginTop(marginTop);
    }
    if (height != that.height) {
      object.height(height);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemINAPPDialogNewView object,
      final int position) {
    // Throws with this message if a setter ran after the model was added but before binding; the
    // position is included in the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemINAPPDialogNewView object, int position) {
    // The bound listener runs before the check below, so a change made to the model inside that
    // listener is also caught as a change during bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after the bind setters and the bound listener, so the view can act on the full
    // set of props at once.
    object.useProps();
  }

  @Override
  public void unbind(SItemINAPPDialogNewView object) {
    // The unbound listener sees the view before its click listener is cleared below.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the click listener so a recycled view does not keep this model's handler when another
    // model reuses it.
    object.setClickListener(null);
  }

  @Override
  public SItemINAPPDialogNewViewModel_ id(long id) {
    // Each id overload defers to the base class and returns this, with the narrowed type, so
    // chaining keeps the model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource can't be set; calling this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemINAPPDialogNewViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemINAPPDialogNewView buildView(ViewGroup parent) {
    // Width MATCH_PARENT and height WRAP_CONTENT; MarginLayoutParams leaves room for the margins
    // the view is given later through its margin setters.
    SItemINAPPDialogNewView v = new SItemINAPPDialogNewView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ onBind(
      OnModelBoundListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelBoundListener) {
    // Setting a listener counts as a mutation, because equals compares listener presence.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ onUnbind(
      OnModelUnboundListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemINAPPDialogNewView object) {
    // The model's own listener is called before the base-class handling, with the model, the view
    // and the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int offsetPx, int offsetPx1, SItemINAPPDialogNewView object) {
    if (onModelVisibilityChangedListener != null) {
      // Passes both visible percentages and both pixel offsets through in the same order it
      // received them.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetPx, offsetPx1);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetPx, offsetPx1, object);
  }

  /**
   * Each prop setter calls onMutation before writing, so an illegal change after add is reported
   * before the field changes.
   */
  public SItemINAPPDialogNewViewModel_ showSelectedBg(boolean showSelectedBg) {
    onMutation();
    this.showSelectedBg = showSelectedBg;
    return this;
  }

  /**
   * Plain getters return the stored value; they do not call onMutation.
   */
  public boolean showSelectedBg() {
    return showSelectedBg;
  }

  public SItemINAPPDialogNewViewModel_ showFingerView(boolean showFingerView) {
    onMutation();
    this.showFingerView = showFingerView;
    return this;
  }

  public boolean showFingerView() {
    return showFingerView;
  }

  public SItemINAPPDialogNewViewModel_ coinsBuy(@Nullable String coinsBuy) {
    onMutation();
    this.coinsBuy = coinsBuy;
    return this;
  }

  @Nullable
  public String coinsBuy() {
    return coinsBuy;
  }

  public SItemINAPPDialogNewViewModel_ coinsBonus(@Nullable String coinsBonus) {
    onMutation();
    this.coinsBonus = coinsBonus;
    return this;
  }

  @Nullable
  public String coinsBonus() {
    return coinsBonus;
  }

  public SItemINAPPDialogNewViewModel_ marketingCopy(@Nullable String marketingCopy) {
    onMutation();
    this.marketingCopy = marketingCopy;
    return this;
  }

  @Nullable
  public String marketingCopy() {
    return marketingCopy;
  }

  public SItemINAPPDialogNewViewModel_ formattedPrice2(@Nullable String formattedPrice2) {
    onMutation();
    this.formattedPrice2 = formattedPrice2;
    return this;
  }

  @Nullable
  public String formattedPrice2() {
    return formattedPrice2;
  }

  public SItemINAPPDialogNewViewModel_ oldPrice(@Nullable String oldPrice) {
    onMutation();
    this.oldPrice = oldPrice;
    return this;
  }

  @Nullable
  public String oldPrice() {
    return oldPrice;
  }

  public SItemINAPPDialogNewViewModel_ formattedPrice(@Nullable String formattedPrice) {
    onMutation();
    this.formattedPrice = formattedPrice;
    return this;
  }

  @Nullable
  public String formattedPrice() {
    return formattedPrice;
  }

  /**
   * Stores the value without range checks; negative or zero values reach the view's width(int) as
   * given.
   */
  public SItemINAPPDialogNewViewModel_ width(int width) {
    onMutation();
    this.width = width;
    return this;
  }

  public int width() {
    return width;
  }

  public SItemINAPPDialogNewViewModel_ height(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  public int height() {
    return height;
  }

  public SItemINAPPDialogNewViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft;
  }

  public SItemINAPPDialogNewViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop = marginTop;
    return this;
  }

  public int marginTop() {
    return marginTop;
  }

  public SItemINAPPDialogNewViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight;
  }

  public SItemINAPPDialogNewViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom = marginBottom;
    return this;
  }

  public int marginBottom() {
    return marginBottom;
  }

  public SItemINAPPDialogNewViewModel_ clickListener(
      @Nullable OnModelClickListener<SItemINAPPDialogNewViewModel_, SItemINAPPDialogNewView> clickListener) {
    onMutation();
    // A null listener clears the field. A non-null one is wrapped so it can call back with the
    // model and view; a new wrapper is made on each call.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public SItemINAPPDialogNewViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // Stored as given, with no wrapping. The last clickListener overload called wins.
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ show() {
    // The show and hide variants delegate to the base class and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the whole span count, so the item fills a full grid row. With spanCount 3 it takes
    // all 3 spans, whatever the position or item count.
    return spanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Like layout(int), this always throws because no layout resource backs the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, because there is no layout resource to use.
    return 0;
  }

  @Override
  public SItemINAPPDialogNewViewModel_ reset() {
    // Clears the listeners and props to their field defaults before super.reset(), then returns
    // this for reuse.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    showSelectedBg = false;
    showFingerView = false;
    coinsBuy = null;
    coinsBonus = null;
    marketingCopy = null;
    formattedPrice2 = null;
    oldPrice = null;
    formattedPrice = null;
    width = 0;
    height = 0;
    marginLeft = 0;
    marginTop = 0;
    marginRight = 0;
    marginBottom = 0;
    clickListener = null;
    super.reset();
    return this;
  }
}
