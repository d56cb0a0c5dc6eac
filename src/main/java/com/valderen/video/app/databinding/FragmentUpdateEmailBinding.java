/*
 * Gives typed access to the five required child views of the update-email layout and to its
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both paths end in bind, which checks each id in a fixed order and
 * builds the binding only when none is missing. The fields are final and set once in the private
 * constructor, so a binding never changes which views it refers to.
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

/**
 * A view binding for "@layout/fragment_update_email" layouts
 */
public final class FragmentUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout slInput;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private FragmentUpdateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout slInput, @NonNull AppCompatButton tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.slInput = slInput;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so LayoutInflater returns the inflated root instead of the parent, while
   * a non-null parent still supplies layout parameters. With attachToParent true the parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEmailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the return and reaches the error path with id still set to
    // the view that was not found. For example, id is R.id.slInput when the email field and close
    // icon exist but slInput does not.
    missingId: {
      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.slInput;
      LinearLayout slInput = ViewBindings.findChildViewById(rootView, id);
      if (slInput == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root element is of
      // another class.
      return new FragmentUpdateEmailBinding((ConstraintLayout) rootView, etEmail, ivClose, slInput,
          tvConfirm, tvTitle);
    }
    // The package:type/entry resource name makes the message readable, and throwing means no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
