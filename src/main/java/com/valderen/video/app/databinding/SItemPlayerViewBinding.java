/*
 * Holds typed references to the views of the s_item_player_view layout, so callers do not repeat
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind can also
 * be called on a view inflated elsewhere. It finds each required child by ID, casts the root, and
 * passes everything to the private constructor. Only bind creates instances, and it throws before
 * construction if any lookup returns null, so every public field of a returned binding is
 * non-null. The root view and clRoot are the same ConstraintLayout object.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

public final class SItemPlayerViewBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. The same object is also exposed publicly as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.cl_progress. It is a different view from llProgress, which is a
     * LinearLayout found under R.id.ll_progress.
     */
    @NonNull
    public final ConstraintLayout clProgress;

    /**
     * Not looked up by ID: bind assigns the cast root here. This field and getRoot() therefore
     * return the same view, and a change made through one shows through the other.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * A ConstraintLayout Group found under R.id.group_all_play. The binding holds only the Group
     * itself, not the views it references.
     */
    @NonNull
    public final Group groupAllPlay;

    @NonNull
    public final Group groupRootAll;

    @NonNull
    public final AppCompatImageView imgIconPlay;

    @NonNull
    public final AppCompatImageView imgLike;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivFeedBack;

    @NonNull
    public final AppCompatImageView ivFirstFrame;

    @NonNull
    public final AppCompatImageView ivFullscreen;

    @NonNull
    public final AppCompatImageView ivList;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivSmallPlayStatus;

    @NonNull
    public final AppCompatImageView ivSpeedText;

    /**
     * Typed as LottieAnimationView, so the implicit cast in bind throws ClassCastException if the
     * layout puts a different view class under R.id.like_anim.
     */
    @NonNull
    public final LottieAnimationView likeAnim;

    @NonNull
    public final LinearLayout llPopupView;

    @NonNull
    public final LinearLayout llProgress;

    /**
     * Typed as plain View, so any view class the layout places under R.id.mask satisfies the
     * binding.
     */
    @NonNull
    public final View mask;

    /**
     * Found under R.id.sb_progress. The cast succeeds for a SeekBar or any subclass of it that the
     * layout declares.
     */
    @NonNull
    public final SeekBar sbProgress;

    /**
     * The five fields tv05, tv10, tv125, tv15 and tv20 map to R.id.tv_0_5, tv_1_0, tv_1_25, tv_1_5
     * and tv_2_0. The field names drop the underscores, so trace them in the layout by ID name.
     */
    @NonNull
    public final AppCompatTextView tv05;

    @NonNull
    public final AppCompatTextView tv10;

    @NonNull
    public final AppCompatTextView tv125;

    @NonNull
    public final AppCompatTextView tv15;

    @NonNull
    public final AppCompatTextView tv20;

    @NonNull
    public final AppCompatTextView tvCollectNum;

    @NonNull
    public final AppCompatTextView tvEpisodeNum;

    @NonNull
    public final AppCompatTextView tvEpisodeTitle;

    @NonNull
    public final AppCompatTextView tvLikeText;

    @NonNull
    public final AppCompatTextView tvList;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvProgressTotal;

    @NonNull
    public final AppCompatTextView tvSeekProgress;

    @NonNull
    public final AppCompatTextView tvSeekProgressTotal;

    @NonNull
    public final AppCompatTextView tvSpeed;

    @NonNull
    public final AppCompatTextView tvStream;

    /**
     * Private, so bind is the only way to get an instance. It stores each argument as given, with
     * no checks of its own, and relies on bind having already rejected nulls.
     */
    private SItemPlayerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clRoot,
            @NonNull Group groupAllPlay, @NonNull Group groupRootAll,
            @NonNull AppCompatImageView imgIconPlay, @NonNull AppCompatImageView imgLike,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFeedBack,
            @NonNull AppCompatImageView ivFirstFrame, @NonNull AppCompatImageView ivFullscreen,
            @NonNull AppCompatImageView ivList, @NonNull AppCompatImageView ivShare,
            @NonNull AppCompatImageView ivSmallPlayStatus,
            @NonNull AppCompatImageView ivSpeedText, @NonNull LottieAnimationView likeAnim,
            @NonNull LinearLayout llPopupView, @NonNull LinearLayout llProgress,
            @NonNull View mask, @NonNull SeekBar sbProgress, @NonNull AppCompatTextView tv05,
            @NonNull AppCompatTextView tv10, @NonNull AppCompatTextView tv125,
            @NonNull AppCompatTextView tv15, @NonNull AppCompatTextView tv20,
            @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvEpisodeNum,
            @NonNull AppCompatTextView tvEpisodeTitle, @NonNull AppCompatTextView tvLikeText,
            @NonNull AppCompatTextView tvList, @NonNull AppCompatTextView tvProgress,
            @NonNull AppCompatTextView tvProgressTotal,
            @NonNull AppCompatTextView tvSeekProgress,
            @NonNull AppCompatTextView tvSeekProgressTotal, @NonNull AppCompatTextView tvSpeed,
            @NonNull AppCompatTextView tvStream) {
        this.rootView = rootView;
        this.clProgress = clProgress;
        this.clRoot = clRoot;
        this.groupAllPlay = groupAllPlay;
        this.groupRootAll = groupRootAll;
        this.imgIconPlay = imgIconPlay;
        this.imgLike = imgLike;
        this.ivBack = ivBack;
        this.ivFeedBack = ivFeedBack;
        this.ivFirstFrame = ivFirstFrame;
        this.ivFullscreen = ivFullscreen;
        this.ivList = ivList;
        this.ivShare = ivShare;
        this.ivSmallPlayStatus = ivSmallPlayStatus;
        this.ivSpeedText = ivSpeedText;
        this.likeAnim = likeAnim;
        this.llPopupView = llPopupView;
        this.llProgress = llProgress;
        this.mask = mask;
        this.sbProgress = sbProgress;
        this.tv05 = tv05;
        this.tv10 = tv10;
        this.tv125 = tv125;
        this.tv15 = tv15;
        this.tv20 = tv20;
        this.tvCollectNum = tvCollectNum;
        this.tvEpisodeNum = tvEpisodeNum;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvLikeText = tvLikeText;
        this.tvList = tvList;
        this.tvProgress = tvProgress;
        this.tvProgressTotal = tvProgressTotal;
        this.tvSeekProgress = tvSeekProgress;
        this.tvSeekProgressTotal = tvSeekProgressTotal;
        this.tvSpeed = tvSpeed;
        this.tvStream = tvStream;
    }

    /**
     * Returns the ConstraintLayout that bind received, typed more narrowly than ViewBinding's View
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so no parent turns the root's layout attributes into
     * LayoutParams. The caller must add the returned root to a container itself.
     */
    @NonNull
    public static SItemPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SItemPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, because inflating with attach true would return the
        // parent instead of the layout root that bind needs. The parent is still passed so it can
        // produce LayoutParams for the root, and attaching is then done by hand with addView. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.s_item_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind runs. If a required view is missing, the
        // exception is thrown with the view already attached.
        return bind(root);
    }

    @NonNull
    public static SItemPlayerViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its resource ID in id first, then breaks out of this labeled block if
        // the result is null. The code after the block reads id, which still holds the ID that
        // failed, so the error names the first missing view in lookup order. When every lookup
        // succeeds, the return inside the block skips the error path.
        missingId: {
            id = R.id.cl_progress;
            // findChildViewById searches the descendants of rootView for the ID. A view of the
            // wrong class under that ID fails the implicit cast with ClassCastException, not with
            // the missing-view error.
            ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            // The root itself, cast without any ID lookup. If bind receives a view that is not a
            // ConstraintLayout, this throws ClassCastException, but only after cl_progress has
            // already been found.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.group_all_play;
            Group groupAllPlay = ViewBindings.findChildViewById(rootView, id);
            if (groupAllPlay == null) {
                break missingId;
            }

            id = R.id.group_root_all;
            Group groupRootAll = ViewBindings.findChildViewById(rootView, id);
            if (groupRootAll == null) {
                break missingId;
            }

            id = R.id.img_icon_play;
            AppCompatImageView imgIconPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgIconPlay == null) {
                break missingId;
            }

            id = R.id.img_like;
            AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Unlike the snake case IDs around it, this ID is camel case, R.id.ivFeedBack, and
            // matches the field name exactly.
            id = R.id.ivFeedBack;
            AppCompatImageView ivFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedBack == null) {
                break missingId;
            }

            id = R.id.iv_first_frame;
            AppCompatImageView ivFirstFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstFrame == null) {
                break missingId;
            }

            id = R.id.iv_fullscreen;
            AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreen == null) {
                break missingId;
            }

            id = R.id.iv_list;
            AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_small_play_status;
            AppCompatImageView ivSmallPlayStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallPlayStatus == null) {
                break missingId;
            }

            id = R.id.iv_speed_text;
            AppCompatImageView ivSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedText == null) {
                break missingId;
            }

            id = R.id.like_anim;
            LottieAnimationView likeAnim = ViewBindings.findChildViewById(rootView, id);
            if (likeAnim == null) {
                break missingId;
            }

            id = R.id.ll_popup_view;
            LinearLayout llPopupView = ViewBindings.findChildViewById(rootView, id);
            if (llPopupView == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tv_0_5;
            AppCompatTextView tv05 = ViewBindings.findChildViewById(rootView, id);
            if (tv05 == null) {
                break missingId;
            }

            id = R.id.tv_1_0;
            AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tv_1_25;
            AppCompatTextView tv125 = ViewBindings.findChildViewById(rootView, id);
            if (tv125 == null) {
                break missingId;
            }

            id = R.id.tv_1_5;
            AppCompatTextView tv15 = ViewBindings.findChildViewById(rootView, id);
            if (tv15 == null) {
                break missingId;
            }

            id = R.id.tv_2_0;
            AppCompatTextView tv20 = ViewBindings.findChildViewById(rootView, id);
            if (tv20 == null) {
                break missingId;
            }

            id = R.id.tv_collect_num;
            AppCompatTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectNum == null) {
                break missingId;
            }

            id = R.id.tv_episode_num;
            AppCompatTextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeNum == null) {
                break missingId;
            }

            id = R.id.tv_episode_title;
            AppCompatTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_like_text;
            AppCompatTextView tvLikeText = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeText == null) {
                break missingId;
            }

            id = R.id.tv_list;
            AppCompatTextView tvList = ViewBindings.findChildViewById(rootView, id);
            if (tvList == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress_total;
            AppCompatTextView tvProgressTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTotal == null) {
                break missingId;
            }

            id = R.id.tv_seek_progress;
            AppCompatTextView tvSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekProgress == null) {
                break missingId;
            }

            id = R.id.tv_seek_progress_total;
            AppCompatTextView tvSeekProgressTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekProgressTotal == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_stream;
            AppCompatTextView tvStream = ViewBindings.findChildViewById(rootView, id);
            if (tvStream == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the root
            // parameter, so the same object fills both rootView and clRoot.
            return new SItemPlayerViewBinding((ConstraintLayout) rootView, clProgress, clRoot,
                    groupAllPlay, groupRootAll, imgIconPlay, imgLike, ivBack, ivFeedBack,
                    ivFirstFrame, ivFullscreen, ivList, ivShare, ivSmallPlayStatus, ivSpeedText,
                    likeAnim, llPopupView, llProgress, mask, sbProgress, tv05, tv10, tv125, tv15,
                    tv20, tvCollectNum, tvEpisodeNum, tvEpisodeTitle, tvLikeText, tvList,
                    tvProgress, tvProgressTotal, tvSeekProgress, tvSeekProgressTotal, tvSpeed,
                    tvStream);
        }
        // This local String reuses the label name missingId, which Java allows because labels and
        // variables live in separate namespaces. getResourceName turns the int ID into its full
        // resource name for the message, and throws Resources.NotFoundException if rootView's
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing null is dereferenced.
        // Callers that want to catch the missing-view case must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
