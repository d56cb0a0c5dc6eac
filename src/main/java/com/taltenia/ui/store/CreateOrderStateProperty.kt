/*
 * Exposes a property reference to SStoreState's createOrderState member.
 */
package com.taltenia.ui.store

inline val createOrderStateProperty get() = SStoreState::createOrderState
