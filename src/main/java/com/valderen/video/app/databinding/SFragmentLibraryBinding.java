/*
 * Binds the s_fragment_library layout, whose root is a ConstraintLayout, to typed references for
 * its recycler view and title text. The inflate methods create the layout and then call bind. bind
 * looks up both children in turn and throws if either one is missing.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.recyclerview.EasyRecyclerView;
import com.valderen.video.app.R;

public final class SFragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyRecyclerView easyRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private SFragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyRecyclerView easyRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.easyRecyclerView = easyRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is done by hand
    // below, so the returned root is the layout itself.
    View root = inflater.inflate(R.layout.s_fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and falls through to the exception, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.easyRecyclerView;
      EasyRecyclerView easyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new SFragmentLibraryBinding((ConstraintLayout) rootView, easyRecyclerView, tvTitle);
    }
    // Example: if tv_title is absent, easyRecyclerView was already found, so id holds
    // R.id.tv_title and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
