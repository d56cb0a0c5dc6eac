/*
 * Gives typed access to the eight child views of the item_signrow_view layout and to its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind, which looks up each
 * child in order and stops at the first one missing. Only when all eight are found does it call
 * the private constructor, which keeps each view in a public final field for callers to read.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.ui.search.tag.FlowViewGroup;
import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class ItemSignrowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowViewGroup flowTag;

  @NonNull
  public final TextView itemTitle;

  /**
   * ivBg and ivItemLogo share the SRoundImageView type; ivBg comes from id ivBg and ivItemLogo
   * from id iv_item_logo.
   */
  @NonNull
  public final SRoundImageView ivBg;

  @NonNull
  public final SRoundImageView ivItemLogo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rly;

  /**
   * Typed as android.view.SurfaceView, so the view under surfaceView must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvDes;

  /**
   * ivBg and ivItemLogo are adjacent parameters of one type; swapping them in the bind call would
   * compile but put each view in the other's field.
   */
  private ItemSignrowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowViewGroup flowTag, @NonNull TextView itemTitle, @NonNull SRoundImageView ivBg,
      @NonNull SRoundImageView ivItemLogo, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout rly, @NonNull SurfaceView surfaceView, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.flowTag = flowTag;
    this.itemTitle = itemTitle;
    this.ivBg = ivBg;
    this.ivItemLogo = ivItemLogo;
    this.ivVoice = ivVoice;
    this.rly = rly;
    this.surfaceView = surfaceView;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignrowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignrowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root; it is added to parent by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_signrow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignrowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup sets id before it runs, so at a break id names the child that failed; e.g.
      // with flow_tag and item_title found but ivBg absent, the message names ivBg and nothing
      // later is checked.
      id = R.id.flow_tag;
      // findChildViewById casts to this variable's type, so a view of another type under flow_tag
      // throws ClassCastException before the null check.
      FlowViewGroup flowTag = ViewBindings.findChildViewById(rootView, id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      SRoundImageView ivItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rly;
      RelativeLayout rly = ViewBindings.findChildViewById(rootView, id);
      if (rly == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout fails here and not earlier.
      return new ItemSignrowViewBinding((ConstraintLayout) rootView, flowTag, itemTitle, ivBg,
          ivItemLogo, ivVoice, rly, surfaceView, tvDes);
    }
    // getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
