/*
 * Binds the s_item_vip_source layout: a ConstraintLayout root holding two AppCompatImageViews and
 * four AppCompatTextViews, each exposed as a public final field. Callers either inflate, which
 * creates the tree, optionally attaches it to a parent and calls bind, or call bind directly on a
 * tree they already have. bind resolves the six children one at a time and reaches the private
 * constructor only when none is missing; otherwise it throws, naming the first absent ID.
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

public final class SItemVipSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvSource1;

  @NonNull
  public final AppCompatTextView tvSource2;

  @NonNull
  public final AppCompatTextView tvSource3;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private SItemVipSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPlus,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvSource1,
      @NonNull AppCompatTextView tvSource2, @NonNull AppCompatTextView tvSource3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlus = ivPlus;
    this.tvAppName = tvAppName;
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
  public static SItemVipSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemVipSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_item_vip_source, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, since addView is
    // called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemVipSourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The three source text views are looked up in numeric order, so if tv_source_2 and
      // tv_source_3 are both absent the error names tv_source_2.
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

      return new SItemVipSourceBinding((ConstraintLayout) rootView, ivClose, ivPlus, tvAppName,
          tvSource1, tvSource2, tvSource3);
    }
    // Runs only after a break; id then holds the ID of the lookup that returned null, and
    // getResourceName turns it into the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
