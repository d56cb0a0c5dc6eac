package com.taltenia.ui.main

// Order verification failures are ignored here.
private suspend fun onVerifyOrderError(it:Throwable) {
}
