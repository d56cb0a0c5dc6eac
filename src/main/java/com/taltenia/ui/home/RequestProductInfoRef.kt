/*
 * Keeps a file-private callable reference to SHomeState's requestProductInfo member.
 */
package com.taltenia.ui.home

private val requestProductInfoRef = SHomeState::requestProductInfo
