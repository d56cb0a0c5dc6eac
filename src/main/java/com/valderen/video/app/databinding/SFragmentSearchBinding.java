/*
 * Binds s_fragment_search, a ConstraintLayout root holding an AppBarLayout, an inner
 * ConstraintLayout cl2, a MyEditText, a FlowViewGroup, two images, an EpoxyRecyclerView and an
 * included layout bound as SLayoutCommonEmptyViewBinding. The root itself is also exposed as
 * clSearchRoot. inflate produces the tree, and bind resolves nine child ids in order. It returns
 * the binding when all of them exist and otherwise throws with the first missing id's name.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.taltenia.ui.search.tag.FlowViewGroup;
import com.taltenia.ui.search.tag.MyEditText;
import com.valderen.video.app.R;

public final class SFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout cl2;

  /**
   * Same object as rootView and the value of getRoot, also offered as a public field.
   */
  @NonNull
  public final ConstraintLayout clSearchRoot;

  @NonNull
  public final MyEditText editText;

  /**
   * Holds the nested binding for the view with id emptyView, not the raw view.
   */
  @NonNull
  public final SLayoutCommonEmptyViewBinding emptyView;

  @NonNull
  public final FlowViewGroup flowTag;

  @NonNull
  public final AppCompatImageView ivClearsearch;

  @NonNull
  public final AppCompatImageView ivFgBack;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView tvTagTitle;

  private SFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clSearchRoot, @NonNull MyEditText editText,
      @NonNull SLayoutCommonEmptyViewBinding emptyView, @NonNull FlowViewGroup flowTag,
      @NonNull AppCompatImageView ivClearsearch, @NonNull AppCompatImageView ivFgBack,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cl2 = cl2;
    this.clSearchRoot = clSearchRoot;
    this.editText = editText;
    this.emptyView = emptyView;
    this.flowTag = flowTag;
    this.ivClearsearch = ivClearsearch;
    this.ivFgBack = ivFgBack;
    this.recyclerView = recyclerView;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the layout root; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.s_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child lookup that returns null breaks to the throw below, so the order of these blocks
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static SFragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      // The root is used directly here rather than looked up among its children. This step cannot
      // break out, so id still holding R.id.cl2 never reaches the error path.
      ConstraintLayout clSearchRoot = (ConstraintLayout) rootView;

      id = R.id.editText;
      MyEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout's own bind runs before flow_tag is looked up; a later failure reports
      // the later id.
      SLayoutCommonEmptyViewBinding binding_emptyView = SLayoutCommonEmptyViewBinding.bind(emptyView);

      id = R.id.flow_tag;
      FlowViewGroup flowTag = ViewBindings.findChildViewById(rootView, id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.iv_clearsearch;
      AppCompatImageView ivClearsearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearsearch == null) {
        break missingId;
      }

      id = R.id.iv_fg_back;
      AppCompatImageView ivFgBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // R.id.recyclerView is the same constant used by the recharge and play-history bindings. The
      // lookups stay apart because each one searches only under its own root.
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // rootView and clSearchRoot are passed as the same object, so the rootView field and
      // clSearchRoot always match.
      return new SFragmentSearchBinding((ConstraintLayout) rootView, appBarLayout, cl2,
          clSearchRoot, editText, binding_emptyView, flowTag, ivClearsearch, ivFgBack, recyclerView,
          tvTagTitle);
    }
    // Turns the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
