/*
 * Declares the chaining setters for a tag item model: the six id overloads, the bind, unbind and
 * visibility listeners, span size, and the view's tag text, click listener, size, four margins and
 * background. Each setter returns the builder, so calls can be chained inside an Epoxy build
 * scope.
 */
package com.taltenia.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating EpoxyModels from SItemTagView.
 */
@EpoxyBuildScope
public interface SItemTagViewModelBuilder {

    /**
     * The id overloads mirror EpoxyModel's id methods, taking a text key, numbers or both.
     */
    SItemTagViewModelBuilder id(@Nullable CharSequence key);

    SItemTagViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

    SItemTagViewModelBuilder id(long id);

    SItemTagViewModelBuilder id(long id, long id2);

    SItemTagViewModelBuilder id(@Nullable Number... ids);

    SItemTagViewModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... ids);

    SItemTagViewModelBuilder onBind(OnModelBoundListener<SItemTagViewModel_, SItemTagView> listener);

    SItemTagViewModelBuilder onUnbind(OnModelUnboundListener<SItemTagViewModel_, SItemTagView> listener);

    SItemTagViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemTagViewModel_, SItemTagView> listener);

    SItemTagViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemTagViewModel_, SItemTagView> listener);

    SItemTagViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The tag is marked non-null, unlike the listeners and id keys, which accept null.
     */
    SItemTagViewModelBuilder tag(@NonNull String tag);

    /**
     * This click overload passes a listener that is given the model and its view, unlike the plain
     * View.OnClickListener overload below; both accept null.
     */
    SItemTagViewModelBuilder onItemClickListener(@Nullable OnModelClickListener<SItemTagViewModel_, SItemTagView> onItemClickListener);

    SItemTagViewModelBuilder onItemClickListener(@Nullable View.OnClickListener onItemClickListener);

    /**
     * The size, margin and background setters take plain ints, and their units are not stated
     * here.
     */
    SItemTagViewModelBuilder height(int height);

    SItemTagViewModelBuilder width(int width);

    SItemTagViewModelBuilder marginLeft(int marginLeft);

    SItemTagViewModelBuilder marginRight(int marginRight);

    SItemTagViewModelBuilder marginTop(int marginTop);

    SItemTagViewModelBuilder marginBottom(int marginBottom);

    SItemTagViewModelBuilder background(int background);
}
