/*
 * Wraps the s_common_toolbar layout, whose root is an AppCompat Toolbar holding ivRight, tvRight
 * and tvTitle. bind treats the root as commonToolbar, then finds the three children by id in that
 * order; the first missing one ends the search and is reported by name in a NullPointerException,
 * so a built binding holds no null views.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object that getRoot() returns; both come from the single root view passed to bind.
   */
  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SCommonToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar commonToolbar,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used for the root's layout parameters only; the real attachment is
    // the addView call, which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.s_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SCommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar throws ClassCastException before
      // missing children are checked.
      Toolbar commonToolbar = (Toolbar) rootView;

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // If ivRight and tvRight exist but tvTitle does not, id now holds R.id.tv_title and the
      // exception names that resource.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SCommonToolbarBinding((Toolbar) rootView, commonToolbar, ivRight, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
