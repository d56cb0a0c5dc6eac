/*
 * Fluent interface through which callers configure a model of type SItemEditTextViewModel_. Each
 * method returns the builder so calls can be chained. It covers Epoxy ids, bind and visibility
 * listeners, and edit-row properties (title, height, hint, gravity and a text-change listener).
 * @EpoxyBuildScope limits which builder's methods are reachable inside Kotlin builder lambdas.
 */
package com.taltenia.ui.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.ui.base.SBaseListener;

/**
 * A builder interface used to create a version of {@link SItemEditTextViewModel_}.
 */
@EpoxyBuildScope
public interface SItemEditTextViewModelBuilder {

    SItemEditTextViewModelBuilder id(long id);

    SItemEditTextViewModelBuilder id(long id1, long id2);

    SItemEditTextViewModelBuilder id(@Nullable CharSequence key);

    SItemEditTextViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemEditTextViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    SItemEditTextViewModelBuilder id(@Nullable Number... ids);

    SItemEditTextViewModelBuilder onBind(
            OnModelBoundListener<SItemEditTextViewModel_, SItemEditTextView> onModelBoundListener);

    SItemEditTextViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemEditTextViewModel_, SItemEditTextView> onModelUnboundListener);

    SItemEditTextViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemEditTextViewModel_, SItemEditTextView> onModelVisibilityStateChangedListener);

    SItemEditTextViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemEditTextViewModel_, SItemEditTextView> onModelVisibilityChangedListener);

    SItemEditTextViewModelBuilder title(@Nullable String title);

    /**
     * Height and gravity are boxed Integers, so null is accepted here alongside numeric values.
     */
    SItemEditTextViewModelBuilder height(@Nullable Integer height);

    SItemEditTextViewModelBuilder hint(@Nullable String hint);

    SItemEditTextViewModelBuilder gravity(@Nullable Integer gravity);

    /**
     * The listener is typed with String, so callbacks receive the text as a String.
     */
    SItemEditTextViewModelBuilder textChangeListener(@Nullable SBaseListener<String> textChangeListener);

    SItemEditTextViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
