/*
 * Hosts the play-history fragment declared in its layout and is opened through the router path. On
 * creation it hands the launching intent's extras to the fragment as Mavericks arguments. It also
 * routes back presses to the fragment's onBackPressed through a dispatcher callback.
 */
package com.taltenia.ui.history

import android.os.Bundle
import androidx.activity.addCallback
import com.airbnb.mvrx.asMavericksArgs
import com.didi.drouter.annotation.Router
import com.taltenia.ui.base.SBaseActivity
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivityWatchHistoryBinding

@Router(path = "/playingHistory")
class SPlayHistoryActivity : SBaseActivity<SActivityWatchHistoryBinding>(true,R.drawable.s_bg_common) {

    override val binding: SActivityWatchHistoryBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SActivityWatchHistoryBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val fragment = binding.fragment.getFragment<SPlayHistoryFragment>()
        fragment.arguments = intent.extras?.asMavericksArgs()
        onBackPressedDispatcher.addCallback(this) {
            binding.fragment.getFragment<SPlayHistoryFragment>().onBackPressed()
        }
    }
}
