/*
 * Binds the s_layout_ad_native_normal layout, whose root is a NativeAdView from the Google Mobile
 * Ads SDK rather than a ConstraintLayout, so getRoot and the cast in bind use that type. Its six
 * children are a call-to-action TextView, an icon image, a MediaView, a tag TextView, and body and
 * title text views. inflate creates the tree, optionally adds it to a parent, then bind checks
 * each child in order and builds the object only when all exist.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valderen.video.app.R;

public final class SLayoutAdNativeNormalBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot returns the ad view itself for callers that need its type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView buttonAdsCallToAction;

  @NonNull
  public final AppCompatImageView imageViewAdsIcon;

  @NonNull
  public final MediaView localAdImage;

  @NonNull
  public final TextView tag;

  @NonNull
  public final AppCompatTextView textViewAdsBody;

  @NonNull
  public final TextView textViewAdsTitle;

  private SLayoutAdNativeNormalBinding(@NonNull NativeAdView rootView,
      @NonNull TextView buttonAdsCallToAction, @NonNull AppCompatImageView imageViewAdsIcon,
      @NonNull MediaView localAdImage, @NonNull TextView tag,
      @NonNull AppCompatTextView textViewAdsBody, @NonNull TextView textViewAdsTitle) {
    this.rootView = rootView;
    this.buttonAdsCallToAction = buttonAdsCallToAction;
    this.imageViewAdsIcon = imageViewAdsIcon;
    this.localAdImage = localAdImage;
    this.tag = tag;
    this.textViewAdsBody = textViewAdsBody;
    this.textViewAdsTitle = textViewAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutAdNativeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutAdNativeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the addView call below, so a
    // null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.s_layout_ad_native_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SLayoutAdNativeNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_ads_call_to_action;
      TextView buttonAdsCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdsCallToAction == null) {
        break missingId;
      }

      id = R.id.image_view_ads_icon;
      AppCompatImageView imageViewAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdsIcon == null) {
        break missingId;
      }

      id = R.id.local_ad_image;
      // The lookup is generic, so if the layout declares a different class under local_ad_image,
      // the assignment to MediaView fails with ClassCastException.
      MediaView localAdImage = ViewBindings.findChildViewById(rootView, id);
      if (localAdImage == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.text_view_ads_body;
      AppCompatTextView textViewAdsBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdsBody == null) {
        break missingId;
      }

      id = R.id.text_view_ads_title;
      TextView textViewAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdsTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the NativeAdView cast throws
      // ClassCastException if bind is given any other root type.
      return new SLayoutAdNativeNormalBinding((NativeAdView) rootView, buttonAdsCallToAction,
          imageViewAdsIcon, localAdImage, tag, textViewAdsBody, textViewAdsTitle);
    }
    // id holds the failed lookup, e.g. a layout lacking only R.id.tag reports tag after the first
    // three checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
