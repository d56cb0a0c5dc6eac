/*
 * Builds the grid of coin packages on the recharge screen. bind inflates one store card per
 * product into flowLayout, fills in the coins, price, bonus text and percentage label, and applies
 * the normal-state backgrounds. Each card's click passes the card's list index to
 * closeClickListener. A tracking bean holding the price, layerId, groupId and from is stored as a
 * tag on the card's background image.
 */
package com.taltenia.ui.recharge.model

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import com.taltenia.data.SProductResp
import com.taltenia.data.trace.STraceTopupBean
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.models.SViewBindingKotlinModel
import com.taltenia.utils.click
import com.taltenia.utils.dp2px
import com.taltenia.utils.visible
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemRechargeOptionsBinding
import com.valderen.video.app.databinding.SItemStoreInappBinding
import splitties.init.appCtx

data class SItemRechargeOptionsModel(
    var products: List<SProductResp>?,
    var closeClickListener: SBaseListener<Int>,
    var layerId: String,
    var groupId: String,
    var from: String,
) : SViewBindingKotlinModel<SItemRechargeOptionsBinding>(R.layout.s_item_recharge_options) {
    override fun bind(binding: SItemRechargeOptionsBinding) = with(binding) {
        // A null or empty list returns before the clear below, so any cards from an earlier bind
        // stay visible.
        if (products.isNullOrEmpty()) {
            return@with
        }
        // Clearing first keeps a rebind from appending a second set of cards.
        flowLayout.removeAllViews()
        products!!.indices.forEach { index ->
            val product = products!![index]
            // Passing true attaches the card to flowLayout directly, which also gives its root
            // layoutParams that can be resized below.
            val binding = SItemStoreInappBinding.inflate(
                LayoutInflater.from(root.context), flowLayout, true
            )
            binding.root.layoutParams.width = dp2px(162.5f)
            binding.root.layoutParams.height = dp2px(140f)
            binding.tvCoinCount.text = product.coinsBuy.toString()
            binding.tvPrice.text =
                "${appCtx.resources.getString(R.string.s_us_dollors)} ${product.price}"

            binding.tvCoinsBonus.visible((product.coinsBonus ?: 0) > 0)
            binding.tvCoinsBonus.text = "+${product.coinsBonus} Coins"
            // Width and height are zero until layout has run, so the gradient waits for the first
            // global layout.
            binding.tvCoinsBonus.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val gradient = LinearGradient(
                        0f,
                        0f,
                        binding.tvCoinsBonus.width.toFloat(),
                        binding.tvCoinsBonus.height.toFloat(),
                        intArrayOf(Color.parseColor("#D245F2"), Color.parseColor("#FF334C")),
                        floatArrayOf(0f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    val paint = binding.tvCoinsBonus.paint
                    paint.isAntiAlias = true
                    paint.shader = gradient
                    paint.textSize = binding.tvCoinsBonus.textSize
                    // Removing the listener makes the gradient apply once per card.
                    binding.tvCoinsBonus.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })

            binding.tvLabel.visible((product.coinsBonus ?: 0) > 0)
            // Integer math, e.g. bonus 500 and buy 1000 give 500*100/1000 = "+50% coins"; a null
            // buy divides by 10000.
            binding.tvLabel.text =
                "+${(product.coinsBonus ?: 0) * 100 / (product.coinsBuy ?: 10000)}% coins"

            binding.viewRoot.setBackgroundResource(R.drawable.s_bg_recharge_normal)
            binding.tvPrice.setBackgroundResource(R.drawable.s_bg_recharge_bottom_normal)

            // The index lets the caller map the click back to its entry in products.
            binding.root.click {
                closeClickListener.onResponse(index);
            }
            // The bean is stored under the R.id.s_mark key so code holding the view can read it
            // back for top-up tracking.
            binding.ivBg.setTag(
                R.id.s_mark,
                STraceTopupBean(0L, "topup", from, product.price, layerId, groupId)
            )
        }
    }

}
