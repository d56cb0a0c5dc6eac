/*
 * Wraps the s_common_more_view layout, a LinearLayout root holding a required ProgressBar. bind
 * finds the ProgressBar by id, then builds the binding; if the ProgressBar is absent it throws a
 * NullPointerException naming it.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SCommonMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same LinearLayout that getRoot() returns, set in bind from the root view.
   */
  @NonNull
  public final LinearLayout root;

  private SCommonMoreViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SCommonMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SCommonMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated view, unrelated to the field of the same name until bind
    // stores it there; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.s_common_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SCommonMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after the ProgressBar check, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new SCommonMoreViewBinding((LinearLayout) rootView, progressBar, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
