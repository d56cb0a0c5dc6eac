/*
 * Shows a vertical LinearLayout, built from the small subscription item layout, as an Epoxy item
 * that wraps its content. Epoxy sets the marginLeft prop first and then calls useProps, which
 * turns the stored value into a left margin.
 */
package com.taltenia.ui.store

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.R
import kotlin.jvm.JvmOverloads

@Deprecated("unused")
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SItemSmallSubscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @set:CallbackProp
    var onItemClickListener: OnClickListener? = null
    init {
        inflate(context, R.layout.s_item_store_small_subscription, this)
        orientation = VERTICAL
    }

    @AfterPropsSet
    fun useProps() {
        // Fresh wrap-content params replace whatever params the view had, each time props are
        // applied. With marginLeft 12 the margins become 12, 0, 0, 0, and the default 0 leaves no
        // margin.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(marginLeft, 0, 0, 0)
        }
    }

    private var marginLeft: Int = 0

    @ModelProp
    @JvmOverloads
    fun marginLeft(marginLeft: Int) {
        this.marginLeft = marginLeft
    }
}
