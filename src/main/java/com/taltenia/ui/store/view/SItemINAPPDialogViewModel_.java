/*
 * Describes one item view for an Epoxy list. The view itself is built in code rather than inflated
 * from a layout. Setters store fourteen display props plus optional lifecycle listeners, and each
 * setter calls onMutation first. When the model is bound, either every prop is pushed to
 * SItemINAPPDialogView or only the props that differ from the previous model. handlePostBind then
 * fires the bound listener, checks that nothing changed during the bind, and calls useProps. The
 * same fields drive equals, hashCode and the change checks, so any new prop has to be added to
 * equals, hashCode, both bind methods and reset together.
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

/**
 * The model type is fixed to SItemINAPPDialogView, and each fluent setter returns this model type
 * so calls can be chained.
 */
public class SItemINAPPDialogViewModel_ extends EpoxyModel<SItemINAPPDialogView>
    implements GeneratedModel<SItemINAPPDialogView>,SItemINAPPDialogViewModelBuilder {
  /**
   * The four lifecycle listeners are optional; equals and hashCode only look at whether each one
   * is set, never at which object it is.
   */
  private OnModelBoundListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Every prop starts at false, 0 or null, and reset() puts each one back to these same values.
   */
  private boolean showSelectedBg_Boolean = false;
  private boolean showFingerView_Boolean = false;
  @Nullable
  private String coins_String = null;
  @Nullable
  private String gift_String = null;
  @Nullable
  private String label_String = null;
  private int showLabel_Int = 0;
  @Nullable
  private String money_String = null;
  @Nullable
  private String stokePrice_String = null;
  @Nullable
  private String price_String = null;
  private int marginLeft_Int = 0;
  private int marginRight_Int = 0;
  private int width_Int = 0;
  private int height_Int = 0;
  /**
   * This field holds either a raw View.OnClickListener or a wrapped model click listener; unbind
   * clears it on the view but leaves this field set.
   */
  @Nullable
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // All props take part in equality, and the base class fields are checked first through
    // super.equals.
    if (o == this) {
      return true;
    }
    if (!(o instanceof  SItemINAPPDialogViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemINAPPDialogViewModel_ that = (SItemINAPPDialogViewModel_) o;
    // Listeners are compared by presence only, so two models with different non-null bound
    // listeners still count as equal.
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
    if (showSelectedBg_Boolean != that.showSelectedBg_Boolean) {
      return false;
    }
    if (showFingerView_Boolean != that.showFingerView_Boolean) {
      return false;
    }
    // The string comparison is null-safe: two nulls are equal, but null and an empty string are
    // not.
    if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
      return false;
    }
    if (gift_String != null ? !gift_String.equals(that.gift_String) : that.gift_String != null) {
      return false;
    }
    if (label_String != null ? !label_String.equals(that.label_String) : that.label_String != null) {
      return false;
    }
    if (showLabel_Int != that.showLabel_Int) {
      return false;
    }
    if (money_String != null ? !money_String.equals(that.money_String) : that.money_String != null) {
      return false;
    }
    if (stokePrice_String != null ? !stokePrice_String.equals(that.stokePrice_String) : that.stokePrice_String != null) {
      return false;
    }
    if (price_String != null ? !price_String.equals(that.price_String) : that.price_String != null) {
      return false;
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      return false;
    }
    if (marginRight_Int != that.marginRight_Int) {
      return false;
    }
    if (width_Int != that.width_Int) {
      return false;
    }
    if (height_Int != that.height_Int) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This uses the same fields as equals, with a multiplier of 31, and each listener adds only 1
    // or 0. Example: two models that differ only in width, 10 versus 11, end up differing by 31 ×
    // 31 = 961, because the height term and the click listener term each multiply by 31 once more.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showSelectedBg_Boolean ? 1 : 0);
    result = 31 * result + (showFingerView_Boolean ? 1 : 0);
    result = 31 * result + (coins_String != null ? coins_String.hashCode() : 0);
    result = 31 * result + (gift_String != null ? gift_String.hashCode() : 0);
    result = 31 * result + (label_String != null ? label_String.hashCode() : 0);
    result = 31 * result + showLabel_Int;
    result = 31 * result + (money_String != null ? money_String.hashCode() : 0);
    result = 31 * result + (stokePrice_String != null ? stokePrice_String.hashCode() : 0);
    result = 31 * result + (price_String != null ? price_String.hashCode() : 0);
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + width_Int;
    result = 31 * result + height_Int;
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text, and the base class text is added
    // after the closing brace.
    return "SItemINAPPDialogViewModel_{" +
        "showSelectedBg_Boolean=" + showSelectedBg_Boolean +
        ", showFingerView_Boolean=" + showFingerView_Boolean +
        ", coins_String=" + coins_String +
        ", gift_String=" + gift_String +
        ", label_String=" + label_String +
        ", showLabel_Int=" + showLabel_Int +
        ", money_String=" + money_String +
        ", stokePrice_String=" + stokePrice_String +
        ", price_String=" + price_String +
        ", marginLeft_Int=" + marginLeft_Int +
        ", marginRight_Int=" + marginRight_Int +
        ", width_Int=" + width_Int +
        ", height_Int=" + height_Int +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SItemINAPPDialogView object, int position) {
    // Before binding, this reports an error with this message if the model's state no longer
    // matches what was recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SItemINAPPDialogView object) {
    // A full bind pushes every prop, whatever its value; useProps is not called here but later, in
    // handlePostBind.
    super.bind(object);
    object.gift(gift_String);
    object.setClickListener(clickListener_OnClickListener);
    object.coins(coins_String);
    object.showSelectedBg(showSelectedBg_Boolean);
    object.label(label_String);
    object.showLabel(showLabel_Int);
    object.showFingerView(showFingerView_Boolean);
    object.marginLeft(marginLeft_Int);
    object.marginRight(marginRight_Int);
    object.stokePrice(stokePrice_String);
    object.money(money_String);
    object.price(price_String);
    object.width(width_Int);
    object.height(height_Int);
  }

  @Override
  public void bind(SItemINAPPDialogView object, EpoxyModel previousModel) {
    // If the previous model is another type, there is nothing to compare against, so the code
    // falls back to a full bind.
    if (!(previousModel instanceof SItemINAPPDialogViewModel_)) {
      bind(object);
      return;
    }
    SItemINAPPDialogViewModel_ that = (SItemINAPPDialogViewModel_) previousModel;
    // From here on, only props that differ from the previous model are sent to the view, which
    // saves redundant setter calls on a reused view.
    super.bind(object);
    if (gift_String != null ? !gift_String.equals(that.gift_String) : that.gift_String != null) {
      object.gift(gift_String);
    }
    // As in equals, the listener is pushed only when it goes from set to unset or back; a swap
    // between two non-null listeners sends nothing to the view.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
      object.coins(coins_String);
    }
    if (showSelectedBg_Boolean != that.showSelectedBg_Boolean) {
      object.showSelectedBg(showSelectedBg_Boolean);
    }
    if (label_String != null ? !label_String.equals(that.label_String) : that.label_String != null) {
      object.label(label_String);
    }
    if (showLabel_Int != that.showLabel_Int) {
      object.showLabel(showLabel_Int);
    }
    if (showFingerView_Boolean != that.showFingerView_Boolean) {
      object.showFingerView(showFingerView_Boolean);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if (stokePrice_String != null ? !stokePrice_String.equals(that.stokePrice_String) : that.stokePrice_String != null) {
      object.stokePrice(stokePrice_String);
    }
    if (money_String != null ? !money_String.equals(that.money_String) : that.money_String != null) {
      object.money(money_String);
    }
    if (price_String != null ? !price_String.equals(that.price_String) : that.price_String != null) {
      object.price(price_String);
    }
    if (width_Int != that.width_Int) {
      object.width(width_Int);
    }
    if (height_Int != that.height_Int) {
      object.height(height_Int);
    }
  }

  @Override
  public void handlePostBind(SItemINAPPDialogView object, int position) {
    // The order is fixed: the bound listener runs first, then the check that bind did not change
    // the model, and useProps runs last, once every prop has been set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public void unbind(SItemINAPPDialogView object) {
    // The unbound listener is notified first, and then the click listener is removed from the view
    // so the reused view holds no reference to it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public SItemINAPPDialogViewModel_ showSelectedBg(boolean showSelectedBg) {
    // Each setter calls onMutation before writing, so the base class can flag a change made after
    // the model was added to a controller.
    onMutation();
    this.showSelectedBg_Boolean = showSelectedBg;
    return this;
  }

  /**
   * This getter returns the stored value and has no side effects, like the other no-argument
   * getters.
   */
  public boolean showSelectedBg() {
    return showSelectedBg_Boolean;
  }

  @Override
  public SItemINAPPDialogViewModel_ showFingerView(boolean showFingerView) {
    onMutation();
    this.showFingerView_Boolean = showFingerView;
    return this;
  }

  public boolean showFingerView() {
    return showFingerView_Boolean;
  }

  @Override
  public SItemINAPPDialogViewModel_ coins(@Nullable String coins) {
    onMutation();
    this.coins_String = coins;
    return this;
  }

  @Nullable
  public String coins() {
    return coins_String;
  }

  @Override
  public SItemINAPPDialogViewModel_ gift(@Nullable String gift) {
    onMutation();
    this.gift_String = gift;
    return this;
  }

  @Nullable
  public String gift() {
    return gift_String;
  }

  @Override
  public SItemINAPPDialogViewModel_ label(@Nullable String label) {
    onMutation();
    this.label_String = label;
    return this;
  }

  @Nullable
  public String label() {
    return label_String;
  }

  @Override
  public SItemINAPPDialogViewModel_ showLabel(int showLabel) {
    // Unlike the two show flags, showLabel is an int, and it is passed to the view unchanged.
    onMutation();
    this.showLabel_Int = showLabel;
    return this;
  }

  public int showLabel() {
    return showLabel_Int;
  }

  @Override
  public SItemINAPPDialogViewModel_ money(@Nullable String money) {
    onMutation();
    this.money_String = money;
    return this;
  }

  @Nullable
  public String money() {
    return money_String;
  }

  @Override
  public SItemINAPPDialogViewModel_ stokePrice(@Nullable String stokePrice) {
    onMutation();
    this.stokePrice_String = stokePrice;
    return this;
  }

  @Nullable
  public String stokePrice() {
    return stokePrice_String;
  }

  @Override
  public SItemINAPPDialogViewModel_ price(@Nullable String price) {
    onMutation();
    this.price_String = price;
    return this;
  }

  @Nullable
  public String price() {
    return price_String;
  }

  @Override
  public SItemINAPPDialogViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemINAPPDialogViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemINAPPDialogViewModel_ width(int width) {
    onMutation();
    // Width, height and the two margins are plain ints with a default of 0; nothing here checks
    // their range.
    this.width_Int = width;
    return this;
  }

  public int width() {
    return width_Int;
  }

  @Override
  public SItemINAPPDialogViewModel_ height(int height) {
    onMutation();
    this.height_Int = height;
    return this;
  }

  public int height() {
    return height_Int;
  }

  @Override
  public SItemINAPPDialogViewModel_ clickListener(
      @Nullable OnModelClickListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> clickListener) {
    onMutation();
    // Passing null clears the listener. Otherwise the model listener is wrapped in a new
    // WrappedEpoxyModelClickListener on each call, which does not affect equality because only
    // presence is compared.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // A raw listener is stored as it is, with no wrapper.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This model builds its view in buildView, so asking for a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SItemINAPPDialogView buildView(ViewGroup parent) {
    // The view is created from the parent's context and given MarginLayoutParams that fill the
    // parent's width and wrap its content's height.
    SItemINAPPDialogView view = new SItemINAPPDialogView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemINAPPDialogView view) {
    // The model's own listener runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemINAPPDialogView view) {
    // As with the state callback, the model's listener gets the values before the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SItemINAPPDialogViewModel_ id(long id) {
    // The id overloads hand off to the base class and return this for chaining; they do not call
    // onMutation themselves.
    super.id(id);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is rejected for the same reason as in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemINAPPDialogViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is stored by the base class, and this model is returned for chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ onBind(
      OnModelBoundListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelBoundListener) {
    // The listener setters call onMutation too, so whether a listener is present is part of the
    // checked state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ onUnbind(
      OnModelUnboundListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemINAPPDialogViewModel_, SItemINAPPDialogView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ reset() {
    // Every field declared here goes back to its default first, and then super.reset clears the
    // base class state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    showSelectedBg_Boolean = false;
    showFingerView_Boolean = false;
    coins_String = null;
    gift_String = null;
    label_String = null;
    showLabel_Int = 0;
    money_String = null;
    stokePrice_String = null;
    price_String = null;
    marginLeft_Int = 0;
    marginRight_Int = 0;
    width_Int = 0;
    height_Int = 0;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ show() {
    // Visibility toggles are handled by the base class; these overrides only narrow the return
    // type.
    super.show();
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemINAPPDialogViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The item always takes the full row. For example, with spanCount 4 it returns 4 for any
    // position and any item count.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // This returns 0 rather than a layout id, since getDefaultLayout has none to give.
    return 0;
  }
}
