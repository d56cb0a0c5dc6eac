/*
 * Holds the values for one SItemSectionView (a title, title size, vip and checked flags, width,
 * height, four margins, a backgroud value and a click listener) and copies them onto that view
 * when it is bound. Each fluent setter calls onMutation before storing its value. title is the
 * only value tracked in the BitSet, and addTo rejects a model that lacks it. equals and hashCode
 * compare the listeners only by whether they are set. The bind overload that takes the previous
 * model calls only the view setters whose values differ, and unbind clears the view's click
 * listener.
 */
package com.taltenia.ui.player.dialog;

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
 * Builder methods return this so calls can chain. The view is created in code, so both methods
 * that deal with layout resources throw.
 */
public class SItemSectionViewModel_ extends EpoxyModel<SItemSectionView> implements GeneratedModel<SItemSectionView>, SItemSectionViewModelBuilder {
  /**
   * The four lifecycle callbacks below are each invoked only when non-null, and each one counts in
   * equals and hashCode only by whether it is set.
   */
  private OnModelBoundListener<SItemSectionViewModel_, SItemSectionView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemSectionViewModel_, SItemSectionView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemSectionViewModel_, SItemSectionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemSectionViewModel_, SItemSectionView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The set is sized for 12 bits, but this class only sets, reads and clears bit 0, which marks
   * that title was assigned.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(12);

  /**
   * Starts unset, and reset returns it to null. Bit 0 of the BitSet, rather than a null check, is
   * what addTo uses to decide whether a title was given.
   */
  @NonNull
  private CharSequence title_CharSequence;

  /**
   * Compared with Float.compare in equals and in the diffing bind, so 0.0F and -0.0F count as
   * different values there.
   */
  private float titleSize_Float = 0.0F;

  private boolean vip_Boolean = false;

  private boolean checked_Boolean = false;

  private int width_Int = 0;

  private int height_Int = 0;

  private int marginLeft_Int = 0;

  private int marginRight_Int = 0;

  private int marginTop_Int = 0;

  private int marginBottom_Int = 0;

  private int backgroud_Int = 0;

  /**
   * Holds either a plain View.OnClickListener or an OnModelClickListener wrapped in
   * WrappedEpoxyModelClickListener, depending on which listener overload was called last.
   */
  @Nullable
  private View.OnClickListener listener_OnClickListener = null;


  /**
   * The title check runs only after super.addTo and addWithDebugValidation have handed the model
   * to the controller. A model without a title therefore reaches the controller before the
   * IllegalStateException is thrown.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }


  /**
   * Reference and type checks come first, then EpoxyModel's own equality, then each field.
   * Listener fields are compared only by nullness, so two models holding different non-null click
   * listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemSectionViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemSectionViewModel_ that = (SItemSectionViewModel_) o;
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
    // The title is compared with CharSequence.equals, which for non-String sequences may be
    // identity. Two builders with the same text can then differ.
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (Float.compare(that.titleSize_Float, titleSize_Float) != 0) {
      return false;
    }
    if (vip_Boolean != that.vip_Boolean) {
      return false;
    }
    if (checked_Boolean != that.checked_Boolean) {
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
    if (backgroud_Int != that.backgroud_Int) {
      return false;
    }
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same fields that equals compares, in the same order, multiplying by 31 at each step.
   * Each listener adds 1 if set and 0 if not, which keeps the hash consistent with equals
   * comparing them by nullness.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    // -0.0F == +0.0F is true, so both zeros hash to 0. Any other value, for example 14.0F,
    // contributes Float.floatToIntBits(14.0F).
    result = 31 * result + (titleSize_Float != +0.0f ? Float.floatToIntBits(titleSize_Float) : 0);
    result = 31 * result + (vip_Boolean ? 1 : 0);
    result = 31 * result + (checked_Boolean ? 1 : 0);
    result = 31 * result + width_Int;
    result = 31 * result + height_Int;
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginBottom_Int;
    result = 31 * result + backgroud_Int;
    result = 31 * result + (listener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SItemSectionViewModel_{" +
        "title_CharSequence=" + title_CharSequence +
        ", titleSize_Float=" + titleSize_Float +
        ", vip_Boolean=" + vip_Boolean +
        ", checked_Boolean=" + checked_Boolean +
        ", width_Int=" + width_Int +
        ", height_Int=" + height_Int +
        ", marginLeft_Int=" + marginLeft_Int +
        ", marginRight_Int=" + marginRight_Int +
        ", marginTop_Int=" + marginTop_Int +
        ", marginBottom_Int=" + marginBottom_Int +
        ", backgroud_Int=" + backgroud_Int +
        ", listener_OnClickListener=" + listener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public SItemSectionViewModel_ backgroud(int backgroud) {
    // onMutation runs before the field is written, which lets the library reject the change if the
    // model is already locked after being added. The same pattern holds for every setter below.
    onMutation();
    this.backgroud_Int = backgroud;
    return this;
  }

  @Override
  public SItemSectionView buildView(ViewGroup parent) {
    // The view is built from the parent's context and given wrap_content MarginLayoutParams. The
    // width, height and margin values are only applied later, through the view's own setters in
    // bind.
    SItemSectionView v = new SItemSectionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public SItemSectionViewModel_ checked(boolean checked) {
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This model has no layout resource, so asking for one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The bound listener runs before the state check, so a listener that changes this model fails
   * the check. useProps is called last, after every setter in bind has run.
   */
  @Override
  public void handlePostBind(final SItemSectionView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemSectionView object,
      final int position) {
    // Fails if any field changed between addTo and this bind, using the library's check against
    // the state recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SItemSectionViewModel_ height(int height) {
    onMutation();
    this.height_Int = height;
    return this;
  }

  @Override
  public SItemSectionViewModel_ hide() {
    // Only narrows the return type for chaining. The visibility handling stays in EpoxyModel.
    super.hide();
    return this;
  }

  @Override
  public SItemSectionViewModel_ layout(@LayoutRes int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemSectionViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  @Override
  public SItemSectionViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  @Override
  public SItemSectionViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  @Override
  public SItemSectionViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  /**
   * Passing null removes the callback, because handlePostBind skips a null listener.
   */
  @Override
  public SItemSectionViewModel_ onBind(
      OnModelBoundListener<SItemSectionViewModel_, SItemSectionView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSectionViewModel_ onUnbind(
      OnModelUnboundListener<SItemSectionViewModel_, SItemSectionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears every callback, the title bit and every value back to its field default, then resets
   * EpoxyModel state last. After this, title must be called again or addTo throws.
   */
  @Override
  public SItemSectionViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.title_CharSequence = null;
    titleSize_Float = 0.0F;
    vip_Boolean = false;
    checked_Boolean = false;
    width_Int = 0;
    height_Int = 0;
    marginLeft_Int = 0;
    marginRight_Int = 0;
    marginTop_Int = 0;
    marginBottom_Int = 0;
    backgroud_Int = 0;
    listener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * A null title throws IllegalArgumentException before the bit is set or any field changes, so
   * the model keeps its previous state.
   */
  @Override
  public SItemSectionViewModel_ title(@NonNull CharSequence title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_CharSequence = title;
    return this;
  }

  @Override
  public SItemSectionViewModel_ titleSize(float titleSize) {
    onMutation();
    this.titleSize_Float = titleSize;
    return this;
  }

  /**
   * The view's click listener is set to null after the unbound callback runs, so a recycled view
   * does not keep this model's handler.
   */
  @Override
  public void unbind(SItemSectionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setListener(null);
  }

  @Override
  public SItemSectionViewModel_ vip(boolean vip) {
    onMutation();
    this.vip_Boolean = vip;
    return this;
  }

  @Override
  public SItemSectionViewModel_ width(int width) {
    onMutation();
    this.width_Int = width;
    return this;
  }

  /**
   * Pushes every value to the view on each full bind, in a fixed order that the diffing overload
   * follows. useProps is not called here, because handlePostBind calls it.
   */
  @Override
  public void bind(SItemSectionView object) {
    super.bind(object);
    object.marginRight(marginRight_Int);
    object.width(width_Int);
    object.backgroud(backgroud_Int);
    object.checked(checked_Boolean);
    object.setListener(listener_OnClickListener);
    object.marginBottom(marginBottom_Int);
    object.titleSize(titleSize_Float);
    object.title(title_CharSequence);
    object.vip(vip_Boolean);
    object.marginTop(marginTop_Int);
    object.height(height_Int);
    object.marginLeft(marginLeft_Int);
  }

  /**
   * A null argument clears the listener. Otherwise the listener is wrapped so it can receive this
   * model and view, and it replaces any plain View.OnClickListener set earlier.
   */
  @Override
  public SItemSectionViewModel_ listener(
      @Nullable OnModelClickListener<SItemSectionViewModel_, SItemSectionView> listener) {
    onMutation();
    if (listener == null) {
      this.listener_OnClickListener = null;
    } else {
      this.listener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * The model's own callback is invoked before EpoxyModel's handling, using the same four
   * measurements.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemSectionView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemSectionView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SItemSectionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemSectionViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  public int backgroud() {
    return backgroud_Int;
  }

  /**
   * Always spans the whole row, whatever the position: with spanCount 3 it returns 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  public boolean checked() {
    return checked_Boolean;
  }

  public int height() {
    return height_Int;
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

  @Override
  public SItemSectionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Returns 0 for every instance, so the view type does not depend on any field value.
   */
  @Override
  public int getViewType() {
        return 0;
  }

  public float titleSize() {
    return titleSize_Float;
  }

  public boolean vip() {
    return vip_Boolean;
  }

  public int width() {
    return width_Int;
  }

  /**
   * Stores the listener as given, with no wrapping, and replaces any wrapped model click listener
   * set earlier.
   */
  @Override
  public SItemSectionViewModel_ listener(@Nullable View.OnClickListener listener) {
    onMutation();
    this.listener_OnClickListener = listener;
    return this;
  }

  @Override
  public SItemSectionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSectionViewModel_, SItemSectionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSectionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSectionViewModel_, SItemSectionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @NonNull
  public CharSequence title() {
    return title_CharSequence;
  }

  @Nullable
  public View.OnClickListener listener() {
    return listener_OnClickListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this, so an id can be set mid-chain.
   */
  @Override
  public SItemSectionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemSectionViewModel_ id(@Nullable Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public SItemSectionViewModel_ id(@Nullable CharSequence arg0, @Nullable CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SItemSectionViewModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SItemSectionViewModel_ id(@Nullable CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public SItemSectionViewModel_ id(@Nullable CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  /**
   * Falls back to a full bind when the previous model is not of this class. Otherwise only changed
   * values reach the view. For example, if the previous title was "A" and this one is "B" with
   * equal margins, only title is called and the margin setters are skipped.
   */
  @Override
  public void bind(final SItemSectionView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SItemSectionViewModel_)) {
      bind(object);
      return;
    }
    SItemSectionViewModel_ that = (SItemSectionViewModel_) previousModel;
    super.bind(object);
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if (width_Int != that.width_Int) {
      object.width(width_Int);
    }
    if (backgroud_Int != that.backgroud_Int) {
      object.backgroud(backgroud_Int);
    }
    if (checked_Boolean != that.checked_Boolean) {
      object.checked(checked_Boolean);
    }
    // Listeners are compared by nullness here too, so swapping one non-null listener for another
    // does not call setListener, and the view keeps the earlier listener.
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      object.setListener(listener_OnClickListener);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (Float.compare(that.titleSize_Float, titleSize_Float) != 0) {
      object.titleSize(titleSize_Float);
    }
    // The title is checked for a null this.title first, so a model whose title was cleared by
    // reset compares safely against the previous one.
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      object.title(title_CharSequence);
    }
    if (vip_Boolean != that.vip_Boolean) {
      object.vip(vip_Boolean);
    }
    if (marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
    if (height_Int != that.height_Int) {
      object.height(height_Int);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
  }
}
