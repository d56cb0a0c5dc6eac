package com.taltenia.ui.recharge.pay

/**
 * Hears that the billing client is connected and ready.
 */
interface SGoogleBillingSusListener {
    fun onSus()
}
