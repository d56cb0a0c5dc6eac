/*
 * Binds the s_common_no_more_view layout by inflating its views straight into a caller-supplied
 * parent and treating that parent as the binding's root. The four children ivCover, llPlaceholder,
 * tvInfo and tvName are looked up under the parent in that order; all must exist or bind throws a
 * NullPointerException naming the first absent id. There is no inflate without a parent, since the
 * views need one to be added to.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SCommonNoMoreViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed, not a view of a
   * fixed class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SRoundImageView ivCover;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private SCommonNoMoreViewBinding(@NonNull View rootView, @NonNull SRoundImageView ivCover,
      @NonNull LinearLayout llPlaceholder, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llPlaceholder = llPlaceholder;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SCommonNoMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here: the two-argument inflate attaches the layout's views to it, and
    // bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Called without an attach flag and with a non-null parent, inflate adds the inflated content
    // to parent directly, so no addView step follows.
    inflater.inflate(R.layout.s_common_no_more_view, parent);
    // bind receives the parent, not the inflated view, so lookups run across all of the parent's
    // children, including any it held before.
    return bind(parent);
  }

  @NonNull
  public static SCommonNoMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      SRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new SCommonNoMoreViewBinding(rootView, ivCover, llPlaceholder, tvInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
