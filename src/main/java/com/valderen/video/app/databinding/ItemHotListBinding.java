/*
 * Binds the hot-list item layout: a RelativeLayout root and eight view fields. bind looks up seven
 * of them by id in a fixed order and takes rly as the root itself, so rly and getRoot refer to the
 * same object. The binding is built only when every lookup succeeds; otherwise bind throws, naming
 * the first missing id.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

/**
 * A view binding for "@layout/item_hot_list" layouts
 */
public final class ItemHotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SRoundImageView iv;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivNumBig;

  /**
   * Refers to the root itself, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout rly;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemHotListBinding(@NonNull RelativeLayout rootView, @NonNull SRoundImageView iv,
      @NonNull ImageView ivNum, @NonNull ImageView ivNumBig, @NonNull RelativeLayout rly,
      @NonNull TextView tvDes, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivNum = ivNum;
    this.ivNumBig = ivNumBig;
    this.rly = rly;
    this.tvDes = tvDes;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false returns the layout root rather than the parent, which bind needs. When
   * attachToParent is true the parent must be non-null for addView.
   */
  @NonNull
  public static ItemHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Because id is updated before every findChildViewById call, breaking out leaves it naming the
    // view that failed. For instance, if iv, ivNum and ivNumBig are found but tvDes is not, id is
    // R.id.tvDes.
    missingId: {
      id = R.id.iv;
      SRoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivNum;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.ivNumBig;
      ImageView ivNumBig = ViewBindings.findChildViewById(rootView, id);
      if (ivNumBig == null) {
        break missingId;
      }

      // rly is the root cast directly, so it needs no lookup and leaves id unchanged. A root that
      // is not a RelativeLayout makes this line throw ClassCastException before the remaining four
      // lookups run.
      RelativeLayout rly = (RelativeLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemHotListBinding((RelativeLayout) rootView, iv, ivNum, ivNumBig, rly, tvDes,
          tvTag, tvTitle, viewLine);
    }
    // The package:type/entry name returned here makes the message name the missing id rather than
    // show its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
