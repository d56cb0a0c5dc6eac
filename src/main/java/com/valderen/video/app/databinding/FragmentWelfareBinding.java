/*
 * Ties the welfare layout's ConstraintLayout root to its EasyRecyclerView and SCToolBar children.
 * Both inflate overloads funnel into bind. bind requires both ids to be present under the root,
 * checking recyclerView before welfare_toolbar. If one is missing it throws a NullPointerException
 * naming the first one not found.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SCToolBar;
import com.taltenia.views.recyclerview.EasyRecyclerView;
import com.valderen.video.app.R;

/**
 * A view binding for "@layout/fragment_welfare" layouts
 */
public final class FragmentWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final SCToolBar welfareToolbar;

  private FragmentWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyRecyclerView recyclerView, @NonNull SCToolBar welfareToolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.welfareToolbar = welfareToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the layout root rather than the parent, which
   * bind needs. Attaching then happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A break jumps past the return to the error path. Because id is assigned just before each
    // search, it then holds whichever lookup failed.
    missingId: {
      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.welfare_toolbar;
      SCToolBar welfareToolbar = ViewBindings.findChildViewById(rootView, id);
      if (welfareToolbar == null) {
        break missingId;
      }

      // Both children are known to be non-null here. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's root element is another class.
      return new FragmentWelfareBinding((ConstraintLayout) rootView, recyclerView, welfareToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
