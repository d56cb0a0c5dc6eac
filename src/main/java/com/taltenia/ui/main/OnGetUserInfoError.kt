package com.taltenia.ui.main

// Failures while fetching the user info are ignored.
private suspend fun onGetUserInfoError(it:Throwable) {
}
