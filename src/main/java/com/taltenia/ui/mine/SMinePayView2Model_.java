/*
 * Describes one list item for an Epoxy controller: coin text, four margins and two click
 * listeners, all pushed onto an SMinePayView2 that is created in code. Every setter calls
 * onMutation before storing its value and returns the model so calls can be chained. equals and
 * hashCode compare values but compare listeners only by whether they are set, and the controller's
 * diffing relies on that comparison. bind writes every property, while the two-argument bind
 * writes only what differs from the previous model. handlePostBind then calls useProps, and unbind
 * clears both click listeners on the view.
 */
package com.taltenia.ui.mine;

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

public class SMinePayView2Model_ extends EpoxyModel<SMinePayView2> implements GeneratedModel<SMinePayView2>, SMinePayView2ModelBuilder {
    /**
     * These four lifecycle callbacks are optional. equals and hashCode look only at whether each
     * one is null, and reset clears all of them.
     */
    private OnModelBoundListener<SMinePayView2Model_, SMinePayView2> onModelBoundListener;
    private OnModelUnboundListener<SMinePayView2Model_, SMinePayView2> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<SMinePayView2Model_, SMinePayView2> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SMinePayView2Model_, SMinePayView2> onModelVisibilityChangedListener;
    /**
     * The text is handed to the view's coins method. It starts as null and is compared with
     * null-safe equality in equals and in the two-argument bind.
     */
    @Nullable
    private String coins_String = null;
    /**
     * The margins are passed unchanged to the view's margin setters. All four start at 0, and
     * reset restores that value.
     */
    private int marginLeft_Int = 0;
    private int marginTop_Int = 0;
    private int marginRight_Int = 0;
    private int marginBottom_Int = 0;
    /**
     * This field holds either a plain listener or a wrapped model listener, depending on which
     * onUpgradeClick overload was called last.
     */
    @Nullable
    private View.OnClickListener onUpgradeClick_OnClickListener = null;
    @Nullable
    private View.OnClickListener clickListener_OnClickListener = null;

    public SMinePayView2Model_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first. addWithDebugValidation then gives handlePreBind and
        // handlePostBind a recorded state to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SMinePayView2Model_)) return false;
        if (!super.equals(o)) return false;
        SMinePayView2Model_ that = (SMinePayView2Model_) o;
        // Listeners count only by being set or unset. Two models with different non-null handlers
        // compare equal, so a new lambda alone does not mark the item as changed.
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

        if (coins_String != null) {
            if (!coins_String.equals(that.coins_String)) {
                return false;
            }
        } else if (that.coins_String != null) {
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

        if ((onUpgradeClick_OnClickListener == null) != (that.onUpgradeClick_OnClickListener == null)) {
            return false;
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // This mirrors equals so that equal models hash alike. Each listener adds 1 or 0, and each
        // margin adds its raw value, so marginLeft 8 versus 0 changes the result.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (coins_String != null ? coins_String.hashCode() : 0);
        result = 31 * result + marginLeft_Int;
        result = 31 * result + marginTop_Int;
        result = 31 * result + marginRight_Int;
        result = 31 * result + marginBottom_Int;
        result = 31 * result + (onUpgradeClick_OnClickListener != null ? 1 : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SMinePayView2Model_{" +
                "coins_String=" + coins_String +
                ", marginLeft_Int=" + marginLeft_Int +
                ", marginTop_Int=" + marginTop_Int +
                ", marginRight_Int=" + marginRight_Int +
                ", marginBottom_Int=" + marginBottom_Int +
                ", onUpgradeClick_OnClickListener=" + onUpgradeClick_OnClickListener +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public SMinePayView2 buildView(ViewGroup parent) {
        // The width matches the parent and the height wraps the content. MarginLayoutParams is a
        // params type that can carry margins.
        SMinePayView2 v = new SMinePayView2(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final SMinePayView2 object, int position) {
        // The bound listener runs first. The validation after it catches any change that listener
        // made to the model, and useProps runs last, after bind has set every property.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SMinePayView2 object,
                              final int position) {
        // This fails if the model was modified after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists, because buildView constructs the view directly. layout()
        // rejects resources for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always fills the whole row. In a 3-span grid it takes all 3 spans.
        return totalSpanCount;
    }

    @Override
    public SMinePayView2Model_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SMinePayView2Model_ coins(@Nullable String coins) {
        // onMutation comes before the assignment, so the base model can check the change before
        // any field moves.
        onMutation();
        this.coins_String = coins;
        return this;
    }

    public String coins() {
        return this.coins_String;
    }

    @Override
    public SMinePayView2Model_ marginLeft(int marginLeft) {
        onMutation();
        this.marginLeft_Int = marginLeft;
        return this;
    }

    public int marginLeft() {
        return this.marginLeft_Int;
    }

    @Override
    public SMinePayView2Model_ marginTop(int marginTop) {
        onMutation();
        this.marginTop_Int = marginTop;
        return this;
    }

    public int marginTop() {
        return this.marginTop_Int;
    }

    @Override
    public SMinePayView2Model_ marginRight(int marginRight) {
        onMutation();
        this.marginRight_Int = marginRight;
        return this;
    }

    public int marginRight() {
        return this.marginRight_Int;
    }

    @Override
    public SMinePayView2Model_ marginBottom(int marginBottom) {
        onMutation();
        this.marginBottom_Int = marginBottom;
        return this;
    }

    public int marginBottom() {
        return this.marginBottom_Int;
    }

    @Override
    public SMinePayView2Model_ onUpgradeClick(@Nullable View.OnClickListener onUpgradeClick) {
        onMutation();
        this.onUpgradeClick_OnClickListener = onUpgradeClick;
        return this;
    }

    public View.OnClickListener onUpgradeClick() {
        return this.onUpgradeClick_OnClickListener;
    }

    @Override
    public SMinePayView2Model_ onUpgradeClick(@Nullable OnModelClickListener<SMinePayView2Model_, SMinePayView2> onUpgradeClick) {
        onMutation();
        if (onUpgradeClick == null) {
            this.onUpgradeClick_OnClickListener = null;
        } else {
            this.onUpgradeClick_OnClickListener = new WrappedEpoxyModelClickListener<>(onUpgradeClick);
        }
        return this;
    }

    @Override
    public SMinePayView2Model_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return this.clickListener_OnClickListener;
    }

    @Override
    public SMinePayView2Model_ clickListener(@Nullable OnModelClickListener<SMinePayView2Model_, SMinePayView2> clickListener) {
        // The wrapping and null handling work the same way as in the model-aware onUpgradeClick
        // overload.
        onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public SMinePayView2Model_ onBind(OnModelBoundListener<SMinePayView2Model_, SMinePayView2> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    @Override
    public SMinePayView2Model_ onUnbind(OnModelUnboundListener<SMinePayView2Model_, SMinePayView2> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    @Override
    public SMinePayView2Model_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SMinePayView2Model_, SMinePayView2> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public SMinePayView2Model_ onVisibilityChanged(OnModelVisibilityChangedListener<SMinePayView2Model_, SMinePayView2> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SMinePayView2 object) {
        // The user's listener sees the event before the base class handles it.
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SMinePayView2 object) {
        // The same order applies here: the listener is called first, then the base class.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SMinePayView2Model_ reset() {
        // Every field goes back to the default it had at construction, and super.reset then clears
        // the base model's own state.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        coins_String = null;
        marginLeft_Int = 0;
        marginTop_Int = 0;
        marginRight_Int = 0;
        marginBottom_Int = 0;
        onUpgradeClick_OnClickListener = null;
        clickListener_OnClickListener = null;
        super.reset();
        return this;
    }


    @Override
    public void unbind(SMinePayView2 object) {
        super.unbind(object);
        // The unbound listener fires after the base unbind. Both click listeners are then cleared,
        // so a recycled view does not call this model's handlers.
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.setOnUpgradeClick(null);
        object.setClickListener(null);
    }

    @Override
    public void bind(SMinePayView2 object) {
        // Every stored property is written, including null listeners and zero margins, so the view
        // holds no leftover values from a previous bind.
        super.bind(object);
        object.marginRight(marginRight_Int);
        object.setClickListener(clickListener_OnClickListener);
        object.coins(coins_String);
        object.marginBottom(marginBottom_Int);
        object.marginTop(marginTop_Int);
        object.marginLeft(marginLeft_Int);
        object.setOnUpgradeClick(onUpgradeClick_OnClickListener);
    }

    @Override
    public void bind(SMinePayView2 object, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so a full bind is
        // done instead.
        if (!(previousModel instanceof SMinePayView2Model_)) {
            bind(object);
            return;
        }
        SMinePayView2Model_ that = (SMinePayView2Model_) previousModel;
        super.bind(object);
        if (marginRight_Int != that.marginRight_Int) {
            object.marginRight(marginRight_Int);
        }
        // A listener is pushed only when its presence changes. Replacing one non-null listener
        // with another leaves the view's earlier handler in place.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        // The text is rewritten only when it differs, with null-safe equality. For example, "10"
        // followed by "10" sends nothing, and "10" followed by null sends null.
        if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
            object.coins(coins_String);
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
        if ((onUpgradeClick_OnClickListener == null) != (that.onUpgradeClick_OnClickListener == null)) {
            object.setOnUpgradeClick(onUpgradeClick_OnClickListener);
        }
    }

    /**
     * The id overloads pass to the base model and return this model's own type so chaining keeps
     * access to its setters.
     */
    @Override
    public SMinePayView2Model_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SMinePayView2Model_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SMinePayView2Model_ id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public SMinePayView2Model_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SMinePayView2Model_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SMinePayView2Model_ id(@Nullable Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    @Override
    public SMinePayView2Model_ show() {
        super.show();
        return this;
    }

    @Override
    public SMinePayView2Model_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SMinePayView2Model_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SMinePayView2Model_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
