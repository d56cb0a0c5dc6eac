/*
 * Shows a list-item row with a text and a close icon that can be hidden, placed by dp margins that
 * are applied after Epoxy sets all props. The margin setters only store values, and useProps
 * converts them and replaces the view's layout params. The close click goes through SClickUtils
 * debouncing.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.gone
import com.taltenia.utils.visible
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemVipSourceBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemVIPSUBSSourceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Declared above init, so the delegate exists when init touches it; that first access inflates
     * and attaches the layout.
     */
    private val binding by lazy {
        SItemVipSourceBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    @ModelProp
    fun marginLeft(left: Int) {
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

    init {
        // The color is set once at construction, and no prop changes it later.
        binding.tvSource1.setTextColor(ContextCompat.getColor(context, R.color.s_white))
    }


    @ModelProp
    @JvmOverloads
    fun showClose(show: Boolean = false) {
        if (show) {
            binding.ivClose.visible()
        } else {
            binding.ivClose.gone()
        }
    }


    /**
     * Stored in dp with 0 as the default, and read only by useProps.
     */
    private var marginLeft = 0
    private var marginRight = 0
    private var marginTop = 0
    private var marginBottom = 0

    // Margins are given in dp and converted to pixels here
    @AfterPropsSet
    fun useProps() {
        // New params on every call, so all four margins are reapplied together and any earlier
        // params are replaced.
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
    fun setOnCloseClickListener(click: View.OnClickListener?) {
        SClickUtils.applySingleDebouncing(binding.ivClose, click)
    }
}
