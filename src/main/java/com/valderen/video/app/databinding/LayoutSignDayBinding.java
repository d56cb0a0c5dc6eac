/*
 * Binds the layout_sign_day layout: a Guideline, two image views and two text views under a
 * ConstraintLayout root. inflate creates the tree and bind resolves each child by id in a fixed
 * order. The root is stored twice, once as rootView for getRoot and once as the public llRoot
 * field. Any missing child aborts binding with an exception naming its id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class LayoutSignDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDesc;

  private LayoutSignDayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl50,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout llRoot, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.gl50 = gl50;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating. A non-null parent is needed only when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_sign_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    missingId: {
      // The Guideline is looked up like any other view, so a layout lacking gl_50 fails binding
      // even though a guideline draws nothing.
      id = R.id.gl_50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llRoot is the root view itself, cast rather than searched for, so it adds no lookup and
      // leaves id unchanged. As a result, llRoot and getRoot() return the same object.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached once the five searched views are all non-null. rootView is passed both as the root
      // and, through llRoot, as a named field.
      return new LayoutSignDayBinding((ConstraintLayout) rootView, gl50, ivBg, ivIcon, llRoot, tvDay,
          tvDesc);
    }
    // The failing id is still in id. For example, a missing tvDay breaks out right after id became
    // R.id.tvDay, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
