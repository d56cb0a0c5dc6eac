/*
 * Binds the s_fragment_directory layout: close and hand icons, a mask view, a TabLayout with a
 * ViewPager, and name and description text. inflate builds the tree and calls bind, which looks up
 * the seven children in field order. The instance is built only after every lookup returns
 * non-null; otherwise a NullPointerException names the first missing ID. The binding only holds
 * references, and nothing here connects tabLayout to viewPager.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valderen.video.app.R;

public final class SFragmentDirectoryBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHand;

  /**
   * Typed as plain View, so any widget under the mask ID satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * tvDesc is a platform TextView while tvName is an AppCompatTextView; each assigned type must
   * match the widget in the layout, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ViewPager viewPager;

  private SFragmentDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHand, @NonNull View mask,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDesc, @NonNull AppCompatTextView tvName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.mask = mask;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.s_fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFragmentDirectoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID of the missing view.
    int id;
    // Lookups stop at the first miss, so a layout missing both tab_layout and view_pager reports
    // only tab_layout.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SFragmentDirectoryBinding((ConstraintLayout) rootView, ivClose, ivHand, mask,
          tabLayout, tvDesc, tvName, viewPager);
    }
    // Only reached after a break; the resource name makes the message readable, e.g. "Missing
    // required view with ID: <package>:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
