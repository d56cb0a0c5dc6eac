/*
 * Binds the no_more_data_view layout, which exposes only its LinearLayout root. inflate creates
 * the view and bind checks for null and casts it, without any child lookups.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valderen.video.app.R;

public final class NoMoreDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoMoreDataViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMoreDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.no_more_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMoreDataViewBinding bind(@NonNull View rootView) {
    // The runtime check turns a null root into a NullPointerException named "rootView", even
    // though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException. No other check is
    // made.
    return new NoMoreDataViewBinding((LinearLayout) rootView);
  }
}
