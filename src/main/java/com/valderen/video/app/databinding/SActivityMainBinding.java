/*
 * Binds the s_activity_main layout, whose root ConstraintLayout is also exposed as the container
 * field. inflate builds the tree and passes it to bind. bind casts the root first, then requires
 * the fragment and iv_logo children in that order, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so container and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final AppCompatImageView ivLogo;
  private SActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView fragment,
      @NonNull AppCompatImageView ivLogo) {
    this.rootView = rootView;
    this.container = container;
    this.fragment = fragment;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, so the returned root is the inflated layout and not
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.s_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // container was cast from rootView before any lookup. So, unlike the login binding, a root of
    // the wrong type fails with ClassCastException ahead of the id checks.
    int id;
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new SActivityMainBinding((ConstraintLayout) rootView, container, fragment, ivLogo);
    }
    // id still holds the id whose lookup broke out of the block. For example, a layout without
    // iv_logo reports iv_logo, not fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
