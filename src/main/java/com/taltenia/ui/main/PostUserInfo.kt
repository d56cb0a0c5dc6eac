/*
 * Broadcasts the response's user info to subscribers of the userInfoChanged event.
 */
package com.taltenia.ui.main

import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.ResponseData
import com.taltenia.data.SUserInfo

private suspend fun postUserInfo(it:ResponseData<SUserInfo>) {
            // The channel type is nullable, so a null data value is posted as is.
            val userInfo = it.data
            LiveEventBus.get<SUserInfo?>("userInfoChanged").post(userInfo)
}
