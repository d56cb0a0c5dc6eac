/*
 * Declares a chainable setter contract in which every method returns the same builder, so display
 * values, identity, listeners and layout hints can be set in one expression. Most value setters
 * take boxed, @Nullable types, so null is a legal argument. The @EpoxyBuildScope marker stops
 * nested Kotlin builder lambdas from implicitly calling an outer builder's setters.
 */
package com.taltenia.ui.welfare;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link SItemBenefitViewModel_}, the Epoxy model that binds a {@link SItemBenefitView}.
 */
@EpoxyBuildScope
public interface SItemBenefitViewModelBuilder {
    SItemBenefitViewModelBuilder adPlayFinishNum(@Nullable Integer adPlayFinishNum);

    SItemBenefitViewModelBuilder adPlayNum(@Nullable Integer adPlayNum);

    SItemBenefitViewModelBuilder buttonBackground(@Nullable Integer buttonBackground);

    SItemBenefitViewModelBuilder buttonName(@Nullable String buttonName);

    SItemBenefitViewModelBuilder coins(@Nullable String coins);

    SItemBenefitViewModelBuilder content(@Nullable String content);

    SItemBenefitViewModelBuilder icon(@Nullable Integer icon);

    /**
     * The id overloads give Epoxy a stable identity for diffing; each form reduces its inputs to
     * one long, so identical keys or numbers yield identical ids.
     */
    SItemBenefitViewModelBuilder id(long id);

    SItemBenefitViewModelBuilder id(long id1, long id2);

    SItemBenefitViewModelBuilder id(@Nullable CharSequence key);

    SItemBenefitViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemBenefitViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SItemBenefitViewModelBuilder id(@Nullable Number... ids);

    /**
     * Bind and unbind listeners receive the concrete model and view types, so callbacks need no
     * casts.
     */
    SItemBenefitViewModelBuilder onBind(OnModelBoundListener<SItemBenefitViewModel_, SItemBenefitView> listener);

    SItemBenefitViewModelBuilder onItemClickListener(@Nullable SItemBenefitView.BenefitListener onItemClickListener);

    SItemBenefitViewModelBuilder onUnbind(OnModelUnboundListener<SItemBenefitViewModel_, SItemBenefitView> listener);

    SItemBenefitViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemBenefitViewModel_, SItemBenefitView> listener);

    SItemBenefitViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemBenefitViewModel_, SItemBenefitView> listener);

    SItemBenefitViewModelBuilder showLoading(@Nullable Long showLoading);

    SItemBenefitViewModelBuilder showOrHideTitle(boolean showOrHideTitle);

    /**
     * Lets a grid layout ask this model how many spans it occupies.
     */
    SItemBenefitViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    SItemBenefitViewModelBuilder state(@Nullable Integer state);

    /**
     * Unlike the String setters, title takes a string resource id rather than text.
     */
    SItemBenefitViewModelBuilder title(@StringRes int title);
}
