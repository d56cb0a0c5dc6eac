/*
 * Keeps a file-private callable reference to SHomeState's requestLoginPlay member.
 */
package com.taltenia.ui.home

private val requestLoginPlayRef = SHomeState::requestLoginPlay
