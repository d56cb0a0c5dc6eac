/*
 * Binds the s_item_section layout to typed view fields. inflate builds the view tree and passes
 * its root to bind. bind fetches each required child by id and returns a binding holding them, or
 * throws naming the first id it could not find. The root itself is used twice, as rootView and as
 * clRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

public final class SItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind takes it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final LottieAnimationView lottiePlaying;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SItemSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivLock, @NonNull LottieAnimationView lottiePlaying,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLock = ivLock;
    this.lottiePlaying = lottiePlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches here. A true
    // attachToParent adds the view below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.s_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static SItemSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // Checks run iv_lock, lottie_playing, tv_title; the first null breaks out with id left
    // pointing at that view.
    missingId: {
      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.lottie_playing;
      LottieAnimationView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SItemSectionBinding((ConstraintLayout) rootView, clRoot, ivLock, lottiePlaying,
          tvTitle);
    }
    // Resolves the id to its package:type/entry name, so a missing tv_title gives a message ending
    // in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
