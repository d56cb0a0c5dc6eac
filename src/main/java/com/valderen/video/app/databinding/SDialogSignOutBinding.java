/*
 * Gives typed access to the s_dialog_sign_out layout: a ConstraintLayout root and five TextView
 * children looked up by camel-case ids. Callers either inflate, which builds the tree and calls
 * bind, or call bind directly on a tree they already have. Either way, every child must be
 * present, or construction stops with an exception naming the first missing id.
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

public final class SDialogSignOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescribeMiddle;

  @NonNull
  public final TextView tvDescribeStair;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so the only way to obtain an instance is through bind, after all five children have
   * been found.
   */
  private SDialogSignOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDescribeMiddle,
      @NonNull TextView tvDescribeStair, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDescribeMiddle = tvDescribeMiddle;
    this.tvDescribeStair = tvDescribeStair;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself,
    // for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; if attachToParent is true the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.s_dialog_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogSignOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of checks decides which id is reported: with tvCancel present but tvConfirm and
      // tvTips missing, the message names tvConfirm.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDescribeMiddle;
      TextView tvDescribeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeMiddle == null) {
        break missingId;
      }

      id = R.id.tvDescribeStair;
      TextView tvDescribeStair = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeStair == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws a ClassCastException after
      // all lookups succeeded.
      return new SDialogSignOutBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvDescribeMiddle, tvDescribeStair, tvTips);
    }
    // The message holds the full resource name of the first absent id, such as one ending in
    // id/tvDescribeMiddle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
