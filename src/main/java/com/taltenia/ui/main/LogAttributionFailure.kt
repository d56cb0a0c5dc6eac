/*
 * Debug-logs an attribution failure with the throwable's text, passing the app's dlAF.
 */
package com.taltenia.ui.main

import com.taltenia.SVideoApp
import com.taltenia.utils.SDebugLog

private suspend fun logAttributionFailure(it:Throwable) {
            SDebugLog.d(SVideoApp.app.dlAF, "归因失败：$it}")
}
