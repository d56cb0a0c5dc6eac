/*
 * Binds the layout_badge layout, whose ConstraintLayout root holds an image view and a
 * LottieAnimationView. inflate builds the tree and passes it to bind, which finds both children by
 * id in order and stores them beside the root. A failed lookup ends in an exception that names the
 * missing id.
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

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRedDot;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private LayoutBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRedDot,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. Attaching is done by addView afterwards,
    // so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // Only two lookups are guarded here. If both children are absent, the message names
    // iv_red_dot, because that lookup comes first.
    missingId: {
      id = R.id.iv_red_dot;
      AppCompatImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast, and a root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new LayoutBadgeBinding((ConstraintLayout) rootView, ivRedDot, lottieAnimationView);
    }
    // After a break, id equals the failing lookup's id, so the resource name in the message points
    // at the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
