/*
 * Binds the s_layout_player_net_error_view layout: a RelativeLayout root with three TextView
 * children. inflate builds the tree, optionally adds it to a parent, then calls bind. bind looks
 * up des, title and tv_retry in that order and builds the binding only when all three exist. The
 * first absent id ends the search and is reported by name in a NullPointerException.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SLayoutPlayerNetErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRetry;

  private SLayoutPlayerNetErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView des, @NonNull TextView title, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.des = des;
    this.title = title;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutPlayerNetErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutPlayerNetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.s_layout_player_net_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SLayoutPlayerNetErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is recorded before each lookup so the exception after a break names the one that was
      // not found; with des and tv_retry both missing, des is reported.
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new SLayoutPlayerNetErrorViewBinding((RelativeLayout) rootView, des, title, tvRetry);
    }
    // Only a break reaches this point; the last id tried becomes its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
