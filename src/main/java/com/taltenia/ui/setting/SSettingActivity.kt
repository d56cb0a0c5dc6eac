/*
 * Activity for the settings screen, opened through the /setting route. Its lazily inflated layout
 * holds a fragment container, and at creation it forwards the launch extras to the
 * SSettingFragment inside that container.
 */
package com.taltenia.ui.setting

import android.os.Bundle
import com.airbnb.mvrx.asMavericksArgs
import com.didi.drouter.annotation.Router
import com.taltenia.ui.base.SBaseActivity
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivitySettingBinding
import kotlin.LazyThreadSafetyMode

@Router(path = "/setting")
class SSettingActivity : SBaseActivity<SActivitySettingBinding>(true, R.drawable.s_bg_common) {
    override val binding: SActivitySettingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SActivitySettingBinding.inflate(layoutInflater)}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val fragment = binding.fragment.getFragment<SSettingFragment>()
        // Wraps the extras as Mavericks args so the fragment's state can be initialised from them.
        // When the intent has no extras, the arguments are set to null.
        fragment.arguments =intent.extras?.asMavericksArgs()
    }
}
