/*
 * Wraps the s_activity_web layout, whose root is itself a FragmentContainerView with no bound
 * children. bind casts the root once and stores it twice, so getRoot() and frameLayout are the
 * same view.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.valderen.video.app.R;

public final class SActivityWebBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView frameLayout;

  private SActivityWebBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.s_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SActivityWebBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only guard against a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a
    // FragmentContainerView.
    FragmentContainerView frameLayout = (FragmentContainerView) rootView;
    return new SActivityWebBinding((FragmentContainerView) rootView, frameLayout);
  }
}
