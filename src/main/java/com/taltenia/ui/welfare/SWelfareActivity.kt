/*
 * Shows the welfare page, opened through the "/welfare" route, by inflating a layout whose
 * fragment container holds an SWelfareFragment and handing that fragment the launching intent's
 * extras; finishing then posts true on the "getUserInfo" bus channel.
 */
package com.taltenia.ui.welfare

import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.base.SBaseActivity
import com.valderen.video.app.R
import com.valderen.video.app.databinding.ActivityWelfareBinding

@Router(path = "/welfare")
class SWelfareActivity : SBaseActivity<ActivityWelfareBinding>(
    true,
    R.drawable.s_bg_common
) {
    override val binding: ActivityWelfareBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityWelfareBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val f = binding.fragment.getFragment<SWelfareFragment>()
        // The whole extras bundle is passed on as is, so the fragment reads the same keys the
        // caller put in the intent.
        f.arguments = intent.extras
    }

    override fun finish() {
        super.finish()
        // Ask listeners to refresh the user info after leaving the welfare page
        LiveEventBus.get<Boolean>("getUserInfo").post(true)
    }
}
