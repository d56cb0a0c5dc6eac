/*
 * Wraps the s_activity_watch_history layout, a LinearLayout root with one required
 * FragmentContainerView child, fragment. inflate loads the layout and passes the root to bind,
 * which finds that child by id and builds the binding, or throws if it is absent.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SActivityWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  private SActivityWatchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout parameters; the root is attached by addView below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.s_activity_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SActivityWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath rootView rather than matching the root itself, and
      // returns null when no view carries the id.
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      return new SActivityWatchHistoryBinding((LinearLayout) rootView, fragment);
    }
    // Reached only through the break above; id still holds R.id.fragment, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
