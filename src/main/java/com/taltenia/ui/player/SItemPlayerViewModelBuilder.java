/*
 * Declares the chained setters that configure the Epoxy model for one SItemPlayerView row, so a
 * controller can describe the row in a single expression such as
 * id(...).name(...).playManager(...). Each method returns the same builder type, and nothing in
 * the interface fixes an order between calls. Display props like name, index, duration, cover and
 * like state sit beside nine click hooks, a seek-bar listener, a player manager and the Epoxy
 * lifecycle hooks that run as the row is bound, unbound or moves on and off screen.
 */
package com.taltenia.ui.player;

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

/**
 * Marks the builder for Epoxy's Kotlin DSL scoping, so inside nested model-building lambdas the
 * outer builder's methods cannot be called implicitly.
 */
@EpoxyBuildScope
public interface SItemPlayerViewModelBuilder {

    /**
     * The six id overloads all feed the one identity Epoxy uses to diff rows; keep the chosen id
     * stable across rebuilds, or the row is treated as removed and re-added.
     */
    SItemPlayerViewModelBuilder id(long id);

    SItemPlayerViewModelBuilder id(long id1, long id2);

    SItemPlayerViewModelBuilder id(@Nullable CharSequence key);

    SItemPlayerViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemPlayerViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SItemPlayerViewModelBuilder id(@Nullable Number... otherIds);

    /**
     * Non-null, so a caller must always have a name to pass; shareText, likeCount and cover accept
     * null instead.
     */
    SItemPlayerViewModelBuilder name(@NonNull String name);

    SItemPlayerViewModelBuilder initialIndex(int initialIndex);

    SItemPlayerViewModelBuilder index(int index);

    SItemPlayerViewModelBuilder shareText(@Nullable String shareText);

    SItemPlayerViewModelBuilder sectionId(@NonNull String sectionId);

    SItemPlayerViewModelBuilder likeState(int likeState);

    SItemPlayerViewModelBuilder likeCount(@Nullable String likeCount);

    /**
     * Duration and current position are plain ints; the interface fixes no unit or range between
     * them.
     */
    SItemPlayerViewModelBuilder duration(int duration);

    SItemPlayerViewModelBuilder currentDuration(int currentDuration);

    SItemPlayerViewModelBuilder cover(@Nullable String cover);

    /**
     * Each click hook comes in two forms: the OnModelClickListener form also receives the bound
     * model, view and adapter position, while the View.OnClickListener form receives only the
     * clicked view.
     */
    SItemPlayerViewModelBuilder onLikeClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onLikeClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder onPlayClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onPlayClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder onSmallPlayClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onSmallPlayClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder onFullScreenClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onFullScreenClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder onDirClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onDirClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder onShareClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onShareClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder onFeedBackClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onFeedBackClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder onBackClickListener(
            @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onBackClickListener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemPlayerViewModelBuilder shareTask(boolean shareTask);

    SItemPlayerViewModelBuilder playStatus(boolean playStatus);

    /**
     * Unlike the primitive flags around it, showCover is a nullable Boolean, so null is a third
     * state separate from false.
     */
    SItemPlayerViewModelBuilder showCover(@Nullable Boolean showCover);

    SItemPlayerViewModelBuilder enableSeekBar(boolean enableSeekBar);

    /**
     * Requires a non-null SPlayerManager, the only non-display dependency the row takes.
     */
    SItemPlayerViewModelBuilder playManager(@NonNull SPlayerManager playManager);

    SItemPlayerViewModelBuilder onSeekBarChangeListener(
            @Nullable SeekBar.OnSeekBarChangeListener onSeekBarChangeListener
    );

    SItemPlayerViewModelBuilder summary(@NonNull String summary);

    SItemPlayerViewModelBuilder playSpeed(float playSpeed);

    /**
     * Runs after the model's data has been bound to a view; onUnbind below runs when that view is
     * released.
     */
    SItemPlayerViewModelBuilder onBind(
            OnModelBoundListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    /**
     * Both visibility hooks fire only when Epoxy visibility tracking is attached to the
     * RecyclerView showing this row.
     */
    SItemPlayerViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    SItemPlayerViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemPlayerViewModel_, SItemPlayerView> listener
    );

    /**
     * Lets the row choose its own span count inside a GridLayoutManager; null keeps the default
     * span.
     */
    SItemPlayerViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );
}
