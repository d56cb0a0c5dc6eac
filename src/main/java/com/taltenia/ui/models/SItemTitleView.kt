/*
 * Epoxy row view for a section title, with an optional "more" text, a left icon and a right arrow.
 * Each @ModelProp sets one child view directly, and a null text prop returns early, so the
 * recycled view keeps what it last showed. useProps runs after the props are set and wires clicks
 * on the "more" text and the arrow to the listener callback prop. Each click lambda reads listener
 * when it runs, so it uses whatever value that prop holds at that moment.
 */
package com.taltenia.ui.models

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.ui.mine.MarginParams
import com.taltenia.utils.click
import com.taltenia.utils.gone
import com.taltenia.utils.visible
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This block runs before the findViewById fields below, because Kotlin runs initializers in
     * textual order.
     */
    init {
        inflate(context, R.layout.s_item_title, this)
    }

    private val tvTitle = findViewById<TextView>(R.id.tv_title)
    private val tvMore = findViewById<TextView>(R.id.tv_more)
    private val ivIcon = findViewById<ImageView>(R.id.iv_icon)
    private val ivRight = findViewById<ImageView>(R.id.iv_arrow)

    @ModelProp
    fun title(text: CharSequence?) {
        text ?: return
        tvTitle.text = text
    }

    @ModelProp
    fun background(@ColorInt int: Int) {
        setBackgroundColor(int)
    }

    @ModelProp
    @JvmOverloads
    fun margin(params: MarginParams? = MarginParams()) {
        params ?: return
        // The view must already have MarginLayoutParams when this prop is set, or the cast throws.
        // Values are in dp and truncated by toInt, so left 16 at density 2.0 becomes 32 px, and at
        // density 1.5 a value of 5 becomes 7.
        val layoutParams = layoutParams as MarginLayoutParams

        layoutParams.setMargins(
            (params.left * context.resources.displayMetrics.density).toInt(),
            (params.top * context.resources.displayMetrics.density).toInt(),
            (params.right * context.resources.displayMetrics.density).toInt(),
            (params.bottom * context.resources.displayMetrics.density).toInt()
        )

        // Assigning the params back makes the view request a new layout with the new margins.
        this.layoutParams = layoutParams
    }

    @ModelProp
    fun more(text: CharSequence?) {
        text ?: return
        tvMore.text = text
    }

    @ModelProp
    @JvmOverloads
    fun sTextColor(@ColorRes resId: Int = R.color.s_white) {
        val color = ContextCompat.getColor(context, resId)
        tvTitle.setTextColor(color)
    }

    @ModelProp
    @JvmOverloads
    fun sTextSize(size: Float = 16f) {
        // TextView reads a plain float textSize as sp.
        tvTitle.textSize = size
    }
    @ModelProp
    @JvmOverloads
    fun sFontFamily(index: Int = 0) {
        // 加载自定义字体
        val font1 = ResourcesCompat.getFont(context, R.font.ldbold)
        val font2 = ResourcesCompat.getFont(context, R.font.ldregular)

        // Index 0 picks ldbold and any other index picks ldregular. Both fonts are loaded on every
        // call.
        tvTitle.typeface = if(index == 0) font1 else font2
    }
    @AfterPropsSet
    fun useProps() {
        tvMore.click {
            listener?.onClick(it)
        }
        ivRight.click {
            listener?.onClick(it)
        }
    }

    /**
     * Epoxy can set this to null, and then the click lambdas do nothing.
     */
    @set:CallbackProp
    var listener: OnClickListener? = null

    @ModelProp
    fun icon(resId: Int) {
        // An id of 0 or less hides the icon, so callers can pass 0 for no icon.
        if (resId > 0) {
            ivIcon.visible()
            ivIcon.setImageResource(resId)
        } else {
            ivIcon.gone()
        }
    }

    @ModelProp
    fun iconRight(resId: Int) {
        if (resId > 0) {
            ivRight.visible()
            ivRight.setImageResource(resId)
        } else {
            ivRight.gone()
        }
    }
}
