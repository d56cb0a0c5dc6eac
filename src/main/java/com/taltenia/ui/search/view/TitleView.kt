/*
 * An Epoxy model view, used through TitleViewModel_, that inflates search_title_view into itself,
 * fills the width and wraps its height. It shows the title prop in its trending_title TextView,
 * which is looked up once at construction.
 */
package com.taltenia.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val trending_title : TextView

    init {
        inflate(context, R.layout.search_title_view, this)
        this.trending_title = findViewById<TextView>(R.id.trending_title)
    }

    @ModelProp
    fun title(tag: String) {
        trending_title.text = tag
    }
}
