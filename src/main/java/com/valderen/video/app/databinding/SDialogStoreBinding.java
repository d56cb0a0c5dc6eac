/*
 * Binds the s_dialog_store layout, whose LinearLayout root is exposed twice, through getRoot and
 * as dialogStore, together with a FragmentContainerView found by id. inflate builds the tree and
 * delegates to bind. bind returns the holder or throws an exception naming fragment_store when
 * that child is absent.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SDialogStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind sets it from the root cast rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogStore;

  @NonNull
  public final FragmentContainerView fragmentStore;

  private SDialogStoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogStore,
      @NonNull FragmentContainerView fragmentStore) {
    this.rootView = rootView;
    this.dialogStore = dialogStore;
    this.fragmentStore = fragmentStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s_dialog_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This step does no id lookup, so fragment_store is the only id that can reach the error
      // branch. A root that is not a LinearLayout fails this cast first.
      LinearLayout dialogStore = (LinearLayout) rootView;

      id = R.id.fragment_store;
      FragmentContainerView fragmentStore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStore == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot and dialogStore always return
      // identical references.
      return new SDialogStoreBinding((LinearLayout) rootView, dialogStore, fragmentStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
