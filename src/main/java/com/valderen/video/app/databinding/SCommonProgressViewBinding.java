/*
 * Wraps the s_common_progress_view layout, a LinearLayout root with a single required
 * LottieAnimationView, likeAnim. inflate loads the layout and delegates to bind, which finds
 * likeAnim by id and builds the binding, or throws a NullPointerException naming like_anim when
 * the view is absent.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

public final class SCommonProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView likeAnim;

  private SCommonProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView likeAnim) {
    this.rootView = rootView;
    this.likeAnim = likeAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SCommonProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SCommonProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the root is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s_common_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SCommonProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.like_anim;
      LottieAnimationView likeAnim = ViewBindings.findChildViewById(rootView, id);
      if (likeAnim == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after likeAnim is found, so a missing child is reported
      // ahead of a wrong root type.
      return new SCommonProgressViewBinding((LinearLayout) rootView, likeAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
