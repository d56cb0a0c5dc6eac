/*
 * Binds the s_popup_speed layout, a LinearLayout holding four AppCompatTextView children with ids
 * tv_0_5, tv_1_0, tv_1_25 and tv_1_5. Both inflate overloads end in bind, which resolves the four
 * children in that order and builds the binding only when all are found. If one is missing, the
 * labeled block is left at that point and a NullPointerException names that id. With tv_1_0 and
 * tv_1_5 both absent, for example, the message names tv_1_0.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SPopupSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tv05;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv125;

  @NonNull
  public final AppCompatTextView tv15;

  private SPopupSpeedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tv05,
      @NonNull AppCompatTextView tv10, @NonNull AppCompatTextView tv125,
      @NonNull AppCompatTextView tv15) {
    this.rootView = rootView;
    this.tv05 = tv05;
    this.tv10 = tv10;
    this.tv125 = tv125;
    this.tv15 = tv15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SPopupSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SPopupSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, when asked for, goes through addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.s_popup_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SPopupSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the current lookup's value, so after a break the exception reports exactly this
      // lookup if it came back null.
      id = R.id.tv_0_5;
      AppCompatTextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_1_0;
      AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_1_25;
      AppCompatTextView tv125 = ViewBindings.findChildViewById(rootView, id);
      if (tv125 == null) {
        break missingId;
      }

      id = R.id.tv_1_5;
      AppCompatTextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so missing children are reported before a wrong root
      // type.
      return new SPopupSpeedBinding((LinearLayout) rootView, tv05, tv10, tv125, tv15);
    }
    // Only reached through a break; the failed id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
