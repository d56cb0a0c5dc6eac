/*
 * Draws a plain coloured strip as an Epoxy row, sized, spaced and coloured by model props given in
 * dp or colour resource ids. Every setter edits the view's existing layoutParams and converts dp
 * to pixels with the display density. So layoutParams must already exist when props are bound, and
 * the margin setters also need them to be MarginLayoutParams.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.R
import splitties.init.appCtx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemGap @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  init {
    setBackgroundColor(resources.getColor(R.color.s_divider))
  }

  @ModelProp
  @JvmOverloads
  fun height(height: Float? = 1f) {
    // Null gives zero height. For example, 1 dp at density 3.0 is 3 px, and toInt truncates any
    // fraction.
    layoutParams.height = ((height ?: 0f) * appCtx.resources.displayMetrics.density).toInt()
  }

  @ModelProp
  @JvmOverloads
  fun margin(margin: MarginParams? = MarginParams()) {
    // A null argument leaves the current margins as they are.
    margin ?: return
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
      (margin.left * context.resources.displayMetrics.density).toInt(),
      (margin.top * context.resources.displayMetrics.density).toInt(),
      (margin.right * context.resources.displayMetrics.density).toInt(),
      (margin.bottom * context.resources.displayMetrics.density).toInt()
    )
    // Assigning layoutParams back requests a new layout so the changed margins take effect.
    this.layoutParams = layoutParams
  }

  @ModelProp
  @JvmOverloads
  fun marginHorizontal(margin: Float? = 0f) {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Top and bottom are reset to 0, which overwrites any vertical margins set through margin.
    layoutParams.setMargins(
      ((margin ?: 0f) * context.resources.displayMetrics.density).toInt(),
      0,
      ((margin ?: 0f) * context.resources.displayMetrics.density).toInt(),
      0
    )
    this.layoutParams = layoutParams
  }

  @ModelProp
  @JvmOverloads
  fun color(id: Int? = R.color.s_divider) {
    // A null id keeps the current colour, which starts as the divider colour set in init.
    id?.let {
      setBackgroundColor(resources.getColor(it))
    }
  }
}
