/*
 * Describes one edit-text row in an Epoxy list: it holds a height, title, hint, gravity and
 * text-change listener, builds its view in code, and pushes those values onto the view when bound.
 * Each attribute setter marks a bit in a shared bit set, and binding reads those bits to choose
 * between the value form and the no-argument form of each view method. The overload of bind that
 * takes a previous model calls only the view methods whose value or assignment changed. Every
 * setter calls onMutation first, so Epoxy can reject edits made after the model was added to a
 * controller.
 */
package com.taltenia.ui.models;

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
import com.taltenia.ui.base.SBaseListener;

import java.util.BitSet;

public class SItemEditTextViewModel_ extends EpoxyModel<SItemEditTextView> implements GeneratedModel<SItemEditTextView>, SItemEditTextViewModelBuilder {
  private OnModelBoundListener<SItemEditTextViewModel_, SItemEditTextView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemEditTextViewModel_, SItemEditTextView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemEditTextViewModel_, SItemEditTextView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemEditTextViewModel_, SItemEditTextView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is height, 1 title, 2 hint and 3 gravity. A bit records that the setter was called, even
   * with null, so hint(null) makes bind call object.hint(null) rather than object.hint().
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  @Nullable
  private Integer height_Integer = null;

  @Nullable
  private String title_String = null;

  @Nullable
  private String hint_String = null;

  @Nullable
  private Integer gravity_Integer = null;

  @Nullable
  private SBaseListener<String> textChangeListener_SBaseListener = null;

  /**
   * Adding through addWithDebugValidation lets the two validateStateHasNotChangedSinceAdded checks
   * in the bind hooks detect changes made after this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The four Epoxy listeners and the text-change listener count only by whether they are present,
   * so two models that differ only in which non-null listener they hold compare equal. The
   * assigned-attribute bits are not compared, so a model with hint(null) equals one that never set
   * a hint.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SItemEditTextViewModel_)) return false;
    if (!super.equals(o)) return false;
    SItemEditTextViewModel_ that = (SItemEditTextViewModel_) o;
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
    if (height_Integer != null ? !height_Integer.equals(that.height_Integer) : that.height_Integer != null) {
      return false;
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (hint_String != null ? !hint_String.equals(that.hint_String) : that.hint_String != null) {
      return false;
    }
    if (gravity_Integer != null ? !gravity_Integer.equals(that.gravity_Integer) : that.gravity_Integer != null) {
      return false;
    }
    if ((textChangeListener_SBaseListener == null) != (that.textChangeListener_SBaseListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field: listeners add 1 or 0 for presence, and the four attributes add
   * their own hash or 0 for null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (height_Integer != null ? height_Integer.hashCode() : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (hint_String != null ? hint_String.hashCode() : 0);
    result = 31 * result + (gravity_Integer != null ? gravity_Integer.hashCode() : 0);
    result = 31 * result + (textChangeListener_SBaseListener != null ? 1 : 0);
    return result;
  }

  /**
   * The four Epoxy listeners and the assigned-attribute bits are left out; the text-change
   * listener prints through its own toString.
   */
  @Override
  public String toString() {
    return "SItemEditTextViewModel_{"
        + "height_Integer=" + height_Integer
        + ", title_String=" + title_String
        + ", hint_String=" + hint_String
        + ", gravity_Integer=" + gravity_Integer
        + ", textChangeListener_SBaseListener=" + textChangeListener_SBaseListener
        + "}"
        + super.toString();
  }

  /**
   * The view spans the parent's width and wraps its content height; the height attribute reaches
   * the view only later, through bind.
   */
  @Override
  public SItemEditTextView buildView(ViewGroup parent) {
    SItemEditTextView v = new SItemEditTextView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The bound listener runs before the mutation check, so a listener that changes this model fails
   * there. useProps runs last, after bind has applied every attribute.
   */
  @Override
  public void handlePostBind(final SItemEditTextView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  /**
   * Catches changes made between addTo and binding, before any attribute reaches the view.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemEditTextView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The view always comes from buildView, so any request for a layout resource fails; layout(int)
   * below throws for the same reason.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * onMutation runs before the field is written, so a model already added to a controller fails
   * the change rather than storing it.
   */
  @Override
  public SItemEditTextViewModel_ onBind(
      OnModelBoundListener<SItemEditTextViewModel_, SItemEditTextView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemEditTextViewModel_ onUnbind(
      OnModelUnboundListener<SItemEditTextViewModel_, SItemEditTextView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemEditTextViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemEditTextViewModel_, SItemEditTextView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemEditTextViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemEditTextViewModel_, SItemEditTextView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clearing the text-change listener keeps a recycled view from reporting edits to the listener
   * of the model it used to show.
   */
  @Override
  public void unbind(SItemEditTextView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setTextChangeListener(null);
  }

  /**
   * The listener is always applied, null included, and it does not depend on the bit set. The
   * attributes are then applied in the order gravity, hint, title, height.
   */
  @Override
  public void bind(final SItemEditTextView object) {
    super.bind(object);
    object.setTextChangeListener(textChangeListener_SBaseListener);
    // When the bit is clear, gravity was never set on this model, so the no-argument form is
    // called instead of passing null.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.gravity(gravity_Integer);
    }
    else  {
      object.gravity();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.hint(hint_String);
    }
    else  {
      object.hint();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.title(title_String);
    }
    else  {
      object.title();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.height(height_Integer);
    }
    else  {
      object.height();
    }
  }

  /**
   * The model's own listener runs before the base class handles the change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemEditTextView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * As with the size-based callback above, this model's listener runs before the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemEditTextView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * No bit is set here, because bind always passes this listener to the view, null or not.
   */
  @Override
  public SItemEditTextViewModel_ textChangeListener(
      @Nullable SBaseListener<String> textChangeListener) {
    onMutation();
    this.textChangeListener_SBaseListener = textChangeListener;
    return this;
  }

  @Nullable
  public SBaseListener<String> textChangeListener() {
    return textChangeListener_SBaseListener;
  }

  /**
   * Setting the bit means bind will pass this value, even when it is null, instead of calling the
   * no-argument gravity().
   */
  @Override
  public SItemEditTextViewModel_ gravity(@Nullable Integer gravity) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.gravity_Integer = gravity;
    return this;
  }

  @Nullable
  public Integer gravity() {
    return gravity_Integer;
  }

  @Override
  public SItemEditTextViewModel_ height(@Nullable Integer height) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.height_Integer = height;
    return this;
  }

  @Nullable
  public Integer height() {
    return height_Integer;
  }

  @Override
  public SItemEditTextViewModel_ hint(@Nullable String hint) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.hint_String = hint;
    return this;
  }

  @Nullable
  public String hint() {
    return hint_String;
  }

  @Override
  public SItemEditTextViewModel_ title(@Nullable String title) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.title_String = title;
    return this;
  }

  @Nullable
  public String title() {
    return title_String;
  }

  /**
   * Clearing the bit set makes the next bind call the no-argument form of all four view methods,
   * just as for a new model.
   */
  @Override
  public SItemEditTextViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    height_Integer = null;
    title_String = null;
    hint_String = null;
    gravity_Integer = null;
    textChangeListener_SBaseListener = null;
    super.reset();
    return this;
  }

  @Override
  public SItemEditTextViewModel_ layout(@LayoutRes int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemEditTextViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback_epoxyGeneratedModel) {
    super.spanSizeOverride(spanSizeCallback_epoxyGeneratedModel);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ id(@Nullable CharSequence key1,
      long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemEditTextViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemEditTextViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * For a previous model of another class nothing can be compared, so the full bind runs.
   * Otherwise each attribute has three cases. If both models assigned it, the view method is
   * called only when the values differ: hint "A" before and "A" now means no call. If only this
   * model assigned it, the value is passed. If only the previous model did, the no-argument form
   * is called.
   */
  @Override
  public void bind(final SItemEditTextView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SItemEditTextViewModel_)) {
      bind(object);
      return;
    }
    SItemEditTextViewModel_ that = (SItemEditTextViewModel_) previousModel;
    super.bind(object);
    // Matching equals, the listener is passed again only when one model has it and the other does
    // not.
    if ((textChangeListener_SBaseListener == null) != (that.textChangeListener_SBaseListener == null)) {
      object.setTextChangeListener(textChangeListener_SBaseListener);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        if (gravity_Integer != null ? !gravity_Integer.equals(that.gravity_Integer) : that.gravity_Integer != null) {
          object.gravity(gravity_Integer);
        }
      } else {
        object.gravity(gravity_Integer);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.gravity();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        if (hint_String != null ? !hint_String.equals(that.hint_String) : that.hint_String != null) {
          object.hint(hint_String);
        }
      } else {
        object.hint(hint_String);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.hint();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
          object.title(title_String);
        }
      } else {
        object.title(title_String);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.title();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        if (height_Integer != null ? !height_Integer.equals(that.height_Integer) : that.height_Integer != null) {
          object.height(height_Integer);
        }
      } else {
        object.height(height_Integer);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.height();
    }
  }

  /**
   * Returning the total span count makes this row fill a whole line of a grid.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
