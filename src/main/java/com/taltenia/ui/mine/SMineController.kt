/*
 * Builds the Epoxy model list for the profile screen from an SMineState. It adds a user header,
 * then a coin card whose variant depends on SVideoApp.abTestFlag, then two titled sections for
 * play history and liked shorts, and ends with a bottom gap. Each section shows either an empty
 * placeholder or a horizontal carousel that loads more items through the listeners passed in.
 * Clicks go to those constructor listeners, to DRouter routes, or to a LiveEventBus "changeTab"
 * post. Every buildModels call rebuilds all models from the given state, and the state may be
 * null.
 */
package com.taltenia.ui.mine

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.taltenia.SVideoApp
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.home.SItemContentViewModel_
import com.taltenia.ui.models.SItemTitleViewModel_
import com.taltenia.ui.models.refreshableCarouselNoSnapBuilder
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import splitties.init.appCtx

/**
 * The fragment provides resources and mRouteSource, and the context provides the login label; the
 * five listener parameters receive load-more and click events from the models built below.
 */
class SMineController(
  var viewModel: SMineViewModel,
  var fragment: SBaseFragment<*>,
  var context: Context,
  private val loadMoreHistoryListener: OnLoadMoreListener,
  private val loadMoreLikeListener: OnLoadMoreListener,
  private val lickItemClickListener: SBaseListener<Int>,
  private val historyItemClickListener: SBaseListener<Int>,
  private val upgradeClickListener: SBaseListener<Int>
) : TypedEpoxyController<SMineState>() {

  override fun buildModels(data: SMineState?) {
    // Card width is the screen width minus 48dp, divided by 2.5 so about two and a half cards fit;
    // e.g. 1080px at 3x density gives (1080-144)/2.5 = 374px wide and 523px tall; if the screen
    // lookup throws, 136dp is used.
    val definedSlotPadding = try {
      SScreenUtils.getScreenWidth(appCtx).minus(DensityUtil.dp2px(48f)).div(2.5f).toInt()
    } catch (e: Exception) {
      DensityUtil.dp2px(136f)
    }
    val itemWidth = definedSlotPadding
    val itemHeight = (definedSlotPadding * 1.4f).toInt()
    val definedSlotPaddingStart = DensityUtil.dp2px(24f)
    val definedSlotPaddingSub = DensityUtil.dp2px(12f)
    val contentTopMargin = DensityUtil.dp2px(14f)

    // A bound account shows its user name; otherwise the header shows the login label, read from
    // the context and falling back to application resources if that lookup throws.
    val username = if (data?.userInfo?.isBind() == true) data.userInfo?.getUserName().toString() else {
      try {
        context.getString(R.string.label_login)
      } catch (e: Exception) {
        appCtx.resources.getString(R.string.label_login)
      }
    }

    SMineTopViewModel_()
      .id("mineTopView")
      .showBadge(data?.badgeShow?:false)
      .clickListener(object : SBaseListener<Int?> {
        // Only the userName id is handled: a bound user gets no action, anyone else is sent to the
        // /login route; other ids are ignored.
        override fun onResponse(id: Int?) {
          when (id) {
              R.id.userName -> {
                val user = SAccountManager.getInstance().user
                if (user != null && user.isBind()) {
                  return
                }
                DRouter.build("/login").start()
              }
          }

        }
      })
      .apply {
        // Header user fields are set only when userInfo is non-null; VIP visibility comes from the
        // account manager's subscription status, not from the state.
        data?.userInfo?.run {
          userAvatar(getAvatar())
          userName(username)
          userId(code.toString())
          isBind(isBind())
          vipVisibility(SAccountManager.getInstance().getSubscribestatus())
        }
      }
      .also { add(it) }

    // Flag value 0 shows pay card variant 1 with coins only; any other value shows variant 2,
    // whose upgrade click calls upgradeClickListener with 0 and records a subscribe trace event.
    if (SVideoApp.abTestFlag == 0) {
      SMinePayView1Model_()
        .id("mineTopView1")
        .marginLeft(24)
        .marginRight(24)
        .marginTop(20)
        .apply {
          data?.userInfo?.let {
            coins(it.coinBalance.toString())
          }
        }
        .also { add(it) }
    } else {
      SMinePayView2Model_()
        .id("mineTopView2")
        .marginLeft(24)
        .marginRight(24)
        .marginTop(20)
        .apply {
          data?.userInfo?.let { coins(it.coinBalance.toString()) }
          onUpgradeClick {
            this@SMineController.upgradeClickListener?.onResponse(0)
            STraceManager.traceProfileSubscribeClick(mapOf("button_name" to "subscribe"))
          }
        }
        .also { add(it) }
    }

    //历史记录
    SItemTitleViewModel_()
      .id("id_play_history")
      .apply {
        // Fragment resources are tried first; if that throws, the title is read from application
        // resources instead.
        try {
          title(this@SMineController.fragment.resources.getString(R.string.s_title_play_history))
        } catch (e: Exception) {
          val title = appCtx.resources.getString(R.string.s_title_play_history)
          title(title)
        }
        // Only a non-null empty list hides the "more" text and icon; a null list still gets the
        // more icon and a click that opens /playingHistory with PageType 0.
        if (data?.histories?.isEmpty() == true) {
          more("")
          iconRight(-1)
        } else {
          listener {
            DRouter.build("/playingHistory").putExtra("PageType", 0).start()
          }
          iconRight(R.drawable.s_icon_more)
        }

        margin(MarginParams(24, 24, 0, 0))
      }
      .also { add(it) }

    // The placeholder needs a non-null empty list; null histories take the carousel branch, which
    // then adds no cards.
    if (data?.histories?.isEmpty() == true) {
      SItemFavEmptyViewModel_()
        .id("id_history_empty")
        .clickListener {
          // Tapping the placeholder posts tab index 1 on the "changeTab" event channel.
          LiveEventBus.get<Int>("changeTab").post(1)
        }
        .apply {
          try {
            desc(this@SMineController.fragment.resources.getString(R.string.s_go_watch_the_show))
          } catch (e: Exception) {
            desc(appCtx.resources.getString(R.string.s_go_watch_the_show))
          }
        }
        .backgroundImage(R.drawable.s_bg_you_like)
        .also { add(it) }
    } else {
      // This sets a static default for Epoxy carousels, so it must run before the carousel is
      // built; item spacing then comes only from each card's margins.
      Carousel.setDefaultItemSpacingDp(0)
      refreshableCarouselNoSnapBuilder {
        id("refreshableCarouselNoSnapBuilder")
        loadMoreListener(this@SMineController.loadMoreHistoryListener)
        refreshAble(false)
        // Carousel height is the card height plus the 14dp top margin, so the offset cards are not
        // clipped.
        height((itemHeight + contentTopMargin).toFloat())
        // apply returns the same item, so the state's entities are tagged with feedFrom and
        // routeSource in place before they are iterated.
        data?.histories?.mapIndexed { idx, item ->
          item.apply {
            feedFrom = "play_history"
            routeSource = this@SMineController.fragment.mRouteSource ?: ""
          }
        }
          ?.forEachIndexed { index, entity ->
            SItemContentViewModel_()
              .id("id_history_$index")
              .width(itemWidth)
              .height(itemHeight)
              .marginTop(DensityUtil.dp2px(14f))
              .marginLeft(if (index == 0) definedSlotPaddingStart else definedSlotPaddingSub)
              .marginRight(0)
              .apply {
                entity.contentCoverUrl?.let { cover(it) }
                entity.contentName?.let { name(it) }
              }
              .onItemClickListener {
                // The index passed on is the card's position within the histories list.
                this@SMineController.historyItemClickListener?.onResponse(index)
              }
              .totalCount(data?.totalHistoryCount)
              .itemTag(entity.toTraceTag().apply {
                // Each card's trace tag records the profile impression position and its column
                // index.
                extraProps = mapOf("imp_position" to "index_profile", "column_position" to "$index")
              })
              .also { add(it) }
            // When the last card of the full list is built (e.g. total 5, index 4), a 24dp end gap
            // is added and load-more is turned off; with a null total, load-more stays on.
            if (data?.totalHistoryCount != null && index + 1 == data.totalHistoryCount) {
              SWSItemGapModel_()
                .id("itemGap_end")
                .height(itemHeight.toFloat())
                .width(24f)
                .color(R.color.s_transparent)
                .also { add(it) }
              isEnableLoadMore(false)
              loadMoreListener(null)
            }
          }
      }
    }


    //喜欢的短剧
    SItemTitleViewModel_()
      .id("id_you_like_shorts")
      .apply {
        try {
          title(this@SMineController.fragment.resources.getString(R.string.s_you_like_shorts))
        } catch (e: Exception) {
          val title = appCtx.resources.getString(R.string.s_you_like_shorts)
          title(title)
        }
        // This default is kept when the list is empty, and the else branch replaces it.
        iconRight(-1)
        // A null likes list counts as empty here, so unlike history it shows the placeholder,
        // which agrees with the isNullOrEmpty check below.
        if ((data?.likeItems?.size ?: 0) <= 0) {
          more("")
          iconRight(-1)
        } else {
          listener {
            // PageType 1 opens the same history page for liked shorts.
            DRouter.build("/playingHistory").putExtra("PageType", 1).start()
          }
          iconRight(R.drawable.s_icon_more)
        }
        margin(MarginParams(24, 24, 0, 0))
      }
      .also { add(it) }

    if (data?.likeItems.isNullOrEmpty()) {
      SItemFavEmptyViewModel_()
        .id("id_like_shorts_empty")
        .clickListener {
          // Same tab switch as the history placeholder.
          LiveEventBus.get<Int>("changeTab").post(1)
        }
        .apply { desc(try {
          this@SMineController.fragment.resources.getString(R.string.text_add_your_favorites)
        } catch (e: Exception){
          appCtx.resources.getString(R.string.text_add_your_favorites)
        }) }
        .backgroundImage(R.drawable.s_bg_you_like)
        .also { add(it) }
    } else {
      Carousel.setDefaultItemSpacingDp(0)
      refreshableCarouselNoSnapBuilder {
        id("refreshableCarouselNoSnapBuilder_id_like_shorts")
        loadMoreListener(this@SMineController.loadMoreLikeListener)
        refreshAble(false)
        height((itemHeight + contentTopMargin).toFloat())
        // Liked entities are tagged in place with feed source "like_shorts" and the fragment's
        // route source.
        data?.likeItems?.mapIndexed { idx, item ->
          item.apply {
            feedFrom = "like_shorts"
            routeSource = this@SMineController.fragment.mRouteSource ?: ""
          }
        }
          ?.forEachIndexed { index, entity ->
            SItemContentViewModel_()
              .id("id_like_shorts_$index")
              .width(itemWidth)
              .height(itemHeight)
              .marginTop(contentTopMargin)
              .marginLeft(if (index == 0) definedSlotPaddingStart else definedSlotPaddingSub)
              .marginRight(0)
              .apply {
                entity.contentCoverUrl?.let { cover(it) }
                entity.contentName?.let { name(it) }
              }
              .onItemClickListener {
                // lickItemClickListener gets the card's position within likeItems.
                this@SMineController.lickItemClickListener?.onResponse(index)
              }
              .totalCount(data?.totalLikeCount)
              .itemTag(entity.toTraceTag().apply {
                extraProps = mapOf("imp_position" to "index_profile", "column_position" to "$index")
              })
              .also { add(it) }
            // Same end-of-list rule as history, using totalLikeCount: the end gap is added and
            // load-more is switched off after the final liked item.
            if (data?.totalLikeCount != null && index + 1 == data.totalLikeCount) {
              SWSItemGapModel_()
                .id("itemGap_end")
                .height(itemHeight.toFloat())
                .width(24f)
                .color(R.color.s_transparent)
                .also { add(it) }
              isEnableLoadMore(false)
              loadMoreListener(null)
            }
          }
      }
    }

    // A 20-unit transparent gap adds space after the last section at the bottom of the screen.
    ItemGapModel_()
      .id("itemGap_mine")
      .height(20f)
      .color(R.color.s_transparent)
      .also { add(it) }
  }
}
