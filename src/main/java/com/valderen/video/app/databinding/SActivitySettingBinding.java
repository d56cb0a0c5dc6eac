/*
 * Wraps the s_activity_setting layout, whose root is a LinearLayout holding a
 * FragmentContainerView with id fragment, and exposes both as typed fields. Callers either
 * inflate, which loads the layout and hands the inflated root to bind, or call bind directly on a
 * view they already have. bind confirms the child is present before building the object, so a
 * binding from it holds no null view.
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

public final class SActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView fragment;

  /**
   * Private so that instances only come from bind, which has already checked the child view.
   */
  private SActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FragmentContainerView fragment) {
    this.rootView = rootView;
    this.container = container;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given, so parent only supplies the
    // root's layout parameters; attaching happens separately below, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.s_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container, so container and getRoot() return the same
      // LinearLayout; the cast throws ClassCastException if the root is another type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        // Leaving the labeled block skips the constructor and reaches the code that reports id by
        // name.
        break missingId;
      }

      return new SActivitySettingBinding((LinearLayout) rootView, container, fragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
