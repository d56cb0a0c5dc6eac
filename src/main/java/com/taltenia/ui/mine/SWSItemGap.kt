/*
 * A plain coloured view for Epoxy lists, used as a divider or gap. Sizes and margins arrive in dp
 * and are multiplied by the screen density and truncated to whole pixels. For example, 1dp at
 * density 2.75 gives 2px. The props write straight into `layoutParams`, so they assume layout
 * params are already set. The margin props also assume they are `MarginLayoutParams`, or the cast
 * throws.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.R

import kotlin.jvm.JvmOverloads

import splitties.init.appCtx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SWSItemGap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(resources.getColor(R.color.s_divider))
    }

    @ModelProp
    @JvmOverloads
    fun height(dp: Float? = 1f) {
        // A null dp becomes 0, which collapses the view.
        layoutParams.height = ((dp ?: 0f) * appCtx.resources.displayMetrics.density).toInt()
    }

    @ModelProp
    @JvmOverloads
    fun width(dp: Float? = 1f) {
        layoutParams.width = ((dp ?: 0f) * appCtx.resources.displayMetrics.density).toInt()
    }

    @ModelProp
    @JvmOverloads
    fun color(color: Int? = R.color.s_divider) {
        // Takes a colour resource id, not a colour value; null keeps the current background.
        color?.let {
            setBackgroundColor(resources.getColor(it))
        }
    }

    @ModelProp
    @JvmOverloads
    fun margin(marginParams: MarginParams? = MarginParams()) {
        // A null value leaves the margins untouched.
        marginParams ?: return
        (layoutParams as ViewGroup.MarginLayoutParams).also {
            it.setMargins(
                (marginParams.left * context.resources.displayMetrics.density).toInt(),
                (marginParams.top * context.resources.displayMetrics.density).toInt(),
                (marginParams.right * context.resources.displayMetrics.density).toInt(),
                (marginParams.bottom * context.resources.displayMetrics.density).toInt(),
            )
            // Reassigning the layout params makes the view request a new layout with the new
            // margins.
            layoutParams = it
        }
    }

    @ModelProp
    @JvmOverloads
    fun marginHorizontal(dp: Float? = 0f) {
        (layoutParams as ViewGroup.MarginLayoutParams).also {
            // Sets top and bottom to 0, so when this and `margin` are both bound, whichever runs
            // later decides the vertical margins.
            it.setMargins(
                ((dp ?: 0f) * context.resources.displayMetrics.density).toInt(),
                0,
                ((dp ?: 0f) * context.resources.displayMetrics.density).toInt(),
                0
            )
            layoutParams = it
        }
    }
}
