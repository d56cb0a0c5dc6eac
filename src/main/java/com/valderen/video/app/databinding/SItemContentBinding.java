/*
 * Gives typed access to a content-item layout: a cover image view, a mark text view and a name
 * text view under a ConstraintLayout root. Either inflate method creates the tree and passes it to
 * bind, which resolves all three children by id. If one is absent, bind throws with the resource
 * name of the first child missing in lookup order.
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

import com.taltenia.ui.home.view.RotateTextView;
import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SRoundImageView ivCover;

  @NonNull
  public final RotateTextView tvMark;

  @NonNull
  public final TextView tvName;

  private SItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SRoundImageView ivCover, @NonNull RotateTextView tvMark, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvMark = tvMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately through addView, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.s_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so an id set on the root
      // would count as missing here. The order iv_cover, tv_mark, tv_name decides which id is
      // reported when several are absent.
      id = R.id.iv_cover;
      SRoundImageView ivCover = (SRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      RotateTextView tvMark = (RotateTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every field of the binding is non-null.
      return new SItemContentBinding((ConstraintLayout) rootView, ivCover, tvMark, tvName);
    }
    // The id left over from the failed step is resolved to its resource name, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
