/*
 * Binds the s_fragment_setting layout, exposing the ad container, the Epoxy list, the toolbar, the
 * sign-out and version text views and a bottom view as typed final fields. inflate builds the view
 * tree and hands it to bind. bind checks the children one at a time in a fixed order, stops at the
 * first absent one and reports that id in the exception. The root is exposed twice, through
 * getRoot and through the container field.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.taltenia.views.SCToolBar;
import com.valderen.video.app.R;

public final class SFragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EpoxyRecyclerView rv;

  @NonNull
  public final SCToolBar titleBar;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final AppCompatTextView tvVersionName;

  @NonNull
  public final View vBottom;

  private SFragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout container,
      @NonNull EpoxyRecyclerView rv, @NonNull SCToolBar titleBar, @NonNull TextView tvSignOut,
      @NonNull AppCompatTextView tvVersionName, @NonNull View vBottom) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.container = container;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvSignOut = tvSignOut;
    this.tvVersionName = tvVersionName;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done separately so that
    // bind receives the inflated root rather than the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.s_fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup, so it can never be missing. The cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv;
      EpoxyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SCToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new SFragmentSettingBinding((ConstraintLayout) rootView, adViewContainer, container,
          rv, titleBar, tvSignOut, tvVersionName, vBottom);
    }
    // getResourceName turns the numeric id into a resource name, so the message names the view
    // rather than a raw integer. For example, with ad_view_container present and rv absent, id
    // holds R.id.rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
