/*
 * Binds the s_item_loading layout, which exposes no child views: the binding holds only its
 * LinearLayout root. inflate leads to bind, which null-checks and casts the given view.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valderen.video.app.R;

public final class SItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SItemLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemLoadingBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would reject null; this check keeps a null root out of the
    // non-null rootView field. The cast below then throws ClassCastException for a root that is
    // not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SItemLoadingBinding((LinearLayout) rootView);
  }
}
