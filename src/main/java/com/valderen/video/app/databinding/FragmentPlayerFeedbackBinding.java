/*
 * Gives typed access to the views of the player feedback layout so callers need no repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * fourteen required children by id and builds the binding only when all are present; otherwise it
 * throws before any object exists. The root is kept private behind getRoot, and the children are
 * public final fields, so a binding stays tied to one view tree.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.flowlayout.PlayerFlowView;
import com.valderen.video.app.R;

/**
 * A view binding for "@layout/fragment_player_feedback" layouts
 */
public final class FragmentPlayerFeedbackBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class; a root of any other class
   * makes that cast throw ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFeedBackContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PlayerFlowView playerFlowView;

  @NonNull
  public final RelativeLayout rlyFeedBackContent;

  @NonNull
  public final LinearLayout slInput;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final TextView tvEnterYourEmail;

  @NonNull
  public final TextView tvEnterYourEmailDescribe;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPleaseDescribe;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentPlayerFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etFeedBackContent,
      @NonNull AppCompatImageView ivClose, @NonNull PlayerFlowView playerFlowView,
      @NonNull RelativeLayout rlyFeedBackContent, @NonNull LinearLayout slInput,
      @NonNull AppCompatButton tvConfirm, @NonNull TextView tvEnterYourEmail,
      @NonNull TextView tvEnterYourEmailDescribe, @NonNull TextView tvEpisode,
      @NonNull TextView tvInformation, @NonNull TextView tvNum, @NonNull TextView tvPleaseDescribe,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etFeedBackContent = etFeedBackContent;
    this.ivClose = ivClose;
    this.playerFlowView = playerFlowView;
    this.rlyFeedBackContent = rlyFeedBackContent;
    this.slInput = slInput;
    this.tvConfirm = tvConfirm;
    this.tvEnterYourEmail = tvEnterYourEmail;
    this.tvEnterYourEmailDescribe = tvEnterYourEmailDescribe;
    this.tvEpisode = tvEpisode;
    this.tvInformation = tvInformation;
    this.tvNum = tvNum;
    this.tvPleaseDescribe = tvPleaseDescribe;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot so callers get the NestedScrollView without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's own layout parameters are dropped; callers add the root to a container themselves.
   */
  @NonNull
  public static FragmentPlayerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed to LayoutInflater as false so it returns the layout's own root rather
   * than the parent, which is what bind needs; a non-null parent still supplies layout parameters.
   * Attaching is then done by hand, so when attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static FragmentPlayerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a NestedScrollView holding all fourteen ids, whether it
   * was inflated here or elsewhere. Lookups run in a fixed order, so when several views are absent
   * only the first in that order is named.
   */
  @NonNull
  public static FragmentPlayerFeedbackBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // id is set to each id just before it is searched for, so a break out of this labeled block
    // leaves id naming the view that was not found. For example, if etEmail is found but
    // etFeedBackContent is not, the second check breaks with id equal to R.id.etFeedBackContent.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFeedBackContent;
      AppCompatEditText etFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedBackContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.playerFlowView;
      PlayerFlowView playerFlowView = ViewBindings.findChildViewById(rootView, id);
      if (playerFlowView == null) {
        break missingId;
      }

      id = R.id.rlyFeedBackContent;
      RelativeLayout rlyFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyFeedBackContent == null) {
        break missingId;
      }

      id = R.id.slInput;
      LinearLayout slInput = ViewBindings.findChildViewById(rootView, id);
      if (slInput == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEnterYourEmail;
      TextView tvEnterYourEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterYourEmail == null) {
        break missingId;
      }

      id = R.id.tvEnterYourEmailDescribe;
      TextView tvEnterYourEmailDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterYourEmailDescribe == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPleaseDescribe;
      TextView tvPleaseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPlayerFeedbackBinding((NestedScrollView) rootView, etEmail,
          etFeedBackContent, ivClose, playerFlowView, rlyFeedBackContent, slInput, tvConfirm,
          tvEnterYourEmail, tvEnterYourEmailDescribe, tvEpisode, tvInformation, tvNum,
          tvPleaseDescribe, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id rather
    // than a bare integer. The throw means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
