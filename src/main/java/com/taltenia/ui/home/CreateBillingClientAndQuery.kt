/*
 * Creates the billing client, waits one second in the IO context, and then queries product
 * details. It does nothing when the fragment has no context.
 */
package com.taltenia.ui.home

import com.taltenia.ui.recharge.pay.SGoogleBillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun productInfoRefresh(fragment: SHomeFragment) {
    fragment.context?.let { it1 ->
        SGoogleBillingManager.instance?.createClient(it1)
        // 在 IO 上延迟后再查询商品详情
        withContext(Dispatchers.IO) { delay(1000L) }
        fragment.queryProductDetailsAsync()
    }
}
