/*
 * Keeps a file-private callable reference to SHomeState's request member.
 */
package com.taltenia.ui.home

private val requestRef = SHomeState::request
