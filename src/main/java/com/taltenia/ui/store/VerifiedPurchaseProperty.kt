package com.taltenia.ui.store

/**
 * Shorthand for the SStoreState.verifiedPurchase reference, usable as a state selector.
 */
inline val verifiedPurchaseProperty get() = SStoreState::verifiedPurchase
