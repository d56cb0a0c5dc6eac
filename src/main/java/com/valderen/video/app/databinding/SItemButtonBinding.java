/*
 * Binds the s_item_button layout, exposing its TextView named button and the root
 * ConstraintLayout, which appears both as getRoot and as the parent field. With only one child to
 * find, bind checks it directly and throws if it is absent, without a labeled block.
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

import com.valderen.video.app.R;

public final class SItemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * Same object as the root, not a separate child, and unrelated to the parent argument of
   * inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  private SItemButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.button = button;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button;
    TextView button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      // getResourceName turns the integer id into a readable resource name, so the message says
      // which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ConstraintLayout parent = (ConstraintLayout) rootView;

    return new SItemButtonBinding((ConstraintLayout) rootView, button, parent);
  }
}
