/*
 * Binds s_fragment_player, whose RelativeLayout root holds an EpoxyRecyclerView and an included
 * view with id errorView. bind finds both children and wraps the included view in
 * SLayoutPlayerNetErrorViewBinding. It returns a binding that exposes the list and that nested
 * binding. A missing id ends in a NullPointerException naming it.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valderen.video.app.R;

public final class SFragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EpoxyRecyclerView easyRecyclerView;

  /**
   * Holds the nested binding built from the found view rather than the view itself, so the
   * included layout's children are reached through it.
   */
  @NonNull
  public final SLayoutPlayerNetErrorViewBinding errorView;

  private SFragmentPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull EpoxyRecyclerView easyRecyclerView,
      @NonNull SLayoutPlayerNetErrorViewBinding errorView) {
    this.rootView = rootView;
    this.easyRecyclerView = easyRecyclerView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView then attaches the layout
    // root, which is what bind must receive.
    View root = inflater.inflate(R.layout.s_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.easyRecyclerView;
      EpoxyRecyclerView easyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Passed to the included layout's own bind; the outer binding is created only after that
      // call returns.
      SLayoutPlayerNetErrorViewBinding binding_errorView = SLayoutPlayerNetErrorViewBinding.bind(errorView);

      return new SFragmentPlayerBinding((RelativeLayout) rootView, easyRecyclerView,
          binding_errorView);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
