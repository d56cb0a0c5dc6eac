/*
 * Reads stored trace records from the app database, passing STraceManager.COUNT, and sends a
 * non-empty result through the fragment's view model.
 */
package com.taltenia.ui.main

import com.taltenia.data.room.appDb
import com.taltenia.utils.trace.STraceManager
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.sendStoredTraces(fragment: SMainFragment) {
        try {
            // A null traceDao leaves traceData null, so nothing is sent.
            val traceData = appDb.traceDao?.getTraceData(STraceManager.COUNT)
            if (!traceData.isNullOrEmpty()) {
                fragment.mViewModel.sendTraceData(traceData)
            }
        } catch (e: Exception) {
            // Exceptions are reported under the read label instead of propagating.
            STraceManager.serverEventUploadError("read", e.toString())
        }
}
