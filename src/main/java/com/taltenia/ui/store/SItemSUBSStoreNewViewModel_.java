/*
 * Holds the display values for one SItemSUBSStoreNewView row in an Epoxy list and pushes them onto
 * that view when the list binds it. Callers set values through chained setters, each of which
 * calls onMutation before writing, and then add the model to an EpoxyController; from then on the
 * values are expected to stay fixed, and the pre-bind and post-bind hooks check this. Epoxy builds
 * the view in code through buildView. It then calls bind either alone, writing every value, or
 * with the previous model, writing only the values that differ. Last, handlePostBind asks the view
 * to apply them through useProps. equals and hashCode cover every value field but only the
 * presence of each listener, and the list diff uses them to decide whether a row must be rebound.
 */
package com.taltenia.ui.store;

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
 * Every setter, and every override of a base setter, returns this, so calls can be chained in any
 * order before the model is added.
 */
public class SItemSUBSStoreNewViewModel_ extends EpoxyModel<SItemSUBSStoreNewView> implements GeneratedModel<SItemSUBSStoreNewView>, SItemSUBSStoreNewViewModelBuilder {
    /**
     * Optional callbacks for bind, unbind and visibility events; each stays null until set and is
     * invoked only when non-null.
     */
    private OnModelBoundListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Value fields start at Java defaults or null, and reset restores exactly these starting
     * values.
     */
    private int itemCycle_Int = 0;
    @Nullable
    private String titleDesc_String = null;
    @Nullable
    private String curtPrice_String = null;
    @Nullable
    private String curtPriceOld_String = null;
    @Nullable
    private String weekPrice_String = null;
    @Nullable
    private String rightBadge_String = null;
    private boolean showFingerView_Boolean = false;
    /**
     * A Boolean rather than a boolean, so it has three states: null, true and false; equals and
     * bind treat null as different from false.
     */
    @Nullable
    private Boolean isItemSelect_Boolean = null;
    private int width_Int = 0;
    private int height_Int = 0;
    private int marginLeft_Int = 0;
    private int marginRight_Int = 0;
    private int marginTop_Int = 0;
    private int marginBottom_Int = 0;
    /**
     * Holds either a plain listener or a WrappedEpoxyModelClickListener built from a model click
     * listener; only whether it is null takes part in equals and hashCode.
     */
    @Nullable
    private View.OnClickListener onSubscriptionClick_OnClickListener = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Adds the model first, then calls the base addWithDebugValidation so the base class can
        // record the state that the later validation checks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SItemSUBSStoreNewViewModel_)) return false;
        // The base comparison covers the base class's own fields; field-by-field checks follow
        // only if it passes.
        if (!super.equals(o)) return false;
        SItemSUBSStoreNewViewModel_ that = (SItemSUBSStoreNewViewModel_) o;
        // Listeners are compared only by whether each is null. A model holding one non-null
        // listener therefore equals a model holding a different non-null one, so lambdas recreated
        // on every build do not by themselves mark the row as changed.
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
        if (itemCycle_Int != that.itemCycle_Int) return false;
        // Null-safe comparison: two nulls match, a null and a non-null differ, and otherwise
        // String.equals decides; the other nullable fields below follow the same pattern.
        if (titleDesc_String != null ? !titleDesc_String.equals(that.titleDesc_String) : that.titleDesc_String != null) return false;
        if (curtPrice_String != null ? !curtPrice_String.equals(that.curtPrice_String) : that.curtPrice_String != null) return false;
        if (curtPriceOld_String != null ? !curtPriceOld_String.equals(that.curtPriceOld_String) : that.curtPriceOld_String != null) return false;
        if (weekPrice_String != null ? !weekPrice_String.equals(that.weekPrice_String) : that.weekPrice_String != null) return false;
        if (rightBadge_String != null ? !rightBadge_String.equals(that.rightBadge_String) : that.rightBadge_String != null) return false;
        if (showFingerView_Boolean != that.showFingerView_Boolean) return false;
        if (isItemSelect_Boolean != null ? !isItemSelect_Boolean.equals(that.isItemSelect_Boolean) : that.isItemSelect_Boolean != null) return false;
        if (width_Int != that.width_Int) return false;
        if (height_Int != that.height_Int) return false;
        if (marginLeft_Int != that.marginLeft_Int) return false;
        if (marginRight_Int != that.marginRight_Int) return false;
        if (marginTop_Int != that.marginTop_Int) return false;
        if (marginBottom_Int != that.marginBottom_Int) return false;
        // Same presence-only rule as the event listeners, so swapping one click handler for
        // another keeps the models equal.
        if ((onSubscriptionClick_OnClickListener == null) != (that.onSubscriptionClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order as equals with the usual multiply-by-31 step, so equal
        // models always hash equally. Listener fields add 1 when set and 0 when not. For example,
        // if result is 5 before the bound-listener step and that listener is set, it becomes 31 *
        // 5 + 1 = 156. Int overflow simply wraps, which is harmless for a hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + itemCycle_Int;
        result = 31 * result + (titleDesc_String != null ? titleDesc_String.hashCode() : 0);
        result = 31 * result + (curtPrice_String != null ? curtPrice_String.hashCode() : 0);
        result = 31 * result + (curtPriceOld_String != null ? curtPriceOld_String.hashCode() : 0);
        result = 31 * result + (weekPrice_String != null ? weekPrice_String.hashCode() : 0);
        result = 31 * result + (rightBadge_String != null ? rightBadge_String.hashCode() : 0);
        result = 31 * result + (showFingerView_Boolean ? 1 : 0);
        result = 31 * result + (isItemSelect_Boolean != null ? isItemSelect_Boolean.hashCode() : 0);
        result = 31 * result + width_Int;
        result = 31 * result + height_Int;
        result = 31 * result + marginLeft_Int;
        result = 31 * result + marginRight_Int;
        result = 31 * result + marginTop_Int;
        result = 31 * result + marginBottom_Int;
        result = 31 * result + (onSubscriptionClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every value field and the click listener, but not the four event listeners, then
        // appends the base class's text.
        return "SItemSUBSStoreNewViewModel_{" +
                "itemCycle_Int=" + itemCycle_Int +
                ", titleDesc_String=" + titleDesc_String +
                ", curtPrice_String=" + curtPrice_String +
                ", curtPriceOld_String=" + curtPriceOld_String +
                ", weekPrice_String=" + weekPrice_String +
                ", rightBadge_String=" + rightBadge_String +
                ", showFingerView_Boolean=" + showFingerView_Boolean +
                ", isItemSelect_Boolean=" + isItemSelect_Boolean +
                ", width_Int=" + width_Int +
                ", height_Int=" + height_Int +
                ", marginLeft_Int=" + marginLeft_Int +
                ", marginRight_Int=" + marginRight_Int +
                ", marginTop_Int=" + marginTop_Int +
                ", marginBottom_Int=" + marginBottom_Int +
                ", onSubscriptionClick_OnClickListener=" + onSubscriptionClick_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public SItemSUBSStoreNewView buildView(ViewGroup parent) {
        // Creates the view in code from the parent's context. The layout params take the full
        // parent width and wrap the height, and the MarginLayoutParams type carries margin fields
        // that a plain LayoutParams lacks.
        SItemSUBSStoreNewView v = new SItemSUBSStoreNewView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    public SItemSUBSStoreNewViewModel_ curtPrice(@Nullable String curtPrice) {
        // As in every setter here, onMutation runs before the write so the base class can object
        // when a model that was already added to a controller is changed.
        onMutation();
        this.curtPrice_String = curtPrice;
        return this;
    }

    @Nullable
    public String curtPrice() {
        return curtPrice_String;
    }

    public SItemSUBSStoreNewViewModel_ curtPriceOld(@Nullable String curtPriceOld) {
        onMutation();
        this.curtPriceOld_String = curtPriceOld;
        return this;
    }

    @Nullable
    public String curtPriceOld() {
        return curtPriceOld_String;
    }

    @Override
    public void handlePostBind(final SItemSUBSStoreNewView object, int position) {
        // Runs after bind, in this order: the bound listener, then the state check, then useProps.
        // Because the check follows the listener, a listener that changes the model is caught
        // before the view applies any values.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called after every bind, full or partial, so the view can apply whatever its setters
        // received during bind.
        object.useProps();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SItemSUBSStoreNewView object,
            final int position) {
        // Catches changes made after the model was added to the controller but before it is bound;
        // the holder is not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SItemSUBSStoreNewViewModel_ height(int height) {
        onMutation();
        this.height_Int = height;
        return this;
    }

    public int height() {
        return height_Int;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ hide() {
        // Overridden only to narrow the return type so hide stays usable in a setter chain; show
        // and show(boolean) below do the same.
        super.hide();
        return this;
    }

    public SItemSUBSStoreNewViewModel_ isItemSelect(@Nullable Boolean isItemSelect) {
        // Null is stored as given, which is a distinct state from false for both equals and bind.
        onMutation();
        this.isItemSelect_Boolean = isItemSelect;
        return this;
    }

    @Nullable
    public Boolean isItemSelect() {
        return isItemSelect_Boolean;
    }

    public SItemSUBSStoreNewViewModel_ itemCycle(int itemCycle) {
        onMutation();
        this.itemCycle_Int = itemCycle;
        return this;
    }

    public int itemCycle() {
        return itemCycle_Int;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ layout(@LayoutRes int layoutRes) {
        // Always throws, because the view comes from buildView rather than a layout resource, so
        // callers must not use layout on this model.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public SItemSUBSStoreNewViewModel_ marginBottom(int marginBottom) {
        onMutation();
        this.marginBottom_Int = marginBottom;
        return this;
    }

    public int marginBottom() {
        return marginBottom_Int;
    }

    public SItemSUBSStoreNewViewModel_ marginLeft(int marginLeft) {
        onMutation();
        this.marginLeft_Int = marginLeft;
        return this;
    }

    public int marginLeft() {
        return marginLeft_Int;
    }

    public SItemSUBSStoreNewViewModel_ marginRight(int marginRight) {
        onMutation();
        this.marginRight_Int = marginRight;
        return this;
    }

    public int marginRight() {
        return marginRight_Int;
    }

    public SItemSUBSStoreNewViewModel_ marginTop(int marginTop) {
        onMutation();
        this.marginTop_Int = marginTop;
        return this;
    }

    public int marginTop() {
        return marginTop_Int;
    }

    public SItemSUBSStoreNewViewModel_ onBind(OnModelBoundListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> listener) {
        // Setting or clearing this listener changes equality only when it switches between null
        // and non-null.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ onUnbind(OnModelUnboundListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ reset() {
        // Clears every field, all listeners included, back to its declared starting value before
        // the base class resets its own state. onMutation is not called here.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        itemCycle_Int = 0;
        titleDesc_String = null;
        curtPrice_String = null;
        curtPriceOld_String = null;
        weekPrice_String = null;
        rightBadge_String = null;
        showFingerView_Boolean = false;
        isItemSelect_Boolean = null;
        width_Int = 0;
        height_Int = 0;
        marginLeft_Int = 0;
        marginRight_Int = 0;
        marginTop_Int = 0;
        marginBottom_Int = 0;
        onSubscriptionClick_OnClickListener = null;
        super.reset();
        return this;
    }

    public SItemSUBSStoreNewViewModel_ rightBadge(@Nullable String rightBadge) {
        onMutation();
        this.rightBadge_String = rightBadge;
        return this;
    }

    @Nullable
    public String rightBadge() {
        return rightBadge_String;
    }

    public SItemSUBSStoreNewViewModel_ showFingerView(boolean showFingerView) {
        // Primitive boolean, so unlike isItemSelect it has no null state and defaults to false.
        onMutation();
        this.showFingerView_Boolean = showFingerView;
        return this;
    }

    public boolean showFingerView() {
        return showFingerView_Boolean;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public SItemSUBSStoreNewViewModel_ titleDesc(@Nullable String titleDesc) {
        onMutation();
        this.titleDesc_String = titleDesc;
        return this;
    }

    @Nullable
    public String titleDesc() {
        return titleDesc_String;
    }

    @Override
    public void unbind(SItemSUBSStoreNewView object) {
        // Calls the base unbind, notifies the unbound listener, and then clears the view's
        // subscription click listener so the detached view does not keep this row's handler.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setOnSubscriptionClick(null);
    }

    public SItemSUBSStoreNewViewModel_ weekPrice(@Nullable String weekPrice) {
        onMutation();
        this.weekPrice_String = weekPrice;
        return this;
    }

    @Nullable
    public String weekPrice() {
        return weekPrice_String;
    }

    public SItemSUBSStoreNewViewModel_ width(int width) {
        onMutation();
        this.width_Int = width;
        return this;
    }

    public int width() {
        return width_Int;
    }

    @Override
    public void bind(SItemSUBSStoreNewView object) {
        super.bind(object);
        object.curtPrice(curtPrice_String);
        object.titleDesc(titleDesc_String);
        object.itemCycle(itemCycle_Int);
        object.setOnSubscriptionClick(onSubscriptionClick_OnClickListener);
        object.rightBadge(rightBadge_String);
        object.showFingerView(showFingerView_Boolean);
        object.marginLeft(marginLeft_Int);
        object.curtPriceOld(curtPriceOld_String);
        object.marginRight(marginRight_Int);
        object.isItemSelect(isItemSelect_Boolean);
        object.width(width_Int);
        object.marginBottom(marginBottom_Int);
        object.weekPrice(weekPrice_String);
        object.marginTop(marginTop_Int);
        object.height(height_Int);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(SItemSUBSStoreNewView object, EpoxyModel previousModel) {
        // Falls back to the full bind when there is nothing of the same class to compare against;
        // instanceof is false for null, so a null previous model takes this path too.
        if (!(previousModel instanceof SItemSUBSStoreNewViewModel_)) {
            bind(object);
            return;
        }
        SItemSUBSStoreNewViewModel_ that = (SItemSUBSStoreNewViewModel_) previousModel;
        // From here on, only values that differ from the previous model are pushed, and the view
        // keeps the rest as the earlier bind left them. For example, if only height changed from
        // 100 to 120, the only setter called is height(120).
        super.bind(object);
        if (curtPrice_String != null ? !curtPrice_String.equals(that.curtPrice_String) : that.curtPrice_String != null) {
            object.curtPrice(curtPrice_String);
        }
        if (titleDesc_String != null ? !titleDesc_String.equals(that.titleDesc_String) : that.titleDesc_String != null) {
            object.titleDesc(titleDesc_String);
        }
        if (itemCycle_Int != that.itemCycle_Int) {
            object.itemCycle(itemCycle_Int);
        }
        // The click listener is set again only when one side is null and the other is not; when
        // both are non-null, the view keeps the listener that an earlier bind gave it.
        if ((onSubscriptionClick_OnClickListener == null) != (that.onSubscriptionClick_OnClickListener == null)) {
            object.setOnSubscriptionClick(onSubscriptionClick_OnClickListener);
        }
        if (rightBadge_String != null ? !rightBadge_String.equals(that.rightBadge_String) : that.rightBadge_String != null) {
            object.rightBadge(rightBadge_String);
        }
        if (showFingerView_Boolean != that.showFingerView_Boolean) {
            object.showFingerView(showFingerView_Boolean);
        }
        if (marginLeft_Int != that.marginLeft_Int) {
            object.marginLeft(marginLeft_Int);
        }
        if (curtPriceOld_String != null ? !curtPriceOld_String.equals(that.curtPriceOld_String) : that.curtPriceOld_String != null) {
            object.curtPriceOld(curtPriceOld_String);
        }
        if (marginRight_Int != that.marginRight_Int) {
            object.marginRight(marginRight_Int);
        }
        if (isItemSelect_Boolean != null ? !isItemSelect_Boolean.equals(that.isItemSelect_Boolean) : that.isItemSelect_Boolean != null) {
            object.isItemSelect(isItemSelect_Boolean);
        }
        if (width_Int != that.width_Int) {
            object.width(width_Int);
        }
        if (marginBottom_Int != that.marginBottom_Int) {
            object.marginBottom(marginBottom_Int);
        }
        if (weekPrice_String != null ? !weekPrice_String.equals(that.weekPrice_String) : that.weekPrice_String != null) {
            object.weekPrice(weekPrice_String);
        }
        if (marginTop_Int != that.marginTop_Int) {
            object.marginTop(marginTop_Int);
        }
        if (height_Int != that.height_Int) {
            object.height(height_Int);
        }
    }

    /**
     * Wraps a model click listener so it can be stored as a plain View.OnClickListener; null
     * clears the field instead. Each call makes a new wrapper, yet equality is unaffected because
     * only presence is compared.
     */
    public SItemSUBSStoreNewViewModel_ onSubscriptionClick(@Nullable OnModelClickListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> listener) {
        onMutation();
        if (listener == null) {
            this.onSubscriptionClick_OnClickListener = null;
        } else {
            this.onSubscriptionClick_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    /**
     * Stores the plain listener exactly as given; null removes it, and the next bind passes null
     * on to the view.
     */
    public SItemSUBSStoreNewViewModel_ onSubscriptionClick(@Nullable View.OnClickListener onSubscriptionClick) {
        onMutation();
        this.onSubscriptionClick_OnClickListener = onSubscriptionClick;
        return this;
    }

    @Nullable
    public View.OnClickListener onSubscriptionClick() {
        return onSubscriptionClick_OnClickListener;
    }

    public SItemSUBSStoreNewViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int heightVisible, int widthVisible, SItemSUBSStoreNewView object) {
        // Forwards the four visibility values, this model and the view to the listener, if one is
        // set, before the base handler runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, object);
    }

    public SItemSUBSStoreNewViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onVisibilityStateChanged(int visibilityState, SItemSUBSStoreNewView object) {
        // Same order as above: the optional listener first, then the base handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Always takes the whole span count, so in a grid of 3 spans the row is 3 wide and sits
        // alone on its line; position and itemCount are ignored.
        return spanCount;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        // Forwards to the base class and returns this for chaining; getSpanSize above does not
        // consult the callback.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SItemSUBSStoreNewViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws for the same reason as layout: no layout resource exists for this view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // A constant 0 for every instance; no layout id is involved, since getDefaultLayout
        // throws.
        return 0;
    }
}
