/*
 * Gives typed access to the views of the item_search_view layout through a title text view and a
 * logo image view. inflate builds the tree and hands its root to bind, which finds both children
 * before it wraps them with the root; getRoot returns that root as a ConstraintLayout.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class ItemSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSearchTitle;

  @NonNull
  public final ImageView ivItemSearchLogo;

  private ItemSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSearchTitle, @NonNull ImageView ivItemSearchLogo) {
    this.rootView = rootView;
    this.itemSearchTitle = itemSearchTitle;
    this.ivItemSearchLogo = ivItemSearchLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root rather than parent; it is attached by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order sets which id the error names: if both children are absent, the message
      // names item_search_title.
      id = R.id.item_search_title;
      TextView itemSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitle == null) {
        break missingId;
      }

      id = R.id.iv_item_search_logo;
      ImageView ivItemSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchLogo == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemSearchViewBinding((ConstraintLayout) rootView, itemSearchTitle,
          ivItemSearchLogo);
    }
    // getResourceName gives the package:type/entry form of the id left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
