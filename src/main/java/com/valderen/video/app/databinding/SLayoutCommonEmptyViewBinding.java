/*
 * Binds the s_layout_common_empty_view layout to an image, three text views and the
 * ConstraintLayout root. Unlike the other children, clEmptyViewRoot is not looked up: bind takes
 * it from the root itself, so clEmptyViewRoot and getRoot return the same object. inflate creates
 * the tree, optionally adds it to a parent, and passes it to bind, which throws when a required
 * child is absent.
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

public final class SLayoutCommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clEmptyViewRoot;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvEmptyButton;

  @NonNull
  public final AppCompatTextView tvEmptyText;

  @NonNull
  public final AppCompatTextView tvEmptyText2;

  private SLayoutCommonEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyViewRoot, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatTextView tvEmptyButton, @NonNull AppCompatTextView tvEmptyText,
      @NonNull AppCompatTextView tvEmptyText2) {
    this.rootView = rootView;
    this.clEmptyViewRoot = clEmptyViewRoot;
    this.ivEmpty = ivEmpty;
    this.tvEmptyButton = tvEmptyButton;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyText2 = tvEmptyText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.s_layout_common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SLayoutCommonEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout clEmptyViewRoot = (ConstraintLayout) rootView;

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_button;
      AppCompatTextView tvEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyButton == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      AppCompatTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // tv_empty_text_2 is checked last, so it is reported only when the other three children are
      // present.
      id = R.id.tv_empty_text_2;
      AppCompatTextView tvEmptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText2 == null) {
        break missingId;
      }

      return new SLayoutCommonEmptyViewBinding((ConstraintLayout) rootView, clEmptyViewRoot, ivEmpty,
          tvEmptyButton, tvEmptyText, tvEmptyText2);
    }
    // id holds the failed lookup's ID; it can never name the root, since the root is taken by
    // cast, not found by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
