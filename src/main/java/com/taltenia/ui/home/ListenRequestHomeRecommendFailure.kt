/*
 * Ignores failures of the home recommendation request; nothing is shown or retried.
 */
package com.taltenia.ui.home

internal suspend fun SHomeFragment.homeRecommendFailure(e: Throwable) {
    //失败时不做处理
}
