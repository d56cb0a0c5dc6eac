package com.taltenia.ui.store

/**
 * Shorthand for the SStoreState.verifyOrder reference, usable as a state selector.
 */
inline val verifyOrderProperty get() = SStoreState::verifyOrder
