/*
 * Holds the display state for one SMineTopView row in an Epoxy list and copies it onto that view.
 * Callers chain the setters, each of which calls onMutation first, so Epoxy can detect changes
 * made after the model was added to a controller. The controller compares models with equals and
 * hashCode to find changes, buildView creates the view in code, and bind pushes every field to it.
 * When the previous model is of this class, the two-argument bind pushes only the fields that
 * differ. After binding, handlePostBind calls the view's clickListener and useProps methods, and
 * unbind passes null to the view's setClickListener.
 */
package com.taltenia.ui.mine;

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

public class SMineTopViewModel_ extends EpoxyModel<SMineTopView> implements GeneratedModel<SMineTopView>, SMineTopViewModelBuilder {
  /**
   * Optional lifecycle callbacks; only whether each one is set takes part in equals and hashCode,
   * so swapping one non-null listener for another does not count as a change.
   */
  private OnModelBoundListener<SMineTopViewModel_, SMineTopView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SMineTopViewModel_, SMineTopView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SMineTopViewModel_, SMineTopView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SMineTopViewModel_, SMineTopView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The nullable text and flag fields stay null until set and go back to null in reset; a null and
   * a non-null value count as different in equals.
   */
  @Nullable
  private String userName_String = null;

  @Nullable
  private String userId_String = null;

  @Nullable
  private String userAvatar_String = null;

  @Nullable
  private Boolean isBind_Boolean = null;

  /**
   * Stored and passed to the view as given, with no range check; defaults to 0 and is set back to
   * 0 by reset.
   */
  private int vipVisibility_Int = 0;

  private boolean showBadge_Boolean = false;

  /**
   * Compared only by whether it is null, in equals, hashCode and the diffing bind, so replacing
   * one non-null listener with another is not pushed to a reused view by that bind.
   */
  @Nullable
  private SBaseListener<Integer> clickListener_SBaseListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    // Super registers the model first; addWithDebugValidation then runs Epoxy's add-time checks,
    // which the validateStateHasNotChangedSinceAdded calls in the bind hooks later rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SMineTopViewModel_)) return false;
    // Super compares the base model state, such as the id, before any field here is checked.
    if (!super.equals(o)) return false;
    SMineTopViewModel_ that = (SMineTopViewModel_) o;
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
    // Strings and the Boolean are compared by value with null handled on both sides, so two nulls
    // are equal.
    if (userName_String != null ? !userName_String.equals(that.userName_String) : that.userName_String != null) {
      return false;
    }
    if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
      return false;
    }
    if (userAvatar_String != null ? !userAvatar_String.equals(that.userAvatar_String) : that.userAvatar_String != null) {
      return false;
    }
    if (isBind_Boolean != null ? !isBind_Boolean.equals(that.isBind_Boolean) : that.isBind_Boolean != null) {
      return false;
    }
    if (vipVisibility_Int != that.vipVisibility_Int) {
      return false;
    }
    if (showBadge_Boolean != that.showBadge_Boolean) {
      return false;
    }
    if ((clickListener_SBaseListener == null) != (that.clickListener_SBaseListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field using the usual 31-multiplier fold, so models equal by equals
    // hash the same; listener fields add only 1 or 0. Example: a vipVisibility of 8 adds 8 at its
    // step and is then multiplied by 31 twice more by the following two steps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userName_String != null ? userName_String.hashCode() : 0);
    result = 31 * result + (userId_String != null ? userId_String.hashCode() : 0);
    result = 31 * result + (userAvatar_String != null ? userAvatar_String.hashCode() : 0);
    result = 31 * result + (isBind_Boolean != null ? isBind_Boolean.hashCode() : 0);
    result = 31 * result + vipVisibility_Int;
    result = 31 * result + (showBadge_Boolean ? 1 : 0);
    result = 31 * result + (clickListener_SBaseListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data fields and the click listener, but not the four lifecycle listeners, then
    // appends the base model's own text.
    return "SMineTopViewModel_{"
        + "userName_String=" + userName_String
        + ", userId_String=" + userId_String
        + ", userAvatar_String=" + userAvatar_String
        + ", isBind_Boolean=" + isBind_Boolean
        + ", vipVisibility_Int=" + vipVisibility_Int
        + ", showBadge_Boolean=" + showBadge_Boolean
        + ", clickListener_SBaseListener=" + clickListener_SBaseListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final SMineTopView view,
      final int position) {
    // Fails with this message if the model's state no longer matches what it was when added, which
    // catches setters called after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SMineTopView view, final int position) {
    // The bound listener runs before the check below, so a listener that changes this model is
    // also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // These view calls come after bind has set every property, so the view can act on the full set
    // of values at once.
    view.clickListener();
    view.useProps();
  }

  @Override
  public SMineTopViewModel_ clickListener(
      @Nullable SBaseListener<Integer> clickListener) {
    // Every setter follows this pattern: onMutation before the assignment, then return this so
    // calls can be chained.
    onMutation();
    this.clickListener_SBaseListener = clickListener;
    return this;
  }

  @Nullable
  public SBaseListener<Integer> clickListener() {
    return clickListener_SBaseListener;
  }

  @Override
  public SMineTopViewModel_ isBind(@Nullable Boolean isBind) {
    onMutation();
    this.isBind_Boolean = isBind;
    return this;
  }

  @Nullable
  public Boolean isBind() {
    return isBind_Boolean;
  }

  @Override
  public SMineTopViewModel_ userAvatar(@Nullable String userAvatar) {
    onMutation();
    this.userAvatar_String = userAvatar;
    return this;
  }

  @Nullable
  public String userAvatar() {
    return userAvatar_String;
  }

  @Override
  public SMineTopViewModel_ vipVisibility(int vipVisibility) {
    onMutation();
    this.vipVisibility_Int = vipVisibility;
    return this;
  }

  public int vipVisibility() {
    return vipVisibility_Int;
  }

  @Override
  public SMineTopViewModel_ showBadge(boolean showBadge) {
    onMutation();
    this.showBadge_Boolean = showBadge;
    return this;
  }

  public boolean showBadge() {
    return showBadge_Boolean;
  }

  @Override
  public SMineTopViewModel_ userName(@Nullable String userName) {
    onMutation();
    this.userName_String = userName;
    return this;
  }

  @Nullable
  public String userName() {
    return userName_String;
  }

  @Override
  public SMineTopViewModel_ userId(@Nullable String userId) {
    onMutation();
    this.userId_String = userId;
    return this;
  }

  @Nullable
  public String userId() {
    return userId_String;
  }

  @Override
  public SMineTopViewModel_ onBind(
      OnModelBoundListener<SMineTopViewModel_, SMineTopView> onModelBoundListener) {
    // The four lifecycle-listener setters also call onMutation, since whether a listener is set
    // affects equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SMineTopViewModel_ onUnbind(
      OnModelUnboundListener<SMineTopViewModel_, SMineTopView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SMineTopViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SMineTopViewModel_, SMineTopView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SMineTopViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SMineTopViewModel_, SMineTopView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SMineTopView view) {
    // The model's own listener is told first, then the base class handles the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SMineTopView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SMineTopViewModel_ reset() {
    // Clears every field back to its declared default before the base reset, so a reused model
    // carries nothing from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    userName_String = null;
    userId_String = null;
    userAvatar_String = null;
    isBind_Boolean = null;
    vipVisibility_Int = 0;
    showBadge_Boolean = false;
    clickListener_SBaseListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SMineTopView view) {
    // After the unbind listener runs, the click listener is cleared on the view so a recycled view
    // does not keep this model's callback.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setClickListener(null);
  }

  @Override
  public SMineTopViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SMineTopViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SMineTopViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SMineTopViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in code by buildView, so there is no layout resource to set or return.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SMineTopViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid; with a span count of 3 this returns 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returning 0 leaves Epoxy to derive the view type from the model class, as there is no layout
    // resource to use.
    return 0;
  }

  @Override
  public SMineTopView buildView(ViewGroup parent) {
    // Full parent width and content height; margin-capable params so margins can be applied to the
    // row later.
    SMineTopView v = new SMineTopView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(
      SMineTopView view) {
    // Full bind: every field is pushed to the view whatever the view held before.
    super.bind(view);
    view.setClickListener(clickListener_SBaseListener);
    view.isBind(isBind_Boolean);
    view.userAvatar(userAvatar_String);
    view.vipVisibility(vipVisibility_Int);
    view.showBadge(showBadge_Boolean);
    view.userName(userName_String);
    view.userId(userId_String);
  }

  @Override
  public void bind(final SMineTopView view, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so it falls back
    // to the full bind.
    if (!(previousModel instanceof SMineTopViewModel_)) {
      bind(view);
      return;
    }
    SMineTopViewModel_ that = (SMineTopViewModel_) previousModel;
    super.bind(view);

    // The click listener is only pushed when it flips between set and unset, matching how equals
    // treats it.
    if ((clickListener_SBaseListener == null) != (that.clickListener_SBaseListener == null)) {
      view.setClickListener(clickListener_SBaseListener);
    }
    // Example: previous isBind TRUE, current null, so the values differ and view.isBind(null) is
    // called; if both were TRUE the call is skipped.
    if (isBind_Boolean != null ? !isBind_Boolean.equals(that.isBind_Boolean) : that.isBind_Boolean != null) {
      view.isBind(isBind_Boolean);
    }
    if (userAvatar_String != null ? !userAvatar_String.equals(that.userAvatar_String) : that.userAvatar_String != null) {
      view.userAvatar(userAvatar_String);
    }
    if (vipVisibility_Int != that.vipVisibility_Int) {
      view.vipVisibility(vipVisibility_Int);
    }
    if (showBadge_Boolean != that.showBadge_Boolean) {
      view.showBadge(showBadge_Boolean);
    }
    if (userName_String != null ? !userName_String.equals(that.userName_String) : that.userName_String != null) {
      view.userName(userName_String);
    }
    if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
      view.userId(userId_String);
    }
  }

  /**
   * Each id overload passes the key to the base class and returns this so the call can be chained.
   */
  @Override
  public SMineTopViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SMineTopViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SMineTopViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SMineTopViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SMineTopViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SMineTopViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
