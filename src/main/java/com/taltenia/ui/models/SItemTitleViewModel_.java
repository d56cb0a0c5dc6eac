/*
 * Describes one full-width row of an Epoxy list, drawn by an SItemTitleView built in code rather
 * than from a layout resource. The chained setters store the title, "more" text, left and right
 * icons, background, font, text color, text size, margin and click listener, and each setter calls
 * onMutation first. bind copies that state into the view; for font, color, size and margin it
 * falls back to the view's no-argument setters when the value was never set. The two-argument bind
 * compares against the previously bound model and touches only properties that differ. equals and
 * hashCode cover the same state, but listeners count only by whether they are null. handlePreBind
 * and handlePostBind check that the model was not changed after it was added, and unbind clears
 * the view's click listener.
 */
package com.taltenia.ui.models;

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
import com.taltenia.ui.mine.MarginParams;

import java.util.BitSet;

/**
 * Implements SItemTitleViewModelBuilder as well as the model contract, so every builder call
 * returns this concrete type and calls can be chained.
 */
public class SItemTitleViewModel_ extends EpoxyModel<SItemTitleView>
    implements GeneratedModel<SItemTitleView>, SItemTitleViewModelBuilder {
  /**
   * The four lifecycle callbacks take part in equals, hashCode and rebinding only through their
   * nullness, so swapping one non-null listener for another is not a model change.
   */
  private OnModelBoundListener<SItemTitleViewModel_, SItemTitleView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemTitleViewModel_, SItemTitleView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemTitleViewModel_, SItemTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemTitleViewModel_, SItemTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // Marks which attributes with view-side defaults were explicitly set.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
  @Nullable
  private CharSequence title_CharSequence = null;

  @Nullable
  private CharSequence more_CharSequence = null;

  /**
   * icon, iconRight and background have no assigned bit, so bind always passes their value to the
   * view, including the initial and reset value of 0.
   */
  private int icon_Int = 0;

  private int iconRight_Int = 0;

  private int background_Int = 0;

  /**
   * sFontFamily, sTextColor and sTextSize have no initializer. Their values reach the view only
   * when bits 5, 6 and 7 are set; otherwise bind uses the view's own defaults.
   */
  private int sFontFamily_Int;

  private int sTextColor_Int;

  private float sTextSize_Float;

  /**
   * Guarded by bit 8. Once margin() has been called, even with null, bind passes this value to the
   * view instead of calling view.margin().
   */
  @Nullable
  private MarginParams margin_MarginParams = null;

  /**
   * Holds either a plain listener or a wrapped model click listener; as with the lifecycle
   * callbacks, only its nullness affects equality and partial rebinding.
   */
  @Nullable
  private View.OnClickListener listener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller, then runs addWithDebugValidation, which the later
    // validateStateHasNotChangedSinceAdded checks depend on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SItemTitleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemTitleViewModel_ that = (SItemTitleViewModel_) o;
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
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (more_CharSequence != null ? !more_CharSequence.equals(that.more_CharSequence) : that.more_CharSequence != null) {
      return false;
    }
    if (icon_Int != that.icon_Int) {
      return false;
    }
    if (iconRight_Int != that.iconRight_Int) {
      return false;
    }
    if (background_Int != that.background_Int) {
      return false;
    }
    if (sFontFamily_Int != that.sFontFamily_Int) {
      return false;
    }
    if (sTextColor_Int != that.sTextColor_Int) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which == would
    // not.
    if (Float.compare(that.sTextSize_Float, sTextSize_Float) != 0) {
      return false;
    }
    if (margin_MarginParams != null ? !margin_MarginParams.equals(that.margin_MarginParams) : that.margin_MarginParams != null) {
      return false;
    }
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which keeps the hash consistent with equals, since equals
    // ignores listener identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    result = 31 * result + (more_CharSequence != null ? more_CharSequence.hashCode() : 0);
    result = 31 * result + icon_Int;
    result = 31 * result + iconRight_Int;
    result = 31 * result + background_Int;
    result = 31 * result + sFontFamily_Int;
    result = 31 * result + sTextColor_Int;
    // Both zeros pass the != test as zero and hash to 0; any other value, NaN included, hashes by
    // its bit pattern. Models that are equal under Float.compare therefore always share a hash.
    result = 31 * result + (sTextSize_Float != +0.0f ? Float.floatToIntBits(sTextSize_Float) : 0);
    result = 31 * result + (margin_MarginParams != null ? margin_MarginParams.hashCode() : 0);
    result = 31 * result + (listener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SItemTitleViewModel_{"
        + "title_CharSequence=" + title_CharSequence
        + ", more_CharSequence=" + more_CharSequence
        + ", icon_Int=" + icon_Int
        + ", iconRight_Int=" + iconRight_Int
        + ", background_Int=" + background_Int
        + ", sFontFamily_Int=" + sFontFamily_Int
        + ", sTextColor_Int=" + sTextColor_Int
        + ", sTextSize_Float=" + sTextSize_Float
        + ", margin_MarginParams=" + margin_MarginParams
        + ", listener_OnClickListener=" + listener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final SItemTitleView view, final int position) {
    // Checks, before any view setter runs, that the state still matches what it was when the model
    // was added; position is included in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemTitleView view, int position) {
    // The bound listener runs before the second check, so a listener that changes this model is
    // caught as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after bind has pushed every property and the checks have passed.
    view.useProps();
  }

  /**
   * Each id overload only delegates to EpoxyModel and narrows the return type for chaining.
   */
  @Override
  public SItemTitleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemTitleViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemTitleViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public SItemTitleViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemTitleViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemTitleViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemTitleView view) {
    // The user listener gets the visibility state before the base class handles it;
    // onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, SItemTitleView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, view);
  }

  @Override
  public SItemTitleViewModel_ title(@Nullable CharSequence title) {
    // Every property setter calls onMutation before writing, so a change made after the model was
    // added to a controller is detected.
    onMutation();
    this.title_CharSequence = title;
    return this;
  }

  @Nullable
  public CharSequence title() {
    return title_CharSequence;
  }

  @Override
  public SItemTitleViewModel_ more(@Nullable CharSequence more) {
    onMutation();
    this.more_CharSequence = more;
    return this;
  }

  @Nullable
  public CharSequence more() {
    return more_CharSequence;
  }

  @Override
  public SItemTitleViewModel_ icon(int icon) {
    onMutation();
    this.icon_Int = icon;
    return this;
  }

  public int icon() {
    return icon_Int;
  }

  @Override
  public SItemTitleViewModel_ iconRight(int iconRight) {
    onMutation();
    this.iconRight_Int = iconRight;
    return this;
  }

  public int iconRight() {
    return iconRight_Int;
  }

  @Override
  public SItemTitleViewModel_ background(int background) {
    onMutation();
    this.background_Int = background;
    return this;
  }

  public int background() {
    return background_Int;
  }

  @Override
  public SItemTitleViewModel_ sFontFamily(int sFontFamily) {
    // Bit 5 marks the font as explicitly set, so bind calls view.sFontFamily(0) for an explicit 0
    // instead of the default-restoring view.sFontFamily().
    assignedAttributes_epoxyGeneratedModel.set(5);
onMutation();
    this.sFontFamily_Int = sFontFamily;
    return this;
  }

  public int sFontFamily() {
    return sFontFamily_Int;
  }

  @Override
  public SItemTitleViewModel_ sTextColor(int sTextColor) {
    // Bit 6 does for the text color what bit 5 does for the font.
    assignedAttributes_epoxyGeneratedModel.set(6);
onMutation();
    this.sTextColor_Int = sTextColor;
    return this;
  }

  public int sTextColor() {
    return sTextColor_Int;
  }

  @Override
  public SItemTitleViewModel_ sTextSize(float sTextSize) {
    // Bit 7 marks the text size as set; for example, sTextSize(14f) leads bind to call
    // view.sTextSize(14f).
    assignedAttributes_epoxyGeneratedModel.set(7);
onMutation();
    this.sTextSize_Float = sTextSize;
    return this;
  }

  public float sTextSize() {
    return sTextSize_Float;
  }

  @Override
  public SItemTitleViewModel_ margin(@Nullable MarginParams margin) {
    // Bit 8 is set even when margin is null, so view.margin(null) is sent rather than
    // view.margin().
    assignedAttributes_epoxyGeneratedModel.set(8);
onMutation();
    this.margin_MarginParams = margin;
    return this;
  }

  @Nullable
  public MarginParams margin() {
    return margin_MarginParams;
  }

  @Override
  public SItemTitleViewModel_ listener(@Nullable OnModelClickListener<SItemTitleViewModel_, SItemTitleView> listener) {
    // A null argument clears the listener; any other value is wrapped in
    // WrappedEpoxyModelClickListener so it can serve as a View.OnClickListener.
    onMutation();
    if (listener == null) {
      this.listener_OnClickListener = null;
    } else {
      this.listener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemTitleViewModel_ listener(@Nullable View.OnClickListener listener) {
    onMutation();
    this.listener_OnClickListener = listener;
    return this;
  }

  @Nullable
  public View.OnClickListener listener() {
    return listener_OnClickListener;
  }

  @Override
  public SItemTitleViewModel_ onBind(
      OnModelBoundListener<SItemTitleViewModel_, SItemTitleView> onModelBoundListener) {
    // The callback setters also call onMutation, since a callback going from null to set changes
    // equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SItemTitleViewModel_ onUnbind(
      OnModelUnboundListener<SItemTitleViewModel_, SItemTitleView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemTitleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemTitleViewModel_, SItemTitleView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemTitleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemTitleViewModel_, SItemTitleView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SItemTitleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemTitleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemTitleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemTitleViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    // With no callback set, getSpanSize below makes the row span every column.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemTitleViewModel_ layout(@LayoutRes int layoutRes) {
    // Throws on every call; the view comes from buildView instead.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemTitleViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits makes the next bind restore the view defaults for font, color, size and
    // margin, not just zero their fields.
    assignedAttributes_epoxyGeneratedModel.clear();
    title_CharSequence = null;
    more_CharSequence = null;
    icon_Int = 0;
    iconRight_Int = 0;
    background_Int = 0;
    sFontFamily_Int = 0;
    sTextColor_Int = 0;
    sTextSize_Float = 0;
    margin_MarginParams = null;
    listener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(final SItemTitleView view) {
    super.bind(view);
    view.iconRight(iconRight_Int);
    if (assignedAttributes_epoxyGeneratedModel.get(8)) {
      view.margin(margin_MarginParams);
    } else {
      view.margin();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(7)) {
      view.sTextSize(sTextSize_Float);
    } else {
      view.sTextSize();
    }
    view.more(more_CharSequence);
    view.background(background_Int);
    view.icon(icon_Int);
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      view.sFontFamily(sFontFamily_Int);
    } else {
      view.sFontFamily();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      view.sTextColor(sTextColor_Int);
    } else {
      view.sTextColor();
    }
    view.setListener(listener_OnClickListener);
    view.title(title_CharSequence);
  }

  @Override
  public void bind(final SItemTitleView view, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for comparison, so every property is pushed
    // through the full bind.
    if (!(previousModel instanceof SItemTitleViewModel_)) {
      bind(view);
      return;
    }
    SItemTitleViewModel_ that = (SItemTitleViewModel_) previousModel;
    super.bind(view);
    if (iconRight_Int != that.iconRight_Int) {
      view.iconRight(iconRight_Int);
    }
    // Three cases apply to margin. If both models set it, the value is sent only when it differs.
    // If only this model set it, the value is always sent. If only the previous model set it,
    // view.margin() restores the default.
    if (assignedAttributes_epoxyGeneratedModel.get(8)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(8)) {
        if (margin_MarginParams != null ? !margin_MarginParams.equals(that.margin_MarginParams) : that.margin_MarginParams != null) {
          view.margin(margin_MarginParams);
        }
      } else {
        view.margin(margin_MarginParams);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(8)) {
      view.margin();
    }
    // Text size, font and color compare only values when this model set them; they restore the
    // default when only the previous model did. For example, a previous model with sTextSize(14f)
    // and an unset current one gives view.sTextSize().
    if (assignedAttributes_epoxyGeneratedModel.get(7)) {
      if (Float.compare(that.sTextSize_Float, sTextSize_Float) != 0) {
        view.sTextSize(sTextSize_Float);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(7)) {
      view.sTextSize();
    }
    if (more_CharSequence != null ? !more_CharSequence.equals(that.more_CharSequence) : that.more_CharSequence != null) {
      view.more(more_CharSequence);
    }
    if (background_Int != that.background_Int) {
      view.background(background_Int);
    }
    if (icon_Int != that.icon_Int) {
      view.icon(icon_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (sFontFamily_Int != that.sFontFamily_Int) {
        view.sFontFamily(sFontFamily_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      view.sFontFamily();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      if (sTextColor_Int != that.sTextColor_Int) {
        view.sTextColor(sTextColor_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(6)) {
      view.sTextColor();
    }
    // setListener is called only when the listener changes between null and non-null, matching how
    // equals compares it.
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      view.setListener(listener_OnClickListener);
    }
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      view.title(title_CharSequence);
    }
  }

  @Override
  public void unbind(SItemTitleView view) {
    // The unbound callback runs after the base class, and then the click listener is removed so a
    // recycled view does not keep this row's handler.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setListener((View.OnClickListener) null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource; the view is constructed in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public SItemTitleView buildView(ViewGroup parent) {
    SItemTitleView v = new SItemTitleView(parent.getContext());
    // MarginLayoutParams gives the view full parent width and content height, with margin fields
    // available on its params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always returns the full spanCount, so the row fills a whole line of a grid unless
    // spanSizeOverride supplies a callback.
    return spanCount;
  }
}
