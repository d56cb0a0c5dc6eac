/*
 * Wraps the inflated hot list layout, whose LinearLayout root contains a nested LinearLayout
 * exposed as llyHotList. Both inflate overloads end in bind, which requires that nested layout to
 * exist before building the binding, so its fields are never null once constructed.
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

import com.valderen.video.app.R;

public final class ViewHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyHotList;

  private ViewHotListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyHotList) {
    this.rootView = rootView;
    this.llyHotList = llyHotList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes layout params, and
    // the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotListBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llyHotList;
      LinearLayout llyHotList = ViewBindings.findChildViewById(rootView, id);
      if (llyHotList == null) {
        break missingId;
      }

      // The root itself must also be a LinearLayout, or this cast throws ClassCastException.
      return new ViewHotListBinding((LinearLayout) rootView, llyHotList);
    }
    // Only one lookup exists, so id here is always R.id.llyHotList and the message always names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
