/*
 * Wraps the s_add_like_view layout: a ConstraintLayout root with an AppCompatImageView ivLike and
 * a LottieAnimationView lottieView. inflate loads the layout and hands the root to bind, which
 * requires both children, looks them up in that order, and throws naming the first missing id
 * instead of returning a partial binding.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

public final class SAddLikeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LottieAnimationView lottieView;

  private SAddLikeViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLike,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SAddLikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SAddLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets it shape the root's layout parameters without
    // adding it; addView below does the attaching and needs parent to be non-null when the flag is
    // set.
    View root = inflater.inflate(R.layout.s_add_like_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SAddLikeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the reporting code after the block knows which view
      // was absent.
      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // Only reached when ivLike was found; if lottieView is missing the message names lottieView,
      // not ivLike.
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new SAddLikeViewBinding((ConstraintLayout) rootView, ivLike, lottieView);
    }
    // getResourceName maps the numeric id back to its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
