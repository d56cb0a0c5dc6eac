/*
 * Binds the s_fragment_transaction layout, whose root view is itself an EasyRecyclerView. There
 * are no child lookups, so bind can only fail on a null or wrongly typed root.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltenia.views.recyclerview.EasyRecyclerView;
import com.valderen.video.app.R;

public final class SFragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final EasyRecyclerView rootView;

  @NonNull
  public final EasyRecyclerView ervTransaction;

  private SFragmentTransactionBinding(@NonNull EasyRecyclerView rootView,
      @NonNull EasyRecyclerView ervTransaction) {
    this.rootView = rootView;
    this.ervTransaction = ervTransaction;
  }

  @Override
  @NonNull
  public EasyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentTransactionBinding bind(@NonNull View rootView) {
    // Explicit check so that a null argument fails here with the parameter's name, instead of
    // producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ervTransaction and the root are the same object. The cast throws ClassCastException if the
    // layout's root is some other view type.
    EasyRecyclerView erv_transaction = (EasyRecyclerView) rootView;

    return new SFragmentTransactionBinding((EasyRecyclerView) rootView, erv_transaction);
  }
}
