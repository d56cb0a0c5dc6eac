/*
 * Gives SPlayerViewModel its entry points. Each request function builds one action object and
 * hands it to withState, which runs it at once with the current state, so the action can skip
 * blank ids or a request already in flight. The SPlayerState functions return changed copies.
 * objects holds every episode while recyclerObjects holds the pager's list, and the like and list
 * reducers update both so they agree. currentIndex, scrollToIndex and lastIndex track positions,
 * with -1 as the reset value for the first two.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import com.taltenia.data.LikeNumberBean
import com.taltenia.data.ResponseRows
import com.taltenia.data.SCommonPage
import com.taltenia.data.SProductResp
import com.taltenia.data.SSectionItem
import com.taltenia.utils.trace.STraceManager

/**
 * The bodies of SPlayerViewModel's calls. Requests run the *Action classes of this package against
 * the current state; the rest are reducers used inside setState { }.
 */
internal fun SPlayerViewModel.getContentDetailAction(contentId: String) =
    withState(this, GetContentDetailAction(this, contentId))

/**
 * first and pageAdd are stored on the returned page as useLocal and refresh.
 */
internal fun SPlayerViewModel.getSectionListAction(contentId: String, first: Boolean, pageAdd: Boolean) =
    withState(this, GetSectionListAction(this, contentId, first, pageAdd))

internal fun SPlayerViewModel.getContentChapterVideoInfoAction(contentId: String, chapterId: String) =
    withState(this, GetContentChapterVideoInfoAction(this, contentId, chapterId))

internal fun SPlayerViewModel.getPlayConfigAction(contentId: String) =
    withState(this, GetPlayConfigAction(this, contentId))

internal fun SPlayerViewModel.saveContentLikeAction(contentId: String, sectionId: String, chapter: Int) =
    withState(this, SaveContentLikeAction(this, contentId, sectionId, chapter))

/**
 * thumb is only carried into the LikeNumberBean the reply produces.
 */
internal fun SPlayerViewModel.getLikeNumberAction(contentId: String, chapterId: String, thumb: Int) =
    withState(this, GetLikeNumberAction(this, contentId, chapterId, thumb))

internal fun SPlayerViewModel.getPlayerAdConfigAction(contentId: String) =
    withState(this, GetPlayerAdConfigAction(this, contentId))

internal fun SPlayerViewModel.getProductRecommendAction() =
    withState(this, GetProductRecommendAction(this))

internal fun SPlayerViewModel.getContentRecommendAction(contentId: String) =
    withState(this, GetContentRecommendAction(this, contentId))

internal fun SPlayerViewModel.playAction(contentId: String, sectionId: String) =
    withState(this, PlayAction(contentId, sectionId, this))

internal fun SPlayerViewModel.playCallBackAction(contentId: String, chapterId: String) =
    withState(this, PlayCallBackAction(this, contentId, chapterId))

internal fun SPlayerViewModel.getUserInfoAction() = withState(this, GetUserInfoAction(this))

internal fun SPlayerViewModel.getShareCoinsAction() = withState(this, GetShareCoinsAction(this))

internal fun SPlayerViewModel.uploadShareCoinsAction() = withState(this, UploadShareCoinsAction(this))

/**
 * ReportAction reads its ids from the state, so this takes no arguments.
 */
internal fun SPlayerViewModel.reportAction() = withState(this, ReportAction(this))

internal fun SPlayerViewModel.playNotifyUnlockAction(contentId: String) =
    withState(this, PlayNotifyUnlockAction(this, contentId))

internal fun SPlayerViewModel.issueSubmitAction(
    issue: String, email: String, issueType: String, source: String, info: String
) = withState(this, IssueSubmitAction(this, issue, email, issueType, source, info))

internal fun SPlayerViewModel.updateUnlockChapterDataAction(
    contentId: String, chapterId: String, layerId: String, adId: String, adUnlockId: String,
    paidMap: Map<String, String>, adUnlockType: String
) = withState(
    this,
    UpdateUnlockChapterDataAction(this, contentId, chapterId, layerId, adId, adUnlockId, paidMap, adUnlockType)
)

internal fun SPlayerViewModel.enableAutoLockAction(autoLock: Boolean) =
    withState(this, EnableAutoLockAction(this, autoLock))

/**
 * The shown recommendation ("3" chapter end, "4" leaving the player) is reported with the traces.
 */
internal fun SPlayerViewModel.recommendShowReportAction(cmsContentId: String?) = withState(this) {
    // A null cmsContentId is sent as empty text, and content_id comes from the loaded detail.
    STraceManager.saveTraceData(
        "recommendShow",
        mapOf("cms_content_id" to cmsContentId.orEmpty(), "content_id" to it.contentDetail.id.orEmpty())
    )
}

// Only the episode at currentIndex is marked playing.
internal fun SPlayerViewModel.setPlayStatusAction(isPlaying: Boolean) = reduce {
    // Example: currentIndex 2 with isPlaying true marks only item 2; isPlaying false or
    // currentIndex -1 leaves every item not playing.
    copy(
        isPlaying = isPlaying,
        recyclerObjects = recyclerObjects.mapIndexed { i, item -> item.copy(isPlaying = i == currentIndex && isPlaying) }
    )
}

internal fun SPlayerViewModel.setCurrentDurationAction(currentDuration: Int) = reduce {
    copy(currentDuration = currentDuration)
}

// The like is shown at once: the flag and the count of the current episode follow the tap.
internal fun SPlayerState.setCurrentSectionLikeFlagAction(likeFlag: Boolean): SPlayerState {
    // With no episode at currentIndex, such as -1 or an empty list, only the flag changes.
    val id = objects.getOrNull(currentIndex)?.id ?: return copy(currentSectionLikeFlag = likeFlag)
    // An item already in the wanted state is left alone, so a repeated tap does not count twice.
    // The count never drops below 0: likeNum null with an unlike gives -1, which is clamped to 0.
    val like: (SSectionItem) -> SSectionItem = {
        if (it.id != id || it.likeFlag == likeFlag) it
        else it.copy(likeFlag = likeFlag, likeNum = ((it.likeNum ?: 0) + if (likeFlag) 1 else -1).coerceAtLeast(0))
    }
    // Both lists get the same change, so the pager and the full list show one count.
    return copy(currentSectionLikeFlag = likeFlag, objects = objects.map(like), recyclerObjects = recyclerObjects.map(like))
}

internal fun SPlayerState.resetLikeNumberStateAction(bean: LikeNumberBean) = copy(likeNumberBean = bean)

internal fun SPlayerState.removeVideoEndRecommendAction() = copy(videoEndRecommend = null)

internal fun SPlayerState.removeChapterEndRecommendAction() = copy(chapterEndRecommend = null)

/**
 * setCurrentIndexAction treats any negative index as no position.
 */
internal fun SPlayerState.resetScrollToIndexAction() = copy(scrollToIndex = -1)

internal fun SPlayerState.resetCurrentIndexAction() = copy(currentIndex = -1)

/**
 * lastIndex only follows real positions: going from 4 to -1 leaves currentIndex at -1 and
 * lastIndex at 4.
 */
internal fun SPlayerState.setCurrentIndexAction(currentIndex: Int) =
    copy(currentIndex = currentIndex, lastIndex = if (currentIndex >= 0) currentIndex else lastIndex)

/**
 * Despite its parameter name, this moves only scrollToIndex; currentIndex is untouched.
 */
internal fun SPlayerState.setScrollToIndexAction(currentIndex: Int) = copy(scrollToIndex = currentIndex)

internal fun SPlayerState.setRecommendProductAction(bean: SProductResp?) = copy(recommendProduct = bean)

internal fun SPlayerState.setDurationAction(duration: Int) = copy(duration = duration)

internal fun SPlayerState.setPlaySpeedAction(speed: Float) = copy(playSpeed = speed)

/**
 * The pager shows the episodes up to the first locked one (that one included). The new list is also
 * published as a refreshed section list, which the player acts on after an ad unlock.
 */
internal fun SPlayerState.updateSectionsListAction(state: SPlayerState): SPlayerState {
    // Example: lockStatus 1, 1, 2, 2 gives three shown items.
    val shown = ArrayList<SSectionItem>()
    for ((index, item) in objects.withIndex()) {
        // isPlaying comes from the passed state and is set only on the item at that state's
        // currentIndex; other items keep their own flag.
        shown.add(if (index == state.currentIndex) item.copy(isPlaying = state.isPlaying) else item)
        if (item.lockStatus == 2) break
    }
    // total counts the whole list, while records holds only the shown part.
    val page = SCommonPage(records = shown, total = objects.size, refresh = true)
    // An empty list leaves requestSectionList as it was; otherwise a new Success wraps the page,
    // so observers of that property see a change.
    return copy(
        recyclerObjects = shown,
        requestSectionList = if (objects.isEmpty()) requestSectionList else Success(ResponseRows(page, 0, ""))
    )
}

internal fun SPlayerState.setInitialIndexAction(initialIndex: Int) = copy(initialIndex = initialIndex)

internal fun SPlayerState.setCurrentPlayContentIdAction(contentId: String) = copy(currentPlayContentId = contentId)

/**
 * This sets lastIndex directly and leaves currentIndex as it is.
 */
internal fun SPlayerState.setCurrentPlaySectionIdAction(sectionId: String, index: Int) =
    copy(currentPlaySectionId = sectionId, lastIndex = index)

// A click in the unlock dialog (0 watch, 1 back, -1 dismissed, -2 retry, 3 check-in).
internal fun SPlayerState.watchAdAction(index: Int) = copy(showAd = index)

// The next upload result belongs to this ad.
internal fun SPlayerState.watchAdCompletedAction() = copy(requestUploadLockChapterInfo = Uninitialized)

/**
 * Returns unlockAction to 0 and showAd to -1, the same value a dismissed dialog uses.
 */
internal fun SPlayerState.endUnlockAction() = copy(unlockAction = 0, showAd = -1)

internal fun SPlayerState.setAdUnlock2InterAction(showRewardAd: Boolean) = copy(adUnlock2Inter = showRewardAd)

// Each "unlock now" counts up, so the player hears every one of them.
internal fun SPlayerState.startUnlockAction(state: SPlayerState) = copy(unlockAction = state.unlockAction + 1)
