/*
 * Turns an SStoreState into the Epoxy models for the store and paywall screens, both as full pages
 * and as dialogs over playback. buildModels first normalises prices with formatPriceI18N, then
 * picks one layout builder from highPricePage, pageFrom and isDialog. Each builder adds headers,
 * subscription cards and coin-pack cards in an order set by the state, then a footer with legal,
 * restore or contact links. Card callbacks go back through onProductItemClick and
 * onProductItemVisibilityChanged, which hand the chosen product to onItemClickListener and send
 * analytics built from the state and the traceData bundle. The helper functions at the bottom turn
 * each SProductResp into price, weekly price, coin and cycle text.
 */
package com.taltenia.ui.store

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.epoxy.TypedEpoxyController
import com.taltenia.SVideoApp
import com.taltenia.data.SProductResp
import com.taltenia.data.trace.STraceTopupBean
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.mine.ItemGapModel_
import com.taltenia.ui.mine.MarginParams
import com.taltenia.ui.mine.SWSItemGapModel_
import com.taltenia.ui.models.ItemTextView_
import com.taltenia.ui.models.SItemTitleViewModel_
import com.taltenia.ui.models.carouselNoSnapBuilder
import com.taltenia.ui.models.snapCarouselBuilder
import com.taltenia.ui.store.view.SItemINAPPDialogViewModel_
import com.taltenia.ui.store.view.SItemSubsMatch2ViewModel_
import com.taltenia.ui.store.view.SItemSubsMatchViewModel_
import com.taltenia.ui.store.view.SItemVIPBottomDialogViewModel_
import com.taltenia.ui.store.view.SItemVIPSUBSSourceViewModel_
import com.taltenia.ui.store.view.SItemVIPSUBSTopDialogViewModel_
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SStringUtils
import com.taltenia.utils.constant.SRouter
import com.taltenia.utils.constant.SubscribeCycle
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.SItemImageViewModel_
import com.valderen.video.app.R
import me.jessyan.autosize.AutoSizeConfig
import splitties.init.appCtx
import splitties.resources.color

/**
 * pageFrom picks the layout in buildModels ("new_dialog", "new_top_up", "new_subs", "old_store");
 * any other value adds no models. isDialog picks between dialog and full-page variants and the
 * analytics source, unlockCoin fills the "cost x coins" hint in dialog coin sections, and
 * traceData supplies content and layer ids for analytics.
 */
class SStoreController(
    private val isDialog: Boolean,
    private val traceData: Bundle? = null,
    private val pageFrom: String = "old_store",
    private val highPricePage: Boolean = false,
    private val unlockCoin: Int = 0,
    var onItemClickListener: SBaseListener<SProductResp>,
    internal val context: Context,
    var fragment: SBaseFragment<*>,
    private val storeListener: StoreListener
) :
    TypedEpoxyController<SStoreState>() {

    /**
     * Read by getPresentPrice. Only formatPriceI18N writes it, and only to false, so after one
     * state fails its price check this controller falls back to "$" plus the raw price on every
     * later build.
     */
    private var showFormatPrice = true

    /**
     * Scene tags passed as `from` to the builders and on to analytics. indexStore marks the full
     * store page and playTopUp marks the dialog shown during playback; the builders also switch
     * titles, margins and the close button on them.
     */
    private val indexStore = "index_store"
    private val playTopUp = "play_topup"

    /**
     * Resolved once when the controller is built, and reused as the coin suffix by getCoinsBonus
     * and getCoinsBuy.
     */
    private val getCoinsStr: String = SStringUtils.getSafeString(context, R.string.label_coins)

    /**
     * Maps a product's cycle code to the number of weeks it covers, for example 2 to 4 and 5 to
     * 52, and getWeekPrice divides by it. Cycle 0 maps to 0, which makes getWeekPrice return an
     * empty string. A code that is not listed gives null, and the weekly text is then also empty.
     */
    internal val weekNum = mapOf(
        0 to 0,
        1 to 1,
        2 to 4,
        3 to 12,
        4 to 24,
        5 to 52
    )

    /**
     * Digit drawables keyed 0 to 9, loaded eagerly from the constructor's context and used to draw
     * the discount badge on the high-price page.
     */
    private val numMap = mapOf(
        0 to ContextCompat.getDrawable(
            context,
            R.drawable.s_ic_num_0
        ), 1 to ContextCompat.getDrawable(context, R.drawable.s_ic_num_1), 2 to ContextCompat.getDrawable(
            context, R.drawable.s_ic_num_2
        ), 3 to ContextCompat.getDrawable(context, R.drawable.s_ic_num_3), 4 to ContextCompat.getDrawable(
            context, R.drawable.s_ic_num_4
        ), 5 to ContextCompat.getDrawable(context, R.drawable.s_ic_num_5), 6 to ContextCompat.getDrawable(
            context, R.drawable.s_ic_num_6
        ), 7 to ContextCompat.getDrawable(context, R.drawable.s_ic_num_7), 8 to ContextCompat.getDrawable(
            context, R.drawable.s_ic_num_8
        ), 9 to ContextCompat.getDrawable(context, R.drawable.s_ic_num_9)
    )

    /**
     * Implemented by the host so that the restore link and the close button can reach it.
     */
    interface StoreListener {

        fun onClickRestore()

        fun onClickClose()
    }

    /**
     * Epoxy calls this with the latest state each time data is set. The state can be null, and
     * every builder accepts a null state.
     */
    override fun buildModels(data: SStoreState?) {
        // Must run before any builder, because getPresentPrice reads both the formattedPrice
        // values and the showFormatPrice flag that this call may change.
        formatPriceI18N(data)
        val contactMe = SStringUtils.getSafeString(context, R.string.text_contact_me)
        val topUpTips = String.format(SStringUtils.getSafeString(context, R.string.s_top_up_tips), contactMe)
        val contactUsTitle = SStringUtils.getSafeString(context, R.string.s_title_contact_us)
        // The high-price promotion page takes priority over pageFrom, so pageFrom and isDialog do
        // not choose its layout.
        if (highPricePage) {
            fullHighPriceSUBSView(data)
        } else {
            // "new_subs" builds the same subscription page for both cases and only changes the
            // scene tag. Only "old_store" uses the contact text, in its HTML footer.
            when (pageFrom) {
                "new_dialog" -> newPlayPayDialog(data)
                "new_top_up" -> newStorePage(data)
                "new_subs" -> fullSUBSNewView(data, if (isDialog) playTopUp else indexStore)
                "old_store" -> if (isDialog) {
                    oldPlayPayDialog(data, contactUsTitle, topUpTips)
                } else {
                    oldStorePage(data, contactUsTitle, topUpTips)
                }
            }
        }
    }


    /**
     * Changes the products in the given state in place. Example: a subscription priced "$4.99" and
     * a coin pack priced "€1.99" have different first characters, so every formattedPrice in both
     * lists is cleared and prices fall back to "$" plus the raw price. promotionProducts are not
     * checked or cleared.
     */
    private  fun formatPriceI18N(stateData: SStoreState?) {
        try {
            // If either list is empty, the cross-list check finds no pair to compare, so only an
            // empty formattedPrice in the other list can trigger the reset.
            stateData?.apply {
                // Drop formatted prices when any is missing or the currency symbols of the two lists differ
                if (stateData.subscribeProducts.any { it.formattedPrice.isEmpty() } || stateData.productLists.any { it.formattedPrice.isEmpty() } || stateData.subscribeProducts.any { subItem ->
                        stateData.productLists.any { productItem ->
                            productItem.formattedPrice.firstOrNull() != subItem.formattedPrice.firstOrNull()
                        }
                    }) {
                    // Both lists are cleared together so that subscription and coin prices never
                    // mix formatted and raw text on one screen.
                    stateData.subscribeProducts.forEach { sub ->
                        sub.formattedPrice = ""
                    }
                    stateData.productLists.forEach { product ->
                        product.formattedPrice = ""
                    }
                    showFormatPrice = false
                }
            }
        } catch (e: Exception) {
            SDebugLog.e("SBilling", "error crash line 164", e)
            stateData?.subscribeProducts?.forEach { sub ->
                sub.formattedPrice = ""
            }
            stateData?.productLists?.forEach { product ->
                product.formattedPrice = ""
            }
            showFormatPrice = false
        }
    }

    /**
     * Builds the promotion page as a header gap, a source banner, an optional discount badge, one
     * card per promotion product and a bottom bar. It returns early only when the promotion list
     * exists and is empty; with a null state it still adds the header, banner and bottom bar.
     */
    private fun fullHighPriceSUBSView(dataState: SStoreState?) {
        if (dataState?.promotionProducts?.isEmpty() == true) {
            return
        }
        // The header gap scales with screen width. For example, a 400-unit-wide screen gives a gap
        // 108 units tall.
        val snVipHeight = AutoSizeConfig.getInstance().screenWidth * 0.27F
        val itemGapTitle =
            ItemGapModel_().id("item_gap_000").height(snVipHeight).color(R.color.s_transparent)
        add(itemGapTitle)
        val vipSourceItem =
            SItemVIPSUBSSourceViewModel_().id("s_vip_source").marginLeft(24).marginRight(24)
        add(vipSourceItem)

        var number = 0
        // The badge is drawn only when the first promotion product has a discount. The discount is
        // cut to an Int and split into digit images.
        if (dataState?.promotionProducts?.firstOrNull()?.discount != null) {
            number = dataState.promotionProducts.firstOrNull()?.discount!!.toInt()
            val pair = getDigits(number)
            val numItem = SItemImageViewModel_().id("id_s_num_off")
                .marginLeft(24)
                .marginTop(44)
            // A tens value of 0 means one digit. For example, a discount of 7 gives the pair (0,
            // 7) and only the 7 drawable, while 35 gives (3, 5) and two drawables.
            if (pair.first <= 0) {
                numItem.numSetDrawable1(numMap[pair.second])
                numItem.numSetDrawable2(null)
            } else {
                numItem.numSetDrawable1(numMap[pair.first])
                numItem.numSetDrawable2(numMap[pair.second])
            }
            add(numItem)
        }
        if (dataState != null) {
            // Promotion cards use product type 3, so a click looks the item up in
            // promotionProducts and the analytics label the page "full_promotion".
            for ((index, e) in dataState.promotionProducts.withIndex()) {
                val subscribeText = getSubscribeText(e)
                val origPrice = getOriginalPrice(e)
                val currentPrice = getPresentPrice(e)
                // The weekly price comes from the shown price, so it uses the formatted or
                // fallback currency text.
                val xWeek = getWeekPrice(currentPrice, weekNum[e.cycle])

                val sItemSubsMatchView =
                    SItemSubsMatch2ViewModel_().id("s_high_price_$index").marginLeft(24)
                        .marginRight(24)
                        .isItemSelect(e.checked == 1)
                        .showFingerView(e.gesture == 1)
                        .toTal(subscribeText)
                        .tipVisible(e.cornerTip ?: 0)
                        .tipShow(e.marketingCopy ?: "")

                // The struck-through original price appears only when both prices are known;
                // otherwise only the current price is set.
                if (!currentPrice.isNullOrEmpty() && !origPrice.isNullOrEmpty()) {
                    sItemSubsMatchView.curtPrice(currentPrice)
                        .stokePrice(origPrice)
                } else {
                    sItemSubsMatchView.curtPrice(currentPrice)
                }

                // A card counts as shown only when it is 100% visible both vertically and
                // horizontally. Promotion cards always report the playTopUp scene, even on a full
                // page.
                sItemSubsMatchView.weekPriceText(xWeek)
                    .onSubscriptionClick { _ ->
                        onProductItemClick(dataState, index, 3)
                    }
                    .onVisibilityChanged { _, _, percentView, percentViewX, _, _ ->
                        val show = percentView == 100f && percentViewX == 100f
                        onProductItemVisibilityChanged(
                            show,
                            dataState,
                            e.price ?: "",
                            index,
                            3,
                            playTopUp
                        )
                    }
                add(sItemSubsMatchView)

            }
            // Width-only gap that ends the list of promotion cards before the bottom bar.
            val gap =
                SWSItemGapModel_().id("itemGap_end_horizontal").height(null)
                    .width(24f).color(R.color.s_transparent)
            add(gap)
        }
        // The bottom bar's claim button always buys the first promotion product (index 0, type 3),
        // and its second link starts a restore through the listener.
        val whiteColor = context.let { ContextCompat.getColor(it, R.color.s_white) }
        val color_coins_2 = context.let { ContextCompat.getColor(it, R.color.s_color_coins_2) }
        //底部
        val sItemVIPBottomDialogView = SItemVIPBottomDialogViewModel_().id("s_vip_bottom")
            .marginLeft(24).marginTop(24).marginRight(24)
            .marginBottom(15).text1Set(SStringUtils.getSafeString(context, R.string.text_cancel_anytime))
            .lineSetColor(whiteColor)
            .text2Set(SStringUtils.getSafeString(context, R.string.label_u_restore))
            .text1SetColor(whiteColor)
            .text2SetColor(color_coins_2)
            .cancelAnytimeShow(false)
            .claimItNowShow(true)
            .onText2Click { _ ->
                storeListener.onClickRestore()
            }
            .onClaimItNowClick { _ ->
                onProductItemClick(dataState, 0, 3)
            }
        add(sItemVIPBottomDialogView)
    }

    /**
     * Subscription-only page. A null or empty subscription list adds nothing. `from` sets the
     * header height, the close button, the bottom margin and the scene reported for each card.
     */
    private fun fullSUBSNewView(dataState: SStoreState?, from: String) {

        if (dataState?.subscribeProducts.isNullOrEmpty()) {
            return
        }

        // The full page gets a tall header, 18.5% of screen width; the dialog gets a 1-unit spacer
        // instead.
        if (from == indexStore) {
            val snVipHeight = AutoSizeConfig.getInstance().screenWidth * 0.185F
            val itemGapTitle =
                ItemGapModel_().id("item_gap_200").height(snVipHeight).color(R.color.s_transparent)
            add(itemGapTitle)

        } else {
            val itemGapTitle =
                ItemGapModel_().id("item_gap_1").height(1f).color(R.color.s_transparent)
            add(itemGapTitle)
        }

        // The close button is shown only in the playTopUp dialog, where it calls the listener's
        // close callback.
        val vipSourceItem = SItemVIPSUBSSourceViewModel_().id("s_vip_source").marginLeft(24)
            .marginRight(24).marginBottom(13).showClose(from == playTopUp).onCloseClickListener {
                storeListener.onClickClose()
            }
        add(vipSourceItem)
        //中间订阅List显示
        storeSUBNewView(dataState, from)

        // The bottom bar has privacy, terms and restore links; its bottom margin is 65 on the full
        // page and 15 in the dialog.
        val whiteColor = ContextCompat.getColor(context, R.color.s_white_30)
        //底部
        val sItemVIPBottomDialogView = SItemVIPBottomDialogViewModel_().id("s_vip_bottom")
            .marginLeft(24).marginTop(10).marginRight(24)
            .marginBottom(if (from == indexStore) 65 else 15)
            .text1Set(SStringUtils.getSafeString(context, R.string.label_privacy))
            .text2Set(SStringUtils.getSafeString(context, R.string.label_terms))
            .text3Set(SStringUtils.getSafeString(context, R.string.label_u_restore))
            .text1SetColor(whiteColor)
            .text2SetColor(whiteColor)
            .text3SetColor(whiteColor)
            .lineSetColor(whiteColor)
            .cancelAnytimeShow(false)
            .claimItNowShow(false)
            .onText1Click { _ ->
                SRouter.clickPrivacy(context)
            }
            .onText2Click { _ ->
                SRouter.clickTerms(context)
            }
            .onText3Click { _ ->
                storeListener.onClickRestore()
            }
        add(sItemVIPBottomDialogView)
    }

    /**
     * Adds one vertical subscription card per product, and does nothing for a null or empty list.
     * fullSUBSNewView and newPlayPayDialog both use it, and the model ids rely on the list index
     * staying stable.
     */
    private fun storeSUBNewView(dataState: SStoreState?, from: String) {
        if (dataState?.subscribeProducts != null && dataState.subscribeProducts.isNotEmpty()) {
            for ((index, e) in dataState.subscribeProducts.withIndex()) {
                val subscribeText = getSubscribeText(e)
                val origPrice = getOriginalPrice(e)
                val currentPrice = getPresentPrice(e)
                val xWeek = getWeekPrice(currentPrice, weekNum[e.cycle])

                // Clicks use product type 2, so onProductItemClick takes the item at the same
                // index from subscribeProducts.
                val sItemSubsMatchView = SItemSubsMatchViewModel_().id("sItemSubsMatchView $index")
                    .marginLeft(24)
                    .marginTop(13).marginRight(24)
                    .isItemSelect(e.checked == 1)
                    .showFingerView(e.gesture == 1)
                    .toTal(subscribeText)
                    .tipVisible(e.cornerTip ?: 0)
                    .tipShow(e.marketingCopy ?: "")

                // The struck-through price is added only when both the current and the original
                // price are non-empty.
                if (!currentPrice.isNullOrEmpty() && !origPrice.isNullOrEmpty()) {
                    sItemSubsMatchView.curtPrice(currentPrice)
                        .stokePrice(origPrice)
                } else {
                    sItemSubsMatchView.curtPrice(currentPrice)
                }

                // Visibility reports pass this section's `from` tag so that analytics can tell the
                // dialog from the page.
                sItemSubsMatchView.weekPriceText(xWeek)
                    .onSubscriptionClick { _ ->
                        onProductItemClick(dataState, index, 2)
                    }
                    .onVisibilityChanged { _, _, percentView, percentViewX, _, _ ->
                        val show = percentView == 100f && percentViewX == 100f
                        onProductItemVisibilityChanged(
                            show,
                            dataState,
                            e.price ?: "",
                            index,
                            2,
                            from
                        )
                    }
                add(sItemSubsMatchView)
            }
        }
    }


    /**
     * Adds a horizontal carousel of coin packs, and does nothing when there are none. The carousel
     * id includes `from` so that two carousels on one screen keep distinct ids.
     */
    private fun newINAPPDialogView(dataState: SStoreState?, from: String) {

        if (dataState?.productLists.isNullOrEmpty()) {
            return
        }

        // Inside the builder block, `this` is the carousel builder, so id and add act on the
        // carousel. Controller helpers must be named through this@SStoreController.
        carouselNoSnapBuilder {
            id("new_in_app_carousel_$from")
            // Each pack's position in productLists becomes its model id suffix and the index used
            // when it is clicked (product type 1).
            dataState?.productLists?.forEachIndexed { position, e ->
                val origPrice = this@SStoreController.getOriginalPrice(e)
                val currentPrice = this@SStoreController.getPresentPrice(e)

                val inAppItem = SItemINAPPDialogViewModel_().id("new_in_app_$position")
                    .showSelectedBg(e.checked == 1)
                    .showFingerView(e.gesture == 1)
                    .coins(this@SStoreController.getCoinsBuy(e))
                    .gift(this@SStoreController.getCoinsBonus(e))

                // With both prices known, the card shows the current price with the original
                // struck through; otherwise it uses the plain price slot.
                if (currentPrice.isNotEmpty() && origPrice.isNotEmpty()) {
                    inAppItem.money(currentPrice)
                        .stokePrice(origPrice)
                } else {
                    inAppItem.price(currentPrice)
                }

                // cornerTip defaults to 0 and marketingCopy to empty text when the server sends
                // none.
                inAppItem.label(e.marketingCopy ?: "")
                    .showLabel(e.cornerTip ?: 0)
                    .clickListener { _ ->
                        this@SStoreController.onProductItemClick(dataState, position, 1)
                    }
                    .onVisibilityChanged { _, _, percentView, percentViewX, _, _ ->
                        val show = percentView == 100f && percentViewX == 100f
                        this@SStoreController.onProductItemVisibilityChanged(
                            show,
                            dataState,
                            e.price ?: "",
                            position,
                            1,
                            from
                        )
                    }
                // Adds the pack to the carousel's model list, not straight to the controller.
                add(inAppItem)
            }
        }
    }

    /**
     * Full store page for the "new_top_up" route. It returns only when both product lists are null
     * or empty, and the sections between the header and footer follow selectLayoutPosition.
     */
    private fun newStorePage(dataState: SStoreState?) {
        if (dataState?.subscribeProducts.isNullOrEmpty() && dataState?.productLists.isNullOrEmpty()) {
            return
        }
        // A fixed-height header gap, unlike the width-scaled gaps of the subscription pages.
        val snVipHeight = 136f
        val itemGapTitle =
            ItemGapModel_().id("itemGap_header").height(snVipHeight).color(R.color.s_transparent)
        add(itemGapTitle)
        // Uses the index_store tag, so section titles and analytics treat this as the full store
        // page.
        selectLayoutPosition(dataState, indexStore)
        val whiteColor = ContextCompat.getColor(context, R.color.s_white_30)
        //底部
        val sItemVIPBottomDialogView =
            SItemVIPBottomDialogViewModel_().id("s_vip_bottom_new_store_tips")
                .marginLeft(24).marginTop(51).marginRight(24)
                .marginBottom(65)
                .text1Set(SStringUtils.getSafeString(context, R.string.label_privacy))
                .text2Set(SStringUtils.getSafeString(context, R.string.label_terms))
                .text1SetColor(whiteColor)
                .text2SetColor(whiteColor)
                .cancelAnytimeShow(false)
                .claimItNowShow(false)
                .onText1Click { _ ->
                    SRouter.clickPrivacy(context)
                }
                .onText2Click { _ ->
                    SRouter.clickTerms(context)
                }
        add(sItemVIPBottomDialogView)
    }

    /**
     * Half-screen paywall for the "new_dialog" route. It returns only when both product lists are
     * null or empty.
     */
    private fun newPlayPayDialog(dataState: SStoreState?) {   //只显示play pay Dialog的布局

        if (dataState?.subscribeProducts.isNullOrEmpty() && dataState?.productLists.isNullOrEmpty()) {
            return
        }


        val itemGapTitle = ItemGapModel_().id("itemGap").height(1f).color(R.color.s_transparent)
        add(itemGapTitle)
        // Position 0 puts subscriptions above coin packs. A null state or any other value puts the
        // coin carousel first.
        val showPosition2Top = dataState?.subscribeConfigShowPosition == 0
        // When subscriptions come first, a 27-unit gap separates them from the coin carousel that
        // follows.
        if (showPosition2Top) {
            val vipDialogTopView =
                SItemVIPSUBSTopDialogViewModel_().id("sItemVIPSUBSTopDialogView_new_dialog")
                    .marginLeft(24).marginTop(0)
                    .marginRight(24)
            add(vipDialogTopView)

            storeSUBNewView(dataState, playTopUp)

            val itemGapTitle =
                ItemGapModel_().id("itemGap_27").height(27f).color(R.color.s_transparent)
            add(itemGapTitle)

            newINAPPDialogView(dataState, playTopUp)

        } else {
            // When coins come first, the 27-unit gap is instead the top margin of the subscription
            // banner.
            newINAPPDialogView(dataState, playTopUp)
            val vipDialogTopView =
                SItemVIPSUBSTopDialogViewModel_().id("sItemVIPSUBSTopDialogView_new_dialog")
                    .marginLeft(24).marginTop(27)
                    .marginRight(24)
            add(vipDialogTopView)

            storeSUBNewView(dataState, playTopUp)
        }

        // The footer has privacy, terms and restore links; the restore link calls the listener's
        // restore callback.
        val whiteColor = ContextCompat.getColor(context, R.color.s_white_30)
        //底部
        val sItemVIPBottomDialogView = SItemVIPBottomDialogViewModel_().id("s_vip_bottom")
            .marginLeft(24).marginTop(17).marginRight(24)
            .marginBottom(15)
            .text1Set(SStringUtils.getSafeString(context, R.string.label_privacy))
            .text2Set(SStringUtils.getSafeString(context, R.string.label_terms))
            .text3Set(SStringUtils.getSafeString(context, R.string.label_u_restore))
            .text1SetColor(whiteColor)
            .text2SetColor(whiteColor)
            .text3SetColor(whiteColor)
            .cancelAnytimeShow(false)
            .claimItNowShow(false)
            .onText1Click { _ ->
                SRouter.clickPrivacy(context)
            }
            .onText2Click { _ ->
                SRouter.clickTerms(context)
            }
            .onText3Click { _ ->
                storeListener.onClickRestore()
            }
        add(sItemVIPBottomDialogView)
    }

    /**
     * Older dialog layout for "old_store" when isDialog is true. It has no early return, so a null
     * or empty state still adds the spacer and the footer.
     */
    private fun oldPlayPayDialog(
        dataState: SStoreState?,
        text1: String,
        text2: String
    ) { //只显示play pay Dialog的布局

        val itemGapTitle = ItemGapModel_().id("itemGap").height(1f).color(R.color.s_transparent)
        add(itemGapTitle)

        // Section order and titles follow subscribeConfigShowPosition and the A/B flag, with the
        // play_topup tag.
        selectLayoutPosition(dataState, playTopUp)
        //底部
        val footer = ItemTextView_()
            .id("footer")
            .html(true)
            .title(text1)
            .text(if (dataState?.productLists.isNullOrEmpty()) "" else text2)
            .color(appCtx.color(R.color.s_white_40))
            .marginLeft(24)
            .marginTop(0)
            .marginRight(24)
            .textSize(10f)
            .spanSizeOverride { _, _, _ -> 2 }
        // The footer text is blank when there are no coin packs. Its span size of 2 gives it a
        // full row, while coin items take one span each.
        add(footer)
    }

    /**
     * Older full store page. It matches oldPlayPayDialog apart from the header height, the scene
     * tag and the footer margins.
     */
    private fun oldStorePage(
        dataState: SStoreState?,
        text1: String,
        text2: String
    ) {
        val snVipHeight = 136f
        val itemGapTitle =
            ItemGapModel_().id("itemGap_header").height(snVipHeight).color(R.color.s_transparent)
        add(itemGapTitle)

        // Sections are added as for the dialog, but with the index_store tag.
        selectLayoutPosition(dataState, indexStore)
        //底部
        val footer = ItemTextView_()
            .id("old_store_tips")
            .html(true)
            .title(text1)
            .text(if (dataState?.productLists.isNullOrEmpty()) "" else text2)
            .color(appCtx.color(R.color.s_white_40))
            .marginLeft(24)
            .marginTop(5)
            .marginRight(24)
            .marginBottom(50)
            .textSize(10f)
            .spanSizeOverride { _, _, _ -> 2 }
        add(footer)
    }

    /**
     * Titled subscription section shown as a snapping carousel. `index` is the section's position
     * on the screen: 0 gives no top margin on the title and any other value gives 27.
     */
    private fun newSUBView(dataState: SStoreState?, from: String, index: Int = 0) {
        if (dataState?.subscribeProducts != null && dataState.subscribeProducts.isNotEmpty()) {

            // The full page and the dialog use different title strings.
            val titleSUBS = if (from == indexStore) {
                SStringUtils.getSafeString(context, R.string.s_subscription)
            } else {
                SStringUtils.getSafeString(context, R.string.s_subscription_dialog)
            }

            // The title id includes `from`, so each scene gets its own id. The bottom margin is 12
            // in the dialog and 15 on the page.
            val sItemTitleView2 =
                SItemTitleViewModel_().id("itemTitle2Store_$from").title(titleSUBS)
                    .margin(
                        MarginParams(
                            left = 24,
                            top = if (index == 0) 0 else 27,
                            bottom = if (from == playTopUp) 12 else 15
                        )
                    )
            add(sItemTitleView2)
            // The items are added inside the carousel builder, so the same receiver rule applies
            // as in newINAPPDialogView.
            snapCarouselBuilder(1) {
                id("new_subs_carousel_$from")
                // Here the current price is always set, and the struck-through price is added only
                // when both prices exist.
                dataState.subscribeProducts.forEachIndexed { position, e ->
                    val origPrice = this@SStoreController.getOriginalPrice(e)
                    val currentPrice = this@SStoreController.getPresentPrice(e)

                    val subsItem = SItemSubsMatchViewModel_().id("new_subs_item_$position")
                        .isItemSelect(e.checked == 1)
                        .showFingerView(e.gesture == 1)
                        .toTal(this@SStoreController.getSubscribeText(e))
                        .tipVisible(e.cornerTip ?: 0)
                        .tipShow(e.marketingCopy ?: "")
                        .curtPrice(currentPrice)

                    // Only the original price is conditional; the visible price itself never is.
                    if (currentPrice.isNotEmpty() && origPrice.isNotEmpty()) {
                        subsItem.stokePrice(origPrice)
                    }

                    subsItem.weekPriceText(this@SStoreController.getWeekPrice(currentPrice, this@SStoreController.weekNum[e.cycle]))
                        .onSubscriptionClick { _ ->
                            this@SStoreController.onProductItemClick(dataState, position, 2)
                        }
                        .onVisibilityChanged { _, _, percentView, percentViewX, _, _ ->
                            val show = percentView == 100f && percentViewX == 100f
                            this@SStoreController.onProductItemVisibilityChanged(
                                show,
                                dataState,
                                e.price ?: "",
                                position,
                                2,
                                from
                            )
                        }
                    add(subsItem)
                }
            }
        }
    }

    /**
     * Same as newSUBView except for the model id prefixes. selectLayoutPosition picks this one
     * when SVideoApp.abTestFlag is 0.
     */
    private fun oldSUBView(dataState: SStoreState?, from: String, index: Int = 0) {
        if (dataState?.subscribeProducts != null && dataState.subscribeProducts.isNotEmpty()) {
            val titleSUBS = if (from == indexStore) {
                SStringUtils.getSafeString(context, R.string.s_subscription)
            } else {
                SStringUtils.getSafeString(context, R.string.s_subscription_dialog)
            }
            val sItemTitleView2 =
                SItemTitleViewModel_().id("itemTitle2Store_$from").title(titleSUBS)
                    .margin(
                        MarginParams(
                            left = 24,
                            top = if (index == 0) 0 else 27,
                            bottom = if (from == playTopUp) 12 else 15
                        )
                    )
            add(sItemTitleView2)
            snapCarouselBuilder(1) {
                id("old_subs_carousel_$from")
                dataState.subscribeProducts.forEachIndexed { position, e ->
                    val origPrice = this@SStoreController.getOriginalPrice(e)
                    val currentPrice = this@SStoreController.getPresentPrice(e)

                    val subsItem = SItemSubsMatchViewModel_().id("old_subs_item_$position")
                        .isItemSelect(e.checked == 1)
                        .showFingerView(e.gesture == 1)
                        .toTal(this@SStoreController.getSubscribeText(e))
                        .tipVisible(e.cornerTip ?: 0)
                        .tipShow(e.marketingCopy ?: "")
                        .curtPrice(currentPrice)

                    if (currentPrice.isNotEmpty() && origPrice.isNotEmpty()) {
                        subsItem.stokePrice(origPrice)
                    }

                    subsItem.weekPriceText(this@SStoreController.getWeekPrice(currentPrice, this@SStoreController.weekNum[e.cycle]))
                        .onSubscriptionClick { _ ->
                            this@SStoreController.onProductItemClick(dataState, position, 2)
                        }
                        .onVisibilityChanged { _, _, percentView, percentViewX, _, _ ->
                            val show = percentView == 100f && percentViewX == 100f
                            this@SStoreController.onProductItemVisibilityChanged(
                                show,
                                dataState,
                                e.price ?: "",
                                position,
                                2,
                                from
                            )
                        }
                    add(subsItem)
                }
            }
        }
    }

    /**
     * Titled coin-pack section laid out as a grid, and nothing for a null or empty list. The
     * `index` parameter is the section's screen position and is shadowed by the loop variable
     * inside the loop.
     */
    private fun oldINAPPView(dataState: SStoreState?, from: String, index: Int = 0) {

        if (dataState?.productLists.isNullOrEmpty()) {
            return
        }

        // The store page uses the recharge title and the dialog uses the in-app title.
        val titleINAPP = if (from == indexStore) {
            SStringUtils.getSafeString(context, R.string.label_recharge)
        } else {
            SStringUtils.getSafeString(context, R.string.s_in_app_dialog)
        }

        // Title top margin: 15 when this is the first section, 2 when it follows subscriptions in
        // the dialog, and 0 when it follows them on the page.
        val sItemTitleView2 = SItemTitleViewModel_()
            .id("itemTitleInAppStore_$from")
            .title(titleINAPP)
            .margin(
                MarginParams(
                    left = 24,
                    top = if (index == 0) 15 else if (from == playTopUp) 2 else 0,
                    bottom = if (from == playTopUp) 0 else 15
                )
            )
        add(sItemTitleView2)

        // Only non-store scenes get the hint with the unlockCoin cost.
        if (from != indexStore) {
            // If formatting through the given context throws, the same string is read again from
            // the application resources.
            val costTipText: String = try {
                context.getString(R.string.s_text_cost_x_coins, unlockCoin)
            } catch (e: Exception) {
                val resource = appCtx.resources
                resource.getString(R.string.s_text_cost_x_coins, unlockCoin)
            }
            val sItemInAppExtraTitleView = SItemTitleViewModel_().id("item_title_white_30_$from")
                .title(costTipText)
                .sFontFamily(1)
                .sTextColor(R.color.s_white_30)
                .sTextSize(12f)
                .margin(MarginParams(left = 24, top = 8, bottom = 13))
            add(sItemInAppExtraTitleView)
        }


        // The loop index is the item's position in productLists and is used for ids, clicks and
        // analytics.
        for ((index, e) in dataState.productLists.withIndex()) {

            val marginLeft: Int
            val marginRight: Int
            // Even positions get a left inset and odd ones a right inset, so each pair of one-span
            // items forms a padded row. For example, index 0 is the left column and index 1 the
            // right.
            if (index % 2 == 0) {
                marginLeft = 19
                marginRight = 0
            } else {
                marginLeft = 0
                marginRight = 19
            }

            val origPrice = getOriginalPrice(e)
            val currentPrice = getPresentPrice(e)

            val gift: String = getCoinsBonus(e)

            val sItemInAppView = SItemINAPPDialogViewModel_().id("dialog_in_app_" + index)
                .showSelectedBg(e.checked == 1)
                .showFingerView(e.gesture == 1)
                .marginLeft(marginLeft)
                .marginRight(marginRight)
                .coins(e.coinsBuy.toString())
                .gift(gift)

            // With both prices known, the card shows the current price with the original struck
            // through; otherwise it uses the plain price slot.
            if (!currentPrice.isNullOrEmpty() && !origPrice.isNullOrEmpty()) {
                sItemInAppView
                    .money(currentPrice)
                    .stokePrice(origPrice)
            } else {
                sItemInAppView.price(currentPrice)
            }

            sItemInAppView.label(e.marketingCopy ?: "")
                .showLabel(e.cornerTip ?: 0)
                .clickListener { _ ->
                    onProductItemClick(dataState, index, 1)
                }
                .onVisibilityChanged { _, _, percentView, percentViewX, _, _ ->
                    val show = percentView == 100f && percentViewX == 100f
                    onProductItemVisibilityChanged(
                        show,
                        dataState,
                        e.price ?: "",
                        index,
                        1,
                        from
                    )
                }
                .spanSizeOverride { _, _, _ -> 1 }
            // Coin items are added directly to the controller with a span of 1, so two of them
            // share a row.
            add(sItemInAppView)
        }
    }

    /**
     * Splits a number into tens and ones for the badge. For example, 42 gives (4, 2) and 9 gives
     * (0, 9).
     */
    private fun getDigits(number: Int): Pair<Int, Int> {
        val tens = if (number >= 10) number / 10 else 0
        val ones = number % 10
        return Pair(tens, ones)
    }

    /**
     * Called by every card's click callback. The product is read from currentData, the data Epoxy
     * last set on this controller, at the given index: 1 means productLists, 3 means
     * promotionProducts and anything else means subscribeProducts.
     */
    internal fun onProductItemClick(state: SStoreState?, index: Int, productType: Int) {
        // Nothing happens unless ClickUtil.isRealClick() returns true.
        if (ClickUtil.isRealClick()) {
            var data: SProductResp? = if (productType == 1) {
                currentData?.productLists?.get(index)
            } else if (productType == 3) {
                currentData?.promotionProducts?.get(index)
            } else {
                currentData?.subscribeProducts?.get(index)
            }

            // The host's listener gets the product first, then a "pay_button" click event is sent
            // for the same index and type.
            onItemClickListener.onResponse(data!!)
            state?.let { traceProductShowAndClick(state, index, productType,"pay_button") }
        }
    }

    /**
     * Visibility hook for every card. Both events fire only when `show` is true, that is, when the
     * card is fully visible.
     */
    internal fun onProductItemVisibilityChanged(
        show: Boolean,
        state: SStoreState?,
        price: String,
        index: Int,
        productType: Int,
        subsFromScene: String
    ) {
        if (show) {
            // Type 1 is reported as "topup"; promotion (3) and subscription (2) are both reported
            // as "subscribe".
            val product_type = if (productType == 1) {
                "topup"
            } else {
                "subscribe"
            }
            // Layer and group ids come from the state for the matching product family, with empty
            // text when missing.
            val layerId = if (productType == 1) {
                state?.productMemberLayerId
            } else {
                state?.subscribeMemberLayerId
            } ?: ""

            val group = if (productType == 1) {
                state?.productMemberLayerGroupId
            } else {
                state?.subscribeMemberLayerGroupId
            }?:""

            // lastReportTime is always passed as 0 here; the price is the product's raw price, or
            // empty text.
            STraceManager.traceListTopup(
                STraceTopupBean(
                    lastReportTime = 0L, layer_id = layerId,
                    group_id = group,
                    type =product_type,
                    from = subsFromScene,
                    price =price
                )
            )

            // The "choose" click source sends the product-show event instead of the click event.
            state?.let {
                traceProductShowAndClick(state, index, productType,"choose")
            }
        }
    }

    /**
     * Builds one analytics map for a product and sends it as a product-show event when clickFrom
     * is "choose" and as a purchase-wall click otherwise. The content and episode fields come from
     * traceData and are included only for dialogs.
     */
    private fun traceProductShowAndClick(state: SStoreState, index: Int, productType: Int,clickFrom:String) {

        // Missing keys or a null bundle give empty text.
        val mContentId = traceData?.getString("mContentId") ?:""
        val mContentName = traceData?.getString("mContentName") ?:""
        val mSectionId = traceData?.getString("mSectionId") ?:""
        val mSectionName = traceData?.getString("mSectionName") ?:""

        //获取另外三个参数
        var layerId: String? = traceData?.getString("memberLayerId") ?:""
        var layerGroupId: String? = traceData?.getString("memberLayerGroupId") ?:""
        var layerConfigId: String? = traceData?.getString("memberPayConfigId") ?:""
        val isSpeed =traceData?.getBoolean("isSpeedClick") ?:false


        // Type 1 selects productLists and type 3 promotionProducts; all other types select
        // subscribeProducts.
        val list: List<SProductResp?> = if (productType == 1) {
            state.productLists
        } else if (productType == 3) {
            state.promotionProducts
        } else {
            state.subscribeProducts
        }

        // On full pages the layer ids from traceData are replaced by the state's ids for the
        // product family, and the pay-config id by the first product's payConfigId.
        if(!isDialog){
            layerId =    if (productType == 1) {
                state?.productMemberLayerId
            } else {
                state?.subscribeMemberLayerId
            }
            layerGroupId =  if (productType == 1) {
                state?.productMemberLayerGroupId
            } else {
                state?.subscribeMemberLayerGroupId
            }
            layerConfigId =   (if (productType == 1) {
                state?.productLists?.firstOrNull()?.payConfigId
            } else {
                state?.subscribeProducts?.firstOrNull()?.payConfigId
            })
        }

        // A product without a cycle is reported with cycle 0.
        val cycle = list?.get(index)?.cycle?:0

        val account = SAccountManager.getInstance().user

        val newStyle = (SVideoApp.abTestFlag == 1).toString() //是否为新版本购物车 1为新版本，0为旧版本

        // On dialogs, a speed-click flag in traceData marks the source as speed.
        val  prosource = if (isDialog) {
            if(isSpeed){"speed"}else "player"
        } else {
            "profile"
        } //商品来源 player:播放器, speed:倍速, profile:Profile

        val layerIdVal = layerId.toString()
        val layerGroupIdVal =  layerGroupId.toString()
        val layerConfigIdVal =  layerConfigId.toString()
        val sProductIdVal =  list?.get(index)?.extendProductId.toString()
        val sProductIdInnerVal =   list?.get(index)?.productId.toString()
        val productTypeVal =if (productType == 1) { "topup"}else "subscribe" //商品类型
        val coinsBuyVal = list?.get(index)?.coinsBuy.toString() //基础金币
        val coinsBonusVal = list?.get(index)?.coinsBonus.toString() //赠送金币
        val productPriceVal = list?.get(index)?.price.toString() //商品价格
        val cycleVal =  SubscribeCycle.getCycleName(cycle)//订阅周期
        val coinsBalanceVal = account?.coinBalance.toString() //当前余额


        // purchase_wall_type follows pageFrom. "new_subs" gives "full_promotion" on the high-price
        // page, "half_subscribe" when the speed flag is set, and "full_subscribe" otherwise.
        // "old_store" and any unknown route use isDialog.
        val type=when(pageFrom){    //交易墙位置 half_subscribe, half_screen,full_subscribe,full_screen,full_promotion
            "new_dialog" ->{
                "half_screen"
            }
            "new_top_up" ->{
                "full_screen"
            }
            "new_subs" ->{
                if (highPricePage)  "full_promotion" else  if(isSpeed) "half_subscribe" else "full_subscribe"
            }
            else ->{
               if(isDialog) "half_screen" else "full_screen"
            }
        }

        // click_from is empty for "choose" and is the given value otherwise, for example
        // "pay_button".
        val map =mutableMapOf(
            "isNewStyle"  to newStyle ,
        "prosource" to prosource,
        "layer_id" to layerIdVal,
        "group_id" to layerGroupIdVal,
        "pay_panel_config_id" to layerConfigIdVal,
        "s_product_id" to sProductIdVal,
            "s_product_id_inner"  to  sProductIdInnerVal,
        "product_type" to productTypeVal,
        "coins_base" to coinsBuyVal,
            "coins_gift" to coinsBonusVal,
        "product_price" to productPriceVal,
        "product_cycle" to cycleVal,
            "balance" to coinsBalanceVal,
            "purchase_wall_type" to type,
            "click_from" to  if (clickFrom=="choose") "" else clickFrom
        )
        // Content and episode fields are added only for dialogs, using the values read from
        // traceData.
        if (isDialog) {
            map["content_id"] = mContentId
            map["content_name"] = mContentName
            map["episode_id"] = mSectionId
            map["episode_name"] = mSectionName
        }

        if(clickFrom=="choose"){
            STraceManager.traceProductShow(map)
        }else{
            STraceManager.tracePurchaseWallClick(map)
        }

    }

    /**
     * Orders the subscription and coin sections and passes each its screen position (0 or 1),
     * which sets its title top margin. SVideoApp.abTestFlag 0 picks oldSUBView and any other value
     * picks newSUBView.
     */
    private fun selectLayoutPosition(dataState: SStoreState?, from: String) {
        // A null state or a position other than 0 gives the coins-first order.
        if (dataState?.subscribeConfigShowPosition == 0) {
            if (SVideoApp.abTestFlag == 0) {
                oldSUBView(dataState, from, 0)
            } else {
                newSUBView(dataState, from, 0)
            }
            oldINAPPView(dataState, from, 0)

        } else {
            // With coins first, the coin title gets section index 1 and its top margin is then 2
            // in the dialog or 0 on the page, not 15.
            oldINAPPView(dataState, from, 1)
            if (SVideoApp.abTestFlag == 0) {
                oldSUBView(dataState, from, 1)
            } else {
                newSUBView(dataState, from, 1)
            }
        }
    }

    /**
     * Gift text for a coin pack. For example, a coinsBonus of 50 gives "+50" followed by the coins
     * label; zero or null gives just the label.
     */
    @SuppressLint("SetTextI18n")
    internal fun getCoinsBonus(resp: SProductResp): String {

        return if ((resp.coinsBonus ?: 0) > 0) {
            "+${resp.coinsBonus} $getCoinsStr"
        } else {
            getCoinsStr
        }
    }

    /**
     * Base coin text. For example, 100 gives "+100" and the label; zero or null gives the label
     * after a single space.
     */
    @SuppressLint("SetTextI18n")
    internal  fun getCoinsBuy(resp: SProductResp): String {
        return if ((resp.coinsBuy ?: 0) > 0) {
            "+" + resp.coinsBuy + " " + getCoinsStr
        } else {
            " $getCoinsStr"
        }
    }

    /**
     * Joins the unlock prefix with the cycle length, so cycle 2 gives the prefix, a space and the
     * one-month text. Codes outside 1 to 5, or null, get the error string.
     */
    internal fun getCycleDesc(cycle: Int?): String {
        val stringDesc =
            SStringUtils.getSafeString(context, R.string.text_unlock_all_story_for) + " "
        val cycleDesc = when (cycle) {
            1 -> {
                "${SStringUtils.getSafeString(context, R.string.s_7_days)}"
            }

            2 -> {
                "${SStringUtils.getSafeString(context, R.string.s_1_month)}"
            }

            3 -> {
                "${SStringUtils.getSafeString(context, R.string.s_3_months)}"
            }

            4 -> {
                "${SStringUtils.getSafeString(context, R.string.s_6_months)}"
            }

            5 -> {
                "${SStringUtils.getSafeString(context, R.string.s_1_year)}"
            }

            else -> {
                SStringUtils.getSafeString(context, R.string.s_error)
            }
        }
        return stringDesc + cycleDesc
    }


    /**
     * Any failure, including an exception from the lookups, gives empty text.
     */
    internal fun getOriginalPrice(resp: SProductResp): String {
        var priceText = ""
        try {
            // Which original-product id is used depends on the A/B flag: originalProductId when
            // abTestFlag is 0, originalExtendProductId otherwise.
            val origId = if (SVideoApp.abTestFlag == 0) {
                resp.originalProductId
            } else {
                resp.originalExtendProductId
            }

            // A null id, the literal "null" or an empty id all give no original price.
            if (origId != null && origId != "null" && origId != "") {
                // When SVideoApp.productMap has entries, it alone supplies the price, and an id
                // missing from it gives empty text. Only an empty map falls back to the server's
                // originalPrice.
                priceText = if (!TextUtils.isEmpty(origId) && SVideoApp.productMap.isNotEmpty()) {
                    SVideoApp.productMap[origId] ?: return ""
                } else {
                    // For example, an originalPrice of "9.99" becomes "$9.99", while null or
                    // "0.00" gives empty text.
                    if (resp.originalPrice == null || resp.originalPrice == "0.00") return ""
                    StringBuilder().append("$").append(resp.originalPrice).toString()
                }
            }
        } catch (e: Exception) {

        }

        return priceText
    }

    /**
     * Uses the store-formatted price while formatting is still on and the product has one;
     * otherwise it prefixes the raw price with "$", so a price of "4.99" shows as "$4.99".
     */
    internal fun getPresentPrice(resp: SProductResp): String {
        var priceText = ""
        priceText = if (showFormatPrice && resp.formattedPrice.isNotEmpty()) {
            resp.formattedPrice
        } else {
            StringBuilder().append("$").append(resp.price).toString()
        }
        return priceText
    }

    /**
     * Gives the per-week price for a subscription. Example: "$12.00" with cycle 2 (4 weeks) gives
     * "$3.00", if the helpers read "$" as the symbol and 12.0 as the amount.
     */
    internal fun getWeekPrice(price: String, num: Int?): String {
        try {
            val currencySymbol = SStringUtils.extractCurrencySymbol(price)
            val number = SStringUtils.convertPriceToFloat(price)
            // A zero-week cycle returns empty text before any division is done.
            if (num == 0) return ""
            // A null week count or an unparsable price throws, and the catch below turns that into
            // empty text. %.2f rounds to two decimals.
            return String.format("$currencySymbol%.2f", number!! / num!!)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Server text is used when present; otherwise the title is derived from the product's cycle.
     */
    internal fun getSubscribeText(resp: SProductResp): String {
        val reqSubText = resp.subscribeText
        return if (reqSubText.isNullOrEmpty()) {
            SStringUtils.getCycleTitle(context, resp.cycle)
        } else {
            reqSubText
        }
    }

    /**
     * Closes the dialog only when the hosting fragment's parent is a DialogFragment; on a full
     * page nothing happens.
     */
    fun dismiss() {
        if (fragment.parentFragment is DialogFragment) {
            (fragment.parentFragment as DialogFragment).dismiss()
        }
    }

}
