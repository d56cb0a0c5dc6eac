/*
 * Ignores failures of the remind request; the error is dropped.
 */
package com.taltenia.ui.home

internal suspend fun SHomeFragment.remindFailure(e: Throwable) {
    //失败时不做处理
}
