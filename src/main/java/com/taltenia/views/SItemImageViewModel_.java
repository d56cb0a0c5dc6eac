/*
 * Describes one full-width SItemImageView row for an Epoxy list through two nullable drawables,
 * four integer margins and four optional lifecycle listeners. Each setter calls onMutation before
 * storing its value, so the base class can catch changes made after the model was added to a
 * controller; addTo, handlePreBind and handlePostBind run those checks. The one-argument bind
 * pushes every property to the view, while the two-argument bind pushes only those that differ
 * from the previously bound model. After either bind, handlePostBind runs the bound listener,
 * validates again and then calls useProps on the view.
 */
package com.taltenia.views;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generic self-typing lets the listeners receive this concrete model, and every builder method
 * returns this so calls can be chained.
 */
public class SItemImageViewModel_ extends EpoxyModel<SItemImageView> implements GeneratedModel<SItemImageView>, SItemImageViewModelBuilder {
  /**
   * Listener fields are null when unset; equals and hashCode look only at whether each is set, not
   * at which listener it is.
   */
  private OnModelBoundListener<SItemImageViewModel_, SItemImageView> onModelBoundListener;

  private OnModelUnboundListener<SItemImageViewModel_, SItemImageView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SItemImageViewModel_, SItemImageView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SItemImageViewModel_, SItemImageView> onModelVisibilityChangedListener;

  /**
   * Null by default and compared with equals both in equals and in the diffing bind, so an equal
   * drawable is not pushed to the view again.
   */
  @Nullable
  private Drawable numSetDrawable1_Drawable = null;

  @Nullable
  private Drawable numSetDrawable2_Drawable = null;

  /**
   * Margins default to 0 and are handed to the view exactly as stored, with no unit conversion in
   * this class.
   */
  private int marginLeft_Int = 0;

  private int marginTop_Int = 0;

  private int marginRight_Int = 0;

  private int marginBottom_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation records the model's state so the
    // later checks can tell whether it changed.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemImageViewModel_)) return false;
    // The base comparison covers shared model state such as the id before the fields specific to
    // this model are checked.
    if (!super.equals(o)) return false;
    SItemImageViewModel_ that = (SItemImageViewModel_) o;
    // Two models with different listeners of the same kind still count as equal here, because only
    // presence is compared.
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
    // Null-safe comparison: two nulls match, while a null against a non-null in either order does
    // not.
    if (numSetDrawable1_Drawable != null ? !numSetDrawable1_Drawable.equals(that.numSetDrawable1_Drawable) : that.numSetDrawable1_Drawable != null) {
      return false;
    }
    if (numSetDrawable2_Drawable != null ? !numSetDrawable2_Drawable.equals(that.numSetDrawable2_Drawable) : that.numSetDrawable2_Drawable != null) {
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener so the hash agrees with equals, which also ignores listener
    // identity.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (numSetDrawable1_Drawable != null ? numSetDrawable1_Drawable.hashCode() : 0);
    result = 31 * result + (numSetDrawable2_Drawable != null ? numSetDrawable2_Drawable.hashCode() : 0);
    // Margins enter the hash as raw ints; for example a running result r with marginLeft 8 becomes
    // 31*r+8, and overflow simply wraps.
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginBottom_Int;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the base model's own description is appended after the
    // closing brace.
    return "SItemImageViewModel_{" +
        "numSetDrawable1_Drawable=" + numSetDrawable1_Drawable +
        ", numSetDrawable2_Drawable=" + numSetDrawable2_Drawable +
        ", marginLeft_Int=" + marginLeft_Int +
        ", marginTop_Int=" + marginTop_Int +
        ", marginRight_Int=" + marginRight_Int +
        ", marginBottom_Int=" + marginBottom_Int +
        "}" + super.toString();
  }

  @Override
  public SItemImageView buildView(ViewGroup parent) {
    // The view is built in code with full width and wrapped height; its margins are not set here
    // but are pushed to the view during bind.
    SItemImageView v = new SItemImageView(parent.getContext());
    ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(p);
    return v;
  }

  @Override
  public void handlePostBind(SItemImageView view, int position) {
    // The listener runs before the validation so that a listener which changes the model during
    // bind is caught.
    if (onModelBoundListener != null)     {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called after all setters from bind have run, so the view can apply its new values together.
    view.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SItemImageView view, final int position) {
    // Catches setter calls made between adding the model and binding it, which would otherwise
    // leave the diffing state stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SItemImageViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemImageViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource is never accepted.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the grid width; with three columns, for example, it returns 3 whatever
    // the position or item count.
    return totalSpanCount;
  }

  @Override
  public SItemImageViewModel_ marginBottom(int marginBottom) {
    // onMutation must run before the field changes so the validation sees the change.
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  public int marginBottom() {
    return marginBottom_Int;
  }

  @Override
  public SItemImageViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemImageViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemImageViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SItemImageViewModel_ numSetDrawable1(@Nullable Drawable drawable) {
    onMutation();
    this.numSetDrawable1_Drawable = drawable;
    return this;
  }

  @Nullable
  public Drawable numSetDrawable1() {
    return numSetDrawable1_Drawable;
  }

  @Override
  public SItemImageViewModel_ numSetDrawable2(@Nullable Drawable drawable) {
    onMutation();
    this.numSetDrawable2_Drawable = drawable;
    return this;
  }

  @Nullable
  public Drawable numSetDrawable2() {
    return numSetDrawable2_Drawable;
  }

  @Override
  public SItemImageViewModel_ onBind(OnModelBoundListener<SItemImageViewModel_, SItemImageView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public SItemImageViewModel_ onUnbind(OnModelUnboundListener<SItemImageViewModel_, SItemImageView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public SItemImageViewModel_ reset() {
    // Restores every field to its declared default before the base class resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    numSetDrawable1_Drawable = null;
    numSetDrawable2_Drawable = null;
    marginLeft_Int = 0;
    marginTop_Int = 0;
    marginRight_Int = 0;
    marginBottom_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SItemImageView object) {
    // The base unbind runs before the optional listener is told.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SItemImageView object) {
    // Every property is set on each full bind, including nulls and zeros, so a recycled view keeps
    // nothing from its previous model.
    super.bind(object);
    object.marginRight(marginRight_Int);
    object.numSetDrawable2(numSetDrawable2_Drawable);
    object.numSetDrawable1(numSetDrawable1_Drawable);
    object.marginBottom(marginBottom_Int);
    object.marginTop(marginTop_Int);
    object.marginLeft(marginLeft_Int);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemImageView object) {
    // The optional listener is notified before the base class handles the same event.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemImageView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SItemImageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemImageViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemImageViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemImageViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SItemImageViewModel_, SItemImageView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SItemImageViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemImageViewModel_, SItemImageView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }

  @SuppressWarnings({
      "unchecked",
      "UnnecessaryLocalVariable"
  })
  @Override
  public void bind(SItemImageView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so a full bind is done
    // instead.
    if (!(previousModel instanceof SItemImageViewModel_)) {
      bind(object);
      return;
    }
    SItemImageViewModel_ that = (SItemImageViewModel_) previousModel;
    // Calls the base bind directly, since the one-argument bind here would push every property.
    super.bind(object);
    // Each property is pushed only when it differs; if both models have marginRight 4 the call is
    // skipped, and if the new one has 8 the view gets 8.
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    // Same null-safe test as in equals; a drawable that changes to null is still pushed, so the
    // view is cleared.
    if (numSetDrawable2_Drawable != null ? !numSetDrawable2_Drawable.equals(that.numSetDrawable2_Drawable) : that.numSetDrawable2_Drawable != null) {
      object.numSetDrawable2(numSetDrawable2_Drawable);
    }
    if (numSetDrawable1_Drawable != null ? !numSetDrawable1_Drawable.equals(that.numSetDrawable1_Drawable) : that.numSetDrawable1_Drawable != null) {
      object.numSetDrawable1(numSetDrawable1_Drawable);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
  }

  @Override
  public SItemImageViewModel_ id(long id) {
    // Each id overload stores the id in the base class and returns this so it can be chained with
    // the setters.
    super.id(id);
    return this;
  }

  @Override
  public SItemImageViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemImageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemImageViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemImageViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemImageViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view has no layout resource, so asking for a default layout is refused just as layout
    // is.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
