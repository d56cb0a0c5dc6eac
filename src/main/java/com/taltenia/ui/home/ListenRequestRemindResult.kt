/*
 * Handles a successful remind response by doing nothing; the payload is unused.
 */
package com.taltenia.ui.home

import com.taltenia.data.ResponseData

internal suspend fun SHomeFragment.remindSuccess(data: ResponseData<Any?>) {
    //成功结果无需处理
}
