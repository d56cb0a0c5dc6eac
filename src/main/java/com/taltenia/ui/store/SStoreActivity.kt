/*
 * Hosts the store screen at the "/store" route and passes the launching intent's extras to the
 * embedded StoreFragment as Mavericks arguments.
 */
package com.taltenia.ui.store

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.asMavericksArgs
import com.didi.drouter.annotation.Router
import com.taltenia.ui.base.SBaseActivity
import com.valderen.video.app.R
import com.valderen.video.app.databinding.ActivityStoreBinding

@Router(path = "/store")
class SStoreActivity : SBaseActivity<ActivityStoreBinding>(true, R.drawable.s_bg_common) {
    // Inflated lazily; the content view is set by the base activity
    override val binding: ActivityStoreBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityStoreBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val fragment: Fragment = binding.fragment.getFragment<StoreFragment>()
        // When the intent has no extras, this is null, so the fragment gets null arguments.
        val extras = intent.extras
        fragment.arguments = extras?.asMavericksArgs()
    }

    override fun finish() {
        super.finish()
    }
}
