/*
 * Gives typed, final access to the views of the s_activity_login layout, whose top-level view must
 * be a ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up every required child id in field order and hands the results to the private
 * constructor, so a returned binding never holds a null view. The first id not found under the
 * root ends the lookups and raises a NullPointerException naming that id. The binding keeps only
 * these references and no other state.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

/**
 * Instances come only from bind, since the constructor is private. Callers reach the layout's root
 * through getRoot and its children through the public fields below.
 */
public final class SActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind fills it by casting the view it was given, so the
   * layout's top-level element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackLogin;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Unlike the fields around it, this is an SRoundImageView. The view under R.id.ivLogo must be
   * that class or a subclass, or bind fails with a ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final SRoundImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogo1;

  @NonNull
  public final AppCompatImageView ivLogo2;

  @NonNull
  public final AppCompatImageView ivLogo3;

  @NonNull
  public final AppCompatImageView ivRight1;

  @NonNull
  public final AppCompatImageView ivRight2;

  @NonNull
  public final AppCompatImageView ivRight3;

  /**
   * These three ConstraintLayouts share their numbering with ivLogo1-3, ivRight1-3 and tvLogin1-3.
   * bind requires all twelve numbered views and keeps no link between them beyond the names.
   */
  @NonNull
  public final ConstraintLayout llLogin1;

  @NonNull
  public final ConstraintLayout llLogin2;

  @NonNull
  public final ConstraintLayout llLogin3;

  /**
   * llyFB, llyGG and llyTT each have four text fields below with the same letters (Name, Coins,
   * Last, Subscription). The code treats all fifteen as independent required views.
   */
  @NonNull
  public final LinearLayout llyFB;

  @NonNull
  public final LinearLayout llyGG;

  @NonNull
  public final LinearLayout llyTT;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvFBLast;

  @NonNull
  public final AppCompatTextView tvFbCoins;

  @NonNull
  public final AppCompatTextView tvFbName;

  @NonNull
  public final AppCompatTextView tvFbSubscription;

  @NonNull
  public final AppCompatTextView tvFollowingAccounts;

  @NonNull
  public final AppCompatTextView tvGGCoins;

  @NonNull
  public final AppCompatTextView tvGGLast;

  @NonNull
  public final AppCompatTextView tvGGName;

  @NonNull
  public final AppCompatTextView tvGGSubscription;

  @NonNull
  public final AppCompatTextView tvLogIn;

  @NonNull
  public final AppCompatTextView tvLogin1;

  @NonNull
  public final AppCompatTextView tvLogin2;

  @NonNull
  public final AppCompatTextView tvLogin3;

  @NonNull
  public final AppCompatTextView tvTTCoins;

  @NonNull
  public final AppCompatTextView tvTTLast;

  @NonNull
  public final AppCompatTextView tvTTName;

  @NonNull
  public final AppCompatTextView tvTTSubscription;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTipA;

  @NonNull
  public final AppCompatTextView tvTipAnd;

  @NonNull
  public final AppCompatTextView tvTipP;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Typed as a plain View, so any view class found under R.id.viewGap is accepted. It is still
   * required, and it is checked last.
   */
  @NonNull
  public final View viewGap;
  /**
   * Stores each argument as given, without checks. The non-null guarantee comes from bind, which
   * is its only caller in this class.
   */
  private SActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackLogin, @NonNull AppCompatImageView ivBg,
      @NonNull SRoundImageView ivLogo, @NonNull AppCompatImageView ivLogo1,
      @NonNull AppCompatImageView ivLogo2, @NonNull AppCompatImageView ivLogo3,
      @NonNull AppCompatImageView ivRight1, @NonNull AppCompatImageView ivRight2,
      @NonNull AppCompatImageView ivRight3, @NonNull ConstraintLayout llLogin1,
      @NonNull ConstraintLayout llLogin2, @NonNull ConstraintLayout llLogin3,
      @NonNull LinearLayout llyFB, @NonNull LinearLayout llyGG, @NonNull LinearLayout llyTT,
      @NonNull AppCompatTextView tvCoins, @NonNull AppCompatTextView tvFBLast,
      @NonNull AppCompatTextView tvFbCoins, @NonNull AppCompatTextView tvFbName,
      @NonNull AppCompatTextView tvFbSubscription, @NonNull AppCompatTextView tvFollowingAccounts,
      @NonNull AppCompatTextView tvGGCoins, @NonNull AppCompatTextView tvGGLast,
      @NonNull AppCompatTextView tvGGName, @NonNull AppCompatTextView tvGGSubscription,
      @NonNull AppCompatTextView tvLogIn, @NonNull AppCompatTextView tvLogin1,
      @NonNull AppCompatTextView tvLogin2, @NonNull AppCompatTextView tvLogin3,
      @NonNull AppCompatTextView tvTTCoins, @NonNull AppCompatTextView tvTTLast,
      @NonNull AppCompatTextView tvTTName, @NonNull AppCompatTextView tvTTSubscription,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTipA,
      @NonNull AppCompatTextView tvTipAnd, @NonNull AppCompatTextView tvTipP,
      @NonNull AppCompatTextView tvWelcome, @NonNull View viewGap) {
    this.rootView = rootView;
    this.ivBackLogin = ivBackLogin;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivLogo3 = ivLogo3;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.llLogin1 = llLogin1;
    this.llLogin2 = llLogin2;
    this.llLogin3 = llLogin3;
    this.llyFB = llyFB;
    this.llyGG = llyGG;
    this.llyTT = llyTT;
    this.tvCoins = tvCoins;
    this.tvFBLast = tvFBLast;
    this.tvFbCoins = tvFbCoins;
    this.tvFbName = tvFbName;
    this.tvFbSubscription = tvFbSubscription;
    this.tvFollowingAccounts = tvFollowingAccounts;
    this.tvGGCoins = tvGGCoins;
    this.tvGGLast = tvGGLast;
    this.tvGGName = tvGGName;
    this.tvGGSubscription = tvGGSubscription;
    this.tvLogIn = tvLogIn;
    this.tvLogin1 = tvLogin1;
    this.tvLogin2 = tvLogin2;
    this.tvLogin3 = tvLogin3;
    this.tvTTCoins = tvTTCoins;
    this.tvTTLast = tvTTLast;
    this.tvTTName = tvTTName;
    this.tvTTSubscription = tvTTSubscription;
    this.tvTip = tvTip;
    this.tvTipA = tvTipA;
    this.tvTipAnd = tvTipAnd;
    this.tvTipP = tvTipP;
    this.tvWelcome = tvWelcome;
    this.viewGap = viewGap;
  }

  /**
   * Returns the view bind received, which is the top of the inflated tree. This is the view to
   * attach to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller has to add it.
   */
  @NonNull
  public static SActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params, and attachment
   * is left to the explicit addView below. Passing attachToParent true with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static SActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root equal to the inflated layout. With
    // true, the inflater would return parent instead, and bind would cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.s_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself and only searches the views below rootView by id. Calling it twice on
   * the same root gives two bindings over the same view objects.
   */
  @NonNull
  public static SActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path. id is
    // overwritten before every lookup, so after a break it holds exactly the id that was missing.
    // Example: if every view up to tv_coins is found but tv_coins is absent, the break leaves id
    // equal to R.id.tv_coins, and the message names that id.
    missingId: {
      id = R.id.iv_back_login;
      // findChildViewById returns null when nothing below rootView has the id. Because of its
      // generic return type, the cast to AppCompatImageView happens at this assignment, so a view
      // of another class throws ClassCastException rather than taking the missing-id path.
      AppCompatImageView ivBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLogin == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This uses the id resource ivLogo, while the main screen's binding looks up iv_logo. The
      // two logo fields therefore refer to different ids.
      id = R.id.ivLogo;
      SRoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_1;
      AppCompatImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo_2;
      AppCompatImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_logo_3;
      AppCompatImageView ivLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo3 == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      AppCompatImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right_2;
      AppCompatImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_right_3;
      AppCompatImageView ivRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight3 == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the first one in this
      // sequence is reported. The order changes nothing about a successful bind.
      id = R.id.ll_login_1;
      ConstraintLayout llLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (llLogin1 == null) {
        break missingId;
      }

      id = R.id.ll_login_2;
      ConstraintLayout llLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (llLogin2 == null) {
        break missingId;
      }

      id = R.id.ll_login_3;
      ConstraintLayout llLogin3 = ViewBindings.findChildViewById(rootView, id);
      if (llLogin3 == null) {
        break missingId;
      }

      id = R.id.llyFB;
      LinearLayout llyFB = ViewBindings.findChildViewById(rootView, id);
      if (llyFB == null) {
        break missingId;
      }

      id = R.id.llyGG;
      LinearLayout llyGG = ViewBindings.findChildViewById(rootView, id);
      if (llyGG == null) {
        break missingId;
      }

      id = R.id.llyTT;
      LinearLayout llyTT = ViewBindings.findChildViewById(rootView, id);
      if (llyTT == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // tvFBLast keeps a capital B, while the other three fields with these letters use Fb. Each
      // spelling follows its own id, so they must not be normalised in one place only.
      id = R.id.tvFBLast;
      AppCompatTextView tvFBLast = ViewBindings.findChildViewById(rootView, id);
      if (tvFBLast == null) {
        break missingId;
      }

      id = R.id.tvFbCoins;
      AppCompatTextView tvFbCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvFbCoins == null) {
        break missingId;
      }

      id = R.id.tvFbName;
      AppCompatTextView tvFbName = ViewBindings.findChildViewById(rootView, id);
      if (tvFbName == null) {
        break missingId;
      }

      id = R.id.tvFbSubscription;
      AppCompatTextView tvFbSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvFbSubscription == null) {
        break missingId;
      }

      id = R.id.tvFollowingAccounts;
      AppCompatTextView tvFollowingAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingAccounts == null) {
        break missingId;
      }

      id = R.id.tvGGCoins;
      AppCompatTextView tvGGCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGGCoins == null) {
        break missingId;
      }

      id = R.id.tvGGLast;
      AppCompatTextView tvGGLast = ViewBindings.findChildViewById(rootView, id);
      if (tvGGLast == null) {
        break missingId;
      }

      id = R.id.tvGGName;
      AppCompatTextView tvGGName = ViewBindings.findChildViewById(rootView, id);
      if (tvGGName == null) {
        break missingId;
      }

      id = R.id.tvGGSubscription;
      AppCompatTextView tvGGSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvGGSubscription == null) {
        break missingId;
      }

      // tvLogIn, with a capital I, is a separate id from tv_login_1 to tv_login_3 below. The
      // similar field names refer to unrelated lookups.
      id = R.id.tvLogIn;
      AppCompatTextView tvLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogIn == null) {
        break missingId;
      }

      id = R.id.tv_login_1;
      AppCompatTextView tvLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_login_2;
      AppCompatTextView tvLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin2 == null) {
        break missingId;
      }

      id = R.id.tv_login_3;
      AppCompatTextView tvLogin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin3 == null) {
        break missingId;
      }

      id = R.id.tvTTCoins;
      AppCompatTextView tvTTCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTTCoins == null) {
        break missingId;
      }

      id = R.id.tvTTLast;
      AppCompatTextView tvTTLast = ViewBindings.findChildViewById(rootView, id);
      if (tvTTLast == null) {
        break missingId;
      }

      id = R.id.tvTTName;
      AppCompatTextView tvTTName = ViewBindings.findChildViewById(rootView, id);
      if (tvTTName == null) {
        break missingId;
      }

      id = R.id.tvTTSubscription;
      AppCompatTextView tvTTSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTTSubscription == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_a;
      AppCompatTextView tvTipA = ViewBindings.findChildViewById(rootView, id);
      if (tvTipA == null) {
        break missingId;
      }

      id = R.id.tv_tip_and;
      AppCompatTextView tvTipAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAnd == null) {
        break missingId;
      }

      id = R.id.tv_tip_p;
      AppCompatTextView tvTipP = ViewBindings.findChildViewById(rootView, id);
      if (tvTipP == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 39 children were found.
      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException and never produces the missing-id
      // message.
      return new SActivityLoginBinding((ConstraintLayout) rootView, ivBackLogin, ivBg, ivLogo,
          ivLogo1, ivLogo2, ivLogo3, ivRight1, ivRight2, ivRight3, llLogin1, llLogin2, llLogin3,
          llyFB, llyGG, llyTT, tvCoins, tvFBLast, tvFbCoins, tvFbName, tvFbSubscription,
          tvFollowingAccounts, tvGGCoins, tvGGLast, tvGGName, tvGGSubscription, tvLogIn, tvLogin1,
          tvLogin2, tvLogin3, tvTTCoins, tvTTLast, tvTTName, tvTTSubscription, tvTip, tvTipA,
          tvTipAnd, tvTipP, tvWelcome, viewGap);
    }
    // getResourceName gives the package-qualified name, in the form
    // "com.valderen.video.app:id/tv_tip". The failure surfaces as a NullPointerException, so code
    // that wants to handle a layout mismatch has to catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returning null, so bind's @NonNull holds for every value it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
