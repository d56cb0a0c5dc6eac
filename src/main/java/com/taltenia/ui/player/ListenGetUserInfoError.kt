/*
 * Handles a failed user-info fetch by writing a debug log line and discarding the throwable.
 */
package com.taltenia.ui.player

import com.taltenia.utils.SDebugLog

internal class ListenGetUserInfoError {
    companion object {
        suspend operator fun invoke(e: Throwable) {
            SDebugLog.d("PlayerFrg_getUserInfo","拉取最新用户信息失败")
        }
    }

}
