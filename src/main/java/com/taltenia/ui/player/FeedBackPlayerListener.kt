/*
 * Calls the player fragment's onResume directly when the feedback dialog is closed or succeeds, so
 * both callbacks behave the same.
 */
package com.taltenia.ui.player

import com.taltenia.ui.player.dialog.SPlayerFeedBackDialogFragment

class FeedBackPlayerListener(private val fragment: SPlayerFragment) : SPlayerFeedBackDialogFragment.PlayerListener {
    override fun onClickClose() {
        fragment.onResume()
    }

    override fun onClickSuc() {
        fragment.onResume()
    }

}
