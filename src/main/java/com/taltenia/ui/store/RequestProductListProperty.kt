/*
 * Exposes a property reference to SStoreState's requestProductList member.
 */
package com.taltenia.ui.store

inline val requestProductListProperty get() = SStoreState::requestProductList
