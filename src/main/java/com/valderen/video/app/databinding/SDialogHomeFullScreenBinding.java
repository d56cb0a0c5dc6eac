/*
 * Binds the s_dialog_home_full_screen layout, whose ConstraintLayout root holds a button, two
 * image views and a text view, each required. The view tree is created by inflate and passed to
 * bind. bind resolves btn_watch_now, iv_bg, iv_icon and tv_skip in that order and builds the
 * binding only if none is missing.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SDialogHomeFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWatchNow;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvSkip;

  private SDialogHomeFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWatchNow, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.btnWatchNow = btnWatchNow;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogHomeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout attributes are not turned into
    // layout params for a parent. The three-argument overload, given a parent, is the one that
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogHomeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_dialog_home_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogHomeFullScreenBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_watch_now;
      // Each result is cast to its declared type on assignment, so a child of a different type
      // under this id throws ClassCastException rather than yielding null.
      AppCompatButton btnWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchNow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new SDialogHomeFullScreenBinding((ConstraintLayout) rootView, btnWatchNow, ivBg,
          ivIcon, tvSkip);
    }
    // Example: a layout lacking iv_icon passes the first two checks, then breaks with id set to
    // R.id.iv_icon, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
