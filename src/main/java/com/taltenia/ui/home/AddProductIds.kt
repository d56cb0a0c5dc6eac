/*
 * Falls back to the billing helper's fixed subscription and in-app IDs when product info fails.
 */
package com.taltenia.ui.home

import com.taltenia.SVideoApp
import com.taltenia.ui.recharge.pay.SGoogleBillHelper

internal fun SHomeFragment.productInfoFailure(error: Throwable) {
    SVideoApp.subsList.addAll(SGoogleBillHelper.SUBS_ID)
    SVideoApp.inappList.addAll(SGoogleBillHelper.INAPP_ID)
}
