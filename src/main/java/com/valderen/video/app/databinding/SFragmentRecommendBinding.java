/*
 * Binds s_fragment_recommend: a RelativeLayout root with an EpoxyRecyclerView, an included layout
 * bound as SLayoutCommonEmptyViewBinding, a FrameLayout and a cover image. bind resolves the four
 * ids in order and builds the binding only when every lookup succeeds. Otherwise it throws, naming
 * the first missing id.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valderen.video.app.R;

public final class SFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EpoxyRecyclerView easyRecyclerView;

  /**
   * Named errorView but typed as SLayoutCommonEmptyViewBinding; it holds the nested binding that
   * bind builds from the view with id errorView.
   */
  @NonNull
  public final SLayoutCommonEmptyViewBinding errorView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivCover;

  private SFragmentRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull EpoxyRecyclerView easyRecyclerView,
      @NonNull SLayoutCommonEmptyViewBinding errorView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.easyRecyclerView = easyRecyclerView;
    this.errorView = errorView;
    this.frameLayout = frameLayout;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the layout root; addView then attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.s_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.easyRecyclerView;
      EpoxyRecyclerView easyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs before frame_layout and iv_cover are looked up. If it returns but
      // frame_layout is missing, id has already moved on, so the message names frame_layout.
      SLayoutCommonEmptyViewBinding binding_errorView = SLayoutCommonEmptyViewBinding.bind(errorView);

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast matches the RelativeLayout that
      // getRoot declares.
      return new SFragmentRecommendBinding((RelativeLayout) rootView, easyRecyclerView,
          binding_errorView, frameLayout, ivCover);
    }
    // Names the failing id in the exception thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
