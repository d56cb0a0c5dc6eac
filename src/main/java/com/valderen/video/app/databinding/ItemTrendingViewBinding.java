/*
 * Builds a typed holder for the item_trending_view layout. The inflate overloads create the view
 * tree from that resource and pass its root to bind, which looks up the title text, the two
 * SRoundImageView images and the description text beneath the root and keeps them in final fields.
 * Callers then use those fields and getRoot. If any child is missing, bind throws, so a partly
 * filled binding is never returned.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class ItemTrendingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final SRoundImageView ivBg;

  @NonNull
  public final SRoundImageView ivItemLogo;

  @NonNull
  public final TextView tvDes;

  private ItemTrendingViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTitle,
      @NonNull SRoundImageView ivBg, @NonNull SRoundImageView ivItemLogo, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.ivBg = ivBg;
    this.ivItemLogo = ivItemLogo;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build matching layout params, and the
    // attach step below does the rest. Because of that step, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_trending_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      SRoundImageView ivItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeed. The cast expects the layout's root
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemTrendingViewBinding((ConstraintLayout) rootView, itemTitle, ivBg, ivItemLogo,
          tvDes);
    }
    // id still holds the lookup that failed. For example, if ivBg is absent it is R.id.ivBg, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
