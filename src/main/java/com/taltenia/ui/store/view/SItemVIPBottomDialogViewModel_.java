/*
 * Describes one full-width Epoxy list row backed by a SItemVIPBottomDialogView: three texts, their
 * colours, a line colour, two show flags, four margins and four click handlers. Builder calls
 * record values in fields, each guarded by onMutation(), and Epoxy later pushes them into the view
 * through bind. When a previous model for the same view is given, the two-argument bind compares
 * fields and calls only the setters whose values changed. Click handlers count in equals, hashCode
 * and the diff only by whether they are null. Bound, unbound and visibility listeners are stored
 * and called at the matching lifecycle points.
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
 * Has no layout resource: the view is built in code by buildView, so the layout-based methods
 * throw. The builder interface's setters all return this model for chaining.
 */
public class SItemVIPBottomDialogViewModel_ extends EpoxyModel<SItemVIPBottomDialogView>
    implements GeneratedModel<SItemVIPBottomDialogView>, SItemVIPBottomDialogViewModelBuilder {
  /**
   * Optional lifecycle callbacks, each called from its matching hook below when not null. They
   * enter equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nullable props default to null and are still passed to the view as null on a full bind. The
   * view setters decide what null means.
   */
  @Nullable
  private String text1Set_String = null;

  @Nullable
  private Integer lineSetColor_Integer = null;

  @Nullable
  private String text2Set_String = null;

  @Nullable
  private String text3Set_String = null;

  @Nullable
  private Integer text1SetColor_Integer = null;

  @Nullable
  private Integer text2SetColor_Integer = null;

  @Nullable
  private Integer text3SetColor_Integer = null;

  @Nullable
  private Boolean cancelAnytimeShow_Boolean = null;

  @Nullable
  private Boolean claimItNowShow_Boolean = null;

  /**
   * Margins default to 0. They are compared by value in equals, hashCode and the diff bind.
   */
  private int marginLeft_Int = 0;

  private int marginTop_Int = 0;

  private int marginRight_Int = 0;

  private int marginBottom_Int = 0;

  /**
   * Stored as plain View.OnClickListener, either given directly or wrapped from a model click
   * listener. Only their null-ness matters for equality and diffing.
   */
  @Nullable
  private View.OnClickListener onText1Click_OnClickListener = null;

  @Nullable
  private View.OnClickListener onText2Click_OnClickListener = null;

  @Nullable
  private View.OnClickListener onText3Click_OnClickListener = null;

  @Nullable
  private View.OnClickListener onClaimItNowClick_OnClickListener = null;

  /**
   * The debug validation step lets Epoxy notice setters called on this model after it was added to
   * the controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The four lifecycle listeners and four click handlers are compared only by null-ness. Two
   * models that differ only in which non-null onText1Click handler they hold are therefore equal.
   * All other props are compared by value, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemVIPBottomDialogViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemVIPBottomDialogViewModel_ that = (SItemVIPBottomDialogViewModel_) o;
    // A set listener never matches an unset one, but any two set listeners match.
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
    // Null-safe comparison: equal when both are null, or when this value is non-null and equals
    // the other.
    if (text1Set_String != null ? !text1Set_String.equals(that.text1Set_String) : that.text1Set_String != null) {
      return false;
    }
    if (lineSetColor_Integer != null ? !lineSetColor_Integer.equals(that.lineSetColor_Integer) : that.lineSetColor_Integer != null) {
      return false;
    }
    if (text2Set_String != null ? !text2Set_String.equals(that.text2Set_String) : that.text2Set_String != null) {
      return false;
    }
    if (text3Set_String != null ? !text3Set_String.equals(that.text3Set_String) : that.text3Set_String != null) {
      return false;
    }
    if (text1SetColor_Integer != null ? !text1SetColor_Integer.equals(that.text1SetColor_Integer) : that.text1SetColor_Integer != null) {
      return false;
    }
    if (text2SetColor_Integer != null ? !text2SetColor_Integer.equals(that.text2SetColor_Integer) : that.text2SetColor_Integer != null) {
      return false;
    }
    if (text3SetColor_Integer != null ? !text3SetColor_Integer.equals(that.text3SetColor_Integer) : that.text3SetColor_Integer != null) {
      return false;
    }
    if (cancelAnytimeShow_Boolean != null ? !cancelAnytimeShow_Boolean.equals(that.cancelAnytimeShow_Boolean) : that.cancelAnytimeShow_Boolean != null) {
      return false;
    }
    if (claimItNowShow_Boolean != null ? !claimItNowShow_Boolean.equals(that.claimItNowShow_Boolean) : that.claimItNowShow_Boolean != null) {
      return false;
    }
    // Primitive margins are compared directly. A 0 margin and a never-set margin cannot be told
    // apart.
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
    if ((onText1Click_OnClickListener == null) != (that.onText1Click_OnClickListener == null)) {
      return false;
    }
    if ((onText2Click_OnClickListener == null) != (that.onText2Click_OnClickListener == null)) {
      return false;
    }
    if ((onText3Click_OnClickListener == null) != (that.onText3Click_OnClickListener == null)) {
      return false;
    }
    if ((onClaimItNowClick_OnClickListener == null) != (that.onClaimItNowClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes fields in the same order as equals with the usual multiply-by-31 step, in wrapping int
   * arithmetic, so equal models give equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 and absence adds 0. Swapping one non-null listener for another
    // keeps the hash unchanged.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null prop contributes 0, the same as an absent listener.
    result = 31 * result + (text1Set_String != null ? text1Set_String.hashCode() : 0);
    result = 31 * result + (lineSetColor_Integer != null ? lineSetColor_Integer.hashCode() : 0);
    result = 31 * result + (text2Set_String != null ? text2Set_String.hashCode() : 0);
    result = 31 * result + (text3Set_String != null ? text3Set_String.hashCode() : 0);
    result = 31 * result + (text1SetColor_Integer != null ? text1SetColor_Integer.hashCode() : 0);
    result = 31 * result + (text2SetColor_Integer != null ? text2SetColor_Integer.hashCode() : 0);
    result = 31 * result + (text3SetColor_Integer != null ? text3SetColor_Integer.hashCode() : 0);
    result = 31 * result + (cancelAnytimeShow_Boolean != null ? cancelAnytimeShow_Boolean.hashCode() : 0);
    result = 31 * result + (claimItNowShow_Boolean != null ? claimItNowShow_Boolean.hashCode() : 0);
    // The raw margin is added. marginLeft 8 instead of 0 shifts the final hash by 8·31^7, since
    // seven more steps follow, wrapped to 32 bits.
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginBottom_Int;
    result = 31 * result + (onText1Click_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onText2Click_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onText3Click_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClaimItNowClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists props and click handlers but leaves out the four lifecycle listeners. The base model's
   * text is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "SItemVIPBottomDialogViewModel_{"
        + "text1Set_String=" + text1Set_String
        + ", lineSetColor_Integer=" + lineSetColor_Integer
        + ", text2Set_String=" + text2Set_String
        + ", text3Set_String=" + text3Set_String
        + ", text1SetColor_Integer=" + text1SetColor_Integer
        + ", text2SetColor_Integer=" + text2SetColor_Integer
        + ", text3SetColor_Integer=" + text3SetColor_Integer
        + ", cancelAnytimeShow_Boolean=" + cancelAnytimeShow_Boolean
        + ", claimItNowShow_Boolean=" + claimItNowShow_Boolean
        + ", marginLeft_Int=" + marginLeft_Int
        + ", marginTop_Int=" + marginTop_Int
        + ", marginRight_Int=" + marginRight_Int
        + ", marginBottom_Int=" + marginBottom_Int
        + ", onText1Click_OnClickListener=" + onText1Click_OnClickListener
        + ", onText2Click_OnClickListener=" + onText2Click_OnClickListener
        + ", onText3Click_OnClickListener=" + onText3Click_OnClickListener
        + ", onClaimItNowClick_OnClickListener=" + onClaimItNowClick_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Partial rebind: when the view last showed another model of this class, only props that differ
   * are pushed. For example, previous marginTop 0 and current marginTop 16 leads to just
   * marginTop(16) among the margins.
   */
  @Override
  public void bind(SItemVIPBottomDialogView object, EpoxyModel previousModel) {
    // Any other or null previous model gets a full bind.
    if (!(previousModel instanceof SItemVIPBottomDialogViewModel_)) {
      bind(object);
      return;
    }
    SItemVIPBottomDialogViewModel_ that = (SItemVIPBottomDialogViewModel_) previousModel;
    // The base bind is called directly here, not this class's one-argument bind, so unchanged
    // props are not set again.
    super.bind(object);
    // The setter order matches the full bind below, so a partial bind applies values in the same
    // sequence.
    if (text2Set_String != null ? !text2Set_String.equals(that.text2Set_String) : that.text2Set_String != null) {
      object.text2Set(text2Set_String);
    }
    if (text3Set_String != null ? !text3Set_String.equals(that.text3Set_String) : that.text3Set_String != null) {
      object.text3Set(text3Set_String);
    }
    if (text1Set_String != null ? !text1Set_String.equals(that.text1Set_String) : that.text1Set_String != null) {
      object.text1Set(text1Set_String);
    }
    // A handler is pushed only when it goes from null to non-null or back. Replacing one non-null
    // handler with another calls no setter here.
    if ((onText1Click_OnClickListener == null) != (that.onText1Click_OnClickListener == null)) {
      object.setOnText1Click(onText1Click_OnClickListener);
    }
    if ((onText3Click_OnClickListener == null) != (that.onText3Click_OnClickListener == null)) {
      object.setOnText3Click(onText3Click_OnClickListener);
    }
    if ((onClaimItNowClick_OnClickListener == null) != (that.onClaimItNowClick_OnClickListener == null)) {
      object.setOnClaimItNowClick(onClaimItNowClick_OnClickListener);
    }
    if (lineSetColor_Integer != null ? !lineSetColor_Integer.equals(that.lineSetColor_Integer) : that.lineSetColor_Integer != null) {
      object.lineSetColor(lineSetColor_Integer);
    }
    // Margins are pushed only on a value change. A value equal to the previous model's is left as
    // the view already holds it.
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    if ((onText2Click_OnClickListener == null) != (that.onText2Click_OnClickListener == null)) {
      object.setOnText2Click(onText2Click_OnClickListener);
    }
    if (claimItNowShow_Boolean != null ? !claimItNowShow_Boolean.equals(that.claimItNowShow_Boolean) : that.claimItNowShow_Boolean != null) {
      object.claimItNowShow(claimItNowShow_Boolean);
    }
    if (text1SetColor_Integer != null ? !text1SetColor_Integer.equals(that.text1SetColor_Integer) : that.text1SetColor_Integer != null) {
      object.text1SetColor(text1SetColor_Integer);
    }
    if (cancelAnytimeShow_Boolean != null ? !cancelAnytimeShow_Boolean.equals(that.cancelAnytimeShow_Boolean) : that.cancelAnytimeShow_Boolean != null) {
      object.cancelAnytimeShow(cancelAnytimeShow_Boolean);
    }
    if (text3SetColor_Integer != null ? !text3SetColor_Integer.equals(that.text3SetColor_Integer) : that.text3SetColor_Integer != null) {
      object.text3SetColor(text3SetColor_Integer);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (text2SetColor_Integer != null ? !text2SetColor_Integer.equals(that.text2SetColor_Integer) : that.text2SetColor_Integer != null) {
      object.text2SetColor(text2SetColor_Integer);
    }
    if (marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
  }

  /**
   * Creates the view from the parent's context rather than inflating a layout.
   */
  @Override
  public SItemVIPBottomDialogView buildView(ViewGroup parent) {
    SItemVIPBottomDialogView v = new SItemVIPBottomDialogView(parent.getContext());
    // Fills the parent's width with content height. MarginLayoutParams is the type the params take
    // here.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind: pushes every prop, nulls and 0 margins included, so nothing from an earlier model
   * stays on the view.
   */
  @Override
  public void bind(SItemVIPBottomDialogView object) {
    // Runs the base bind first, then every setter in the same order as the partial bind.
    super.bind(object);
    object.text2Set(text2Set_String);
    object.text3Set(text3Set_String);
    object.text1Set(text1Set_String);
    object.setOnText1Click(onText1Click_OnClickListener);
    object.setOnText3Click(onText3Click_OnClickListener);
    object.setOnClaimItNowClick(onClaimItNowClick_OnClickListener);
    object.lineSetColor(lineSetColor_Integer);
    object.marginLeft(marginLeft_Int);
    object.marginRight(marginRight_Int);
    object.setOnText2Click(onText2Click_OnClickListener);
    object.claimItNowShow(claimItNowShow_Boolean);
    object.text1SetColor(text1SetColor_Integer);
    object.cancelAnytimeShow(cancelAnytimeShow_Boolean);
    object.text3SetColor(text3SetColor_Integer);
    object.marginBottom(marginBottom_Int);
    object.text2SetColor(text2SetColor_Integer);
    object.marginTop(marginTop_Int);
  }

  /**
   * Used when the view leaves this model, before it is reused for another.
   */
  @Override
  public void unbind(SItemVIPBottomDialogView object) {
    super.unbind(object);
    // The unbound listener is called before the click handlers are cleared, so it sees the view as
    // it was bound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the four click handlers are cleared; texts, colours, flags and margins stay until the
    // next bind overwrites them.
    object.setOnText1Click(null);
    object.setOnText2Click(null);
    object.setOnText3Click(null);
    object.setOnClaimItNowClick(null);
  }

  /**
   * Returns the full span count, so in a grid the row always takes a whole line.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    return spanCount;
  }

  /**
   * Throws UnsupportedOperationException for any layout id, since the view is created in code.
   */
  @Override
  public SItemVIPBottomDialogViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Each setter calls onMutation() before writing, so Epoxy's validation can flag a change made
   * after the model was added, then returns this for chaining.
   */
  @Override
  public SItemVIPBottomDialogViewModel_ text1Set(@Nullable String text1Set) {
    onMutation();
    this.text1Set_String = text1Set;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ lineSetColor(@Nullable Integer lineSetColor) {
    onMutation();
    this.lineSetColor_Integer = lineSetColor;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ text2Set(@Nullable String text2Set) {
    onMutation();
    this.text2Set_String = text2Set;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ text3Set(@Nullable String text3Set) {
    onMutation();
    this.text3Set_String = text3Set;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ text1SetColor(@Nullable Integer text1SetColor) {
    onMutation();
    this.text1SetColor_Integer = text1SetColor;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ text2SetColor(@Nullable Integer text2SetColor) {
    onMutation();
    this.text2SetColor_Integer = text2SetColor;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ text3SetColor(@Nullable Integer text3SetColor) {
    onMutation();
    this.text3SetColor_Integer = text3SetColor;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ cancelAnytimeShow(@Nullable Boolean cancelAnytimeShow) {
    onMutation();
    this.cancelAnytimeShow_Boolean = cancelAnytimeShow;
    return this;
  }

  /**
   * Returns the stored flag as is, which may be null when it was never set or was reset.
   */
  @Nullable
  public Boolean cancelAnytimeShow() {
    return cancelAnytimeShow_Boolean;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ claimItNowShow(@Nullable Boolean claimItNowShow) {
    onMutation();
    this.claimItNowShow_Boolean = claimItNowShow;
    return this;
  }

  @Nullable
  public Boolean claimItNowShow() {
    return claimItNowShow_Boolean;
  }

  /**
   * Returns 0 until marginLeft(int) is called or after reset.
   */
  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  public int marginBottom() {
    return marginBottom_Int;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  /**
   * A model-aware listener is wrapped into a View.OnClickListener. A null listener stays null, so
   * equals, hashCode and the diff bind see the handler as absent.
   */
  @Override
  public SItemVIPBottomDialogViewModel_ onText1Click(
      @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    if (listener == null) {
      this.onText1Click_OnClickListener = null;
    } else {
      this.onText1Click_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the plain listener directly without wrapping. It overwrites whatever either
   * onText1Click overload set before.
   */
  @Override
  public SItemVIPBottomDialogViewModel_ onText1Click(
      @Nullable View.OnClickListener onText1Click) {
    onMutation();
    this.onText1Click_OnClickListener = onText1Click;
    return this;
  }

  /**
   * Returns the stored handler: the wrapper when a model click listener was given, otherwise the
   * plain listener or null.
   */
  @Nullable
  public View.OnClickListener onText1Click() {
    return onText1Click_OnClickListener;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onText2Click(
      @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    if (listener == null) {
      this.onText2Click_OnClickListener = null;
    } else {
      this.onText2Click_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onText2Click(
      @Nullable View.OnClickListener onText2Click) {
    onMutation();
    this.onText2Click_OnClickListener = onText2Click;
    return this;
  }

  @Nullable
  public View.OnClickListener onText2Click() {
    return onText2Click_OnClickListener;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onText3Click(
      @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    if (listener == null) {
      this.onText3Click_OnClickListener = null;
    } else {
      this.onText3Click_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onText3Click(
      @Nullable View.OnClickListener onText3Click) {
    onMutation();
    this.onText3Click_OnClickListener = onText3Click;
    return this;
  }

  @Nullable
  public View.OnClickListener onText3Click() {
    return onText3Click_OnClickListener;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onClaimItNowClick(
      @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    if (listener == null) {
      this.onClaimItNowClick_OnClickListener = null;
    } else {
      this.onClaimItNowClick_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onClaimItNowClick(
      @Nullable View.OnClickListener onClaimItNowClick) {
    onMutation();
    this.onClaimItNowClick_OnClickListener = onClaimItNowClick;
    return this;
  }

  @Nullable
  public View.OnClickListener onClaimItNowClick() {
    return onClaimItNowClick_OnClickListener;
  }

  /**
   * Each id overload hands the key to the base model and returns this typed as the subclass, so
   * the chain keeps this class's setters.
   */
  @Override
  public SItemVIPBottomDialogViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Visibility calls delegate to the base model and return this for chaining.
   */
  @Override
  public SItemVIPBottomDialogViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * Stored only. It is called from handlePostBind after the view's props are set.
   */
  @Override
  public SItemVIPBottomDialogViewModel_ onBind(
      OnModelBoundListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onUnbind(
      OnModelUnboundListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVIPBottomDialogViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns every field to its declared default, with nulls and 0 margins, before the base reset.
   * The model then equals a freshly built one with the same base state. Unlike the setters, it
   * does not call onMutation().
   */
  @Override
  public SItemVIPBottomDialogViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.text1Set_String = null;
    this.lineSetColor_Integer = null;
    this.text2Set_String = null;
    this.text3Set_String = null;
    this.text1SetColor_Integer = null;
    this.text2SetColor_Integer = null;
    this.text3SetColor_Integer = null;
    this.cancelAnytimeShow_Boolean = null;
    this.claimItNowShow_Boolean = null;
    this.marginLeft_Int = 0;
    this.marginTop_Int = 0;
    this.marginRight_Int = 0;
    this.marginBottom_Int = 0;
    this.onText1Click_OnClickListener = null;
    this.onText2Click_OnClickListener = null;
    this.onText3Click_OnClickListener = null;
    this.onClaimItNowClick_OnClickListener = null;
    // Called last, after this class's fields are cleared.
    super.reset();
    return this;
  }

  /**
   * Throws UnsupportedOperationException whenever called, since there is no layout resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 in place of a layout id, since getDefaultLayout cannot supply one.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * The stored listener gets the visibility figures first, then the base model handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemVIPBottomDialogView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * The stored listener is told about the new state first, then the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SItemVIPBottomDialogView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Runs after the props have been set. The bound listener gets this model, the view and its
   * adapter position.
   */
  @Override
  public void handlePostBind(final SItemVIPBottomDialogView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that changes the model is reported with
    // this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, once every setter from bind and the bound listener has run.
    object.useProps();
  }

  /**
   * Checks before binding that the model was not changed after being added to the controller.
   * Nothing else happens before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemVIPBottomDialogView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
