/*
 * Binds the s_layout_common_net_error_view layout, exposing its ConstraintLayout root twice, as
 * getRoot and as clNetworkErrorRoot, plus an image and three text views. inflate creates the tree,
 * adds it to a parent only when asked, and calls bind. bind casts the root, resolves the four
 * children in a fixed order, and builds the binding through the private constructor only when all
 * are present; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class SLayoutCommonNetErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clNetworkErrorRoot;

  @NonNull
  public final AppCompatImageView ivNetworkError;

  @NonNull
  public final AppCompatTextView tvNetworkButton;

  @NonNull
  public final AppCompatTextView tvNetworkText;

  @NonNull
  public final AppCompatTextView tvNetworkText2;

  private SLayoutCommonNetErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNetworkErrorRoot, @NonNull AppCompatImageView ivNetworkError,
      @NonNull AppCompatTextView tvNetworkButton, @NonNull AppCompatTextView tvNetworkText,
      @NonNull AppCompatTextView tvNetworkText2) {
    this.rootView = rootView;
    this.clNetworkErrorRoot = clNetworkErrorRoot;
    this.ivNetworkError = ivNetworkError;
    this.tvNetworkButton = tvNetworkButton;
    this.tvNetworkText = tvNetworkText;
    this.tvNetworkText2 = tvNetworkText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutCommonNetErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root detached from any parent, with no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutCommonNetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_layout_common_net_error_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SLayoutCommonNetErrorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException even if every child
      // exists.
      ConstraintLayout clNetworkErrorRoot = (ConstraintLayout) rootView;

      id = R.id.iv_network_error;
      AppCompatImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_network_button;
      AppCompatTextView tvNetworkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkButton == null) {
        break missingId;
      }

      id = R.id.tv_network_text;
      AppCompatTextView tvNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkText == null) {
        break missingId;
      }

      id = R.id.tv_network_text_2;
      AppCompatTextView tvNetworkText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkText2 == null) {
        break missingId;
      }

      // rootView is cast a second time here; both constructor arguments end up as the same object.
      return new SLayoutCommonNetErrorViewBinding((ConstraintLayout) rootView, clNetworkErrorRoot,
          ivNetworkError, tvNetworkButton, tvNetworkText, tvNetworkText2);
    }
    // Example: a layout missing only tv_network_text passes the first two checks, breaks on the
    // third, and reports tv_network_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
