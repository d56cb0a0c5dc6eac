/*
 * Binds the s_item_fav_empty layout: a ConstraintLayout root with ivAdd and tvItemDesc as
 * TextViews and ivVipBg as an AppCompatImageView. bind checks the three children in order and
 * passes them to the private constructor, so every instance has all three fields non-null.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SItemFavEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final AppCompatImageView ivVipBg;

  @NonNull
  public final TextView tvItemDesc;

  private SItemFavEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivAdd,
      @NonNull AppCompatImageView ivVipBg, @NonNull TextView tvItemDesc) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivVipBg = ivVipBg;
    this.tvItemDesc = tvItemDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemFavEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemFavEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_item_fav_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemFavEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order ivAdd, ivVipBg, tvItemDesc decides which id the error names: a layout lacking
      // both ivVipBg and tvItemDesc fails naming ivVipBg.
      id = R.id.ivAdd;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view message.
      TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      AppCompatImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      return new SItemFavEmptyBinding((ConstraintLayout) rootView, ivAdd, ivVipBg, tvItemDesc);
    }
    // getResourceName gives the full package:type/entry name of the id last assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
