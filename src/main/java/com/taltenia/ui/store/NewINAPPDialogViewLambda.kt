/*
 * Builds a horizontal, non-snapping carousel of one-time coin products by running as a
 * one-argument function on an EpoxyCarouselNoSnapBuilder. It reads productLists from the
 * SStoreState and asks the SStoreController for each product's present price, original price,
 * bought coins and bonus coins. It adds one SItemINAPPDialogNewViewModel_ per product, then a
 * trailing gap. Clicks and visibility changes go back to the controller with the item index and
 * product type 1.
 */
package com.taltenia.ui.store

import android.text.TextUtils
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.taltenia.ui.mine.SWSItemGapModel_
import com.taltenia.ui.models.EpoxyCarouselNoSnapBuilder
import com.taltenia.ui.store.view.SItemINAPPDialogNewViewModel_
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SScreenUtils
import com.valderen.video.app.R
import kotlin.jvm.internal.Lambda
import me.jessyan.autosize.AutoSizeConfig

internal class NewINAPPDialogViewLambda(
    val from: String,
    val controller: SStoreController,
    val data: SStoreState
) : Lambda<Unit>(1), (EpoxyCarouselNoSnapBuilder) -> Unit {
    override fun invoke(p1: EpoxyCarouselNoSnapBuilder) {
        p1.apply {

            // The from value is part of the carousel id, so carousels built with different from
            // values get distinct ids.
            id("carouselNoSnapBuilder_new_INAPP_$from")
            // If the screen-width lookup throws, AutoSizeConfig's screen width is used instead,
            // with the same 48dp taken off.
            val width = try {
                SScreenUtils.getScreenWidth(controller.context) -
                        DensityUtil.dp2px(48f)
            } catch (e: Exception) {
                AutoSizeConfig.getInstance().screenWidth - DensityUtil.dp2px(48f)
            }

            // Two and a half items fit across the usable width
            val itemW = (width / 2.5).toInt()
            data.productLists.forEachIndexed { index, item ->
                val curtPrice: String = controller.getPresentPrice(item)
                val curtPriceT: String = controller.getOriginalPrice(item)
                val coinsBuy = controller.getCoinsBuy(item)
                val coinsBonus = controller.getCoinsBonus(item)
                SItemINAPPDialogNewViewModel_().apply {
                    id("dialog_in_app_new_$index")
                    // Worked example: a usable width of 1032 gives 1032 / 2.5 = 412.8, which
                    // truncates to 412.
                    width(itemW)
                    // The first item gets a left margin of 24 and every later item gets 12; these
                    // values are passed without dp conversion.
                    marginLeft(if (index == 0) 24 else 12)

                    showSelectedBg(item.checked == 1)
                    showFingerView(item.gesture == 1)
                    coinsBuy(coinsBuy)
                    coinsBonus(coinsBonus)
                    // Both prices go to formattedPrice2 and oldPrice only when both are non-empty.
                    // In every other case, including an empty present price, only formattedPrice
                    // gets the present price.
                    if (!TextUtils.isEmpty(curtPrice)) {
                        if (!TextUtils.isEmpty(curtPriceT)) {
                            formattedPrice2(curtPrice)
                            oldPrice(curtPriceT)
                        } else {
                            formattedPrice(curtPrice)
                        }
                    } else {
                        formattedPrice(curtPrice)
                    }
                    // A null marketing copy is passed as an empty string.
                    marketingCopy(item.marketingCopy ?:"")
                    clickListener(View.OnClickListener {
                        Tracker.onClick(it)
                        controller.onProductItemClick(data, index, 1)
                    })
                    // The controller gets true only when the item is 100% visible in both height
                    // and width; any partial view reports false. item.price is sent, with null
                    // replaced by an empty string.
                    onVisibilityChanged { model, view, percentVisibleHeight, percentVisibleWidth, extraData, totalViewHeight ->
                        controller.onProductItemVisibilityChanged(
                            percentVisibleHeight == 100f && percentVisibleWidth == 100f,
                            data,
                            item.price ?: "",
                            index,
                            1,
                            from
                        )
                    }
                }.also { add(it) }
            }
            // A transparent gap 24 wide, with a null height, closes the row after the last
            // product.
            SWSItemGapModel_().apply {
                id("itemGap_end_horizontal")
                height(null)
                width(24f)
                color(R.color.s_transparent)
            }.also { add(it) }
        }
    }
}
