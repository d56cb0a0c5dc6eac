/*
 * Wraps an inflated carousel item layout whose root is a ConstraintLayout, keeping direct
 * references to its rounded image, Lottie loading animation and SurfaceView so callers need no
 * repeated view lookups. Both inflate overloads finish in bind, which checks that each child is
 * present before the object is built, so a constructed binding never holds a null field.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SVideoCarouseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SRoundImageView image;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final SurfaceView surfaceView;

  private SVideoCarouseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SRoundImageView image, @NonNull LottieAnimationView loadingAnimation,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.image = image;
    this.loadingAnimation = loadingAnimation;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SVideoCarouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SVideoCarouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // happens separately below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.s_video_carouse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SVideoCarouseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, while id still holds the
    // identifier that failed; with image present but loadingAnimation absent, the message names
    // loadingAnimation and surfaceView is never searched.
    missingId: {
      id = R.id.image;
      SRoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new SVideoCarouseItemBinding((ConstraintLayout) rootView, image, loadingAnimation,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
