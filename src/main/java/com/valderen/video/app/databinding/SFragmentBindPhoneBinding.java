/*
 * Binds the s_fragment_bind_phone layout, exposing a claim button, two edit fields, a close icon,
 * an input row and a title. inflate creates the tree and defers to bind, which resolves each child
 * by ID and returns an instance only when all six lookups succeed. A missing child raises a
 * NullPointerException naming its ID. The root doubles as clBindPhone, so that field and getRoot()
 * return the same ConstraintLayout object.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SFragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object getRoot
   * returns and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clBindPhone;

  @NonNull
  public final AppCompatEditText et86;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind once every lookup has produced a non-null view.
   */
  private SFragmentBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClaim, @NonNull ConstraintLayout clBindPhone,
      @NonNull AppCompatEditText et86, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llInput,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.clBindPhone = clBindPhone;
    this.et86 = et86;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.llInput = llInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the addView below controls attachment; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.s_fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID of the missing view.
    int id;
    // Lookup order is btn_claim, et_86, et_phone_number, iv_close, ll_input, tv_title, and the
    // first one absent is the one reported.
    missingId: {
      id = R.id.btn_claim;
      AppCompatButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      // No ID check is needed because the root is always present; this cast and the one at the
      // return both require a ConstraintLayout root or throw a ClassCastException.
      ConstraintLayout clBindPhone = (ConstraintLayout) rootView;

      id = R.id.et_86;
      AppCompatEditText et86 = ViewBindings.findChildViewById(rootView, id);
      if (et86 == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SFragmentBindPhoneBinding((ConstraintLayout) rootView, btnClaim, clBindPhone, et86,
          etPhoneNumber, ivClose, llInput, tvTitle);
    }
    // Only reached after a break; a missing et_phone_number, for example, produces "Missing
    // required view with ID: <package>:id/et_phone_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
