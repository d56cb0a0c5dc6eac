/*
 * Holds typed references to the views of the s_layout_common_unknown_error_view layout: an image,
 * three text views and the ConstraintLayout root. Callers either inflate the layout through one of
 * the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every child by id and throws a NullPointerException naming the first id it
 * cannot find, so a binding that is returned has every field non-null.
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

public final class SLayoutCommonUnknownErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the root is exposed a second time under its own id name, taken from
   * the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clUnknownErrorRoot;

  @NonNull
  public final AppCompatImageView ivUnknownError;

  @NonNull
  public final AppCompatTextView tvUnknownButton;

  @NonNull
  public final AppCompatTextView tvUnknownText;

  @NonNull
  public final AppCompatTextView tvUnknownText2;

  private SLayoutCommonUnknownErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnknownErrorRoot, @NonNull AppCompatImageView ivUnknownError,
      @NonNull AppCompatTextView tvUnknownButton, @NonNull AppCompatTextView tvUnknownText,
      @NonNull AppCompatTextView tvUnknownText2) {
    this.rootView = rootView;
    this.clUnknownErrorRoot = clUnknownErrorRoot;
    this.ivUnknownError = ivUnknownError;
    this.tvUnknownButton = tvUnknownButton;
    this.tvUnknownText = tvUnknownText;
    this.tvUnknownText2 = tvUnknownText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutCommonUnknownErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutCommonUnknownErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // attaching is done by the addView below, which means attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.s_layout_common_unknown_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SLayoutCommonUnknownErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched; a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout clUnknownErrorRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so that, once a null result breaks out of the block, it still
      // holds the id that failed; because lookups run in this order, the first missing view in it
      // is the one reported.
      id = R.id.iv_unknown_error;
      AppCompatImageView ivUnknownError = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownError == null) {
        break missingId;
      }

      id = R.id.tv_unknown_button;
      AppCompatTextView tvUnknownButton = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownButton == null) {
        break missingId;
      }

      id = R.id.tv_unknown_text;
      AppCompatTextView tvUnknownText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownText == null) {
        break missingId;
      }

      id = R.id.tv_unknown_text_2;
      AppCompatTextView tvUnknownText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownText2 == null) {
        break missingId;
      }

      return new SLayoutCommonUnknownErrorViewBinding((ConstraintLayout) rootView,
          clUnknownErrorRoot, ivUnknownError, tvUnknownButton, tvUnknownText, tvUnknownText2);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failed id, e.g. a name ending in id/tv_unknown_text_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
