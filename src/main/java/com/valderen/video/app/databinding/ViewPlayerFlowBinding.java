/*
 * Wraps the inflated player flow layout, a LinearLayout root that contains a FlowLayout exposed as
 * flowLayout. Inflation with or without a parent leads into bind, which looks up the FlowLayout
 * and throws instead of building a binding when it is absent, so a constructed binding always has
 * both fields set.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.flowlayout.FlowLayout;
import com.valderen.video.app.R;

public final class ViewPlayerFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  private ViewPlayerFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller is left to add the returned
    // root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done manually below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_player_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerFlowBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewPlayerFlowBinding((LinearLayout) rootView, flowLayout);
    }
    // Since flowLayout is the only lookup, id always holds R.id.flowLayout at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
