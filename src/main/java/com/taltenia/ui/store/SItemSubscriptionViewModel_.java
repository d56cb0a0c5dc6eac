/*
 * Describes one full-width subscription-plan row in an Epoxy RecyclerView list: it holds the row's
 * texts, sizes, margins and flags and pushes them onto a SItemSubscriptionView built in code.
 * Callers chain the setters, then add the model to an EpoxyController, and addTo rejects the model
 * unless tipShow, btnDesc, toTal and subsTime were all set. Each setter calls onMutation before
 * writing, so Epoxy can catch changes made after the model was added. equals and hashCode cover
 * every property so Epoxy can tell whether a row changed. The full bind pushes every value, the
 * bind with a previous model pushes only values that differ, and unbind detaches the click
 * listener.
 */
package com.taltenia.ui.store;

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
 * 支付套餐项
 */
public class SItemSubscriptionViewModel_ extends EpoxyModel<SItemSubscriptionView>
    implements GeneratedModel<SItemSubscriptionView>, SItemSubscriptionViewModelBuilder {
  /**
   * The four lifecycle listeners count in equals and hashCode only by whether they are null, so
   * replacing one non-null listener with another is not seen as a change.
   */
  private OnModelBoundListener<SItemSubscriptionViewModel_, SItemSubscriptionView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemSubscriptionViewModel_, SItemSubscriptionView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemSubscriptionViewModel_, SItemSubscriptionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemSubscriptionViewModel_, SItemSubscriptionView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required setters have run: btnDesc sets bit 1, toTal bit 2, subsTime bit 3 and
   * tipShow bit 5. No other bit is set here, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(14);
  private int itemCycle_Int = 0;
  @NonNull
  private String btnDesc_String;
  @NonNull
  private String toTal_String;
  @NonNull
  private String subsTime_String;
  private int tipVisible_Int = 0;
  @NonNull
  private String tipShow_String;
  private int width_Int = 0;
  private int height_Int = 0;
  private int marginLeft_Int = 0;
  private int marginRight_Int = 0;
  private int marginTop_Int = 0;
  private int marginBottom_Int = 0;
  private boolean showFingerView_Boolean = false;
  @Nullable
  private View.OnClickListener onSubscriptionClick_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, then debug validation, when enabled, records its state
    // so later binds can detect mutation; only after that are the four required strings checked.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order tipShow, btnDesc, toTal, subsTime, so when several values are
    // missing the message names tipShow.
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for tipShow");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for btnDesc");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for toTal");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for subsTime");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemSubscriptionViewModel_)) return false;
    // The base comparison covers the id and other base state before any property of this class is
    // looked at.
    if (!super.equals(o)) return false;
    SItemSubscriptionViewModel_ that = (SItemSubscriptionViewModel_) o;
    // Listeners are compared by presence only, so two models with different non-null listeners
    // still count as equal here.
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
    if (itemCycle_Int != that.itemCycle_Int) {
      return false;
    }
    if (btnDesc_String != null ? !btnDesc_String.equals(that.btnDesc_String) : that.btnDesc_String != null) {
      return false;
    }
    if (toTal_String != null ? !toTal_String.equals(that.toTal_String) : that.toTal_String != null) {
      return false;
    }
    if (subsTime_String != null ? !subsTime_String.equals(that.subsTime_String) : that.subsTime_String != null) {
      return false;
    }
    if (tipVisible_Int != that.tipVisible_Int) {
      return false;
    }
    if (tipShow_String != null ? !tipShow_String.equals(that.tipShow_String) : that.tipShow_String != null) {
      return false;
    }
    if (width_Int != that.width_Int) {
      return false;
    }
    if (height_Int != that.height_Int) {
      return false;
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      return false;
    }
    if (marginRight_Int != that.marginRight_Int) {
      return false;
    }
    if (marginTop_Int != that.marginTop_Int) {
      return false;
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      return false;
    }
    if (showFingerView_Boolean != that.showFingerView_Boolean) {
      return false;
    }
    if ((onSubscriptionClick_OnClickListener == null) != (that.onSubscriptionClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash over the same fields equals checks, with null strings as 0 and
    // listeners and the boolean as 1 or 0, so equal models always hash alike. For example,
    // changing only width from 100 to 120 changes the result, while swapping one non-null listener
    // for another does not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + itemCycle_Int;
    result = 31 * result + (btnDesc_String != null ? btnDesc_String.hashCode() : 0);
    result = 31 * result + (toTal_String != null ? toTal_String.hashCode() : 0);
    result = 31 * result + (subsTime_String != null ? subsTime_String.hashCode() : 0);
    result = 31 * result + tipVisible_Int;
    result = 31 * result + (tipShow_String != null ? tipShow_String.hashCode() : 0);
    result = 31 * result + width_Int;
    result = 31 * result + height_Int;
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginBottom_Int;
    result = 31 * result + (showFingerView_Boolean ? 1 : 0);
    result = 31 * result + (onSubscriptionClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every property except the four lifecycle listeners, then appends the base class text.
    return "SItemSubscriptionViewModel_{"
        + "itemCycle_Int=" + itemCycle_Int
        + ", btnDesc_String=" + btnDesc_String
        + ", toTal_String=" + toTal_String
        + ", subsTime_String=" + subsTime_String
        + ", tipVisible_Int=" + tipVisible_Int
        + ", tipShow_String=" + tipShow_String
        + ", width_Int=" + width_Int
        + ", height_Int=" + height_Int
        + ", marginLeft_Int=" + marginLeft_Int
        + ", marginRight_Int=" + marginRight_Int
        + ", marginTop_Int=" + marginTop_Int
        + ", marginBottom_Int=" + marginBottom_Int
        + ", showFingerView_Boolean=" + showFingerView_Boolean
        + ", onSubscriptionClick_OnClickListener=" + onSubscriptionClick_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public SItemSubscriptionViewModel_ btnDesc(@NonNull String btnDesc) {
    // Null is rejected before the bit is set, so a failed call leaves the model still marked as
    // missing btnDesc.
    if (btnDesc == null) {
      throw new IllegalArgumentException("btnDesc cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Runs before the field is written, so a model that was already added is caught before its
    // state changes.
    onMutation();
    this.btnDesc_String = btnDesc;
    return this;
  }

  @NonNull
  public String btnDesc() {
    return btnDesc_String;
  }

  @Override
  public SItemSubscriptionView buildView(ViewGroup parent) {
    // The view is created in code rather than from a layout resource, with wrap-content sizing by
    // default; the width and height values reach the view later through bind.
    SItemSubscriptionView v = new SItemSubscriptionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SItemSubscriptionView object, int position) {
    // Runs after bind has applied every property, so the listener sees the fully bound view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // When debug validation is on, compares the current hash with the one recorded in addTo; a
    // bound listener that changes any compared property makes this fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after binding and validation, so the view has received every property before
    // this call.
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final SItemSubscriptionView object, final int position) {
    // When debug validation is on, checks that nothing compared in hashCode changed between addTo
    // and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SItemSubscriptionViewModel_ height(int height) {
    // Sizes, margins, itemCycle, tipVisible and showFingerView default to 0 or false and are not
    // tracked in the bit set, so leaving them unset never fails addTo.
    onMutation();
    this.height_Int = height;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ hide() {
    // Overridden only so chained calls keep this model's type; show, show(boolean),
    // spanSizeOverride and the id overloads follow the same pattern.
    super.hide();
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ itemCycle(int itemCycle) {
    onMutation();
    this.itemCycle_Int = itemCycle;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is always built in buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemSubscriptionViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  /**
   * A single spanCount (eg a grid value of 1) takes up a single position in its
   * parent RecyclerView. For a grid with multiple spans per row (ie a spanCount &gt; 1), you might
   * want a single item to take up more than one "position". Do this by overriding this method
   * to return the number of positions the item should span.
   * <p>
   * For example, say the RecyclerView is showing a grid with 4 items per row (spanCount = 4).
   * You might always want a certain item ("Section Header") to span 4, so the whole row is the
   * header. You can make spanSize return the same value as spanCount to do this.
   * <p>
   * Or if you only wanted the section header to take up half of each row (span 2), you can return
   * 2 to say the item should span 2 positions.
   *
   * @param totalSpanCount The total number of positions each row has.
   * @param position The adapter position of the item being bound.
   * @param adapterTotalCount The total size of the data set. Can be used to determine if the model
   * is the last in the list and have the span change.
   * @return The size of the item in positions.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int adapterTotalCount) {
    // The row always spans the whole grid width: with a span count of 4 it takes all 4 positions,
    // and with 1 it takes 1.
    return totalSpanCount;
  }

  @Override
  public SItemSubscriptionViewModel_ onBind(
      OnModelBoundListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener) {
    // Setting a listener is a mutation too, but only its presence is compared, so adding or
    // removing one changes the hash while replacing it does not.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ onUnbind(
      OnModelUnboundListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ reset() {
    // Returns every field to its initial value, so the required strings become null again and must
    // be set before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    itemCycle_Int = 0;
    btnDesc_String = null;
    toTal_String = null;
    subsTime_String = null;
    tipVisible_Int = 0;
    tipShow_String = null;
    width_Int = 0;
    height_Int = 0;
    marginLeft_Int = 0;
    marginRight_Int = 0;
    marginTop_Int = 0;
    marginBottom_Int = 0;
    showFingerView_Boolean = false;
    onSubscriptionClick_OnClickListener = null;
    // Called after this class's fields are cleared, so base state such as the id is reset as well.
    super.reset();
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ showFingerView(boolean showFingerView) {
    onMutation();
    this.showFingerView_Boolean = showFingerView;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ subsTime(@NonNull String subsTime) {
    // Same order as btnDesc: the null check comes first, then bit 3 is set, then onMutation, then
    // the write.
    if (subsTime == null) {
      throw new IllegalArgumentException("subsTime cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.subsTime_String = subsTime;
    return this;
  }

  @NonNull
  public String subsTime() {
    return subsTime_String;
  }

  @Override
  public SItemSubscriptionViewModel_ tipShow(@NonNull String tipShow) {
    // Bit 5 is the first one addTo checks, so this setter must run before the model is added.
    if (tipShow == null) {
      throw new IllegalArgumentException("tipShow cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.tipShow_String = tipShow;
    return this;
  }

  @NonNull
  public String tipShow() {
    return tipShow_String;
  }

  @Override
  public SItemSubscriptionViewModel_ tipVisible(int tipVisible) {
    // Stored as an int and passed unchanged to the view's tipVisible; the shown code does not
    // restrict its range.
    onMutation();
    this.tipVisible_Int = tipVisible;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ toTal(@NonNull String toTal) {
    // Sets bit 2, the third value that addTo checks.
    if (toTal == null) {
      throw new IllegalArgumentException("toTal cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.toTal_String = toTal;
    return this;
  }

  @NonNull
  public String toTal() {
    return toTal_String;
  }

  @Override
  public void unbind(SItemSubscriptionView object) {
    // The base unbind runs before the unbound listener fires, and the click listener is cleared
    // afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removes the click listener so a recycled view does not keep calling back into this model.
    object.setOnSubscriptionClick(null);
  }

  @Override
  public SItemSubscriptionViewModel_ width(int width) {
    onMutation();
    this.width_Int = width;
    return this;
  }

  @Override
  public void bind(SItemSubscriptionView object) {
    // Pushes every property regardless of the view's previous state; this path is used when there
    // is no earlier model of this type to compare against.
    super.bind(object);
    object.tipShow(tipShow_String);
    object.itemCycle(itemCycle_Int);
    // Applied even when null, which clears any listener left on the view.
    object.setOnSubscriptionClick(onSubscriptionClick_OnClickListener);
    object.btnDesc(btnDesc_String);
    object.marginLeft(marginLeft_Int);
    object.showFingerView(showFingerView_Boolean);
    object.marginRight(marginRight_Int);
    object.tipVisible(tipVisible_Int);
    object.toTal(toTal_String);
    object.subsTime(subsTime_String);
    object.width(width_Int);
    object.marginBottom(marginBottom_Int);
    object.marginTop(marginTop_Int);
    object.height(height_Int);
  }

  @Override
  public SItemSubscriptionViewModel_ onSubscriptionClick(
      @Nullable OnModelClickListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener) {
    // A null listener clears the field; any other listener is wrapped into a plain
    // View.OnClickListener so that bind can hand it to the view.
    onMutation();
    if (listener == null) {
      this.onSubscriptionClick_OnClickListener = null;
    } else {
      this.onSubscriptionClick_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ onSubscriptionClick(
      @Nullable View.OnClickListener onSubscriptionClick) {
    onMutation();
    // Stores the given listener as is, replacing any wrapped listener set by the other overload.
    this.onSubscriptionClick_OnClickListener = onSubscriptionClick;
    return this;
  }

  @Nullable
  public View.OnClickListener onSubscriptionClick() {
    return onSubscriptionClick_OnClickListener;
  }

  @Override
  public SItemSubscriptionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemSubscriptionView view) {
    // The registered listener is told first, then the base class handles the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemSubscriptionView view) {
    // Same order as onVisibilityChanged: the listener runs first, then the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SItemSubscriptionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public int height() {
    return height_Int;
  }

  /**
   * Getters return the stored value, or its default of 0, false or null when the setter never ran.
   */
  public int itemCycle() {
    return itemCycle_Int;
  }

  public int marginBottom() {
    return marginBottom_Int;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  public boolean showFingerView() {
    return showFingerView_Boolean;
  }

  public int tipVisible() {
    return tipVisible_Int;
  }

  public int width() {
    return width_Int;
  }

  @Override
  public SItemSubscriptionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SItemSubscriptionViewModel_ id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public void bind(SItemSubscriptionView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare, so the full bind pushes
    // every property.
    if (!(previousModel instanceof SItemSubscriptionViewModel_)) {
      bind(object);
      return;
    }
    SItemSubscriptionViewModel_ that = (SItemSubscriptionViewModel_) previousModel;
    // Calls the base bind directly rather than the full bind, so only the properties that differ
    // are pushed below.
    super.bind(object);
    if (tipShow_String != null ? !tipShow_String.equals(that.tipShow_String) : that.tipShow_String != null) {
      object.tipShow(tipShow_String);
    }
    if (itemCycle_Int != that.itemCycle_Int) {
      object.itemCycle(itemCycle_Int);
    }
    // The click listener is pushed only when it goes from set to unset or back, following the
    // presence-only comparison used in equals.
    if ((onSubscriptionClick_OnClickListener == null) != (that.onSubscriptionClick_OnClickListener == null)) {
      object.setOnSubscriptionClick(onSubscriptionClick_OnClickListener);
    }
    if (btnDesc_String != null ? !btnDesc_String.equals(that.btnDesc_String) : that.btnDesc_String != null) {
      object.btnDesc(btnDesc_String);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
    if (showFingerView_Boolean != that.showFingerView_Boolean) {
      object.showFingerView(showFingerView_Boolean);
    }
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if (tipVisible_Int != that.tipVisible_Int) {
      object.tipVisible(tipVisible_Int);
    }
    if (toTal_String != null ? !toTal_String.equals(that.toTal_String) : that.toTal_String != null) {
      object.toTal(toTal_String);
    }
    if (subsTime_String != null ? !subsTime_String.equals(that.subsTime_String) : that.subsTime_String != null) {
      object.subsTime(subsTime_String);
    }
    // For example, if the previous model had width 100 and this one has 120, with every other
    // value matching, only width is called on the view.
    if (width_Int != that.width_Int) {
      object.width(width_Int);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
    if (height_Int != that.height_Int) {
      object.height(height_Int);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this row, because the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns 0 for the view type rather than a layout id.
    return 0;
  }
}
