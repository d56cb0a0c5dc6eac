/*
 * Binds the s_item_vertical_content layout to typed fields: an SRoundImageView, a LinearLayout
 * under the tags ID, two TextViews, and the ConstraintLayout root. inflate builds the view tree
 * without letting the inflater attach it, adds it to the parent itself when asked, and hands it to
 * bind. bind verifies all four children before constructing the object.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemVerticalContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SRoundImageView ivCover;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private SItemVerticalContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SRoundImageView ivCover, @NonNull LinearLayout tags, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tags = tags;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemVerticalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemVerticalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.s_item_vertical_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemVerticalContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById looks only among rootView's children and their descendants, not at
      // rootView itself.
      SRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups passed; the cast fails with ClassCastException if a non-ConstraintLayout
      // root was passed to bind.
      return new SItemVerticalContentBinding((ConstraintLayout) rootView, ivCover, tags, tvDesc,
          tvName);
    }
    // If both tags and tv_desc are missing, the check on tags runs first and breaks, so the
    // message names tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
