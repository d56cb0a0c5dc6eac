/*
 * Reacts to results from the share dialog: a successful share asks the view model to upload share
 * coins, and a failed one shows a toast.
 */
package com.taltenia.ui.recommend

import com.taltenia.utils.ToastUtils
import com.taltenia.views.dialog.SShareDialog
import com.valderen.video.app.R

import splitties.init.appCtx

class SRecommendShareCallback(private val fragment: SRecommendFragment) : SShareDialog.OnShareClick {
    override fun shareSuccess() {
        fragment.mViewModel.uploadShareCoins()
    }

    override fun shareFailed() {
        // No toast is shown when the fragment is detached and has no context.
        fragment.context?.let {
            ToastUtils.showToast(
                it,
                try {
                    fragment.getString(R.string.label_share_failed)
                } catch (e: Exception) {
                    // Fragment.getString throws when the fragment is not attached to a host, so
                    // the application context supplies the same text instead.
                    appCtx.resources.getString(R.string.label_share_failed)
                },
                1000,
                0,
                0
            )
        }
    }
}
