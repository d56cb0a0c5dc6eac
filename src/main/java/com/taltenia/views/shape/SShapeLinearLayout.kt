package com.taltenia.views.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Linear layout of the shape family; its background shape comes from the layout's background.
 */
open class SShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)
