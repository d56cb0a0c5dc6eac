/*
 * Holds the display values for one SItemBenefitView row in an Epoxy-driven RecyclerView, builds
 * that view in code, and pushes the values into it when Epoxy binds the row. Callers chain the
 * setters, add the model to an EpoxyController with addTo, and leave binding and unbinding to the
 * framework. Each setter calls onMutation before storing, and the pre-bind and post-bind checks
 * compare the state against what it was when the model was added. equals and hashCode compare
 * every display value but only whether each listener is present, and bind(object, previousModel)
 * uses the same comparisons to push only the values that differ.
 */
package com.taltenia.ui.welfare;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The class also implements SItemBenefitViewModelBuilder, so every builder-style method returns
 * this concrete type and calls can be chained.
 */
public class SItemBenefitViewModel_ extends EpoxyModel<SItemBenefitView> implements GeneratedModel<SItemBenefitView>, SItemBenefitViewModelBuilder {
  /**
   * The four framework listeners below are set through onBind, onUnbind, onVisibilityChanged and
   * onVisibilityStateChanged. They are invoked from handlePostBind, unbind and the two visibility
   * callbacks, and only when they are non-null.
   */
  private OnModelBoundListener<SItemBenefitViewModel_, SItemBenefitView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemBenefitViewModel_, SItemBenefitView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemBenefitViewModel_, SItemBenefitView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemBenefitViewModel_, SItemBenefitView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each nullable field defaults to null, and bind hands that null straight to the matching setter
   * on the view.
   */
  @Nullable
  private Integer icon_Integer = null;

  /**
   * The default of false is also restored by reset, and bind passes it to showOrHideTitle
   * unconditionally.
   */
  private boolean showOrHideTitle_Boolean = false;

  /**
   * The default of 0 is passed to setTitle as is, so the view decides how a zero resource id is
   * shown.
   */
  @StringRes
  private int title_Int = 0;

  @Nullable
  private String content_String = null;

  @Nullable
  private Integer adPlayFinishNum_Integer = null;

  @Nullable
  private Integer adPlayNum_Integer = null;

  @Nullable
  private Integer state_Integer = null;

  @Nullable
  private String buttonName_String = null;

  @Nullable
  private Integer buttonBackground_Integer = null;

  @Nullable
  private Long showLoading_Long = null;

  @Nullable
  private String coins_String = null;

  /**
   * Stored per model and handed to the view on bind. unbind clears it from the view again.
   */
  @Nullable
  private SItemBenefitView.BenefitListener onItemClickListener_BenefitListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model into the controller's list. addWithDebugValidation then records
    // the model's state so that the later validateStateHasNotChangedSinceAdded calls can detect a
    // change.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemBenefitViewModel_)) return false;
    // The base class comparison, which covers id and shown state, runs before any field of this
    // class is compared.
    if (!super.equals(o)) return false;
    SItemBenefitViewModel_ that = (SItemBenefitViewModel_) o;
    // Listeners are compared only by whether they are null. A new listener instance on each
    // rebuild therefore does not make the model unequal, but adding or removing one does.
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
    // Nullable values are compared with equals, and two nulls count as equal. For example, content
    // "a" against "a" passes, while "a" against null returns false.
    if (icon_Integer != null ? !icon_Integer.equals(that.icon_Integer) : that.icon_Integer != null) {
      return false;
    }
    if (showOrHideTitle_Boolean != that.showOrHideTitle_Boolean) {
      return false;
    }
    if (title_Int != that.title_Int) {
      return false;
    }
    if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) {
      return false;
    }
    if (adPlayFinishNum_Integer != null ? !adPlayFinishNum_Integer.equals(that.adPlayFinishNum_Integer) : that.adPlayFinishNum_Integer != null) {
      return false;
    }
    if (adPlayNum_Integer != null ? !adPlayNum_Integer.equals(that.adPlayNum_Integer) : that.adPlayNum_Integer != null) {
      return false;
    }
    if (state_Integer != null ? !state_Integer.equals(that.state_Integer) : that.state_Integer != null) {
      return false;
    }
    if (buttonName_String != null ? !buttonName_String.equals(that.buttonName_String) : that.buttonName_String != null) {
      return false;
    }
    if (buttonBackground_Integer != null ? !buttonBackground_Integer.equals(that.buttonBackground_Integer) : that.buttonBackground_Integer != null) {
      return false;
    }
    if (showLoading_Long != null ? !showLoading_Long.equals(that.showLoading_Long) : that.showLoading_Long != null) {
      return false;
    }
    if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
      return false;
    }
    if ((onItemClickListener_BenefitListener == null) != (that.onItemClickListener_BenefitListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals, so each listener adds only 1 or 0. With base hash h and only the
    // bound listener set, the first two steps give 31*h+1 and then 31*(31*h+1)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon_Integer != null ? icon_Integer.hashCode() : 0);
    // A true flag contributes 1 and false contributes 0, matching the boolean comparison in
    // equals.
    result = 31 * result + (showOrHideTitle_Boolean ? 1 : 0);
    result = 31 * result + title_Int;
    result = 31 * result + (content_String != null ? content_String.hashCode() : 0);
    result = 31 * result + (adPlayFinishNum_Integer != null ? adPlayFinishNum_Integer.hashCode() : 0);
    result = 31 * result + (adPlayNum_Integer != null ? adPlayNum_Integer.hashCode() : 0);
    result = 31 * result + (state_Integer != null ? state_Integer.hashCode() : 0);
    result = 31 * result + (buttonName_String != null ? buttonName_String.hashCode() : 0);
    result = 31 * result + (buttonBackground_Integer != null ? buttonBackground_Integer.hashCode() : 0);
    result = 31 * result + (showLoading_Long != null ? showLoading_Long.hashCode() : 0);
    result = 31 * result + (coins_String != null ? coins_String.hashCode() : 0);
    result = 31 * result + (onItemClickListener_BenefitListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four framework listeners are left out of the text, while the click listener is included
    // and printed with its own toString.
    return "SItemBenefitViewModel_{"
        + "icon_Integer=" + icon_Integer
        + ", showOrHideTitle_Boolean=" + showOrHideTitle_Boolean
        + ", title_Int=" + title_Int
        + ", content_String=" + content_String
        + ", adPlayFinishNum_Integer=" + adPlayFinishNum_Integer
        + ", adPlayNum_Integer=" + adPlayNum_Integer
        + ", state_Integer=" + state_Integer
        + ", buttonName_String=" + buttonName_String
        + ", buttonBackground_Integer=" + buttonBackground_Integer
        + ", showLoading_Long=" + showLoading_Long
        + ", coins_String=" + coins_String
        + ", onItemClickListener_BenefitListener=" + onItemClickListener_BenefitListener
        + "}"
        + super.toString();
  }

  @Override
  public SItemBenefitViewModel_ adPlayFinishNum(@Nullable Integer adPlayFinishNum) {
    // onMutation runs before the field changes, which lets the base model react to a change made
    // after the model was handed to a controller.
    onMutation();
    this.adPlayFinishNum_Integer = adPlayFinishNum;
    return this;
  }

  /**
   * The plain getters return the stored value unchanged, including null.
   */
  @Nullable
  public Integer adPlayFinishNum() {
    return adPlayFinishNum_Integer;
  }

  @Override
  public SItemBenefitViewModel_ adPlayNum(@Nullable Integer adPlayNum) {
    onMutation();
    this.adPlayNum_Integer = adPlayNum;
    return this;
  }

  @Nullable
  public Integer adPlayNum() {
    return adPlayNum_Integer;
  }

  @Override
  public SItemBenefitView buildView(ViewGroup parent) {
    // The view is created in code, never inflated. It spans the parent's full width and wraps its
    // content height, and MarginLayoutParams lets margins be applied to it.
    SItemBenefitView v = new SItemBenefitView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public SItemBenefitViewModel_ buttonBackground(@Nullable Integer buttonBackground) {
    onMutation();
    this.buttonBackground_Integer = buttonBackground;
    return this;
  }

  @Nullable
  public Integer buttonBackground() {
    return buttonBackground_Integer;
  }

  @Override
  public SItemBenefitViewModel_ buttonName(@Nullable String buttonName) {
    onMutation();
    this.buttonName_String = buttonName;
    return this;
  }

  @Nullable
  public String buttonName() {
    return buttonName_String;
  }

  @Override
  public SItemBenefitViewModel_ coins(@Nullable String coins) {
    onMutation();
    this.coins_String = coins;
    return this;
  }

  @Nullable
  public String coins() {
    return coins_String;
  }

  @Override
  public SItemBenefitViewModel_ content(@Nullable String content) {
    onMutation();
    this.content_String = content;
    return this;
  }

  @Nullable
  public String content() {
    return content_String;
  }

  @Override
  public void handlePostBind(final SItemBenefitView object, int position) {
    // Any user bind listener runs first, and validation follows so that a listener which mutates
    // the model is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps runs after bind has pushed all the values into the view, so the view can apply them
    // together.
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemBenefitView object,
      final int position) {
    // Runs before the values are pushed, so a setter called between addTo and binding is reported
    // with its own message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SItemBenefitViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemBenefitViewModel_ icon(@Nullable Integer icon) {
    onMutation();
    this.icon_Integer = icon;
    return this;
  }

  @Nullable
  public Integer icon() {
    return icon_Integer;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this model. Epoxy must obtain the view from buildView, and any
    // path that asks for a layout id fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SItemBenefitViewModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout always throws, because the view type comes from buildView and no layout id
    // exists.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemBenefitViewModel_ onBind(
      OnModelBoundListener<SItemBenefitViewModel_, SItemBenefitView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemBenefitViewModel_ onItemClickListener(
      @Nullable SItemBenefitView.BenefitListener onItemClick) {
    onMutation();
    this.onItemClickListener_BenefitListener = onItemClick;
    return this;
  }

  @Nullable
  public SItemBenefitView.BenefitListener onItemClickListener() {
    return onItemClickListener_BenefitListener;
  }

  @Override
  public SItemBenefitViewModel_ onUnbind(
      OnModelUnboundListener<SItemBenefitViewModel_, SItemBenefitView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemBenefitViewModel_ reset() {
    // Every field goes back to its declared default, including 0 and false for the primitives.
    // super.reset then clears the state held by the base model.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.icon_Integer = null;
    this.showOrHideTitle_Boolean = false;
    this.title_Int = 0;
    this.content_String = null;
    this.adPlayFinishNum_Integer = null;
    this.adPlayNum_Integer = null;
    this.state_Integer = null;
    this.buttonName_String = null;
    this.buttonBackground_Integer = null;
    this.showLoading_Long = null;
    this.coins_String = null;
    this.onItemClickListener_BenefitListener = null;
    super.reset();
    return this;
  }

  @Override
  public SItemBenefitViewModel_ showLoading(@Nullable Long showLoading) {
    onMutation();
    this.showLoading_Long = showLoading;
    return this;
  }

  @Nullable
  public Long showLoading() {
    return showLoading_Long;
  }

  @Override
  public SItemBenefitViewModel_ showOrHideTitle(boolean showOrHideTitle) {
    onMutation();
    this.showOrHideTitle_Boolean = showOrHideTitle;
    return this;
  }

  public boolean showOrHideTitle() {
    return showOrHideTitle_Boolean;
  }

  @Override
  public SItemBenefitViewModel_ state(@Nullable Integer state) {
    onMutation();
    this.state_Integer = state;
    return this;
  }

  @Nullable
  public Integer state() {
    return state_Integer;
  }

  @Override
  public SItemBenefitViewModel_ title(@StringRes int title) {
    onMutation();
    this.title_Int = title;
    return this;
  }

  @StringRes
  public int title() {
    return title_Int;
  }

  @Override
  public void unbind(SItemBenefitView object) {
    // The base unbind runs first, then any user unbind listener, and finally the view's click
    // listener is cleared.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from invoking this model's callback while it
    // shows another model.
    object.setOnItemClickListener(null);
  }

  @Override
  public void bind(SItemBenefitView object) {
    // A full bind pushes all twelve values, null or not. A value left unset therefore overwrites
    // whatever the recycled view showed before.
    super.bind(object);
    object.buttonName(buttonName_String);
    object.buttonBackground(buttonBackground_Integer);
    object.adPlayFinishNum(adPlayFinishNum_Integer);
    object.coins(coins_String);
    object.setOnItemClickListener(onItemClickListener_BenefitListener);
    object.icon(icon_Integer);
    object.setTitle(title_Int);
    object.state(state_Integer);
    object.showOrHideTitle(showOrHideTitle_Boolean);
    object.showLoading(showLoading_Long);
    object.content(content_String);
    object.adPlayNum(adPlayNum_Integer);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemBenefitView object) {
    // The user listener receives the visibility numbers first, and then the base implementation is
    // called with the same arguments.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemBenefitView object) {
    // Same order as onVisibilityChanged: the user listener runs first, then the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SItemBenefitViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemBenefitViewModel_, SItemBenefitView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemBenefitViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemBenefitViewModel_, SItemBenefitView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads forward to the base model, which turns the given keys into the model's id,
   * and return this for chaining.
   */
  @Override
  public SItemBenefitViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemBenefitViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemBenefitViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public void bind(SItemBenefitView object, EpoxyModel previousModel) {
    // A previous model of another class has nothing to compare against, so all values are bound
    // through the full bind.
    if (!(previousModel instanceof SItemBenefitViewModel_)) {
      bind(object);
      return;
    }
    SItemBenefitViewModel_ that = (SItemBenefitViewModel_) previousModel;
    // super.bind is used here instead of bind(object), so that only the values that differ from
    // the previous model are pushed below.
    super.bind(object);
    // Each value is compared with the same null-aware rule as equals. If the previous state was 2
    // and the new one is 3, only state(3) is called, and identical content is skipped.
    if ((buttonName_String != null ? !buttonName_String.equals(that.buttonName_String) : that.buttonName_String != null)) {
      object.buttonName(buttonName_String);
    }
    if ((buttonBackground_Integer != null ? !buttonBackground_Integer.equals(that.buttonBackground_Integer) : that.buttonBackground_Integer != null)) {
      object.buttonBackground(buttonBackground_Integer);
    }
    if ((adPlayFinishNum_Integer != null ? !adPlayFinishNum_Integer.equals(that.adPlayFinishNum_Integer) : that.adPlayFinishNum_Integer != null)) {
      object.adPlayFinishNum(adPlayFinishNum_Integer);
    }
    if ((coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null)) {
      object.coins(coins_String);
    }
    // Matching equals, the click listener is only set again when it changes between null and
    // non-null.
    if ((onItemClickListener_BenefitListener == null) != (that.onItemClickListener_BenefitListener == null)) {
      object.setOnItemClickListener(onItemClickListener_BenefitListener);
    }
    if ((icon_Integer != null ? !icon_Integer.equals(that.icon_Integer) : that.icon_Integer != null)) {
      object.icon(icon_Integer);
    }
    // The primitives are compared directly. A title id that moves from 0 to a real resource id
    // triggers setTitle, and an equal id does nothing.
    if (title_Int != that.title_Int) {
      object.setTitle(title_Int);
    }
    if ((state_Integer != null ? !state_Integer.equals(that.state_Integer) : that.state_Integer != null)) {
      object.state(state_Integer);
    }
    if (showOrHideTitle_Boolean != that.showOrHideTitle_Boolean) {
      object.showOrHideTitle(showOrHideTitle_Boolean);
    }
    if ((showLoading_Long != null ? !showLoading_Long.equals(that.showLoading_Long) : that.showLoading_Long != null)) {
      object.showLoading(showLoading_Long);
    }
    if ((content_String != null ? !content_String.equals(that.content_String) : that.content_String != null)) {
      object.content(content_String);
    }
    if ((adPlayNum_Integer != null ? !adPlayNum_Integer.equals(that.adPlayNum_Integer) : that.adPlayNum_Integer != null)) {
      object.adPlayNum(adPlayNum_Integer);
    }
  }

  @Override
  public int getViewType() {
    // The model returns 0 here because it has no layout resource to serve as its view type.
    return 0;
  }

  @Override
  public SItemBenefitViewModel_ show(boolean show) {
    // show and hide delegate to the base visibility flag and return this so calls can be chained.
    super.show(show);
    return this;
  }

  @Override
  public SItemBenefitViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the full row width in a grid. In a 4-span grid it returns 4 at every
    // position.
    return totalSpanCount;
  }

  @Override
  public SItemBenefitViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemBenefitViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public SItemBenefitViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemBenefitViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // The callback is stored by the base model, and the model is returned for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
