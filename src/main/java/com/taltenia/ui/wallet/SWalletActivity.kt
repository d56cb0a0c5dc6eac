/*
 * Hosts a wallet screen with two tabs, each tied to a fragment container. On creation the
 * transaction tab is shown and the click listeners are attached. Each accepted click marks one tab
 * selected, shows its container and hides the other, and dataType records the chosen position.
 */
package com.taltenia.ui.wallet

import android.os.Bundle
import android.view.View
import com.didi.drouter.annotation.Router
import com.taltenia.ui.base.SBaseActivity
import com.taltenia.utils.ClickUtil
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivityWalletBinding
import kotlin.LazyThreadSafetyMode

@Router(path = "/wallet")
class SWalletActivity :
    SBaseActivity<SActivityWalletBinding>(true, R.drawable.s_bg_common) {
    /**
     * Inflated once, under a lock, the first time binding is read.
     */
    private val lazyBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SActivityWalletBinding.inflate(layoutInflater)
    }
    private var dataType = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        transactionSelected()
        listenViewClick()
    }

    private fun listenViewClick() {
        binding.tvTransaction.setOnClickListener {
            // Tabs switch only on clicks that ClickUtil.isRealClick accepts.
            if (ClickUtil.isRealClick())tvClick(0)
        }
        binding.tvEpisodes.setOnClickListener {
            if (ClickUtil.isRealClick())tvClick(1)
        }
    }

    override val binding: SActivityWalletBinding get() = lazyBinding
    private fun tvClick(position: Int) {
        dataType = position
        if (position == 0) {
            transactionSelected()
        } else {
            episodesSelected()
        }
    }

    private fun transactionSelected() {
        binding.tvTransaction.isSelected = true
        binding.tvEpisodes.isSelected = false
        binding.fragmentTransaction.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the hidden container in the layout, so both still take
        // up space.
        binding.fragmentEpisodes.visibility = View.INVISIBLE
    }

    private fun episodesSelected() {
        binding.tvTransaction.isSelected = false
        binding.tvEpisodes.isSelected = true
        binding.fragmentTransaction.visibility = View.INVISIBLE
        binding.fragmentEpisodes.visibility = View.VISIBLE
    }

}
