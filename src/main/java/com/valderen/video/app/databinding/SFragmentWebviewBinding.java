/*
 * Binds the s_fragment_webview layout, giving typed access to its toolbar, WebView, error image
 * and text, a reload view and a constraint Group named viewLoadError. inflate creates the tree and
 * passes it to bind, which checks six children in a fixed order and throws at the first missing
 * one, naming its id. Fields are final and set once in the private constructor, so a binding
 * always reflects the tree it was built from.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SCToolBar;
import com.taltenia.views.shape.SShapeTextView;
import com.valderen.video.app.R;

public final class SFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCToolBar cBar;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * affects several views at once rather than acting as a container.
   */
  @NonNull
  public final Group viewLoadError;

  @NonNull
  public final SShapeTextView viewReload;

  @NonNull
  public final WebView webView;

  private SFragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull SCToolBar cBar,
      @NonNull AppCompatImageView ivError, @NonNull AppCompatTextView tvError,
      @NonNull Group viewLoadError, @NonNull SShapeTextView viewReload, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cBar = cBar;
    this.ivError = ivError;
    this.tvError = tvError;
    this.viewLoadError = viewLoadError;
    this.viewReload = viewReload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Passing attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.s_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentWebviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    missingId: {
      id = R.id.cBar;
      SCToolBar cBar = ViewBindings.findChildViewById(rootView, id);
      if (cBar == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.viewLoadError;
      // Group is a View subclass registered under an id like any child, so the same lookup and
      // missing-id handling apply.
      Group viewLoadError = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadError == null) {
        break missingId;
      }

      id = R.id.viewReload;
      SShapeTextView viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new SFragmentWebviewBinding((ConstraintLayout) rootView, cBar, ivError, tvError,
          viewLoadError, viewReload, webView);
    }
    // Reached only via a break, so id still holds the id that failed. For example, it holds
    // webView when the other five children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
