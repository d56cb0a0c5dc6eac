/*
 * Holds the display values for one SItemINAPPStoreView in an Epoxy list and pushes them onto that
 * view. Setters record values after calling onMutation, and addTo registers the model with a
 * controller and remembers its state. Epoxy then creates the view in buildView and runs
 * handlePreBind, one of the bind methods and handlePostBind, which fires the bound listener and
 * finally calls view.useProps(). equals and hashCode cover every property, with listeners compared
 * only by whether they are set, and bind(view, previousModel) uses the same comparisons to update
 * only what changed. unbind and reset clear listeners and values so views and models can be
 * reused.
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
 * Epoxy model for the programmatically created {@link SItemINAPPStoreView}.
 */
public class SItemINAPPStoreViewModel_ extends EpoxyModel<SItemINAPPStoreView>
        implements GeneratedModel<SItemINAPPStoreView>, SItemINAPPStoreViewModelBuilder {
    /**
     * Lifecycle listeners; equals and hashCode only look at whether each one is set, never at
     * which instance it is.
     */
    private OnModelBoundListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    @Nullable
    private String coins_String = null;
    @Nullable
    private String gift_String = null;
    @Nullable
    private String coinsText_String = null;
    @Nullable
    private String label_String = null;
    /**
     * showLabel and the two margins start at 0, the same value reset restores.
     */
    private int showLabel_Int = 0;
    @Nullable
    private String money_String = null;
    private int marginLeft_Int = 0;
    private int marginRight_Int = 0;
    /**
     * Holds either a plain listener or a wrapped OnModelClickListener; unbind removes it from the
     * view.
     */
    @Nullable
    private View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo adds the model to the controller; addWithDebugValidation then records the
        // model's current hash, which the later validateStateHasNotChangedSinceAdded calls compare
        // against.
        addWithDebugValidation(controller);
    }

    @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SItemINAPPStoreViewModel_)) return false;
        // super.equals compares the base model state such as the id; the checks below add this
        // class's properties.
        if (!super.equals(o)) return false;

        SItemINAPPStoreViewModel_ that = (SItemINAPPStoreViewModel_) o;

        // Listeners count as equal when both are set or both are null, so swapping one non-null
        // listener for another does not make two models differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null)
            return false;
        if (gift_String != null ? !gift_String.equals(that.gift_String) : that.gift_String != null)
            return false;
        if (coinsText_String != null ? !coinsText_String.equals(that.coinsText_String) : that.coinsText_String != null)
            return false;
        if (label_String != null ? !label_String.equals(that.label_String) : that.label_String != null)
            return false;
        if (showLabel_Int != that.showLabel_Int)
            return false;
        if (money_String != null ? !money_String.equals(that.money_String) : that.money_String != null)
            return false;
        if (marginLeft_Int != that.marginLeft_Int)
            return false;
        if (marginRight_Int != that.marginRight_Int)
            return false;
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in with the usual 31 multiplier, in the same order as equals; listeners
        // add 1 when set and 0 when null. With a base hash of 7 and only the bound listener set,
        // the first step gives 31 * 7 + 1 = 218.
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (coins_String != null ? coins_String.hashCode() : 0);
        _result = 31 * _result + (gift_String != null ? gift_String.hashCode() : 0);
        _result = 31 * _result + (coinsText_String != null ? coinsText_String.hashCode() : 0);
        _result = 31 * _result + (label_String != null ? label_String.hashCode() : 0);
        _result = 31 * _result + showLabel_Int;
        _result = 31 * _result + (money_String != null ? money_String.hashCode() : 0);
        _result = 31 * _result + marginLeft_Int;
        _result = 31 * _result + marginRight_Int;
        _result = 31 * _result + (clickListener_OnClickListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Prints the properties and the click listener but not the four lifecycle listeners, then
        // appends the base model's string.
        return "SItemINAPPStoreViewModel_{" +
                "coins_String=" + coins_String +
                ", gift_String=" + gift_String +
                ", coinsText_String=" + coinsText_String +
                ", label_String=" + label_String +
                ", showLabel_Int=" + showLabel_Int +
                ", money_String=" + money_String +
                ", marginLeft_Int=" + marginLeft_Int +
                ", marginRight_Int=" + marginRight_Int +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public SItemINAPPStoreView buildView(ViewGroup parent) {
        // The view is built in code rather than inflated from a layout resource.
        SItemINAPPStoreView v = new SItemINAPPStoreView(parent.getContext());
        // Full parent width and content height; MarginLayoutParams gives the params room to hold
        // margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SItemINAPPStoreView object, final int position) {
        // Before binding, and with Epoxy debug validation on, a hash that differs from the one
        // recorded in addTo is reported with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SItemINAPPStoreView view, int position) {
        // The bound listener runs only after every setter from bind has been applied to the view.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        // Checking again after the listener catches a listener that changes the model during
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // useProps is called last, after all values from either bind path are on the view.
        view.useProps();
    }

    @Override
    public void unbind(SItemINAPPStoreView object) {
        super.unbind(object);
        // The unbound listener sees the view while it still holds this model's values, except the
        // click listener cleared just below.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the click listener keeps a recycled view from invoking this model's listener
        // once it shows another item.
        object.setClickListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SItemINAPPStoreView object) {
        // The registered listener runs before the base class handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SItemINAPPStoreView object) {
        // Forwards all four visibility measures to the listener, then to the base class.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views of this model come only from buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SItemINAPPStoreViewModel_ layout(@LayoutRes int layoutRes) {
        // Setting a layout resource throws for the same reason as getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SItemINAPPStoreViewModel_ onBind(OnModelBoundListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener) {
        // onMutation runs before the write, as in every setter here, so Epoxy can reject a change
        // to a model already added to a controller when debug validation is on.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ onUnbind(OnModelUnboundListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ coins(@Nullable String coins) {
        onMutation();
        this.coins_String = coins;
        return this;
    }

    @Nullable
    public String coins() {
        return coins_String;
    }

    @Override
    public SItemINAPPStoreViewModel_ gift(@Nullable String gift) {
        onMutation();
        this.gift_String = gift;
        return this;
    }

    @Nullable
    public String gift() {
        return gift_String;
    }

    @Override
    public SItemINAPPStoreViewModel_ coinsText(@Nullable String coinsText) {
        onMutation();
        this.coinsText_String = coinsText;
        return this;
    }

    @Nullable
    public String coinsText() {
        return coinsText_String;
    }

    @Override
    public SItemINAPPStoreViewModel_ label(@Nullable String label) {
        onMutation();
        this.label_String = label;
        return this;
    }

    @Nullable
    public String label() {
        return label_String;
    }

    @Override
    public SItemINAPPStoreViewModel_ showLabel(int showLabel) {
        onMutation();
        this.showLabel_Int = showLabel;
        return this;
    }

    public int showLabel() {
        return showLabel_Int;
    }

    @Override
    public SItemINAPPStoreViewModel_ money(@Nullable String money) {
        onMutation();
        this.money_String = money;
        return this;
    }

    @Nullable
    public String money() {
        return money_String;
    }

    @Override
    public SItemINAPPStoreViewModel_ marginLeft(int marginLeft) {
        onMutation();
        this.marginLeft_Int = marginLeft;
        return this;
    }

    public int marginLeft() {
        return marginLeft_Int;
    }

    @Override
    public SItemINAPPStoreViewModel_ marginRight(int marginRight) {
        onMutation();
        this.marginRight_Int = marginRight;
        return this;
    }

    public int marginRight() {
        return marginRight_Int;
    }

    @Override
    public SItemINAPPStoreViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public SItemINAPPStoreViewModel_ clickListener(@Nullable OnModelClickListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> clickListener) {
        onMutation();
        // A null clears the stored listener; anything else is wrapped as a View.OnClickListener,
        // so this overload and the plain one share one field and the last call wins.
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ id(long id) {
        // Each id overload hands its arguments to EpoxyModel and returns this, so chained calls
        // keep the concrete model type.
        super.id(id);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        // Delegates to EpoxyModel; because getSpanSize is overridden below, whether this callback
        // is ever consulted depends on the base class.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ show() {
        // show, show(boolean) and hide delegate to the base model and return this for chaining.
        super.show();
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SItemINAPPStoreViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item spans the whole row: in a grid with 3 spans it takes all 3, whatever its
        // position or the item count.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(SItemINAPPStoreView view, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to compare, so every value goes
        // through the full bind.
        if (!(previousModel instanceof SItemINAPPStoreViewModel_)) {
            bind(view);
            return;
        }
        SItemINAPPStoreViewModel_ that = (SItemINAPPStoreViewModel_) previousModel;
        // super.bind is called here instead of bind(view), so only changed values reach the view.
        // If the previous model had coins "100" and gift null and this one has coins "100" and
        // gift "5", only view.gift("5") is called.
        super.bind(view);
        if (gift_String != null ? !gift_String.equals(that.gift_String) : that.gift_String != null) {
            view.gift(gift_String);
        }
        if (marginRight_Int != that.marginRight_Int) {
            view.marginRight(marginRight_Int);
        }
        // Mirrors equals: only a change between set and unset reaches the view here.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener_OnClickListener);
        }
        if (money_String != null ? !money_String.equals(that.money_String) : that.money_String != null) {
            view.money(money_String);
        }
        if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
            view.coins(coins_String);
        }
        if (coinsText_String != null ? !coinsText_String.equals(that.coinsText_String) : that.coinsText_String != null) {
            view.coinsText(coinsText_String);
        }
        if (label_String != null ? !label_String.equals(that.label_String) : that.label_String != null) {
            view.label(label_String);
        }
        // Int properties are compared directly; a change from 0 to 1 calls view.showLabel(1).
        if (showLabel_Int != that.showLabel_Int) {
            view.showLabel(showLabel_Int);
        }
        if (marginLeft_Int != that.marginLeft_Int) {
            view.marginLeft(marginLeft_Int);
        }
    }

    @Override
    public void bind(SItemINAPPStoreView view) {
        // The full path pushes every property, nulls and zeros included, in the same order as the
        // diffing bind above.
        super.bind(view);
        view.gift(gift_String);
        view.marginRight(marginRight_Int);
        view.setClickListener(clickListener_OnClickListener);
        view.money(money_String);
        view.coins(coins_String);
        view.coinsText(coinsText_String);
        view.label(label_String);
        view.showLabel(showLabel_Int);
        view.marginLeft(marginLeft_Int);
    }

    @Override
    public SItemINAPPStoreViewModel_ reset() {
        // Puts each field back to its declared default, then lets the base class reset its own
        // state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.coins_String = null;
        this.gift_String = null;
        this.coinsText_String = null;
        this.label_String = null;
        this.showLabel_Int = 0;
        this.money_String = null;
        this.marginLeft_Int = 0;
        this.marginRight_Int = 0;
        this.clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

}
