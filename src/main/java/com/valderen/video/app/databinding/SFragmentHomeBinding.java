/*
 * Holds typed references to the views of the s_fragment_home layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up all fifteen child views by ID in a fixed order and builds the object only when every one is
 * found. The first missing view stops the lookup with an exception that names its ID. The layout
 * root must be a ConstraintLayout, and getRoot returns it.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.taltenia.views.recyclerview.EasyRecyclerView;
import com.valderen.video.app.R;

public final class SFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clSearch;

  @NonNull
  public final EasyRecyclerView easyRecyclerView;

  @NonNull
  public final ShapeableImageView ivChapterImage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHistoryPlay;

  @NonNull
  public final ImageView ivHomeSearch;

  /**
   * A ConstraintLayout Layer helper, which groups the views it references so they can be shown,
   * hidden or transformed together.
   */
  @NonNull
  public final Layer layerHistory;

  @NonNull
  public final Layer layerLogin;

  @NonNull
  public final View maskTop;

  @NonNull
  public final SeekBar sbDuration;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found.
   */
  private SFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout clSearch,
      @NonNull EasyRecyclerView easyRecyclerView, @NonNull ShapeableImageView ivChapterImage,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHistoryPlay,
      @NonNull ImageView ivHomeSearch, @NonNull Layer layerHistory, @NonNull Layer layerLogin,
      @NonNull View maskTop, @NonNull SeekBar sbDuration, @NonNull AppCompatTextView tvGo,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum,
      @NonNull TextView tvSearchHint, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.easyRecyclerView = easyRecyclerView;
    this.ivChapterImage = ivChapterImage;
    this.ivClose = ivClose;
    this.ivHistoryPlay = ivHistoryPlay;
    this.ivHomeSearch = ivHomeSearch;
    this.layerHistory = layerHistory;
    this.layerLogin = layerLogin;
    this.maskTop = maskTop;
    this.sbDuration = sbDuration;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSearchHint = tvSearchHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent, but the parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.s_fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block; only a run where every view is found
    // reaches the return inside it.
    missingId: {
      id = R.id.clSearch;
      // The result type comes from the assigned variable, so a view with this ID but a different
      // class fails with ClassCastException, not the missing-view exception.
      RelativeLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.easyRecyclerView;
      EasyRecyclerView easyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_chapter_image;
      ShapeableImageView ivChapterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_history_play;
      AppCompatImageView ivHistoryPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryPlay == null) {
        break missingId;
      }

      id = R.id.ivHomeSearch;
      ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.layer_history;
      Layer layerHistory = ViewBindings.findChildViewById(rootView, id);
      if (layerHistory == null) {
        break missingId;
      }

      id = R.id.layer_login;
      Layer layerLogin = ViewBindings.findChildViewById(rootView, id);
      if (layerLogin == null) {
        break missingId;
      }

      id = R.id.mask_top;
      View maskTop = ViewBindings.findChildViewById(rootView, id);
      if (maskTop == null) {
        break missingId;
      }

      id = R.id.sb_duration;
      SeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new SFragmentHomeBinding((ConstraintLayout) rootView, clSearch, easyRecyclerView,
          ivChapterImage, ivClose, ivHistoryPlay, ivHomeSearch, layerHistory, layerLogin, maskTop,
          sbDuration, tvGo, tvName, tvNum, tvSearchHint, tvText);
    }
    // Example: if tv_go is absent, id still holds R.id.tv_go, and getResourceName gives a
    // package:type/entry name, so the message ends in id/tv_go. Checks run in field order, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
