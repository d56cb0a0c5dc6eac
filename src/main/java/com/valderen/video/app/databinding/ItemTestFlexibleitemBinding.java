/*
 * Gives typed access to the item_test_flexibleitem layout: a LinearLayout root with one required
 * TextView, tv. inflate builds the tree and hands its root to bind, which finds tv, throws with
 * the id's resource name if tv is absent, and otherwise returns a new instance holding the root
 * and tv.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class ItemTestFlexibleitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemTestFlexibleitemBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestFlexibleitemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestFlexibleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root itself; attachToParent true adds it to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_test_flexibleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestFlexibleitemBinding bind(@NonNull View rootView) {
    TextView tv;
    // findChildViewById casts to TextView, so a view of another type under tv throws
    // ClassCastException instead of reaching the null check.
    tv = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout runs only after tv is found, so a root of another type fails here.
    return new ItemTestFlexibleitemBinding((LinearLayout) rootView, tv);
  }
}
