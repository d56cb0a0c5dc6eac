/*
 * Binds R.layout.s_item_text, whose root view is itself the single TextView exposed as tvName.
 * inflate builds the view and passes it to bind, which does no child lookup: it checks for null,
 * casts the root and stores it in both fields.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valderen.video.app.R;

public final class SItemTextBinding implements ViewBinding {
  /**
   * Same object as tvName; both come from the one cast root.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private SItemTextBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemTextBinding bind(@NonNull View rootView) {
    // A null root fails immediately with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the root is the name view. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvName = (TextView) rootView;

    // Passes the same view twice, once as the root and once as tvName.
    return new SItemTextBinding((TextView) rootView, tvName);
  }
}
