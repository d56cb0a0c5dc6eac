/*
 * Binds s_item_favorite_content: a ConstraintLayout root holding the ivCover SRoundImageView, the
 * ivMore ImageView and three TextViews, tvName, tvTotal and tvWatched. Control goes from inflate
 * to bind to the private constructor. bind must find every child or it throws, so the public final
 * fields are set once and are never null afterward.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemFavoriteContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SRoundImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWatched;

  private SItemFavoriteContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SRoundImageView ivCover, @NonNull ImageView ivMore, @NonNull TextView tvName,
      @NonNull TextView tvTotal, @NonNull TextView tvWatched) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.tvWatched = tvWatched;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout params fit that parent, but attaching is
    // left to the addView below, which appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.s_item_favorite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemFavoriteContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup so the break reports the failing one: if only tv_total
    // is absent, the first three lookups succeed and the message ends with the resource name of
    // tv_total.
    missingId: {
      id = R.id.iv_cover;
      SRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_watched;
      TextView tvWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvWatched == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; tvName, tvTotal and tvWatched are
      // all TextViews, so swapping them would still compile.
      return new SItemFavoriteContentBinding((ConstraintLayout) rootView, ivCover, ivMore, tvName,
          tvTotal, tvWatched);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
