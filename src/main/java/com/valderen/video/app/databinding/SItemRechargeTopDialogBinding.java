/*
 * Binds the s_item_recharge_top_dialog layout, whose root is an SShapeConstraintLayout, to one
 * Group, one close image and five text views. The inflate overloads call bind. bind looks the
 * children up by ID in a fixed order and throws one error naming the first missing ID. The private
 * constructor is reached only when every child is found. The root is stored twice, as rootView and
 * as the public field sl.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.shape.SShapeConstraintLayout;
import com.valderen.video.app.R;

public final class SItemRechargeTopDialogBinding implements ViewBinding {
    /**
     * The same object as sl, returned by getRoot typed as SShapeConstraintLayout.
     */
    @NonNull
    private final SShapeConstraintLayout rootView;

    @NonNull
    public final Group groupCoins;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Not looked up by ID: bind assigns the cast root here, so sl and getRoot() are the same view.
     */
    @NonNull
    public final SShapeConstraintLayout sl;

    @NonNull
    public final AppCompatTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvBalanceCount;

    @NonNull
    public final AppCompatTextView tvCoinsDesc;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvTitle;

    private SItemRechargeTopDialogBinding(@NonNull SShapeConstraintLayout rootView,
            @NonNull Group groupCoins, @NonNull AppCompatImageView ivClose,
            @NonNull SShapeConstraintLayout sl, @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatTextView tvBalanceCount, @NonNull AppCompatTextView tvCoinsDesc,
            @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.groupCoins = groupCoins;
        this.ivClose = ivClose;
        this.sl = sl;
        this.tvBalance = tvBalance;
        this.tvBalanceCount = tvBalanceCount;
        this.tvCoinsDesc = tvCoinsDesc;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public SShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SItemRechargeTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SItemRechargeTopDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout root rather than the parent, then
        // attaches by hand. With attachToParent true and a null parent, addView throws
        // NullPointerException. A missing view is reported only after the root is already
        // attached.
        View root = inflater.inflate(R.layout.s_item_recharge_top_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SItemRechargeTopDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookup order is group_coins, ivClose, tvBalance, tvBalanceCount, tvCoinsDesc,
        // tvPrice, then tv_title. Because id holds the last ID attempted, this order decides which
        // ID the error names when several are missing.
        missingId: {
            id = R.id.group_coins;
            Group groupCoins = ViewBindings.findChildViewById(rootView, id);
            if (groupCoins == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root of the wrong class throws
            // ClassCastException only after group_coins and ivClose have been found.
            SShapeConstraintLayout sl = (SShapeConstraintLayout) rootView;

            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvBalanceCount;
            AppCompatTextView tvBalanceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceCount == null) {
                break missingId;
            }

            id = R.id.tvCoinsDesc;
            AppCompatTextView tvCoinsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsDesc == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Unlike the camel case IDs above it, this ID is snake case, tv_title, and the field
            // tvTitle maps to it.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SItemRechargeTopDialogBinding((SShapeConstraintLayout) rootView, groupCoins,
                    ivClose, sl, tvBalance, tvBalanceCount, tvCoinsDesc, tvPrice, tvTitle);
        }
        // getResourceName converts the failing int ID to its resource name for the message. The
        // exception type thrown is NullPointerException, which callers catching a missing view
        // must expect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
