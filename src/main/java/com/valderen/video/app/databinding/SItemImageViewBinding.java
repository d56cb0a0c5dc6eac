/*
 * Binds the s_item_image_view layout: a ConstraintLayout root holding four AppCompatImageViews,
 * ivNum1, ivNum2, ivNumOff and ivNumPunct. Callers get an instance only through bind, either
 * directly or via inflate, and all four fields are found before the constructor runs.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SItemImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNum1;

  @NonNull
  public final AppCompatImageView ivNum2;

  @NonNull
  public final AppCompatImageView ivNumOff;

  @NonNull
  public final AppCompatImageView ivNumPunct;

  private SItemImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNum1, @NonNull AppCompatImageView ivNum2,
      @NonNull AppCompatImageView ivNumOff, @NonNull AppCompatImageView ivNumPunct) {
    this.rootView = rootView;
    this.ivNum1 = ivNum1;
    this.ivNum2 = ivNum2;
    this.ivNumOff = ivNumOff;
    this.ivNumPunct = ivNumPunct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemImageViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run iv_num_1, iv_num_2, iv_num_off, iv_num_punct. Because id is reassigned before
      // each one, a layout missing iv_num_2 and iv_num_punct reports iv_num_2 and never reaches
      // the later lookups.
      id = R.id.iv_num_1;
      // A view with this id that is not an AppCompatImageView fails with ClassCastException at
      // this assignment, not with the missing-view message.
      AppCompatImageView ivNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum1 == null) {
        break missingId;
      }

      id = R.id.iv_num_2;
      AppCompatImageView ivNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum2 == null) {
        break missingId;
      }

      id = R.id.iv_num_off;
      AppCompatImageView ivNumOff = ViewBindings.findChildViewById(rootView, id);
      if (ivNumOff == null) {
        break missingId;
      }

      id = R.id.iv_num_punct;
      AppCompatImageView ivNumPunct = ViewBindings.findChildViewById(rootView, id);
      if (ivNumPunct == null) {
        break missingId;
      }

      return new SItemImageViewBinding((ConstraintLayout) rootView, ivNum1, ivNum2, ivNumOff,
          ivNumPunct);
    }
    // id here always matches the lookup that broke out, since every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
