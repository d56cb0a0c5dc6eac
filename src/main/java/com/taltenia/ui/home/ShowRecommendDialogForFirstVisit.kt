/*
 * Shows the home recommendation dialog from a map carrying contentId, contentName and coverUrl,
 * then records an impression. showRecommendPopup only forwards to the fragment extension.
 */
package com.taltenia.ui.home

import android.text.TextUtils
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.utils.isFirstShowPage
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SHomeRecommendDialog

/**
 * 弹出首页推荐视频对话框(仅首次显示)。
 * */
internal fun showRecommendPopup(map: Map<String, String>?, fragment: SHomeFragment) =
    fragment.showRecommendDialogForFirstVisit(map)

internal fun SHomeFragment.showRecommendDialogForFirstVisit(map: Map<String, String>?) {
    val contentId = map?.get("contentId")
    val contentName = map?.get("contentName")
    val coverUrl = map?.get("coverUrl")
    // All of these must hold: the first-show check passes, the id and cover are non-empty, and no
    // dialog is visible. A null map yields null values, which TextUtils.isEmpty counts as empty,
    // so nothing shows.
    if (isFirstShowPage(
            "index_home",
            false
        ) && !TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(coverUrl) && (recommendDialog == null || recommendDialog?.isShowing == false)
    ) {
        // Called again with the default second argument, only once the guard holds and before the
        // dialog is built.
        isFirstShowPage("index_home")
        recommendDialog = SHomeRecommendDialog.Builder(requireContext())
            .contentId(contentId)
            .coverUrl(coverUrl)
            .listener(
                RecommendDialogClickListener(
                    contentName = contentName,
                    fragment = this
                )
            )
            .build()
        recommendDialog?.show()
        STraceManager.traceListImp(
            STraceTagBean(
                0L,
                "home_pop",
                contentId,
                contentName,
                "index_home"
            )
        )
    }
}
