/*
 * Handles share dialog results: success asks the fragment's view model to upload share coins, and
 * failure shows a failed-share toast only while the fragment still has a context.
 */
package com.taltenia.ui.player

import com.taltenia.utils.ToastUtils
import com.taltenia.views.dialog.SShareDialog
import com.valderen.video.app.R

import splitties.init.appCtx

class ShareClickListener(private val fragment: SPlayerFragment) : SShareDialog.OnShareClick {
    override fun shareSuccess() {
        fragment.mViewModel.uploadShareCoins()
    }

    override fun shareFailed() {
        fragment.context?.let {
            ToastUtils.showToast(
                it,
                try {
                    // Fragment.getString throws when the fragment is not attached, so the fallback
                    // reads the same string through the application context.
                    fragment.getString(R.string.label_share_failed)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_share_failed)
                },
                1000,
                0,
                0
            )
        }
    }

}
