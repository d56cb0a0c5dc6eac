/*
 * Full-width load-more row for Epoxy lists that stacks its children vertically; it only inflates
 * s_common_more_view and takes no props or callbacks.
 */
package com.taltenia.ui.models

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemLoadMoreView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.s_common_more_view, this)
        orientation = VERTICAL
    }

}
