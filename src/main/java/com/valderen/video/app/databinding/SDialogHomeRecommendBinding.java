/*
 * Provides typed references for the s_dialog_home_recommend layout: a ConstraintLayout root
 * holding an image view, an SRoundImageView and a text view. Callers get an instance from an
 * inflate overload or from bind on an existing tree. bind finds and checks each child, and the
 * private constructor only stores the results.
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

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SDialogHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SRoundImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SDialogHomeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull SRoundImageView ivCover,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the code below does it when asked. A true flag
    // with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.s_dialog_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogHomeRecommendBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // The checks run iv_close, iv_cover, tv_title in that order, so a tree missing both iv_cover
    // and tv_title reports only iv_cover.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, the same type that getRoot returns.
      return new SDialogHomeRecommendBinding((ConstraintLayout) rootView, ivClose, ivCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to catch this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
