/*
 * Wraps the s_activity_wallet layout, a ConstraintLayout root with six required children: two
 * FragmentContainerView slots, the Guideline gl50, toolbarWallet and two AppCompatTextView labels.
 * inflate loads the layout and delegates to bind, which looks each child up by id in a fixed order
 * and only builds the object once all six are found. An absent child stops the lookup and becomes
 * a NullPointerException naming that id, so a constructed binding holds no null fields.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SCToolBar;
import com.valderen.video.app.R;

public final class SActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentEpisodes;

  @NonNull
  public final FragmentContainerView fragmentTransaction;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final SCToolBar toolbarWallet;

  @NonNull
  public final AppCompatTextView tvEpisodes;

  @NonNull
  public final AppCompatTextView tvTransaction;

  /**
   * Private so that every instance goes through bind and its presence checks.
   */
  private SActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentEpisodes,
      @NonNull FragmentContainerView fragmentTransaction, @NonNull Guideline gl50,
      @NonNull SCToolBar toolbarWallet, @NonNull AppCompatTextView tvEpisodes,
      @NonNull AppCompatTextView tvTransaction) {
    this.rootView = rootView;
    this.fragmentEpisodes = fragmentEpisodes;
    this.fragmentTransaction = fragmentTransaction;
    this.gl50 = gl50;
    this.toolbarWallet = toolbarWallet;
    this.tvEpisodes = tvEpisodes;
    this.tvTransaction = tvTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false the inflater still uses parent, if non-null, to build the root's
    // layout parameters; addView is the only attachment, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.s_activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block id names the
    // view that was missing. For example, if fragment_episodes is found but fragment_transaction
    // is not, id holds R.id.fragment_transaction and the later views are never searched.
    missingId: {
      id = R.id.fragment_episodes;
      FragmentContainerView fragmentEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEpisodes == null) {
        break missingId;
      }

      id = R.id.fragment_transaction;
      FragmentContainerView fragmentTransaction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTransaction == null) {
        break missingId;
      }

      id = R.id.gl_50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.toolbar_wallet;
      SCToolBar toolbarWallet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallet == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      AppCompatTextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      AppCompatTextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      return new SActivityWalletBinding((ConstraintLayout) rootView, fragmentEpisodes,
          fragmentTransaction, gl50, toolbarWallet, tvEpisodes, tvTransaction);
    }
    // getResourceName turns the int id into its full name, such as
    // com.valderen.video.app:id/tv_episodes, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
