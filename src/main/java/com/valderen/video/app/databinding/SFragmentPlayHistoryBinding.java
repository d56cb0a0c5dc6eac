/*
 * Binds the s_fragment_play_history layout to typed fields: the guideline gl50, a Group, an
 * SCToolBar, an EasyRecyclerView and four text views, one of them an SShapeTextView. inflate
 * creates the tree detached, optionally adds it to the parent, and passes it to bind. bind looks
 * up all eight ids in order and either returns a binding holding them or throws, naming the first
 * id that is absent.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SCToolBar;
import com.taltenia.views.recyclerview.EasyRecyclerView;
import com.taltenia.views.shape.SShapeTextView;
import com.valderen.video.app.R;

public final class SFragmentPlayHistoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views and is not drawn, yet bind requires it like the rest.
   */
  @NonNull
  public final Guideline gl50;

  /**
   * In ConstraintLayout, setting a Group's visibility applies it to every view the Group
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final SCToolBar historyToolbar;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final SShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Private; only bind creates instances, after checking every argument is non-null.
   */
  private SFragmentPlayHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl50,
      @NonNull Group groupBottom, @NonNull SCToolBar historyToolbar,
      @NonNull EasyRecyclerView recyclerView, @NonNull AppCompatTextView tvCancel,
      @NonNull SShapeTextView tvConfirm, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.gl50 = gl50;
    this.groupBottom = groupBottom;
    this.historyToolbar = historyToolbar;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. The explicit addView
    // attaches the layout root itself, so bind receives that root rather than the parent.
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.s_fragment_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids keep the layout's own spelling, so recyclerView and tvConfirm are camelCase while the rest
   * use underscores. Renaming an id in the layout requires the matching change here.
   */
  @NonNull
  public static SFragmentPlayHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed check breaks out to the throw below with id still holding the failing lookup.
    // Example: if tv_delete is missing, id stays R.id.tv_delete and the message names it.
    missingId: {
      id = R.id.gl_50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.history_toolbar;
      SCToolBar historyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (historyToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the root is cast to ConstraintLayout to match
      // getRoot.
      return new SFragmentPlayHistoryBinding((ConstraintLayout) rootView, gl50, groupBottom,
          historyToolbar, recyclerView, tvCancel, tvConfirm, tvDelete, tvEdit);
    }
    // Converts the id to its resource name for the message; the exception reaches the caller of
    // bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
