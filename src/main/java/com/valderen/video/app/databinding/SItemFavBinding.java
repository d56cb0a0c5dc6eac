/*
 * Binds the s_item_fav layout, whose root is a SmartRefreshHorizontal holding an SCarouselNoSnap
 * list and an SRefreshFooter. The root also serves as refreshLayout, so bind looks up only two
 * children and reuses the root for the third field. Instances come only from bind, reached
 * directly or through either inflate overload.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.taltenia.ui.models.SCarouselNoSnap;
import com.taltenia.views.recyclerview.SRefreshFooter;
import com.valderen.video.app.R;

public final class SItemFavBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshHorizontal rootView;

  @NonNull
  public final SCarouselNoSnap recyclerView;

  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final SRefreshFooter viewFooter;

  private SItemFavBinding(@NonNull SmartRefreshHorizontal rootView,
      @NonNull SCarouselNoSnap recyclerView, @NonNull SmartRefreshHorizontal refreshLayout,
      @NonNull SRefreshFooter viewFooter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public SmartRefreshHorizontal getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are not applied; the caller supplies params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_item_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemFavBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      SCarouselNoSnap recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id because findChildViewById searches only below
      // the given view; the cast throws ClassCastException if the root is another type.
      SmartRefreshHorizontal refreshLayout = (SmartRefreshHorizontal) rootView;

      id = R.id.viewFooter;
      SRefreshFooter viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      return new SItemFavBinding((SmartRefreshHorizontal) rootView, recyclerView, refreshLayout,
          viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
