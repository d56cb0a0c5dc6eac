/*
 * Binds R.layout.s_item_trailer_content: a ConstraintLayout root holding a rounded cover image
 * view and two text views, tvDays and tvRemind. inflate creates the tree and passes it to bind.
 * bind looks up the three ids in order and either constructs the binding or throws, naming the
 * first id that is absent.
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

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemTrailerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom SRoundImageView, so the view stored under iv_cover in the layout must be
   * that class for the lookup's assignment to succeed.
   */
  @NonNull
  public final SRoundImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvRemind;

  /**
   * Private; instances exist only after bind has found all three children.
   */
  private SItemTrailerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SRoundImageView ivCover, @NonNull AppCompatTextView tvDays,
      @NonNull AppCompatTextView tvRemind) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDays = tvDays;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemTrailerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemTrailerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; attaching is done by the explicit addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s_item_trailer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemTrailerContentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than returning null.
      SRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_days;
      AppCompatTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups have returned
      // non-null views.
      return new SItemTrailerContentBinding((ConstraintLayout) rootView, ivCover, tvDays, tvRemind);
    }
    // Example: a layout with iv_cover and tv_days but no tv_remind leaves id as R.id.tv_remind, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
