/*
 * Shows the fragment's reward-load-failure toast when no cached rewarded ad exists under its
 * rewardID; otherwise does nothing.
 */
package com.taltenia.ui.player

import com.taltenia.utils.ad.SRewardedAdUtil

import kotlinx.coroutines.CoroutineScope

internal class CheckRewardLoaded() {
	companion object {
		operator suspend fun CoroutineScope.invoke(fragment: SPlayerFragment) {
			if (SRewardedAdUtil.mCachedRewardAds[fragment.rewardID] == null) {
				fragment.rewardLoadFailedToast()
			}
		}
	}
}
