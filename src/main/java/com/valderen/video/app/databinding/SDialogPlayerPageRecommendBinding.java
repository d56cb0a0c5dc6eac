/*
 * Wraps the s_dialog_player_page_recommend layout so callers get its root and two required
 * children as typed fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves each child by id and either constructs the holder or
 * throws, naming the first id it could not find. After construction the holder only keeps fixed
 * references, and getRoot returns the same root that bind received.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.ui.recommend.view.VideoCarouselView;
import com.valderen.video.app.R;

public final class SDialogPlayerPageRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final VideoCarouselView videoCarouseView;

  private SDialogPlayerPageRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull VideoCarouselView videoCarouseView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.videoCarouseView = videoCarouseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogPlayerPageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogPlayerPageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root can take layout parameters from it, and
    // attaching is left to the next step. With attachToParent true, the parent must therefore be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.s_dialog_player_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogPlayerPageRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.videoCarouseView;
      VideoCarouselView videoCarouseView = ViewBindings.findChildViewById(rootView, id);
      if (videoCarouseView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException after both lookups succeeded.
      return new SDialogPlayerPageRecommendBinding((ConstraintLayout) rootView, ivClose,
          videoCarouseView);
    }
    // getResourceName gives the full name in the form package:id/name, so a missing iv_close
    // yields a message ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
