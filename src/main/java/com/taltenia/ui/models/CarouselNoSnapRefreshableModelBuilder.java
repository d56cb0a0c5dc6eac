/*
 * Declares the chainable setters that configure a model showing a CarouselNoSnapRefreshable view,
 * and CarouselNoSnapRefreshableModel_ implements it. Each setter returns the builder, so calls can
 * be chained.
 */
package com.taltenia.ui.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

@EpoxyBuildScope
public interface CarouselNoSnapRefreshableModelBuilder {

    /**
     * The id overloads give the model its identity in Epoxy, and EpoxyModel combines two ids, or a
     * key with ids, into a single id.
     */
    CarouselNoSnapRefreshableModelBuilder id(long id);

    CarouselNoSnapRefreshableModelBuilder id(long id1, long id2);

    CarouselNoSnapRefreshableModelBuilder id(@Nullable java.lang.CharSequence key);

    CarouselNoSnapRefreshableModelBuilder id(@Nullable java.lang.CharSequence key1, long id2);

    CarouselNoSnapRefreshableModelBuilder id(@Nullable java.lang.CharSequence key1, @Nullable java.lang.CharSequence... key2ArgsArray);

    CarouselNoSnapRefreshableModelBuilder id(@Nullable Number... key2ArgsArray);

    CarouselNoSnapRefreshableModelBuilder onBind(OnModelBoundListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener);

    CarouselNoSnapRefreshableModelBuilder onUnbind(OnModelUnboundListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener);

    CarouselNoSnapRefreshableModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener);

    CarouselNoSnapRefreshableModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener);

    CarouselNoSnapRefreshableModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Only models is required. The implementing model rejects a null list, and it throws when
     * added to a controller before this has been called.
     */
    CarouselNoSnapRefreshableModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    CarouselNoSnapRefreshableModelBuilder refreshAble(boolean refreshAble);

    CarouselNoSnapRefreshableModelBuilder isEnableLoadMore(boolean isEnableLoadMore);

    /**
     * A null height is accepted. Any call, even with null, marks height as assigned, so bind
     * passes the value to the view instead of calling the view's no-argument height().
     */
    CarouselNoSnapRefreshableModelBuilder height(@Nullable Float height);

    /**
     * The model-aware listener is wrapped into a plain View.OnClickListener. Both overloads write
     * the same slot, so the later call wins.
     */
    CarouselNoSnapRefreshableModelBuilder clickListener(@Nullable OnModelClickListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> clickListener);

    CarouselNoSnapRefreshableModelBuilder clickListener(@Nullable android.view.View.OnClickListener clickListener);

    CarouselNoSnapRefreshableModelBuilder loadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);
}
