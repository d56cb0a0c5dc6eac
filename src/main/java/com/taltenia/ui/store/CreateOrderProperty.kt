/*
 * Exposes a property reference to SStoreState's createOrder member.
 */
package com.taltenia.ui.store

inline val createOrderProperty get() = SStoreState::createOrder
