/*
 * Binds the layout_badge_select layout, whose FrameLayout root has no child views referenced here.
 * The binding holds only that root, and bind checks just that the root is non-null and casts it.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valderen.video.app.R;

public final class LayoutBadgeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBadgeSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent. The later addView attaches the root, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_badge_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeSelectBinding bind(@NonNull View rootView) {
    // This explicit check runs at runtime despite the @NonNull annotation, so a null root fails
    // here with the message "rootView" rather than inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, so the only other failure is a ClassCastException when the root
    // is not a FrameLayout.
    return new LayoutBadgeSelectBinding((FrameLayout) rootView);
  }
}
