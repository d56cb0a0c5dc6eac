/*
 * Epoxy model for ItemStoreHeader, a view built in code and not inflated from a layout. It stores
 * the coin text, a restore click handler and four optional lifecycle listeners. Every setter calls
 * onMutation so Epoxy can detect changes made after the model was added. On bind it pushes the
 * coin text and click handler into the view, and on unbind it clears the handler. equals and
 * hashCode compare the coin text by value but each listener only by whether it is set, which is
 * what Epoxy diffing uses to decide whether a row needs rebinding.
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

public class ItemStoreHeaderModel_ extends EpoxyModel<ItemStoreHeader> implements GeneratedModel<ItemStoreHeader>, ItemStoreHeaderModelBuilder {
    /**
     * Lifecycle listeners below are only called from handlePostBind, unbind and the visibility
     * callbacks; each one may be null.
     */
    private OnModelBoundListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Coin text given to ItemStoreHeader.coins on bind; null is a valid value and is passed on
     * unchanged.
     */
    @Nullable
    private String coins_String = null;
    /**
     * Restore click handler; unbind always resets it on the view to null so a recycled view keeps
     * no stale handler.
     */
    @Nullable
    private View.OnClickListener onRestoreClick_OnClickListener = null;

    /**
     * Always takes the full row in a grid, so with 3 spans the header uses all 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemStoreHeaderModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemStoreHeaderModel_ that = (ItemStoreHeaderModel_) o;
        // Listeners are compared only by whether they are set, so swapping one non-null listener
        // for another does not make models unequal.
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
        // Null-safe value comparison: null equals null, and "10" differs from "20" or from null.
        if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
            return false;
        }
        if ((onRestoreClick_OnClickListener == null) != (that.onRestoreClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields and the same presence-only rule for listeners as equals, so equal
     * models always give equal hashes.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (coins_String != null ? coins_String.hashCode() : 0);
        _result = 31 * _result + (onRestoreClick_OnClickListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "ItemStoreHeaderModel_{" +
                "coins_String=" + coins_String +
                ", onRestoreClick_OnClickListener=" + onRestoreClick_OnClickListener +
                "}" + super.toString();
    }

    /**
     * After the base class adds the model to the controller, it runs Epoxy's debug check that the
     * model is not changed later.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Creates the header directly with full width and wrapped height; there is no layout resource,
     * so getDefaultLayout and layout(int) throw.
     */
    @Override
    public ItemStoreHeader buildView(ViewGroup parent) {
        ItemStoreHeader v = new ItemStoreHeader(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public ItemStoreHeaderModel_ coins(@Nullable String coins) {
        // onMutation is called before the field changes so Epoxy can reject a change to a model
        // that is already added.
        onMutation();
        this.coins_String = coins;
        return this;
    }

    @Nullable
    public String coins() {
        return coins_String;
    }

    /**
     * Runs the optional bound listener, then checks the listener did not change the model while
     * binding.
     */
    @Override
    public void handlePostBind(final ItemStoreHeader object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ItemStoreHeader object,
                                 final int position) {
        // Catches changes made between the model being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ItemStoreHeaderModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Always throws, because this model builds its view in code.
     */
    @Override
    public ItemStoreHeaderModel_ layout(@LayoutRes int arg0) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ItemStoreHeaderModel_ onBind(
            OnModelBoundListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ onUnbind(
            OnModelUnboundListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    /**
     * Clears every field this class owns, then lets the base class reset its own state such as the
     * id, and returns this model for reuse.
     */
    @Override
    public ItemStoreHeaderModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.coins_String = null;
        this.onRestoreClick_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(ItemStoreHeader object) {
        // The unbound listener runs before the click handler is removed from the view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setOnRestoreClick(null);
    }

    /**
     * Full bind: sets both the coin text and the click handler, even when they are null.
     */
    @Override
    public void bind(ItemStoreHeader object) {
        super.bind(object);
        object.coins(coins_String);
        object.setOnRestoreClick(onRestoreClick_OnClickListener);
    }

    /**
     * Partial bind used when Epoxy has a previous model for the same view: it updates only what
     * changed. If the old coins were "10" and the new ones are "20", coins() is called. If both
     * are "10", the coin text is not set again. Any other kind of previous model falls back to a
     * full bind.
     */
    @Override
    public void bind(final ItemStoreHeader object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemStoreHeaderModel_)) {
            bind(object);
            return;
        }
        ItemStoreHeaderModel_ that = (ItemStoreHeaderModel_) previousModel;
        super.bind(object);
        if (coins_String != null ? !coins_String.equals(that.coins_String) : that.coins_String != null) {
            object.coins(coins_String);
        }
        // The handler is set again only when one side has a listener and the other does not, which
        // matches how equals compares listeners.
        if ((onRestoreClick_OnClickListener == null) != (that.onRestoreClick_OnClickListener == null)) {
            object.setOnRestoreClick(onRestoreClick_OnClickListener);
        }
    }

    @Override
    public ItemStoreHeaderModel_ onRestoreClick(
            @Nullable OnModelClickListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelClickListener_epoxyGeneratedModel){
        onMutation();
        if (onModelClickListener_epoxyGeneratedModel == null) {
            this.onRestoreClick_OnClickListener = null;
        } else {
            // Wraps the model-aware listener so it can be used as a plain View.OnClickListener;
            // passing null clears the handler.
            this.onRestoreClick_OnClickListener = new WrappedEpoxyModelClickListener<>(onModelClickListener_epoxyGeneratedModel);
        }
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ onRestoreClick(@Nullable View.OnClickListener onRestoreClick) {
        onMutation();
        this.onRestoreClick_OnClickListener = onRestoreClick;
        return this;
    }

    @Nullable
    public View.OnClickListener onRestoreClick() {
        return onRestoreClick_OnClickListener;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ItemStoreHeader object) {
        // The model's own listener runs before the base class handles the visibility change.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemStoreHeader object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ItemStoreHeaderModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ItemStoreHeaderModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Returns 0, so Epoxy falls back to its own view-type choice for this model.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
