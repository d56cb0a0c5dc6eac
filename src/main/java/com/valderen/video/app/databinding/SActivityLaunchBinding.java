/*
 * Binds the s_activity_launch layout, which exposes only its ConstraintLayout root. inflate
 * creates the view from the resource and bind checks it for null and casts it, with no child views
 * looked up.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valderen.video.app.R;

public final class SActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SActivityLaunchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches. If attachToParent is true, the root is added with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.s_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SActivityLaunchBinding bind(@NonNull View rootView) {
    // The check runs at runtime despite @NonNull. A null root produces a NullPointerException
    // whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only other requirement: a root of any type other than ConstraintLayout
    // throws ClassCastException here.
    return new SActivityLaunchBinding((ConstraintLayout) rootView);
  }
}
