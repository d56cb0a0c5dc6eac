/*
 * Builds the same kind of snapping subscription carousel from subscribeProducts, but with
 * sItemSubscriptionView models. Each model gets a cycle description from getCycleDesc, the
 * subscription text, the present price as button text, a corner tip flag and marketing copy.
 * Unlike the other builders, it converts margins from dp to pixels. Clicks and full visibility are
 * reported to the controller with product type 2, the same as the other subscription carousel.
 */
package com.taltenia.ui.store

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.taltenia.ui.models.EpoxySnapCarouselBuilder
import com.taltenia.utils.DensityUtil
import kotlin.jvm.internal.Lambda

internal class OldSUBViewLambda(
    val from: String,
    val data: SStoreState,
    val controller: SStoreController
) : Lambda<Unit>(1), (EpoxySnapCarouselBuilder) -> Unit {
    override fun invoke(p1: EpoxySnapCarouselBuilder) {
        p1.apply {
            id("horizontalListTrailer_SUBS_$from")
            // For any count other than one, 1.4 views are shown so the next card peeks in. A
            // single product keeps the builder's default.
            if (data.subscribeProducts.size != 1) {
                numViewsToShowOnScreen(1.4F)
            }
            data.subscribeProducts.forEachIndexed { index, item ->
                val cycle = controller.getCycleDesc(item.cycle)
                val subsTime = controller.getSubscribeText(item)
                val curtPrice: String = controller.getPresentPrice(item)
                sItemSubscriptionView {
                    id("sItemSubscriptionView $index")
                    showFingerView(item.gesture == 1)
                    itemCycle(item.cycle ?: 5)
                    // Worked example: at a density of 3, the first item's margin is 72px and later
                    // items get 36px.
                    marginLeft(DensityUtil.dp2px(if (index == 0) 24f else 12f))
                    // The 24dp right margin goes only to the last item, which is also the single
                    // item when there is one product. All others get 0.
                    marginRight(
                        if (data.subscribeProducts.size == 1) DensityUtil.dp2px(24f)
                        else if (index == data.subscribeProducts.size - 1) DensityUtil.dp2px(24f)
                        else 0
                    )
                    btnDesc(curtPrice)
                    toTal(subsTime)
                    subsTime(cycle)
                    // A null cornerTip becomes 0 and a null marketing copy becomes an empty string
                    // before they reach the view.
                    tipVisible(item.cornerTip ?: 0)
                    tipShow(item.marketingCopy ?: "")
                    spanSizeOverride { totalSpanCount, position, itemCount -> 1 }
                    onSubscriptionClick(View.OnClickListener {
                        Tracker.onClick(it)
                        controller.onProductItemClick(data, index, 2)
                    })
                    // The controller gets true only at 100% height and 100% width visibility,
                    // along with item.price or an empty string.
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
