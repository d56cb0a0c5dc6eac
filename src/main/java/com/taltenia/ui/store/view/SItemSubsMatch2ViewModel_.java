/*
 * Describes one full-width list row, an SItemSubsMatch2View built in code, as an Epoxy model that
 * stores price texts, tip settings, selection state, four margins and a click listener. A caller
 * chains the setters, each of which reports the change through onMutation, and then adds the model
 * to a controller; addTo rejects the model unless curtPrice, tipShow and toTal have been set. When
 * the row is bound, bind pushes every value onto the view, or, given the previous model of the
 * same class, only the values that differ. handlePostBind then calls useProps on the view. equals
 * and hashCode use the same fields, so the controller's diff and the partial bind agree on what
 * counts as a change.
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
 * Setters return this so calls can be chained, and each is also declared by
 * SItemSubsMatch2ViewModelBuilder.
 */
public class SItemSubsMatch2ViewModel_ extends EpoxyModel<SItemSubsMatch2View> implements GeneratedModel<SItemSubsMatch2View>, SItemSubsMatch2ViewModelBuilder {
  /**
   * Records which required attributes have been set: bit 0 for curtPrice, bit 1 for toTal and bit
   * 3 for tipShow. No other bit is set or read here, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(13);

  /**
   * Required, yet null until curtPrice(String) is called; toTal and tipShow work the same way, so
   * their getters can return null on a fresh or reset model.
   */
  @NonNull
  private String curtPrice_String;

  @NonNull
  private String toTal_String;

  /**
   * Optional fields start at their defaults and set no bit in the BitSet, so addTo never demands
   * them.
   */
  private int tipVisible_Int = 0;

  @Nullable
  private Boolean isItemSelect_Boolean = null;

  @Nullable
  private String stokePrice_String = null;

  @Nullable
  private String weekPriceText_String = null;

  private boolean showFingerView_Boolean = false;

  private int marginLeft_Int = 0;

  private int marginTop_Int = 0;

  private int marginRight_Int = 0;

  private int marginBottom_Int = 0;

  @NonNull
  private String tipShow_String;

  /**
   * Only whether this is null matters to equals, hashCode and the partial bind; the listener
   * object itself is never compared.
   */
  @Nullable
  private View.OnClickListener onSubscriptionClick_OnClickListener = null;

  /**
   * The four lifecycle listeners below are set only through onBind, onUnbind,
   * onVisibilityStateChanged and onVisibilityChanged, and reset nulls them.
   */
  private OnModelBoundListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public SItemSubsMatch2View buildView(ViewGroup parent) {
    // The view gets its Context from the parent, and the layout params make it span the parent's
    // width while its height wraps its content.
    SItemSubsMatch2View v = new SItemSubsMatch2View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This model always builds its view in buildView, so it has no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Each id overload only forwards to EpoxyModel and returns this, so the id can be set in the
   * middle of a setter chain.
   */
  @Override
  public SItemSubsMatch2ViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @NonNull
  public String curtPrice() {
    return curtPrice_String;
  }

  @Override
  public SItemSubsMatch2ViewModel_ curtPrice(@NonNull String curtPrice) {
    // The null check comes before the bit is set, so a rejected call leaves the model counted as
    // unset and the field unchanged.
    if (curtPrice == null) {
      throw new IllegalArgumentException("curtPrice cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the new value is stored, so the base class can check the change
    // against the model's state from before it.
    onMutation();
    this.curtPrice_String = curtPrice;
    return this;
  }

  @NonNull
  public String toTal() {
    return toTal_String;
  }

  @Override
  public SItemSubsMatch2ViewModel_ toTal(@NonNull String toTal) {
    if (toTal == null) {
      throw new IllegalArgumentException("toTal cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.toTal_String = toTal;
    return this;
  }

  public int tipVisible() {
    return tipVisible_Int;
  }

  @Override
  public SItemSubsMatch2ViewModel_ tipVisible(int tipVisible) {
    // No range check here: any int is stored and passed to the view as it stands.
    onMutation();
    this.tipVisible_Int = tipVisible;
    return this;
  }

  @Nullable
  public Boolean isItemSelect() {
    return isItemSelect_Boolean;
  }

  @Override
  public SItemSubsMatch2ViewModel_ isItemSelect(@Nullable Boolean isItemSelect) {
    onMutation();
    this.isItemSelect_Boolean = isItemSelect;
    return this;
  }

  @Nullable
  public String stokePrice() {
    return stokePrice_String;
  }

  @Override
  public SItemSubsMatch2ViewModel_ stokePrice(@Nullable String stokePrice) {
    onMutation();
    this.stokePrice_String = stokePrice;
    return this;
  }

  @Nullable
  public String weekPriceText() {
    return weekPriceText_String;
  }

  @Override
  public SItemSubsMatch2ViewModel_ weekPriceText(@Nullable String weekPriceText) {
    onMutation();
    this.weekPriceText_String = weekPriceText;
    return this;
  }

  public boolean showFingerView() {
    return showFingerView_Boolean;
  }

  @Override
  public SItemSubsMatch2ViewModel_ showFingerView(boolean showFingerView) {
    onMutation();
    this.showFingerView_Boolean = showFingerView;
    return this;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemSubsMatch2ViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SItemSubsMatch2ViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemSubsMatch2ViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  public int marginBottom() {
    return marginBottom_Int;
  }

  @Override
  public SItemSubsMatch2ViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  @NonNull
  public String tipShow() {
    return tipShow_String;
  }

  @Override
  public SItemSubsMatch2ViewModel_ tipShow(@NonNull String tipShow) {
    if (tipShow == null) {
      throw new IllegalArgumentException("tipShow cannot be null");
    }
    // Bit 3, not 2, is the flag that addTo checks for tipShow.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.tipShow_String = tipShow;
    return this;
  }

  @Nullable
  public View.OnClickListener onSubscriptionClick() {
    return onSubscriptionClick_OnClickListener;
  }

  @Override
  public SItemSubsMatch2ViewModel_ onSubscriptionClick(@Nullable View.OnClickListener onSubscriptionClick) {
    onMutation();
    this.onSubscriptionClick_OnClickListener = onSubscriptionClick;
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ onSubscriptionClick(@Nullable OnModelClickListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onSubscriptionClick) {
    onMutation();
    // Passing null clears the listener, so the view later gets setOnSubscriptionClick(null).
    if (onSubscriptionClick == null) {
      this.onSubscriptionClick_OnClickListener = null;
    } else {
      // The OnModelClickListener is wrapped into a plain View.OnClickListener, so both overloads
      // store into the same single field.
      this.onSubscriptionClick_OnClickListener = new WrappedEpoxyModelClickListener<>(onSubscriptionClick);
    }
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ onBind(
      OnModelBoundListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelBoundListener) {
    // Setting a lifecycle listener counts as a mutation like any other setter, and equals sees
    // only whether it is null.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ onUnbind(
      OnModelUnboundListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ layout(@LayoutRes int layoutRes) {
    // Like getDefaultLayout, this always throws because the view is not inflated from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemSubsMatch2ViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to the base class and returns this only to keep the chain typed to this model.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller before the required fields are checked, so an
    // IllegalStateException here is thrown after that call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checks run in the order curtPrice, tipShow, toTal, so if all three are missing the message
    // names curtPrice.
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

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemSubsMatch2View view,
      final int position) {
    // Throws if the model was changed after it was added, with position naming the row in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull SItemSubsMatch2View object) {
    // The user's listener runs before the base class handling, and only if one was set.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull SItemSubsMatch2View object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Same order as onVisibilityChanged: listener first, then the base class.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePostBind(final SItemSubsMatch2View object, int position) {
    // The bound listener sees the view after bind has set its values but before useProps runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches changes made during bind or by the bound listener itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after every value for this bind has been passed to the view.
    object.useProps();
  }

  @Override
  public void unbind(SItemSubsMatch2View object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's click handler is cleared on unbind so a recycled view does not keep this model's
    // listener.
    object.setOnSubscriptionClick(null);
  }

  @Override
  public void bind(SItemSubsMatch2View object) {
    // Full bind: every field is passed to the view, including nulls and defaults, with no
    // comparison.
    super.bind(object);
    object.curtPrice(curtPrice_String);
    object.tipShow(tipShow_String);
    object.weekPriceText(weekPriceText_String);
    object.setOnSubscriptionClick(onSubscriptionClick_OnClickListener);
    object.showFingerView(showFingerView_Boolean);
    object.marginLeft(marginLeft_Int);
    object.marginRight(marginRight_Int);
    object.tipVisible(tipVisible_Int);
    object.toTal(toTal_String);
    object.stokePrice(stokePrice_String);
    object.isItemSelect(isItemSelect_Boolean);
    object.marginBottom(marginBottom_Int);
    object.marginTop(marginTop_Int);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(SItemSubsMatch2View object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff, so every field is bound.
    if (!(previousModel instanceof SItemSubsMatch2ViewModel_)) {
      bind(object);
      return;
    }
    SItemSubsMatch2ViewModel_ that = (SItemSubsMatch2ViewModel_) previousModel;
    // Only super.bind runs without a condition; each field after it is sent to the view only if it
    // differs from the previous model's value.
    super.bind(object);
    // Null-aware comparison: null to null skips, while null to "x" or "x" to null rebinds. For
    // example, a previous curtPrice of "a" and a new one of "b" calls curtPrice("b"), while equal
    // values are skipped.
    if ((curtPrice_String != null ? !curtPrice_String.equals(that.curtPrice_String) : that.curtPrice_String != null)) {
      object.curtPrice(curtPrice_String);
    }
    if ((tipShow_String != null ? !tipShow_String.equals(that.tipShow_String) : that.tipShow_String != null)) {
      object.tipShow(tipShow_String);
    }
    if ((weekPriceText_String != null ? !weekPriceText_String.equals(that.weekPriceText_String) : that.weekPriceText_String != null)) {
      object.weekPriceText(weekPriceText_String);
    }
    // Rebinds only when the listener goes from null to non-null or back; a new non-null listener
    // in place of an old one is not sent to the view here.
    if ((onSubscriptionClick_OnClickListener == null) != (that.onSubscriptionClick_OnClickListener == null)) {
      object.setOnSubscriptionClick(onSubscriptionClick_OnClickListener);
    }
    // Primitive fields use !=, so marginTop 8 before and 8 now skips the call, and 8 to 12 calls
    // marginTop(12).
    if (showFingerView_Boolean != that.showFingerView_Boolean) {
      object.showFingerView(showFingerView_Boolean);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if (tipVisible_Int != that.tipVisible_Int) {
      object.tipVisible(tipVisible_Int);
    }
    if ((toTal_String != null ? !toTal_String.equals(that.toTal_String) : that.toTal_String != null)) {
      object.toTal(toTal_String);
    }
    if ((stokePrice_String != null ? !stokePrice_String.equals(that.stokePrice_String) : that.stokePrice_String != null)) {
      object.stokePrice(stokePrice_String);
    }
    if ((isItemSelect_Boolean != null ? !isItemSelect_Boolean.equals(that.isItemSelect_Boolean) : that.isItemSelect_Boolean != null)) {
      object.isItemSelect(isItemSelect_Boolean);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
  }

  @Override
  public SItemSubsMatch2ViewModel_ reset() {
    // Every field returns to its declared default, and the BitSet is cleared, so addTo will reject
    // the model until the three required values are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    curtPrice_String = null;
    toTal_String = null;
    tipVisible_Int = 0;
    tipShow_String = null;
    isItemSelect_Boolean = null;
    stokePrice_String = null;
    weekPriceText_String = null;
    showFingerView_Boolean = false;
    marginLeft_Int = 0;
    marginTop_Int = 0;
    marginRight_Int = 0;
    marginBottom_Int = 0;
    onSubscriptionClick_OnClickListener = null;
    // The base class is reset after this class's own fields.
    super.reset();
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemSubsMatch2ViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the total span count, so in a grid of 3 spans the row takes all 3 and fills
    // the width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemSubsMatch2ViewModel_)) {
      return false;
    }
    // Returns false before any field is compared if the base class finds a difference.
    if (!super.equals(o)) {
      return false;
    }
    SItemSubsMatch2ViewModel_ that = (SItemSubsMatch2ViewModel_) o;
    // Each listener is compared by whether it is null, not by identity, which matches the 1 or 0
    // that hashCode adds for it.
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
    if ((curtPrice_String != null ? !curtPrice_String.equals(that.curtPrice_String) : that.curtPrice_String != null)) {
      return false;
    }
    if ((toTal_String != null ? !toTal_String.equals(that.toTal_String) : that.toTal_String != null)) {
      return false;
    }
    if (tipVisible_Int != that.tipVisible_Int) {
      return false;
    }
    if ((tipShow_String != null ? !tipShow_String.equals(that.tipShow_String) : that.tipShow_String != null)) {
      return false;
    }
    if ((isItemSelect_Boolean != null ? !isItemSelect_Boolean.equals(that.isItemSelect_Boolean) : that.isItemSelect_Boolean != null)) {
      return false;
    }
    if ((stokePrice_String != null ? !stokePrice_String.equals(that.stokePrice_String) : that.stokePrice_String != null)) {
      return false;
    }
    if ((weekPriceText_String != null ? !weekPriceText_String.equals(that.weekPriceText_String) : that.weekPriceText_String != null)) {
      return false;
    }
    if (showFingerView_Boolean != that.showFingerView_Boolean) {
      return false;
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      return false;
    }
    if (marginTop_Int != that.marginTop_Int) {
      return false;
    }
    if (marginRight_Int != that.marginRight_Int) {
      return false;
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      return false;
    }
    if ((onSubscriptionClick_OnClickListener == null) != (that.onSubscriptionClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Fields are folded in the same order each time, with each step multiplying by 31. Four steps
    // follow marginLeft, so a change of 1 in marginLeft alone shifts the result by 31^4 = 923521,
    // with int overflow wrapping.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (curtPrice_String != null ? curtPrice_String.hashCode() : 0);
    _result = 31 * _result + (toTal_String != null ? toTal_String.hashCode() : 0);
    _result = 31 * _result + tipVisible_Int;
    _result = 31 * _result + (tipShow_String != null ? tipShow_String.hashCode() : 0);
    _result = 31 * _result + (isItemSelect_Boolean != null ? isItemSelect_Boolean.hashCode() : 0);
    _result = 31 * _result + (stokePrice_String != null ? stokePrice_String.hashCode() : 0);
    _result = 31 * _result + (weekPriceText_String != null ? weekPriceText_String.hashCode() : 0);
    // true adds 1 and false adds 0, and a null Boolean or String adds 0, matching how equals
    // treats nulls.
    _result = 31 * _result + (showFingerView_Boolean ? 1 : 0);
    _result = 31 * _result + marginLeft_Int;
    _result = 31 * _result + marginTop_Int;
    _result = 31 * _result + marginRight_Int;
    _result = 31 * _result + marginBottom_Int;
    _result = 31 * _result + (onSubscriptionClick_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The lifecycle listeners are left out, the click listener is printed through its own
    // toString, and the base class text is appended at the end.
    return "SItemSubsMatch2ViewModel_{"
        + "curtPrice_String=" + curtPrice_String
        + ", toTal_String=" + toTal_String
        + ", tipVisible_Int=" + tipVisible_Int
        + ", tipShow_String=" + tipShow_String
        + ", isItemSelect_Boolean=" + isItemSelect_Boolean
        + ", stokePrice_String=" + stokePrice_String
        + ", weekPriceText_String=" + weekPriceText_String
        + ", showFingerView_Boolean=" + showFingerView_Boolean
        + ", marginLeft_Int=" + marginLeft_Int
        + ", marginTop_Int=" + marginTop_Int
        + ", marginRight_Int=" + marginRight_Int
        + ", marginBottom_Int=" + marginBottom_Int
        + ", onSubscriptionClick_OnClickListener=" + onSubscriptionClick_OnClickListener
        + "}"
        + super.toString();
  }
}
