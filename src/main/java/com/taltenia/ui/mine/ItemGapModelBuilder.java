/*
 * Declares the chainable setters for building an ItemGap row in an Epoxy list. Each call returns
 * the builder, so the id, span, look and lifecycle hooks can be set in one expression.
 * @EpoxyBuildScope marks it as a builder scope for the Kotlin model DSL.
 */
package com.taltenia.ui.mine;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ItemGapModelBuilder {

    ItemGapModelBuilder id(long id);

    ItemGapModelBuilder id(long id1, long id2);

    ItemGapModelBuilder id(@Nullable CharSequence key);

    ItemGapModelBuilder id(@Nullable CharSequence key1, long id2);

    ItemGapModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ItemGapModelBuilder id(@Nullable Number... ids);

    ItemGapModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * margin, color, height and marginHorizontal take boxed or nullable values, so null is a legal
     * argument for each.
     */
    ItemGapModelBuilder margin(@Nullable MarginParams param);

    ItemGapModelBuilder color(@Nullable Integer color);

    ItemGapModelBuilder height(@Nullable Float height);

    ItemGapModelBuilder marginHorizontal(@Nullable Float marginHorizontal);

    /**
     * The lifecycle hooks are typed on ItemGapModel_ and ItemGap, so callbacks get that model and
     * view without casts.
     */
    ItemGapModelBuilder onBind(OnModelBoundListener<ItemGapModel_, ItemGap> onModelBoundListener);

    ItemGapModelBuilder onUnbind(OnModelUnboundListener<ItemGapModel_, ItemGap> onModelUnboundListener);

    ItemGapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemGapModel_, ItemGap> onModelVisibilityStateChangedListener);

    ItemGapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemGapModel_, ItemGap> onModelVisibilityChangedListener);

}
