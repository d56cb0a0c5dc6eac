package com.taltenia.ui.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.annotation.Router
import com.taltenia.data.SLanguage
import com.taltenia.ui.base.SBaseActivity
import com.taltenia.ui.setting.item.LanguageFlexibleItem
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivityLanguageBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The language picker (Settings > Language). The current app language is marked; picking another
 * stores it (LanguageFlexibleItem) and closes the page, and SMainActivity rebuilds the task in the
 * new language when it comes back to the front.
 */
@Router(path = "/switchLanguage")
class SLanguageActivity : SBaseActivity<SActivityLanguageBinding>(true, R.drawable.s_bg_common) {
    override val binding: SActivityLanguageBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.s_language))
        binding.titleBar.getToolBar().setNavigationOnClickListener { finish() }
        val items = LANGUAGES.map { (code, name) ->
            LanguageFlexibleItem(SLanguage(code, name)).apply {
                setOnItemClickListener { finish() }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = FlexibleAdapter<IFlexible<*>>(items)
    }

    companion object {
        /** The languages the app has texts for, each named in itself. */
        private val LANGUAGES = listOf(
            "en" to "English",
            "es" to "Español",
        )
    }
}
