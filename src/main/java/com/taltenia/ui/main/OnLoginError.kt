package com.taltenia.ui.main

// Login failures are ignored here.
private suspend fun onLoginError(it:Throwable) {
}
