/*
 * Shows the full-screen recommendation dialog when allowed. After 300 ms it posts 1 on the
 * INIT_STATE event bus channel.
 */
package com.taltenia.ui.home

import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.Response2DRows
import com.taltenia.data.SContent
import com.taltenia.data.SModuleItem
import kotlinx.coroutines.delay

internal suspend fun loadInitRows(
    fragment: SHomeFragment,
    data: Response2DRows<SModuleItem<SContent>>
) {
    // The dialog is skipped when the fragment is hidden or not added, or when the response code is
    // 411.
    if (!fragment.isHidden && fragment.isAdded && SVideoApp.isShowRecommendFullScreenDialog() && data.code != 411) {
        fragment.showRecommendFullScreenDialog()
    }
    delay(300L)
    LiveEventBus.get<Int>("INIT_STATE").post(1)
}
