/*
 * Keeps a file-private callable reference to SHomeState's requestColumn member.
 */
package com.taltenia.ui.home

private val requestColumnRef = SHomeState::requestColumn
