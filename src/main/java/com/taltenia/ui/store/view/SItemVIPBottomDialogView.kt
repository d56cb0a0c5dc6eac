/*
 * Renders a list item with three HTML text rows, two separator lines and two optional labels.
 * Epoxy calls the @ModelProp setters, which apply colors, texts and visibility straight to the
 * inflated binding. The four margin setters only store values, and useProps turns those stored dp
 * values into layout params once all props are set. Click listeners on the labels and rows go
 * through SClickUtils debouncing.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.gone
import com.taltenia.utils.setHtml
import com.taltenia.utils.visible
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemDialogVipBottomBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemVIPBottomDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access. Init here never touches the binding, so
     * the first prop setter Epoxy calls is what inflates the layout.
     */
    private val binding by lazy {
        SItemDialogVipBottomBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    @ModelProp
    fun lineSetColor(@ColorInt color: Int?) {
        // A null color leaves the current text color as it is; the three text color setters below
        // use the same early return.
        color ?: return
        // tvLine1 is made visible here; text1Set hides it again when the first text is blank.
        binding.tvLine1.visible()
        binding.tvLine1.setTextColor(color)
    }

    @ModelProp
    fun text1SetColor(@ColorInt color: Int?) {
        color ?: return
        binding.tvText1.setTextColor(color)
    }

    @ModelProp
    fun text2SetColor(@ColorInt color: Int?) {
        color ?: return
        binding.tvText2.setTextColor(color)
    }

    @ModelProp
    fun text3SetColor(@ColorInt color: Int?) {
        color ?: return
        binding.tvText3.setTextColor(color)
    }

    @ModelProp
    fun claimItNowShow(show: Boolean?) {
        // Null counts as false, so the label is gone unless the prop is exactly true;
        // cancelAnytimeShow follows the same rule.
        if (show == true) {
            binding.tvClaimItNow.visible()
        } else {
            binding.tvClaimItNow.gone()
        }
    }

    @ModelProp
    fun cancelAnytimeShow(show: Boolean?) {
        if (show == true) {
            binding.tvCancelAnytime.visible()
        } else {
            binding.tvCancelAnytime.gone()
        }
    }

    @ModelProp
    fun marginLeft(left: Int) {
        // Only stored here; it takes effect when useProps runs after all props are set.
        marginLeft = left
    }

    @ModelProp
    fun marginRight(right: Int) {
        marginRight = right
    }

    @ModelProp
    fun marginTop(top: Int) {
        marginTop = top
    }

    @ModelProp
    fun marginBottom(bottom: Int) {
        marginBottom = bottom
    }


    @ModelProp
    @JvmOverloads
    fun text1Set(text1: String?) {
        // isNullOrBlank also covers whitespace, so "  " hides the first row and its line just as
        // null does.
        if (text1.isNullOrBlank()) {
            binding.tvText1.gone()
            binding.tvLine1.gone()
        } else {
            binding.tvText1.visible()
            binding.tvText1.setHtml(text1)
            binding.tvLine1.visible()
        }
    }


    @ModelProp
    @JvmOverloads
    fun text2Set(text2: String?) {
        if (text2.isNullOrBlank()) {
            binding.tvText2.gone()
        } else {
            binding.tvText2.visible()
            binding.tvText2.setHtml(text2)
        }
    }

    @ModelProp
    @JvmOverloads
    fun text3Set(text3: String?) {
        // tvLine2 follows tvText3, so a blank third text hides both and returns before setHtml,
        // leaving the earlier text in the hidden view.
        if (text3.isNullOrBlank()) {
            binding.tvText3.gone()
            binding.tvLine2.gone()
            return
        }
        binding.tvText3.setHtml(text3)
        binding.tvText3.visible()
        binding.tvLine2.visible()
    }

    /**
     * Margins in dp; each stays 0 until its setter runs, so an unset side gets dp2px(context, 0).
     */
    private var marginLeft = 0
    private var marginRight = 0
    private var marginTop = 0
    private var marginBottom = 0

    private var textColor1: Int? = null
    private var textColor2: Int? = null
    private var textColor3: Int? = null

    init {
        textColor1 = ContextCompat.getColor(getContext(), R.color.s_white_30)
        textColor2 = ContextCompat.getColor(getContext(), R.color.s_white)
        textColor3 = ContextCompat.getColor(getContext(), R.color.s_color_coins_2)

    }

    // Margins are given in dp and converted to pixels here
    @AfterPropsSet
    fun useProps() {
        // A fresh params object on every call replaces whatever params the view held, so each bind
        // reapplies all four margins together.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(
            DensityUtil.dp2px(context, marginLeft),
            DensityUtil.dp2px(context, marginTop),
            DensityUtil.dp2px(context, marginRight),
            DensityUtil.dp2px(context, marginBottom)
        )
        this.layoutParams = layoutParams
    }

    @CallbackProp
    fun setOnClaimItNowClick(click: View.OnClickListener?) {
        // The Claim It Now label and the three text rows each get their listener through the same
        // debouncing helper.
        SClickUtils.applySingleDebouncing(binding.tvClaimItNow, click)
    }

    @CallbackProp
    fun setOnText1Click(click: View.OnClickListener?) {
        SClickUtils.applySingleDebouncing(binding.tvText1, click)
    }

    @CallbackProp
    fun setOnText2Click(click: View.OnClickListener?) {
        SClickUtils.applySingleDebouncing(binding.tvText2, click)
    }

    @CallbackProp
    fun setOnText3Click(click: View.OnClickListener?) {
        SClickUtils.applySingleDebouncing(binding.tvText3, click)
    }
}
