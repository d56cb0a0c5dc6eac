/*
 * Gives typed access to a layout of seven text views under a ConstraintLayout root and exposes the
 * root through getRoot. Both inflate methods create the tree and hand it to bind. bind finds each
 * text view by id, in field order, and builds the binding only when all seven exist. Otherwise it
 * throws an exception that names the first id it could not find. Each field is a separate
 * AppCompatTextView reference.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SItemDialogVipBottomBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is the object that getRoot() returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancelAnytime;

  @NonNull
  public final AppCompatTextView tvClaimItNow;

  @NonNull
  public final AppCompatTextView tvLine1;

  @NonNull
  public final AppCompatTextView tvLine2;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvText3;

  private SItemDialogVipBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancelAnytime, @NonNull AppCompatTextView tvClaimItNow,
      @NonNull AppCompatTextView tvLine1, @NonNull AppCompatTextView tvLine2,
      @NonNull AppCompatTextView tvText1, @NonNull AppCompatTextView tvText2,
      @NonNull AppCompatTextView tvText3) {
    this.rootView = rootView;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvClaimItNow = tvClaimItNow;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemDialogVipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_* attributes produce no LayoutParams, and the
    // returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemDialogVipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than by the inflater, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.s_item_dialog_vip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemDialogVipBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups follow in field order. Each found view is cast to AppCompatTextView, so a
      // view of another type under one of these ids throws ClassCastException instead of being
      // reported as missing.
      id = R.id.tv_cancel_anytime;
      AppCompatTextView tvCancelAnytime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tv_claim_it_now;
      AppCompatTextView tvClaimItNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaimItNow == null) {
        break missingId;
      }

      id = R.id.tv_line_1;
      AppCompatTextView tvLine1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      AppCompatTextView tvLine2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      // tv_text_1 to tv_text_3 are looked up in numeric order. If tv_text_2 and tv_text_3 are both
      // absent, only tv_text_2 is reported.
      id = R.id.tv_text_1;
      AppCompatTextView tvText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      AppCompatTextView tvText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      AppCompatTextView tvText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here, so no field of the binding is null.
      return new SItemDialogVipBottomBinding((ConstraintLayout) rootView, tvCancelAnytime,
          tvClaimItNow, tvLine1, tvLine2, tvText1, tvText2, tvText3);
    }
    // Converts the id kept from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
