/*
 * Wraps the s_content_main layout, which binds no child views and keeps only its ConstraintLayout
 * root. inflate loads the layout, optionally adds it to a parent, and passes it to bind.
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

public final class SContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SContentMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only shapes the root's layout parameters; addView below is what
    // attaches it.
    View root = inflater.inflate(R.layout.s_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SContentMainBinding bind(@NonNull View rootView) {
    // There are no children to find, so this null check and the cast below are the only validation
    // bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SContentMainBinding((ConstraintLayout) rootView);
  }
}
