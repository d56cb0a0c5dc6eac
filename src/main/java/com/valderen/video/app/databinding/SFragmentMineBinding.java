/*
 * Binds the s_fragment_mine layout, whose root is a LinearLayout, to an Epoxy recycler view and to
 * an empty-state view that has its own binding class. bind first finds the empty view and passes
 * it to SLayoutCommonEmptyViewBinding.bind, then finds the recycler view. A missing view with
 * either ID ends in an exception that names it.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valderen.video.app.R;

public final class SFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, so callers reach the empty-state children through its
   * fields.
   */
  @NonNull
  public final SLayoutCommonEmptyViewBinding emptyView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private SFragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull SLayoutCommonEmptyViewBinding emptyView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyView;
      // Only the presence of the emptyView ID is checked here; the nested bind below then works on
      // the view that was found.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This call runs before the recycler view is looked up, so any failure inside the nested
      // bind comes before a missing epoxyRecyclerView is reported.
      SLayoutCommonEmptyViewBinding binding_emptyView = SLayoutCommonEmptyViewBinding.bind(emptyView);

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not ConstraintLayout; a layout with a different root
      // type throws ClassCastException here.
      return new SFragmentMineBinding((LinearLayout) rootView, binding_emptyView, epoxyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
