/*
 * Shows a list-item header whose text color is fixed to s_white at construction, with only its
 * outer margins configurable as Epoxy props. The setters store dp values, and useProps, which runs
 * after all props are set, converts them and replaces the layout params.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.DensityUtil
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemDialogVipTopBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemVIPSUBSTopDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        SItemDialogVipTopBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        // This runs after the binding delegate above is created, and this access is what inflates
        // the layout.
        binding.tvAppName.setTextColor(ContextCompat.getColor(context, R.color.s_white))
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


    /**
     * These stay zero unless set, so an unset side gets no margin.
     */
    private var marginLeft = 0
    private var marginRight = 0
    private var marginTop = 0
    private var marginBottom = 0

    // Margins are given in dp and converted to pixels here
    @AfterPropsSet
    fun useProps() {
        // Built fresh on each call, replacing whatever params the view held before.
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
}
