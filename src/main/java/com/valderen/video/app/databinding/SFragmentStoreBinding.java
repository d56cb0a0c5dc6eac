/*
 * Binds the s_fragment_store layout, exposing its toolbar, list, text views, background images and
 * two nested layouts as typed final fields. inflate builds the tree and calls bind, which walks
 * the children in a fixed order and aborts at the first one it cannot find, naming that id in the
 * thrown exception. The two children dialog_top and empty_view are not kept as raw views. Each
 * found view is passed to the matching binding class's own bind, and the resulting sub-binding
 * object is stored instead, so callers reach those children through dialogTop and emptyView.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.taltenia.views.SCToolBar;
import com.valderen.video.app.R;

public final class SFragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCToolBar cBar;

  /**
   * Wraps the dialog_top child in its own binding type instead of holding the raw view.
   */
  @NonNull
  public final SItemRechargeTopDialogBinding dialogTop;

  @NonNull
  public final SLayoutCommonEmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTopUp;

  @NonNull
  public final AppCompatTextView tvTopUpSub;

  @NonNull
  public final ShapeableImageView vBg;

  @NonNull
  public final AppCompatImageView vBgBottom;

  @NonNull
  public final AppCompatImageView vBgTop;

  private SFragmentStoreBinding(@NonNull ConstraintLayout rootView, @NonNull SCToolBar cBar,
      @NonNull SItemRechargeTopDialogBinding dialogTop,
      @NonNull SLayoutCommonEmptyViewBinding emptyView, @NonNull LinearLayout llRoot,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvTopUp, @NonNull AppCompatTextView tvTopUpSub,
      @NonNull ShapeableImageView vBg, @NonNull AppCompatImageView vBgBottom,
      @NonNull AppCompatImageView vBgTop) {
    this.rootView = rootView;
    this.cBar = cBar;
    this.dialogTop = dialogTop;
    this.emptyView = emptyView;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvSkip = tvSkip;
    this.tvTopUp = tvTopUp;
    this.tvTopUpSub = tvTopUpSub;
    this.vBg = vBg;
    this.vBgBottom = vBgBottom;
    this.vBgTop = vBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterward, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.s_fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentStoreBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    missingId: {
      id = R.id.cBar;
      SCToolBar cBar = ViewBindings.findChildViewById(rootView, id);
      if (cBar == null) {
        break missingId;
      }



      id = R.id.dialog_top;
      // Looked up as a plain View because only its presence is checked here. Typed access comes
      // from the nested bind call that follows.
      View dialogTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogTop == null) {
        break missingId;
      }
      // Runs only after the null check passes, so the nested bind never receives null. Anything it
      // throws is not caught, so it leaves this bind before the remaining ids are checked.
      SItemRechargeTopDialogBinding binddialogTop = SItemRechargeTopDialogBinding.bind(dialogTop);

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Same pattern as dialog_top: presence is checked here, then the found view is wrapped in
      // its own binding.
      SLayoutCommonEmptyViewBinding bindemptyView = SLayoutCommonEmptyViewBinding.bind(emptyView);

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      AppCompatTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_top_up_sub;
      AppCompatTextView tvTopUpSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpSub == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ShapeableImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom;
      AppCompatImageView vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }

      id = R.id.v_bg_top;
      AppCompatImageView vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      return new SFragmentStoreBinding((ConstraintLayout) rootView, cBar, binddialogTop,
          bindemptyView, llRoot, recyclerView, tvSkip, tvTopUp, tvTopUpSub, vBg, vBgBottom,
          vBgTop);
    }
    // Reached only by a break, with id left at the last value assigned. For example, if every view
    // up to tv_top_up is found but tv_top_up_sub is absent, the message names tv_top_up_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
