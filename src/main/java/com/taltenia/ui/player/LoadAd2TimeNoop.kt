/*
 * Suspend CoroutineScope extension with an empty body, so calling it has no effect.
 */
package com.taltenia.ui.player

import kotlinx.coroutines.CoroutineScope

internal class LoadAd2TimeNoop() {
	companion object {
		operator suspend fun CoroutineScope.invoke() {
			// Intentionally does nothing.
		}
	}
}
