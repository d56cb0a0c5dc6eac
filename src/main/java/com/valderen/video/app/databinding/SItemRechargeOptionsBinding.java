/*
 * Wraps the s_item_recharge_options layout, whose root is itself a ChipGroup. No child lookups
 * happen, so bind only checks for null, casts the root and stores it in both fields.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.valderen.video.app.R;

public final class SItemRechargeOptionsBinding implements ViewBinding {
    @NonNull
    private final ChipGroup rootView;

    @NonNull
    public final ChipGroup flowLayout;

    private SItemRechargeOptionsBinding(@NonNull ChipGroup rootView,
            @NonNull ChipGroup flowLayout) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
    }

    @Override
    @NonNull
    public ChipGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static SItemRechargeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SItemRechargeOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.s_item_recharge_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SItemRechargeOptionsBinding bind(@NonNull View rootView) {
        // This explicit check gives a NullPointerException with the message rootView, instead of a
        // failure later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // flowLayout and the root are the same ChipGroup. A root of any other class throws
        // ClassCastException here.
        ChipGroup flowLayout = (ChipGroup) rootView;
        return new SItemRechargeOptionsBinding((ChipGroup) rootView, flowLayout);
    }
}
