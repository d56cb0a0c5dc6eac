/*
 * Wraps the s_fragment_directory_item layout, whose only bound child is an EpoxyRecyclerView
 * stored under the name easyRecyclerView. inflate creates the tree and calls bind, which checks
 * that this child exists before building the instance. A missing child raises a
 * NullPointerException naming its ID.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valderen.video.app.R;

public final class SFragmentDirectoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name matches the easyRecyclerView ID, but the type is EpoxyRecyclerView; the widget in the
   * layout must be that type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView easyRecyclerView;

  private SFragmentDirectoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView easyRecyclerView) {
    this.rootView = rootView;
    this.easyRecyclerView = easyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the addView below decides attachment; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.s_fragment_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentDirectoryItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.easyRecyclerView;
      EpoxyRecyclerView easyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SFragmentDirectoryItemBinding((ConstraintLayout) rootView, easyRecyclerView);
    }
    // Only reached when the lookup returns null, giving "Missing required view with ID:
    // <package>:id/easyRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
