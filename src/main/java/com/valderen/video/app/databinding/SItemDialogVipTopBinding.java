/*
 * Gives typed access to a small layout holding one image view and two text views under a
 * ConstraintLayout root. Both inflate methods create the tree and pass it to bind. bind resolves
 * the three children by id and builds the binding only when every one is found. If one is missing,
 * it throws an exception that names the first missing id.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SItemDialogVipTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvText3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SItemDialogVipTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvText3) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.tvAppName = tvAppName;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemDialogVipTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemDialogVipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams; the addView below needs it to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.s_item_dialog_vip_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemDialogVipTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_plus;
      AppCompatImageView ivPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // SItemDialogVipBottomBinding also binds R.id.tv_text_3. Each binding searches only its own
      // rootView's subtree, so the two fields refer to different views.
      id = R.id.tv_text_3;
      AppCompatTextView tvText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      return new SItemDialogVipTopBinding((ConstraintLayout) rootView, ivPlus, tvAppName, tvText3);
    }
    // Names the id from the failed step, in the order iv_plus, tv_app_name, tv_text_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
