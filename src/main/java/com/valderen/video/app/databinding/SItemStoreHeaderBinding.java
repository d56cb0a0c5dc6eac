/*
 * Binds the s_item_store_header layout, whose root is a LinearLayout, to four typed child views.
 * inflate creates the tree and hands its root to bind. bind looks each child up by id and returns
 * the binding only when all are present; otherwise it throws with the name of the first absent id.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SItemStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvRestore;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private SItemStoreHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoins,
      @NonNull TextView tvCoinCount, @NonNull TextView tvCoins, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.tvCoinCount = tvCoinCount;
    this.tvCoins = tvCoins;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. The view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.s_item_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemStoreHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run ivCoins, tvCoinCount, tvCoins, tv_restore; a null result breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.ivCoins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all lookups, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new SItemStoreHeaderBinding((LinearLayout) rootView, ivCoins, tvCoinCount, tvCoins,
          tvRestore);
    }
    // Turns the int id into its package:type/entry name, so an absent tv_restore gives a message
    // ending in id/tv_restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
