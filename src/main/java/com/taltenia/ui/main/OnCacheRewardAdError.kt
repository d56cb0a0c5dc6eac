package com.taltenia.ui.main

// Failures while caching the reward ad are ignored.
private suspend fun onCacheRewardAdError(it:Throwable) {
}
