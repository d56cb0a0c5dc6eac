/*
 * Builds a snapping carousel of subscription products by running as a one-argument function on an
 * EpoxySnapCarouselBuilder. For each entry in subscribeProducts, it gets the subscription text,
 * the original price and the present price from the SStoreController. It also derives a weekly
 * price from the present price and the controller's weekNum entry for the item's cycle. It then
 * adds an sItemSUBSStoreNewView model, and clicks and full visibility are reported with product
 * type 2.
 */
package com.taltenia.ui.store

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.taltenia.ui.models.EpoxySnapCarouselBuilder
import kotlin.jvm.internal.Lambda

internal class NewSUBViewLambda(
    val from: String,
    val data: SStoreState,
    val controller: SStoreController
) : Lambda<Unit>(1), (EpoxySnapCarouselBuilder) -> Unit {
    override fun invoke(p1: EpoxySnapCarouselBuilder) {
        p1.apply {
            id("horizontalListTrailer_SUBS_$from")
            // With any count other than one, including zero, 1.4 views fit on screen, so the next
            // item partly shows. A single product keeps the builder's default.
            if (data.subscribeProducts.size != 1) {
                numViewsToShowOnScreen(1.4F)
            }
            data.subscribeProducts.forEachIndexed { index, item ->
                val subsTime = controller.getSubscribeText(item)
                val origin = controller.getOriginalPrice(item)
                val curtPrice: String = controller.getPresentPrice(item)
                // weekNum is looked up with item.cycle as it stands, so a null cycle is used as
                // the key here, not the 5 used below.
                val weekPrice = controller.getWeekPrice(curtPrice, controller.weekNum[item.cycle])
                sItemSUBSStoreNewView {
                    id("sItemSUBSStoreNewView $index")
                    isItemSelect(item.checked == 1)
                    showFingerView(item.gesture == 1)
                    // A null cycle is shown as 5.
                    itemCycle(item.cycle ?: 5)
                    marginLeft(if (index == 0) 24 else 12)
                    // Only the last item, which for a single product is also the first, gets a
                    // right margin of 24 to close the row. All others get 0.
                    marginRight(
                        if (data.subscribeProducts.size == 1 || index == data.subscribeProducts.size - 1) 24
                        else 0
                    )
                    curtPrice(curtPrice)
                    curtPriceOld(origin)
                    weekPrice(weekPrice)
                    titleDesc(subsTime)
                    rightBadge(item.marketingCopy?:"")
                    // Each item spans one column, whatever the total span count or position.
                    spanSizeOverride { totalSpanCount, position, itemCount -> 1 }
                    onSubscriptionClick(View.OnClickListener {
                        Tracker.onClick(it)
                        controller.onProductItemClick(data, index, 2)
                    })
                    // Full visibility means 100% in both height and width. The price sent falls
                    // back to an empty string when item.price is null.
                    onVisibilityChanged { model, view, percentVisibleHeight, percentVisibleWidth, extraData, totalViewHeight ->
                        controller.onProductItemVisibilityChanged(
                            percentVisibleHeight == 100f && percentVisibleWidth == 100f,
                            data,
                            item.price ?: "",
                            index,
                            2,
                            from
                        )
                    }
                }
            }
        }
    }
}
