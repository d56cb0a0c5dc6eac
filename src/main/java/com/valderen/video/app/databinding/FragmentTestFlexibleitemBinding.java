/*
 * Binds the fragment_test_flexibleitem layout, whose root must be a LinearLayout, to a
 * RecyclerView and an SCToolBar found under it. inflate builds the tree and hands the root to
 * bind. bind looks up both ids in turn and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SCToolBar;
import com.valderen.video.app.R;

/**
 * A view binding for "@layout/fragment_test_flexibleitem" layouts
 */
public final class FragmentTestFlexibleitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SCToolBar testToolbar;

  private FragmentTestFlexibleitemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rc, @NonNull SCToolBar testToolbar) {
    this.rootView = rootView;
    this.rc = rc;
    this.testToolbar = testToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestFlexibleitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the layout root itself, as bind expects. The
   * later addView needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentTestFlexibleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_flexibleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestFlexibleitemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // id is assigned before each search, so after a break it still holds the id that failed. If
    // the R.id.rc lookup succeeds but R.id.test_toolbar does not, the message names test_toolbar.
    missingId: {
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.test_toolbar;
      SCToolBar testToolbar = ViewBindings.findChildViewById(rootView, id);
      if (testToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new FragmentTestFlexibleitemBinding((LinearLayout) rootView, rc, testToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
