/*
 * Binds the s_fragment_episodes layout, whose root view is itself the EasyRecyclerView, so no
 * child lookup is needed. bind casts the root once for each of rootView and ervEpisodes, so both
 * fields and getRoot() refer to the same object.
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

public final class SFragmentEpisodesBinding implements ViewBinding {
  @NonNull
  private final EasyRecyclerView rootView;

  /**
   * Same object as rootView, not a child of it.
   */
  @NonNull
  public final EasyRecyclerView ervEpisodes;

  private SFragmentEpisodesBinding(@NonNull EasyRecyclerView rootView,
      @NonNull EasyRecyclerView ervEpisodes) {
    this.rootView = rootView;
    this.ervEpisodes = ervEpisodes;
  }

  @Override
  @NonNull
  public EasyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.s_fragment_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentEpisodesBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than EasyRecyclerView fails here with a ClassCastException.
    EasyRecyclerView ervEpisodes = (EasyRecyclerView) rootView;
    return new SFragmentEpisodesBinding((EasyRecyclerView) rootView, ervEpisodes);
  }
}
