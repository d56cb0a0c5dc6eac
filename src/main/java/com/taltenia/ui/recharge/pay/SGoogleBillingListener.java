package com.taltenia.ui.recharge.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callbacks of the Google Play billing flow (SGoogleBillingManager and SGoogleBillHelper). Every
 * callback has an empty default, so a listener overrides only what it needs.
 */
public interface SGoogleBillingListener {

    /**
     * A step failed. type: 0 connection, 1 product query, 2 consume or acknowledge, 3 launching the
     * purchase, 4 timeout.
     */
    default void onFail(Integer code, String msg, Integer type) {
    }

    /** The purchase flow ended: Play's answer and the purchases it reports. */
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    default void onQueryProductDetailsSuccess(List<ProductDetails> productDetailsList) {
    }

    /** The purchase sheet was launched (any answer but a cancel). */
    default void onPayment(Integer code, String msg) {
    }

    /** A subscription was acknowledged. */
    default void onAcknowledgePurchase(BillingResult result, String token) {
    }

    /** A coin pack was consumed, so it can be bought again. */
    default void onConsumeSus(BillingResult result, String token) {
    }
}
