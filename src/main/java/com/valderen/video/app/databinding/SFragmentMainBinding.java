/*
 * Binds the s_fragment_main layout to typed references: a reward bubble, a fragment container, a
 * bottom navigation view and four tab images. The inflate methods create the layout and hand its
 * root to bind. bind checks each child by ID in order and throws on the first missing one. The
 * container field is not looked up: it is the root itself, so container and getRoot return the
 * same object.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.taltenia.ui.home.BubbleTextView;
import com.valderen.video.app.R;

public final class SFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleTextView bubbleViewReward;

  /**
   * The same object as rootView; bind assigns the root to it rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final AppCompatImageView tabIn1;

  @NonNull
  public final AppCompatImageView tabIn2;

  @NonNull
  public final AppCompatImageView tabIn3;

  @NonNull
  public final AppCompatImageView tabIn4;

  private SFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTextView bubbleViewReward, @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView flContainer, @NonNull BottomNavigationView navView,
      @NonNull AppCompatImageView tabIn1, @NonNull AppCompatImageView tabIn2,
      @NonNull AppCompatImageView tabIn3, @NonNull AppCompatImageView tabIn4) {
    this.rootView = rootView;
    this.bubbleViewReward = bubbleViewReward;
    this.container = container;
    this.flContainer = flContainer;
    this.navView = navView;
    this.tabIn1 = tabIn1;
    this.tabIn2 = tabIn2;
    this.tabIn3 = tabIn3;
    this.tabIn4 = tabIn4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_fragment_main, parent, false);
    // parent must be non-null here; the root was inflated unattached so that bind receives the
    // layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields; the first null breaks out with id still set to the
    // ID that failed.
    missingId: {
      id = R.id.bubble_view_reward;
      BubbleTextView bubbleViewReward = ViewBindings.findChildViewById(rootView, id);
      if (bubbleViewReward == null) {
        break missingId;
      }

      // No lookup and no null check are needed, since the root view is already in hand, and id is
      // left unchanged because nothing can go missing here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The fragment container must be present; the layout cannot be bound without it.
      id = R.id.fl_container;
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The four tab images are checked in order tab_in_1 to tab_in_4, so if more than one is
      // missing, only the lowest-numbered one is reported.
      id = R.id.tab_in_1;
      AppCompatImageView tabIn1 = ViewBindings.findChildViewById(rootView, id);
      if (tabIn1 == null) {
        break missingId;
      }

      id = R.id.tab_in_2;
      AppCompatImageView tabIn2 = ViewBindings.findChildViewById(rootView, id);
      if (tabIn2 == null) {
        break missingId;
      }

      id = R.id.tab_in_3;
      AppCompatImageView tabIn3 = ViewBindings.findChildViewById(rootView, id);
      if (tabIn3 == null) {
        break missingId;
      }

      id = R.id.tab_in_4;
      AppCompatImageView tabIn4 = ViewBindings.findChildViewById(rootView, id);
      if (tabIn4 == null) {
        break missingId;
      }

      // rootView is cast twice, once as the private root and once as container; both casts need
      // the layout root to be a ConstraintLayout.
      return new SFragmentMainBinding((ConstraintLayout) rootView, bubbleViewReward, container,
          flContainer, navView, tabIn1, tabIn2, tabIn3, tabIn4);
    }
    // Example: if nav_view is absent, bubble_view_reward and fl_container were found first, so id
    // holds R.id.nav_view and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
