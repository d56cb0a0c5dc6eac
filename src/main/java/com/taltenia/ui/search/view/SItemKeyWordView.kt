/*
 * An Epoxy view for one suggestion. showTitle stores the bean and colours the keyword inside the
 * title. useProps runs after all props are set and installs one click handler that calls both
 * callbacks, so each bind picks up the current callbacks.
 */
package com.taltenia.ui.search.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.search.bean.SearchBean
import com.valderen.video.app.databinding.ItemSearchViewBinding

/**
 * A keyword suggestion row of the search page; the typed keyword is highlighted in the suggestion,
 * and a click reports the suggestion text.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemKeyWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ItemSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The bean is kept so a click reports the title from the latest bind.
     */
    private var bean: SearchBean? = null

    @ModelProp
    fun showTitle(bean: SearchBean) {
        this.bean = bean
        val text = SpannableString(bean.title)
        val keyword = bean.keyword
        if (!keyword.isNullOrEmpty()) {
            // Only the first case-insensitive match is coloured. For example, title "Love Story"
            // with keyword "story" gives start 5 and a span over 5 to 10.
            val start = bean.title.indexOf(keyword, ignoreCase = true)
            // If there is no match, the title shows uncoloured.
            if (start >= 0) {
                text.setSpan(ForegroundColorSpan(HIGHLIGHT), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.itemSearchTitle.text = text
    }

    @set:CallbackProp
    var onItemClickListener: SBaseListener<String>? = null

    @set:CallbackProp
    var onItemClick: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // onItemClick runs first. The title is reported only once a bean has been bound.
        setOnClickListener { v ->
            onItemClick?.onClick(v)
            bean?.let { onItemClickListener?.onResponse(it.title) }
        }
    }

    companion object {
        /**
         * The colour is parsed once for all rows.
         */
        private val HIGHLIGHT = Color.parseColor("#FF3F7A")
    }
}
