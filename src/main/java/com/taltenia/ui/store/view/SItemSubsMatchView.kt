/*
 * Renders one subscription option row for Epoxy, with the same props as SItemSubsMatch2View. Here
 * the tip label is hidden with gone, and selection is marked on the binding's root. Each
 * @ModelProp writes into the lazily inflated binding. The margin props are only stored, and the
 * @AfterPropsSet step applies them as layout params.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.gone
import com.valderen.video.app.databinding.SItemSubsMatchBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemSubsMatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The first access inflates the layout and attaches it as this view's child.
     */
    private val binding: SItemSubsMatchBinding by lazy {
        SItemSubsMatchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @ModelProp
    fun showFingerView(show: Boolean) {
        if (show) {
            binding.lanSubs.visibility = VISIBLE
            binding.lanSubs.playAnimation()
        } else {
            // Cancelling before hiding stops the animation from running while the view is gone.
            binding.lanSubs.cancelAnimation()
            binding.lanSubs.visibility = GONE
        }
    }

    @ModelProp
    fun stokePrice(text: String?) {
        binding.tvSubscriptionOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvSubscriptionOld.text = text ?: ""
    }

    @ModelProp
    fun tipShow(msg: String) {
        // An empty message hides the label and leaves its previous text in place; tipVisible also
        // sets this label's visibility, so the final state depends on which of the two Epoxy calls
        // last.
        if (msg.isEmpty()){
            binding.tvLabel.visibility = GONE
        } else {
            binding.tvLabel.text = msg
        }
    }

    @ModelProp
    fun tipVisible(show: Int) {
        // Only 0 hides the label, and gone also removes the space it took in the layout.
        if (show == 0) {
            binding.tvLabel.visibility = GONE
        } else {
            binding.tvLabel.visibility = VISIBLE
        }



    }

    @AfterPropsSet
    fun useProps() {
        // Margins are read here, after every prop has been set, and are passed through
        // DensityUtil.dp2px before use, so the four stored values must be in dp.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            DensityUtil.dp2px( context, marginLeft),
            DensityUtil.dp2px( context, marginTop),
            DensityUtil.dp2px( context, marginRight),
            DensityUtil.dp2px( context, marginBottom)
        )
        this.layoutParams = layoutParams
    }

    @ModelProp
    @JvmOverloads
    fun weekPriceText(desc: String?) {
        // Null and whitespace-only text count as blank; the three week views are hidden or shown
        // together as one group.
        if (desc.isNullOrBlank()){
            binding.tvOnly.gone()
            binding.tvWeekPrice.gone()
            binding.tvWeek.gone()
        } else {
            binding.tvOnly.visibility = VISIBLE
            binding.tvWeekPrice.visibility = VISIBLE
            binding.tvWeek.visibility = VISIBLE
            binding.tvWeekPrice.text = desc
        }
    }

    @ModelProp
    @JvmOverloads
    fun curtPrice(desc: String) {
        binding.tvSubscription.text = desc
    }

    @ModelProp
    @JvmOverloads
    fun isItemSelect(isSelect: Boolean?) {
        // Null reads as false, so isItemSelect(null) clears the selection on the root.
        binding.root.isSelected = isSelect == true
    }

    /**
     * Holds the dp value, which has no effect until useProps runs.
     */
    private var marginTop: Int = 0

    @ModelProp
    fun marginTop(value: Int) {
        marginTop = value
    }
    private var marginBottom: Int = 0

    @ModelProp
    fun marginBottom(value: Int) {
        marginBottom = value
    }
    private var marginLeft: Int = 0

    @ModelProp
    fun marginLeft(value: Int) {
        marginLeft = value
    }
    private var marginRight: Int = 0

    @ModelProp
    fun marginRight(value: Int) {
        marginRight = value
    }

    @CallbackProp
    fun setOnSubscriptionClick(listener: View.OnClickListener?) {
        SClickUtils.applySingleDebouncing(this, listener)
    }

    @ModelProp
    @JvmOverloads
    fun toTal(total: String) {
        binding.tvTotal.text = total
    }
}
