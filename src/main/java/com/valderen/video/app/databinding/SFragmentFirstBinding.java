/*
 * Gives typed access to the s_fragment_first layout's button and text view. inflate creates the
 * tree and calls bind, which finds button_first and then textview_first. The instance is built
 * only if both exist; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SFragmentFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as platform Button and TextView, so AppCompat subclasses of these widgets also satisfy
   * the assignments in bind.
   */
  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final TextView textviewFirst;

  private SFragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull TextView textviewFirst) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.textviewFirst = textviewFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.s_fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentFirstBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.button_first;
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.textview_first;
      TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirst == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SFragmentFirstBinding((ConstraintLayout) rootView, buttonFirst, textviewFirst);
    }
    // Only reached after a break; a missing textview_first yields "Missing required view with ID:
    // <package>:id/textview_first".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
