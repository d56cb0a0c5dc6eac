/*
 * Binds the s_item_recharge_bottom_desc layout: a LinearLayout root holding two required
 * TextViews, found under R.id.paymentTitle and R.id.tvPaymentDesc. The inflate overloads inflate
 * the layout and call bind, which returns a binding only when both views are present and otherwise
 * throws with the name of the missing ID.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SItemRechargeBottomDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final TextView tvPaymentDesc;

    private SItemRechargeBottomDescBinding(@NonNull LinearLayout rootView,
            @NonNull TextView paymentTitle, @NonNull TextView tvPaymentDesc) {
        this.rootView = rootView;
        this.paymentTitle = paymentTitle;
        this.tvPaymentDesc = tvPaymentDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SItemRechargeBottomDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SItemRechargeBottomDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root, then attaches by hand.
        // With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.s_item_recharge_bottom_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SItemRechargeBottomDescBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it holds the ID that was missing.
        // paymentTitle is checked first, so if both views are absent the error names paymentTitle.
        missingId: {
            id = R.id.paymentTitle;
            TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }

            id = R.id.tvPaymentDesc;
            TextView tvPaymentDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDesc == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // children have been found.
            return new SItemRechargeBottomDescBinding((LinearLayout) rootView, paymentTitle, tvPaymentDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
