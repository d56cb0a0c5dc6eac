/*
 * Wraps the s_dialog_view_benefits layout so callers reach its two images and five text views
 * through typed fields instead of repeated lookups. Callers start from either inflate overload,
 * which inflates the layout and hands the root to bind, or they call bind directly on a tree that
 * already exists. bind resolves every child before the private constructor runs, so a returned
 * instance never holds a missing view. A layout lacking any of the seven IDs fails with a
 * NullPointerException that names the ID.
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

public final class SDialogViewBenefitsBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvSource1;

  @NonNull
  public final AppCompatTextView tvSource2;

  @NonNull
  public final AppCompatTextView tvSource3;

  /**
   * Reached only from bind after all seven lookups succeed, which is what keeps every public field
   * non-null.
   */
  private SDialogViewBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivPlus,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvSource1, @NonNull AppCompatTextView tvSource2,
      @NonNull AppCompatTextView tvSource3) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPlus = ivPlus;
    this.tvAppName = tvAppName;
    this.tvOk = tvOk;
    this.tvSource1 = tvSource1;
    this.tvSource2 = tvSource2;
    this.tvSource3 = tvSource3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogViewBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogViewBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while attachment is left to the step below; when attachToParent is true, parent must be
    // non-null because it is dereferenced there.
    View root = inflater.inflate(R.layout.s_dialog_view_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogViewBenefitsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID of the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so if both iv_bg and tv_ok are
    // absent, only iv_bg is reported.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_source_1;
      AppCompatTextView tvSource1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource1 == null) {
        break missingId;
      }

      id = R.id.tv_source_2;
      AppCompatTextView tvSource2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource2 == null) {
        break missingId;
      }

      id = R.id.tv_source_3;
      AppCompatTextView tvSource3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSource3 == null) {
        break missingId;
      }

      return new SDialogViewBenefitsBinding((ConstraintLayout) rootView, ivBg, ivPlus, tvAppName,
          tvOk, tvSource1, tvSource2, tvSource3);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing tv_source_2 yields "Missing required view with ID:
    // <package>:id/tv_source_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
