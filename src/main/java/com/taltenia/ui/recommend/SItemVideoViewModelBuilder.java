/*
 * Declares the chainable setters used inside an Epoxy model-building block to configure one video
 * item. Each call records a property, click handler or lifecycle hook on the model and returns the
 * same builder, so calls can be chained. Props are applied to the view when Epoxy binds the model.
 * Ids give the item a stable identity across list rebuilds, and the listener setters hook into the
 * bind, unbind and visibility callbacks.
 */
package com.taltenia.ui.recommend;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.ui.player.SPlayerManager;

/**
 * Builder to help in building the backing models for the fields and classes that were annotated
 * with {@link com.airbnb.epoxy.ModelProp} and {@link com.airbnb.epoxy.ModelView}.
 * You can use these to build each model and add them to your items.
 */
@EpoxyBuildScope
public interface SItemVideoViewModelBuilder {
    /**
     * Every model needs an id before it is added to the list. Each overload reduces its keys to
     * one long id, so items built from the same keys collide and are treated as the same item.
     */
    SItemVideoViewModelBuilder id(@Nullable CharSequence key);

    SItemVideoViewModelBuilder id(long id);

    SItemVideoViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SItemVideoViewModelBuilder id(long id1, long id2);

    SItemVideoViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemVideoViewModelBuilder id(@Nullable Number... ids);

    SItemVideoViewModelBuilder duration(int duration);

    SItemVideoViewModelBuilder currentDuration(int currDuration);

    SItemVideoViewModelBuilder cover(@Nullable String cover);

    /**
     * The model-click variant passes the listener the model, the view, the clicked view and the
     * adapter position; the View.OnClickListener overloads below pass only the clicked view.
     */
    SItemVideoViewModelBuilder onPlayClickListener(
            @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> listener);

    /**
     * Non-null props such as this one are required: Epoxy rejects the model when it is added
     * without them.
     */
    SItemVideoViewModelBuilder contentId(@NonNull String contentId);

    SItemVideoViewModelBuilder currentPlayId(@NonNull String currentPlayId);

    SItemVideoViewModelBuilder playManager(@NonNull SPlayerManager spm);

    SItemVideoViewModelBuilder onSeekBarChangeListener(@Nullable SeekBar.OnSeekBarChangeListener listener);

    SItemVideoViewModelBuilder likeCount(@Nullable String likeCount);

    SItemVideoViewModelBuilder name(@NonNull String name);

    SItemVideoViewModelBuilder summary(@NonNull String summary);

    SItemVideoViewModelBuilder onListClickListener(
            @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> listener);

    SItemVideoViewModelBuilder shareText(@Nullable String shareText);

    SItemVideoViewModelBuilder shareTask(boolean shareTask);

    SItemVideoViewModelBuilder onLikeClickListener(
            @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> listener);

    SItemVideoViewModelBuilder onShareClickListener(
            @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> listener);

    SItemVideoViewModelBuilder sectionId(@NonNull String sectionId);

    SItemVideoViewModelBuilder index(int index);

    SItemVideoViewModelBuilder followState(int followState);

    SItemVideoViewModelBuilder hasUrl(boolean hasUrl);

    SItemVideoViewModelBuilder playStatus(boolean playStatus);

    /**
     * This is a boxed Boolean, so null is a separate value from false.
     */
    SItemVideoViewModelBuilder showCover(@Nullable Boolean showCover);

    SItemVideoViewModelBuilder onListClickListener(
            @Nullable View.OnClickListener listener);

    SItemVideoViewModelBuilder onPlayClickListener(
            @Nullable View.OnClickListener listener);

    SItemVideoViewModelBuilder onLikeClickListener(
            @Nullable View.OnClickListener listener);

    SItemVideoViewModelBuilder onShareClickListener(
            @Nullable View.OnClickListener listener);

    SItemVideoViewModelBuilder onBind(
            OnModelBoundListener<SItemVideoViewModel_, SItemVideoView> listener);

    SItemVideoViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemVideoViewModel_, SItemVideoView> listener);

    /**
     * Visibility callbacks fire only when a visibility tracker is attached to the RecyclerView.
     */
    SItemVideoViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemVideoViewModel_, SItemVideoView> listener);

    SItemVideoViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemVideoViewModel_, SItemVideoView> listener);

    /**
     * Grid layouts use this to let the item span a different number of columns than the default.
     */
    SItemVideoViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
