/*
 * Binds the item_hot_list_view layout, a LinearLayout root that holds a single HotListView. The
 * inflate overloads produce the root and pass it to bind, which either wraps both views or throws
 * a NullPointerException carrying the resource name of vHotList.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.ui.home.view.HotListView;
import com.valderen.video.app.R;

/**
 * A view binding for "@layout/item_hot_list_view" layouts
 */
public final class ItemHotListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HotListView vHotList;

  private ItemHotListViewBinding(@NonNull LinearLayout rootView, @NonNull HotListView vHotList) {
    this.rootView = rootView;
    this.vHotList = vHotList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false returns the layout root, not the parent. If attachToParent is true, the
   * parent must be non-null for addView.
   */
  @NonNull
  public static ItemHotListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotListViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; reports its id if missing.
    int id;
    missingId: {
      id = R.id.vHotList;
      HotListView vHotList = ViewBindings.findChildViewById(rootView, id);
      if (vHotList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemHotListViewBinding((LinearLayout) rootView, vHotList);
    }
    // Reached only through the break, so id is always R.id.vHotList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
