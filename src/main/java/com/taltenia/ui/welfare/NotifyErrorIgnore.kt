package com.taltenia.ui.welfare

class NotifyErrorIgnore {
    /**
     * The throwable is dropped here; nothing is rethrown or logged.
     */
    suspend operator fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
