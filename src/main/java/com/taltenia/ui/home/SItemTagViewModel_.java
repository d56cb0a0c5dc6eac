/*
 * Describes one SItemTagView row for an Epoxy-driven RecyclerView: chainable setters store a
 * required tag, a background, a size, four margins, a click listener and optional lifecycle
 * callbacks, and each setter calls onMutation() first. addTo() refuses a model whose tag was never
 * set. buildView() creates the view in code, and bind() copies the stored values onto it: either
 * all of them, or, when the previous model is also of this class, only those that differ. equals()
 * and hashCode() compare the values, but for listeners they only compare whether one is set.
 * unbind() always hands the view a null click listener.
 */
package com.taltenia.ui.home;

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
 * Being an EpoxyModel of SItemTagView, bind and unbind receive the view made in buildView; each
 * setter returns SItemTagViewModel_ so chained calls stay on this class.
 */
public class SItemTagViewModel_ extends EpoxyModel<SItemTagView>
    implements GeneratedModel<SItemTagView>, SItemTagViewModelBuilder {
  /**
   * A null field means no callback; equals() and hashCode() look only at whether each field is
   * null, never at which listener it holds.
   */
  private OnModelBoundListener<SItemTagViewModel_, SItemTagView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemTagViewModel_, SItemTagView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemTagViewModel_, SItemTagView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemTagViewModel_, SItemTagView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 0, for tag, is used by the code shown: tag() sets it, reset() clears it and addTo()
   * checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  @NonNull private String tag_String;
  /**
   * These ints default to 0, and a full bind passes 0 to the view like any other value.
   */
  private int background_Int = 0;
  private int width_Int = 0;
  private int height_Int = 0;
  private int marginLeft_Int = 0;
  private int marginRight_Int = 0;
  private int marginTop_Int = 0;
  private int marginBottom_Int = 0;
  @Nullable private View.OnClickListener onItemClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registration and debug validation run first, so a missing tag is reported only
    // after both.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // For example, a model given only an id and a background fails here, because nothing ever set
    // bit 0.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for tag");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemTagViewModel_)) return false;
    if (!super.equals(o)) return false;
    SItemTagViewModel_ that = (SItemTagViewModel_) o;
    // Listeners count only by presence: two models holding different non-null click or bound
    // listeners compare equal.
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
    // Null-safe string comparison: two null tags are equal, and a null tag never equals a set one.
    if (tag_String != null ? !tag_String.equals(that.tag_String) : that.tag_String != null) {
      return false;
    }
    if (background_Int != that.background_Int) {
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
    if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals(), with each listener contributing 1 or 0, so models that
    // compare equal also hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tag_String != null ? tag_String.hashCode() : 0);
    result = 31 * result + background_Int;
    result = 31 * result + width_Int;
    result = 31 * result + height_Int;
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginBottom_Int;
    result = 31 * result + (onItemClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the nine attribute values, then the parent's own description; the four lifecycle
    // listener fields are left out.
    return "SItemTagViewModel_{"
        + "tag_String=" + tag_String
        + ", background_Int=" + background_Int
        + ", width_Int=" + width_Int
        + ", height_Int=" + height_Int
        + ", marginLeft_Int=" + marginLeft_Int
        + ", marginRight_Int=" + marginRight_Int
        + ", marginTop_Int=" + marginTop_Int
        + ", marginBottom_Int=" + marginBottom_Int
        + ", onItemClickListener_OnClickListener=" + onItemClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is constructed in buildView() rather than inflated, so there is no layout resource
    // to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Every instance returns the same constant, so all models of this class report one view type.
    return 0;
  }

  @Override
  public SItemTagView buildView(ViewGroup parent) {
    SItemTagView v = new SItemTagView(parent.getContext());
    // MarginLayoutParams is used because, unlike plain LayoutParams, it holds margin fields; both
    // sizes start as wrap content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemTagView object,
      final int position) {
    // Any setter called after the model was added runs onMutation(), and this check reports that
    // change before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SItemTagView object, EpoxyModel previousModel) {
    // A missing previous model, or one of another class, cannot be compared field by field, so a
    // full bind is done instead.
    if (!(previousModel instanceof SItemTagViewModel_)) {
      bind(object);
      return;
    }
    SItemTagViewModel_ that = (SItemTagViewModel_) previousModel;
    // The parent bind is called directly rather than bind(object), so the view does not receive
    // every value a second time.
    super.bind(object);
    // Only changed values reach the view. For example, if the previous width was 100 and this one
    // is 120, with all else equal, only width(120) is called.
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if (background_Int != that.background_Int) {
      object.background(background_Int);
    }
    // The listener is pushed only when it goes from set to unset or back; replacing one non-null
    // listener with another leaves the view's old listener in place.
    if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener_OnClickListener);
    }
    if (width_Int != that.width_Int) {
      object.width(width_Int);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (tag_String != null ? !tag_String.equals(that.tag_String) : that.tag_String != null) {
      object.tag(tag_String);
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

  @Override
  public void bind(SItemTagView object) {
    // Pushes all nine values, including a null listener and zero ints, in the same order as the
    // partial bind.
    super.bind(object);
    object.marginRight(marginRight_Int);
    object.background(background_Int);
    object.setOnItemClickListener(onItemClickListener_OnClickListener);
    object.width(width_Int);
    object.marginBottom(marginBottom_Int);
    object.tag(tag_String);
    object.marginTop(marginTop_Int);
    object.height(height_Int);
    object.marginLeft(marginLeft_Int);
  }

  @Override
  public void handlePostBind(final SItemTagView object, int position) {
    // Order is fixed: the bound callback runs, the model is checked for changes made during bind,
    // and useProps() is called last, after every setter.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public void unbind(SItemTagView object) {
    // Whatever listener this model held, the view is given a null click listener on every unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener((View.OnClickListener) null);
  }

  /**
   * Getters only read the field and never call onMutation(), so reading after the model is added
   * is not flagged.
   */
  public int background() {
    return background_Int;
  }

  @Override
  public SItemTagViewModel_ background(int background) {
    // onMutation() runs before the field is written, as in every setter below, so a change after
    // adding is caught before it takes effect.
    onMutation();
    this.background_Int = background;
    return this;
  }
  public int width() {
    return width_Int;
  }

  @Override
  public SItemTagViewModel_ width(int width) {
    onMutation();
    this.width_Int = width;
    return this;
  }
  public int height() {
    return height_Int;
  }

  @Override
  public SItemTagViewModel_ height(int height) {
    onMutation();
    this.height_Int = height;
    return this;
  }
  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemTagViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }
  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemTagViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }
  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SItemTagViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }
  public int marginBottom() {
    return marginBottom_Int;
  }

  @Override
  public SItemTagViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }
  @Nullable
  public View.OnClickListener onItemClickListener() {
    return onItemClickListener_OnClickListener;
  }

  @NonNull
  public String tag() {
    return tag_String;
  }

  @Override
  public SItemTagViewModel_ tag(@NonNull String tag) {
    // A null tag is rejected at once with an IllegalArgumentException, rather than being left for
    // addTo() to report later.
    if (tag == null) {
      throw new IllegalArgumentException("tag cannot be null");
    }
    // This is the only place bit 0 is set, and it is what lets addTo() accept the model.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.tag_String = tag;
    return this;
  }
  /**
   * This overload and the next both write the same field, so whichever is called last wins.
   */
  @Override
  public SItemTagViewModel_ onItemClickListener(
      @Nullable View.OnClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener_OnClickListener = onItemClickListener;

    return this;
  }

  @Override
  public SItemTagViewModel_ onItemClickListener(
      @Nullable OnModelClickListener<SItemTagViewModel_, SItemTagView> onItemClickListener) {
    onMutation();
    // A null callback clears the field; otherwise the model-aware callback is wrapped in a
    // WrappedEpoxyModelClickListener so it can be stored as a plain View.OnClickListener.
    if (onItemClickListener == null) {
      this.onItemClickListener_OnClickListener = null;
    } else {
      this.onItemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onItemClickListener);
    }
    return this;
  }

  /**
   * These four setters only store the callback; it is invoked from handlePostBind, unbind and the
   * two visibility methods.
   */
  @Override
  public SItemTagViewModel_ onBind(
      OnModelBoundListener<SItemTagViewModel_, SItemTagView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SItemTagViewModel_ onUnbind(
      OnModelUnboundListener<SItemTagViewModel_, SItemTagView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemTagViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemTagViewModel_, SItemTagView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemTagViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemTagViewModel_, SItemTagView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemTagView object) {
    // The model's own callback runs before the parent's handling of the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemTagView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SItemTagViewModel_ reset() {
    // Clears every attribute, listener and bit 0, so tag() must be called again before the next
    // addTo().
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.tag_String = null;
    this.background_Int = 0;
    this.width_Int = 0;
    this.height_Int = 0;
    this.marginLeft_Int = 0;
    this.marginRight_Int = 0;
    this.marginTop_Int = 0;
    this.marginBottom_Int = 0;
    onItemClickListener_OnClickListener = null;
    // The parent reset runs after this class's fields are cleared.
    super.reset();
    return this;
  }

  /**
   * Each id overload delegates to the parent and returns this, so chained calls keep the concrete
   * type.
   */
  @Override
  public SItemTagViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemTagViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemTagViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemTagViewModel_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SItemTagViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SItemTagViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemTagViewModel_ layout(@LayoutRes int layoutRes) {
    // Views of this model are built in code, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemTagViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The tag always spans the full row: in a 3-span grid it returns 3 and takes all three
    // columns.
    return totalSpanCount;
  }

  /**
   * show(), show(boolean) and hide() delegate visibility to the parent and return this for
   * chaining.
   */
  @Override
  public SItemTagViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemTagViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemTagViewModel_ hide() {
    super.hide();
    return this;
  }
}
