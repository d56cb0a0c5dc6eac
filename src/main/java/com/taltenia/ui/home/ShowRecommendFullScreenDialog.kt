/*
 * Shows a full-screen recommendation popup whenever the map has a non-empty contentId and
 * coverUrl. Unlike the first-visit dialog, it has no once-only check and no is-showing check.
 */
package com.taltenia.ui.home

import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.taltenia.views.dialog.SHomeFullScreenDialog

/**
 * 弹出首页全屏推荐视频对话框。
 * */
internal fun showFullScreenRecommend(map: Map<String, String>?, fragment: SHomeFragment) =
    fragment.showRecommendFullScreenDialog(map)

internal fun SHomeFragment.showRecommendFullScreenDialog(map: Map<String, String>?) {
    val contentId = map?.get("contentId")
    val contentName = map?.get("contentName")
    val coverUrl = map?.get("coverUrl")
    if (!TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(coverUrl)) {
        //显示全屏弹窗
        recommendFullDialog = SHomeFullScreenDialog.Builder(requireContext())
            .contentId(contentId)
            .coverUrl(coverUrl)
            .listener(
                RecommendFullScreenClickListener(
                    contentName = contentName,
                    fragment = this
                )
            )
            .build()
        // Shown through XPopup with no animation. Back presses and outside taps cannot dismiss it,
        // and it is destroyed once dismissed, so each call builds a fresh dialog.
        XPopup.Builder(context)
            .animationDuration(0)
            .isLightStatusBar(true)
            .isDestroyOnDismiss(true)
            .hasNavigationBar(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(recommendFullDialog)
            .show()
    }
}
