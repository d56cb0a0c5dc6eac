package com.taltenia.ui.recharge.pay

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.taltenia.utils.SDebugLog

/**
 * The app's one Google Play billing client. createClient connects it; the ready listener hears a
 * finished connection, the billing listener the purchase updates and the failures. SGoogleBillHelper
 * queries, launches, consumes and acknowledges through billingClient. Without a Play Store the
 * client answers that billing is unavailable, and so do the listeners.
 */
class SGoogleBillingManager private constructor() {

    companion object {
        /** The codes the store retries on: the client could not connect / is not ready. */
        const val CODE_NOT_CONNECTED = -100900

        @JvmField
        val instance: SGoogleBillingManager = SGoogleBillingManager()

        @JvmStatic
        fun getInstance(): SGoogleBillingManager = instance
    }

    var billingClient: BillingClient? = null
        private set

    private var billingListener: SGoogleBillingListener? = null
    private var billingSusListener: SGoogleBillingSusListener? = null

    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        SDebugLog.d("SBilling", "onPurchasesUpdated code = ${result.responseCode}")
        billingListener?.onPurchasesUpdated(result, purchases)
    }

    fun isReady(): Boolean = billingClient?.isReady == true

    fun setBillingListener(listener: SGoogleBillingListener?) {
        billingListener = listener
    }

    fun setBillingSusListener(listener: SGoogleBillingSusListener?) {
        billingSusListener = listener
    }

    /**
     * Builds the client once and connects it; a connected client is left as it is.
     */
    fun createClient(context: Context) {
        if (isReady()) {
            billingSusListener?.onSus()
            return
        }
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                SDebugLog.d("SBilling", "onBillingSetupFinished code = ${result.responseCode}")
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingSusListener?.onSus()
                } else {
                    billingListener?.onFail(result.responseCode, result.debugMessage, 0)
                }
            }

            override fun onBillingServiceDisconnected() {
                SDebugLog.d("SBilling", "onBillingServiceDisconnected")
                billingListener?.onFail(CODE_NOT_CONNECTED, "billing service disconnected", 0)
            }
        })
    }

    /** Closes the connection; the next createClient builds a new client. */
    fun endConn() {
        billingClient?.endConnection()
        billingClient = null
    }
}
