/*
 * Hosts the "/search" route: the activity builds its layout through a lazily created, synchronized
 * binding and passes its launch extras to the search fragment inside that layout.
 */
package com.taltenia.ui.search

import android.os.Bundle
import com.airbnb.mvrx.asMavericksArgs
import com.didi.drouter.annotation.Router
import com.taltenia.ui.base.SBaseActivity
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivitySearchBinding
import kotlin.LazyThreadSafetyMode

@Router(path = "/search")
class SSearchActivity : SBaseActivity<SActivitySearchBinding>(true, R.drawable.s_bg_common) {
    override val binding: SActivitySearchBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SActivitySearchBinding.inflate(layoutInflater)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When the intent has no extras, the fragment's arguments are set to null.
        binding.fragment.getFragment<SSearchFragment>().arguments = intent.extras?.asMavericksArgs()
    }
}
