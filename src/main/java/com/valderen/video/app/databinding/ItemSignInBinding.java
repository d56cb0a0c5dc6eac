/*
 * Gives typed access to the twenty-one child views of the item_sign_in layout, plus its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up each
 * child in a fixed order, stops at the first id it cannot find, and only when every lookup
 * succeeds calls the private constructor, which copies each view into a public final field.
 * Callers read the views through those fields and the root through getRoot.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.ui.welfare.SSignDayView;
import com.taltenia.views.SSwitchButton;
import com.valderen.video.app.R;

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Group fields come from the ConstraintLayout library, where a Group refers to other
   * views by id so their visibility can be switched together.
   */
  @NonNull
  public final Group groupRemind;

  @NonNull
  public final Group groupTitleDec;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Seven fields of one type, filled from signDayView1 through signDayView7 in that order; each
   * number matches the id it was found under.
   */
  @NonNull
  public final SSignDayView signDayView1;

  @NonNull
  public final SSignDayView signDayView2;

  @NonNull
  public final SSignDayView signDayView3;

  @NonNull
  public final SSignDayView signDayView4;

  @NonNull
  public final SSignDayView signDayView5;

  @NonNull
  public final SSignDayView signDayView6;

  @NonNull
  public final SSignDayView signDayView7;

  @NonNull
  public final SSwitchButton swPush;

  @NonNull
  public final AppCompatTextView tvBenefits;

  /**
   * Typed as AppCompatButton, so the view under tvCheckIn in the layout must be a button of that
   * type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvCheckIn;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDescEnd;

  @NonNull
  public final AppCompatTextView tvDescStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTomorrow;

  /**
   * Declared as plain View, so view_sw may be any view type without a cast failing.
   */
  @NonNull
  public final View viewSw;

  /**
   * Many parameters share a type (seven SSignDayView and seven AppCompatTextView), so swapping two
   * of them in the bind call would still compile yet bind the wrong views; the argument order
   * there must match this list.
   */
  private ItemSignInBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupRemind,
      @NonNull Group groupTitleDec, @NonNull Group groupTop, @NonNull AppCompatImageView ivBack,
      @NonNull SSignDayView signDayView1, @NonNull SSignDayView signDayView2,
      @NonNull SSignDayView signDayView3, @NonNull SSignDayView signDayView4,
      @NonNull SSignDayView signDayView5, @NonNull SSignDayView signDayView6,
      @NonNull SSignDayView signDayView7, @NonNull SSwitchButton swPush,
      @NonNull AppCompatTextView tvBenefits, @NonNull AppCompatButton tvCheckIn,
      @NonNull AppCompatTextView tvDays, @NonNull AppCompatTextView tvDescEnd,
      @NonNull AppCompatTextView tvDescStart, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTomorrow,
      @NonNull View viewSw) {
    this.rootView = rootView;
    this.groupRemind = groupRemind;
    this.groupTitleDec = groupTitleDec;
    this.groupTop = groupTop;
    this.ivBack = ivBack;
    this.signDayView1 = signDayView1;
    this.signDayView2 = signDayView2;
    this.signDayView3 = signDayView3;
    this.signDayView4 = signDayView4;
    this.signDayView5 = signDayView5;
    this.signDayView6 = signDayView6;
    this.signDayView7 = signDayView7;
    this.swPush = swPush;
    this.tvBenefits = tvBenefits;
    this.tvCheckIn = tvCheckIn;
    this.tvDays = tvDays;
    this.tvDescEnd = tvDescEnd;
    this.tvDescStart = tvDescStart;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTomorrow = tvTomorrow;
    this.viewSw = viewSw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root and not parent; the root is added by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null ends the block; e.g. if sw_push is
      // absent, the seven day views are already found, nothing after sw_push is looked up, and the
      // message names sw_push.
      id = R.id.group_remind;
      // findChildViewById casts to the type of the variable it is assigned to, so a view of
      // another type under this id throws ClassCastException rather than reaching the null check.
      Group groupRemind = ViewBindings.findChildViewById(rootView, id);
      if (groupRemind == null) {
        break missingId;
      }

      id = R.id.group_title_dec;
      Group groupTitleDec = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleDec == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The seven day-view ids are looked up in ascending order, so the first missing day number
      // is the one reported.
      id = R.id.signDayView1;
      SSignDayView signDayView1 = ViewBindings.findChildViewById(rootView, id);
      if (signDayView1 == null) {
        break missingId;
      }

      id = R.id.signDayView2;
      SSignDayView signDayView2 = ViewBindings.findChildViewById(rootView, id);
      if (signDayView2 == null) {
        break missingId;
      }

      id = R.id.signDayView3;
      SSignDayView signDayView3 = ViewBindings.findChildViewById(rootView, id);
      if (signDayView3 == null) {
        break missingId;
      }

      id = R.id.signDayView4;
      SSignDayView signDayView4 = ViewBindings.findChildViewById(rootView, id);
      if (signDayView4 == null) {
        break missingId;
      }

      id = R.id.signDayView5;
      SSignDayView signDayView5 = ViewBindings.findChildViewById(rootView, id);
      if (signDayView5 == null) {
        break missingId;
      }

      id = R.id.signDayView6;
      SSignDayView signDayView6 = ViewBindings.findChildViewById(rootView, id);
      if (signDayView6 == null) {
        break missingId;
      }

      id = R.id.signDayView7;
      SSignDayView signDayView7 = ViewBindings.findChildViewById(rootView, id);
      if (signDayView7 == null) {
        break missingId;
      }

      id = R.id.sw_push;
      SSwitchButton swPush = ViewBindings.findChildViewById(rootView, id);
      if (swPush == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      AppCompatTextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      AppCompatButton tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvDays;
      AppCompatTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDescEnd;
      AppCompatTextView tvDescEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEnd == null) {
        break missingId;
      }

      id = R.id.tvDescStart;
      AppCompatTextView tvDescStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Ids here mix camel case (tvTitle) and snake case (tv_title_2); each must match the
      // layout's id exactly for the lookup to succeed.
      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      AppCompatTextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.view_sw;
      // Any View type passes this lookup; only absence fails it.
      View viewSw = ViewBindings.findChildViewById(rootView, id);
      if (viewSw == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-one children are found, so a
      // wrong root type is reported only when every child is present.
      return new ItemSignInBinding((ConstraintLayout) rootView, groupRemind, groupTitleDec,
          groupTop, ivBack, signDayView1, signDayView2, signDayView3, signDayView4, signDayView5,
          signDayView6, signDayView7, swPush, tvBenefits, tvCheckIn, tvDays, tvDescEnd, tvDescStart,
          tvTitle, tvTitle2, tvTomorrow, viewSw);
    }
    // id still holds the id that was being looked up at the break; getResourceName turns it into
    // its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
