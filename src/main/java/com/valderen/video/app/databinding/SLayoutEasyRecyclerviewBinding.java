/*
 * Binds the s_layout_easy_recyclerview layout, whose SmartRefreshLayout root wraps a refresh
 * header, an Epoxy recycler view, a refresh footer, a tip text view and four FrameLayout
 * containers named for the progress, empty, error and unknown states. Both inflate overloads end
 * in bind, which looks up eight children by id and returns a binding only when all are present. A
 * missing child aborts with a NullPointerException naming its id. The root must also be a
 * SmartRefreshLayout, but that cast is checked only partway through the lookups.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltenia.views.recyclerview.SRefreshFooter;
import com.valderen.video.app.R;

public final class SLayoutEasyRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MaterialHeader classicsHeader;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final FrameLayout progressView;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTipView;

  @NonNull
  public final FrameLayout unknownView;

  @NonNull
  public final SRefreshFooter viewFooter;

  private SLayoutEasyRecyclerviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialHeader classicsHeader, @NonNull FrameLayout emptyView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull FrameLayout errorView,
      @NonNull FrameLayout progressView, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTipView, @NonNull FrameLayout unknownView,
      @NonNull SRefreshFooter viewFooter) {
    this.rootView = rootView;
    this.classicsHeader = classicsHeader;
    this.emptyView = emptyView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.errorView = errorView;
    this.progressView = progressView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTipView = tvTipView;
    this.unknownView = unknownView;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutEasyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SLayoutEasyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching is done
    // by addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.s_layout_easy_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SLayoutEasyRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the first view, in this
      // order, that is absent; with both emptyView and viewFooter missing, the message names
      // emptyView.
      id = R.id.classicsHeader;
      MaterialHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.emptyView;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Not a lookup: the root doubles as this field. The cast runs only after the five lookups
      // above succeed, so a missing earlier child is reported as a missing id before a wrong root
      // type can show up as a ClassCastException here.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tvTipView;
      TextView tvTipView = ViewBindings.findChildViewById(rootView, id);
      if (tvTipView == null) {
        break missingId;
      }

      id = R.id.unknownView;
      FrameLayout unknownView = ViewBindings.findChildViewById(rootView, id);
      if (unknownView == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      SRefreshFooter viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts are of the same object, so
      // rootView and swipeRefreshLayout end up identical.
      return new SLayoutEasyRecyclerviewBinding((SmartRefreshLayout) rootView, classicsHeader,
          emptyView, epoxyRecyclerView, errorView, progressView, swipeRefreshLayout, tvTipView,
          unknownView, viewFooter);
    }
    // Reached only through a break; turns the last id tried into its package:type/entry resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
