/*
 * Handles a failed play-config fetch by writing a fixed debug log line; the throwable is ignored.
 */
package com.taltenia.ui.player

import com.taltenia.utils.SDebugLog

internal class ListenGetPlayConfigError {
    companion object {
        suspend operator fun invoke(e: Throwable) {
            SDebugLog.d("PlayerFrg_listenGetPlayConfig","拉取短剧配置失败")
        }
    }

}
