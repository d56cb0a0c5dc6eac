/*
 * Inflates R.layout.s_item_tag straight into a caller's container and binds that container,
 * exposing its tv_tag TextView. Unlike the other bindings, the root held here is the parent passed
 * in, not a view from the layout, which fits a layout whose top-level views are meant to be merged
 * into the parent.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

import java.util.Objects;

public final class SItemTagBinding implements ViewBinding {
  /**
   * Holds the container itself: whatever view bind was given, which for inflate is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTag;

  private SItemTagBinding(@NonNull View rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message "parent", before
    // any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they become its children.
    inflater.inflate(R.layout.s_item_tag, parent);
    // Binds parent rather than an inflated root. If parent already held a view with id tv_tag, the
    // lookup may return that one instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static SItemTagBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root passed on is the unchanged container, so getRoot returns the caller's parent.
      return new SItemTagBinding(rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
