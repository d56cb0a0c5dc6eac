/*
 * Shows one subscription option in an Epoxy-built store list. Text and visibility props write
 * straight into the child views. Margin and width props are only stored, and useProps applies them
 * to the view's own layout params once binding ends. Clicks go through a debouncing helper.
 */
package com.taltenia.ui.store

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.LottieAnimationView
import com.taltenia.utils.SClickUtils
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SItemSubscriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * This must stay above the findViewById initializers, because Kotlin runs init blocks and
     * property initializers in declaration order; if it came after them, every lookup would run
     * before the layout exists and find nothing.
     */
    init {
        inflate(context, R.layout.s_item_store_subscription, this)
    }

    private val tvSub = findViewById<TextView>(R.id.tv_subscription)
    private val tvTotal = findViewById<TextView>(R.id.tvTotal)
    private val subsTime = findViewById<TextView>(R.id.tv_subs_time)
    private val tvLabel = findViewById<TextView>(R.id.tvLabel)
    private val ivSubsBg = findViewById<AppCompatImageView>(R.id.iv_subs_bg)
    private val lanSubs = findViewById<LottieAnimationView>(R.id.lan_subs)
    /**
     * These hold what the margin and size props set, and none of them touches the view until
     * useProps runs.
     */
    private var marginLeft = 0
    private var marginTop = 0
    private var marginBottom = 0;
    private var marginRight = 0;
    private var mWidth = 0;
    private var mHeight = 0;

    /**
     * Epoxy calls this after all props are bound, so the stored values are final here; the parent
     * must supply MarginLayoutParams or the cast fails. Example: width 0 gives MATCH_PARENT, while
     * width 320 gives 320 px, with margins applied either way.
     */
    @AfterPropsSet
    fun useProps() {
        (this.layoutParams).width = if (mWidth <= 0) ViewGroup.MarginLayoutParams.MATCH_PARENT
        else mWidth
        (this.layoutParams as MarginLayoutParams).setMargins(
            marginLeft, marginTop, marginRight, marginBottom
        )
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
    fun marginBottom(marginBottom: Int) {
        this.marginBottom = marginBottom
    }

    @ModelProp
    fun marginRight(marginRight: Int) {
        this.marginRight = marginRight
    }

    @ModelProp
    fun width(width: Int) {
        // Non-positive widths make the item fill its parent.
        this@SItemSubscriptionView.mWidth = width
    }

    @ModelProp
    fun height(height: Int) {
        this@SItemSubscriptionView.mHeight = height
    }

    @ModelProp
    fun toTal(toTal: String) {
        tvTotal.text = toTal
    }

    @ModelProp
    fun btnDesc(content: String) {
        tvSub.text = content
    }

    @ModelProp
    fun tipShow(tip: String) {
        // An empty tip hides the label, but a non-empty tip only sets its text and leaves
        // visibility to tipVisible or to the earlier state.
        if (tip.isEmpty()) tvLabel.visibility = View.GONE
        else tvLabel.text = tip
    }

    @ModelProp
    fun tipVisible(visible: Int) {
        // Only 0 hides the label; any other number, including negatives, shows it.
        if (visible == 0) tvLabel.visibility = View.GONE
        else tvLabel.visibility = View.VISIBLE
    }

    @ModelProp
    fun showFingerView(show: Boolean) {
        // Playback is tied to visibility, so a hidden Lottie view is never left animating.
        if (show) {
            lanSubs.visibility = View.VISIBLE
            lanSubs.playAnimation()
        } else {
            lanSubs.cancelAnimation()
            lanSubs.visibility = View.GONE
        }
    }

    @ModelProp
    fun itemCycle(itemCycle: Int) {
        // Values outside 0 to 5 match no branch, so the background set earlier stays.
        when (itemCycle) {
            0, 1 -> ivSubsBg.setBackgroundResource(R.drawable.s_ic_subs_3)
            2, 3, 4 -> ivSubsBg.setBackgroundResource(R.drawable.s_ic_subs_2)
            5 -> ivSubsBg.setBackgroundResource(R.drawable.s_ic_subs_1)
        }

    }

    @ModelProp
    fun subsTime(time: String) {
        subsTime.text = time
    }

    @CallbackProp
    fun setOnSubscriptionClick(onClickListener: OnClickListener?) {
        // A null listener is passed through to the helper as is.
        SClickUtils.applySingleDebouncing(this, onClickListener)
    }
}
