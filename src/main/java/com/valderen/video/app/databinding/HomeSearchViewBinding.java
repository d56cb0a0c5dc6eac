/*
 * Binds the home search layout: a RelativeLayout root, an image view and a hint text view. Unlike
 * the two children, cl is not searched for. It is the root itself, so cl and getRoot return the
 * same object. The two children are required and checked in order, and the first one missing is
 * named in the exception.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

/**
 * A view binding for "@layout/home_search_view" layouts
 */
public final class HomeSearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout cl;

  @NonNull
  public final AppCompatImageView ivHomeSearch;

  @NonNull
  public final AppCompatTextView tvSearchHint;

  private HomeSearchViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cl,
      @NonNull AppCompatImageView ivHomeSearch, @NonNull AppCompatTextView tvSearchHint) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivHomeSearch = ivHomeSearch;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the layout root, which bind expects.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Taken straight from the root rather than looked up, so it can never be the missing view.
      // The cast throws ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout cl = (RelativeLayout) rootView;

      id = R.id.ivHomeSearch;
      AppCompatImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      AppCompatTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      return new HomeSearchViewBinding((RelativeLayout) rootView, cl, ivHomeSearch, tvSearchHint);
    }
    // Reached only after a break, so id holds either R.id.ivHomeSearch or R.id.tv_search_hint,
    // whichever was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
