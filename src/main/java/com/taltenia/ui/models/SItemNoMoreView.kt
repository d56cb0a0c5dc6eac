/*
 * Epoxy row view that shows an end-of-list info text with an optional placeholder block. The
 * height, showHolder and info props only store or set values, and a null prop returns early, so
 * the recycled view keeps its earlier value. useProps runs after all props are set and applies the
 * stored height and placeholder visibility.
 */
package com.taltenia.ui.models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemNoMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This block must stay above the findViewById fields, because Kotlin runs initializers in
     * textual order and the lookups need the inflated children.
     */
    init {
        inflate(context, R.layout.s_common_no_more_view, this)
    }

    private val tvInfo: TextView = findViewById(R.id.tv_info)
    private val llPlaceHolder: View = findViewById(R.id.ll_placeholder)
    private val tvName: TextView = findViewById(R.id.tv_name)
    private val ivCover: ImageView = findViewById(R.id.iv_cover)

    private var mHeight: Int = 0
    private var showPlaceHolder = false

    @AfterPropsSet
    fun useProps() {
        // A height of 0 or less means wrap content. For example, mHeight 120 gives the text 120 px
        // and, when the placeholder is shown, gives the cover 124 px.
        tvInfo.layoutParams.height = if (mHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else mHeight

        if(showPlaceHolder){
            llPlaceHolder.visibility = VISIBLE
            ivCover.layoutParams.height = if (mHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else mHeight+4
        } else {
            llPlaceHolder.visibility = GONE
        }
    }
    @ModelProp
    fun showHolder(d:Boolean?){
        d?:return
        showPlaceHolder = d
    }
    @ModelProp
    fun height(height: Int?) {
        height ?: return
        mHeight = height
    }

    @ModelProp
    fun info(text: String?) {
        text ?: return
        tvInfo.text = text
    }
}
