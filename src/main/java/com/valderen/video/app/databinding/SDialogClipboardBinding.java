/*
 * Wraps the s_dialog_clipboard layout, a ConstraintLayout root with three required text views. A
 * caller inflates through one of the inflate overloads or binds an existing tree. Either way, bind
 * is the one place that finds the children and checks that they exist, and the constructor only
 * stores what bind found.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SDialogClipboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAcceptance;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvRejection;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private SDialogClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAcceptance, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvRejection) {
    this.rootView = rootView;
    this.tvAcceptance = tvAcceptance;
    this.tvContent = tvContent;
    this.tvRejection = tvRejection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_dialog_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogClipboardBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order tv_acceptance, tvContent, tv_rejection. When both
    // tvContent and tv_rejection are absent, the search stops at tvContent, and only that id
    // reaches the error message.
    missingId: {
      id = R.id.tv_acceptance;
      AppCompatTextView tvAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptance == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_rejection;
      AppCompatTextView tvRejection = ViewBindings.findChildViewById(rootView, id);
      if (tvRejection == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views, and the cast requires rootView
      // to be a ConstraintLayout.
      return new SDialogClipboardBinding((ConstraintLayout) rootView, tvAcceptance, tvContent,
          tvRejection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
