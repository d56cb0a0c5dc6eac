/*
 * Binds the s_video_carouse layout: a ConstraintLayout root holding an AddLikeView, a
 * LinearLayout, an AppCompatTextView and a BannerViewPager. Either inflate overload builds the
 * tree and passes it to bind, which looks the four children up by id in that order. A binding is
 * returned only when all four exist; otherwise a NullPointerException names the first missing id.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.ui.recommend.view.AddLikeView;
import com.valderen.video.app.R;
import com.zhpan.bannerview.BannerViewPager;

public final class SVideoCarouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddLikeView addLikeView;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final BannerViewPager viewPager;

  private SVideoCarouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddLikeView addLikeView, @NonNull LinearLayout llPlay,
      @NonNull AppCompatTextView tvTitle, @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.addLikeView = addLikeView;
    this.llPlay = llPlay;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SVideoCarouseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SVideoCarouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent here only shapes layout params; attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s_video_carouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SVideoCarouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found; with
      // llPlay and viewPager both missing, llPlay is reported.
      id = R.id.addLikeView;
      AddLikeView addLikeView = ViewBindings.findChildViewById(rootView, id);
      if (addLikeView == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so missing children are reported before
      // a wrong root type.
      return new SVideoCarouseBinding((ConstraintLayout) rootView, addLikeView, llPlay, tvTitle,
          viewPager);
    }
    // Only a break reaches here; the last id tried becomes its package:type/entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
