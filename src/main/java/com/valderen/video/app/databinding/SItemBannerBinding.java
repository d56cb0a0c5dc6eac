/*
 * Binds the s_item_banner layout, whose RelativeLayout root holds a BannerViewPager, a background
 * image and a LinearLayout content area, all exposed as typed final fields. Both inflate overloads
 * end in bind, which looks up the three children in order and throws at the first missing one,
 * naming its id.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;
import com.zhpan.bannerview.BannerViewPager;

public final class SItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llyContent;

  private SItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull BannerViewPager banner,
      @NonNull ImageView ivBg, @NonNull LinearLayout llyContent) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBg = ivBg;
    this.llyContent = llyContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root, so it has none until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterward only if asked, so bind always gets
    // the banner root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.s_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemBannerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llyContent;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new SItemBannerBinding((RelativeLayout) rootView, banner, ivBg, llyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
