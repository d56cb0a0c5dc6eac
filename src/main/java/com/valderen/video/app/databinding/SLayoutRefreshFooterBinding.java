/*
 * Binds the s_layout_refresh_footer layout, which holds a Lottie animation, an arrow ImageView and
 * a title TextView. Unlike the other bindings here, it offers no detached inflate: the layout is
 * always inflated into a caller-supplied parent, and that parent becomes the binding's root. bind
 * then finds the three children by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

import java.util.Objects;

public final class SLayoutRefreshFooterBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the footer was inflated into, not a view
   * taken from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieClassicsProgress;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final TextView srlClassicsTitle;

  private SLayoutRefreshFooterBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieClassicsProgress, @NonNull ImageView srlClassicsArrow,
      @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.lottieClassicsProgress = lottieClassicsProgress;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SLayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation is tried.
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches the new views to parent, and bind then searches parent, so
    // the binding's root is parent itself rather than the layout's own top view.
    inflater.inflate(R.layout.s_layout_refresh_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static SLayoutRefreshFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order with id updated first, so the first missing view in this order
      // is the one named in the exception.
      id = R.id.lottie_classics_progress;
      LottieAnimationView lottieClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the three children is accepted as the root.
      return new SLayoutRefreshFooterBinding(rootView, lottieClassicsProgress, srlClassicsArrow,
          srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
