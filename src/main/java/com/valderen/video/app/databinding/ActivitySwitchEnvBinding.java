/*
 * Binds the environment-switch screen: a LinearLayout root holding a RadioGroup of eight radio
 * buttons and a confirm text view, all exposed as final fields. Both inflate overloads lead to
 * bind, which looks up the ten views in a fixed order. It either returns a binding with every
 * field set or throws before any binding exists, so a caller never gets a partly filled one.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

/**
 * Holds the views of R.layout.activity_switch_env: one radio button per API host and the confirm button.
 */
public final class ActivitySwitchEnvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbProd;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RadioButton rbTest1;

  @NonNull
  public final RadioButton rbTest2;

  @NonNull
  public final RadioButton rbTest3;

  @NonNull
  public final RadioButton rbTest4;

  @NonNull
  public final RadioButton rbTest5;

  @NonNull
  public final RadioButton rbTest6;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivitySwitchEnvBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbProd, @NonNull RadioButton rbTest, @NonNull RadioButton rbTest1,
      @NonNull RadioButton rbTest2, @NonNull RadioButton rbTest3, @NonNull RadioButton rbTest4,
      @NonNull RadioButton rbTest5, @NonNull RadioButton rbTest6, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbProd = rbProd;
    this.rbTest = rbTest;
    this.rbTest1 = rbTest1;
    this.rbTest2 = rbTest2;
    this.rbTest3 = rbTest3;
    this.rbTest4 = rbTest4;
    this.rbTest5 = rbTest5;
    this.rbTest6 = rbTest6;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout parameters. The root
    // joins parent in the next step, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_switch_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchEnvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when a view is absent the break leaves
    // id holding that view's ID. For example, if rbTest3 is missing, the five views before it are
    // found, id is R.id.rbTest3, and the message names rbTest3. Only the first missing view is
    // reported.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbProd;
      RadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
      if (rbProd == null) {
        break missingId;
      }

      id = R.id.rbTest;
      RadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.rbTest1;
      RadioButton rbTest1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest1 == null) {
        break missingId;
      }

      id = R.id.rbTest2;
      RadioButton rbTest2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest2 == null) {
        break missingId;
      }

      id = R.id.rbTest3;
      RadioButton rbTest3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest3 == null) {
        break missingId;
      }

      id = R.id.rbTest4;
      RadioButton rbTest4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest4 == null) {
        break missingId;
      }

      id = R.id.rbTest5;
      RadioButton rbTest5 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest5 == null) {
        break missingId;
      }

      id = R.id.rbTest6;
      RadioButton rbTest6 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest6 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
      // argument order must match the constructor's parameter order.
      return new ActivitySwitchEnvBinding((LinearLayout) rootView, radioGroup, rbProd, rbTest, rbTest1, rbTest2, rbTest3, rbTest4, rbTest5, rbTest6, tvConfirm);
    }
    // getResourceName gives the package:id/name form of the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
