package com.taltenia.ui.recharge.model

import android.view.View
import com.taltenia.ui.models.SViewBindingKotlinModel
import com.taltenia.utils.SAccountManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemRechargeTopDialogBinding

data class SItemRechargeTopDialogModelS(
    var unlockCoin: Int,
    var closeClickListener: View.OnClickListener
) :
    SViewBindingKotlinModel<SItemRechargeTopDialogBinding>(R.layout.s_item_recharge_top_dialog) {
    override fun bind(binding: SItemRechargeTopDialogBinding): Unit = with(binding) {
        // With no signed-in user the safe call yields null, and the balance shows as zero;
        // the balance is read at each bind.
        tvBalanceCount.text = "${SAccountManager.instance.getUser()?.coinBalance ?: 0} Coins"
        tvCoinsDesc.text = "$unlockCoin Coins"
        ivClose.setOnClickListener(closeClickListener)
    }
}
