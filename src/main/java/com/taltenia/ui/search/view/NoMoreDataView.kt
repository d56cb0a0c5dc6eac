/*
 * A fixed footer view with no props; Epoxy sizes it to full width and wrap height.
 */
package com.taltenia.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.databinding.NoMoreDataViewBinding

/**
 * The "no more data" footer under the search results.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class NoMoreDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Because attachToParent is true, the layout's root becomes a child of this FrameLayout.
        NoMoreDataViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
