/*
 * An Epoxy view for one subscription card. Each text prop fills its label and hides the label's
 * group when the text is empty. The size and margin props only store their values, and useProps
 * applies them to the layout params once all props are set. Epoxy calls the prop setters first and
 * the @AfterPropsSet method after them, so the stored size reaches the layout on every bind. The
 * card's selected state, cycle background and finger animation come from their own props, and taps
 * go to a debounced click listener.
 */
package com.taltenia.ui.store

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.SClickUtils
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemStoreSubsNewBinding

/**
 * A subscription card of the new store: title, price, the old price struck through, the price a
 * week, a corner badge and the pointing finger on the selected card.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemSUBSStoreNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = SItemStoreSubsNewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Margins and size are in pixels and are held until useProps runs; all of them start at 0
     * before any prop sets them.
     */
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0
    private var mWidth = 0
    private var mHeight = 0

    // A width or height of 0 or less leaves the card to its parent's width and its own height.
    @AfterPropsSet
    fun useProps() {
        (layoutParams as? MarginLayoutParams)?.let {
            it.width = if (mWidth <= 0) ViewGroup.LayoutParams.MATCH_PARENT else mWidth
            it.height = if (mHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else mHeight
            it.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            // Reassigning the params makes the view request a new layout with the changed size and
            // margins. A parent whose params aren't MarginLayoutParams leaves the card untouched.
            layoutParams = it
        }
    }

    @ModelProp
    fun marginLeft(marginLeft: Int) {
        this.marginLeft = marginLeft
    }

    @ModelProp
    fun marginTop(marginTop: Int) {
        this.marginTop = marginTop
    }

    @ModelProp
    fun marginRight(marginRight: Int) {
        this.marginRight = marginRight
    }

    @ModelProp
    fun marginBottom(marginBottom: Int) {
        this.marginBottom = marginBottom
    }

    @ModelProp
    fun width(width: Int) {
        mWidth = width
    }

    @ModelProp
    fun height(height: Int) {
        mHeight = height
    }

    @ModelProp
    fun titleDesc(titleDesc: String?) {
        binding.tvTitleDesc.text = titleDesc
    }

    @ModelProp
    fun curtPrice(curtPrice: String?) {
        binding.tvCurtPrice.text = curtPrice
    }

    @ModelProp
    fun curtPriceOld(curtPriceOld: String?) {
        binding.tvCurtPriceOld.visibility = if (curtPriceOld.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvCurtPriceOld.text = curtPriceOld
        // The strike-through flag is ORed in on each bind and never cleared, so the old price
        // always shows crossed out.
        binding.tvCurtPriceOld.paintFlags = binding.tvCurtPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    @ModelProp
    fun weekPrice(weekPrice: String?) {
        val show = if (weekPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvWeekPrice.visibility = show
        // The week unit label follows its price, so an empty price hides both.
        binding.tvWeek.visibility = show
        binding.tvWeekPrice.text = weekPrice
    }

    @ModelProp
    fun rightBadge(rightBadge: String?) {
        val show = if (rightBadge.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvBadge.visibility = show
        binding.tvBadgeText.visibility = show
        binding.tvBadgeText.text = rightBadge
    }

    @ModelProp
    fun isItemSelect(isItemSelect: Boolean?) {
        // A null selection counts as not selected.
        binding.clRootSubs.isSelected = isItemSelect == true
    }

    // Cycles 0-1, 2-4 and 5 each have their own card background.
    @ModelProp
    fun itemCycle(itemCycle: Int) {
        when (itemCycle) {
            0, 1 -> binding.ivSubsBg.setBackgroundResource(R.drawable.s_ic_subs_3)
            2, 3, 4 -> binding.ivSubsBg.setBackgroundResource(R.drawable.s_ic_subs_2)
            5 -> binding.ivSubsBg.setBackgroundResource(R.drawable.s_ic_subs_1)
        }
    }

    @ModelProp
    fun showFingerView(show: Boolean) {
        if (show) {
            binding.lanSubs.visibility = View.VISIBLE
            binding.lanSubs.playAnimation()
        } else {
            // Cancelling before hiding stops the animation from running on a card that is no
            // longer selected.
            binding.lanSubs.cancelAnimation()
            binding.lanSubs.visibility = View.GONE
        }
    }

    @CallbackProp
    fun setOnSubscriptionClick(listener: OnClickListener?) {
        // Repeated taps within 1000 ms reach the listener once, and a null listener clears the
        // click handler.
        SClickUtils.applySingleDebouncing(binding.clRootSubs, listener)
    }
}
