/*
 * Binds the s_activity_player layout, whose single top-level view is a FragmentContainerView with
 * no required children. bind only checks for null and casts, so both rootView and
 * fragmentContainerView point to the same object, and no missing-id error can occur.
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

public final class SActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private SActivityPlayerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the inflated container itself and not
    // parent.
    View root = inflater.inflate(R.layout.s_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws a NullPointerException whose message is just "rootView". A root of
   * another view class throws ClassCastException at the cast below.
   */
  @NonNull
  public static SActivityPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new SActivityPlayerBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
