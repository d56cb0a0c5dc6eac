/*
 * Renders the recharge page's footer notes: bind fills the single text view with a fixed
 * five-point payment notice written as a raw string.
 */
package com.taltenia.ui.recharge.model

import com.taltenia.ui.models.SViewBindingKotlinModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemRechargeBottomDescBinding

data class SItemRechargeBottomModelS(
    var desc: String
) : SViewBindingKotlinModel<SItemRechargeBottomDescBinding>(R.layout.s_item_recharge_bottom_desc) {
    override fun bind(binding: SItemRechargeBottomDescBinding): Unit = with(binding) {
        // trimIndent strips the indentation shared by every line and drops the blank first and
        // last lines, so each numbered point starts flush left.
        tvPaymentDesc.text = """
            1. Coins and membership belong to virtual goods, and once purchased, they cannot be refunded or exchanged.
            2. Minors under the age of 18 need to engage in relevant payment operations under the guidance and consent of their guardians.
            3. Recharged coins are usually credited within 5 minutes. If not received, please contact customer service on the "My" page.
            4. Gifted coins are valid for 30 days and will be deducted first when unlocking episodes.
            5. After a successful purchase, you can view the recharge details in the "My" page.
        """.trimIndent()
    }
}
