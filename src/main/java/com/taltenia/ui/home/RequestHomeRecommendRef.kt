/*
 * Keeps a file-private callable reference to SHomeState's requestHomeRecommend member.
 */
package com.taltenia.ui.home

private val requestHomeRecommendRef = SHomeState::requestHomeRecommend
