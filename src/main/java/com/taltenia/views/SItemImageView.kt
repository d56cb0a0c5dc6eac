/*
 * An Epoxy model view showing two image views, with its outer margins supplied as model props.
 * Epoxy calls the prop setters, which only store the margins or set backgrounds. Then useProps
 * converts the four margins with DensityUtil.dp2px and installs them as layout params. The second
 * image is shown or hidden depending on whether a drawable is given. The first image simply keeps
 * whatever background it had before when it receives null.
 */
package com.taltenia.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.gone
import com.valderen.video.app.databinding.SItemImageViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemImageView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    /**
     * Inflated lazily on first use, which is the first prop call, and attached to this
     * FrameLayout.
     */
    private val binding: SItemImageViewBinding by lazy {
        SItemImageViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * These stored margins are not applied when set; useProps reads them only after every prop has
     * been bound.
     */
    private var marginLeft: Int = 0
    private var marginRight: Int = 0
    private var marginTop: Int = 0
    private var marginBottom: Int = 0

    @ModelProp
    fun numSetDrawable1(drawable: Drawable?) {
        drawable?.let { binding.ivNum1.background = drawable }
    }

    @ModelProp
    fun numSetDrawable2(drawable: Drawable?) {
        // Passing null hides the second image, so a recycled view does not keep showing the
        // drawable from an earlier model.
        drawable?.let {
            binding.ivNum2.background = drawable
            binding.ivNum2.visibility = View.VISIBLE
        } ?: apply {
            binding.ivNum2.gone()
        }
    }

    @ModelProp
    fun marginLeft(margin: Int) {
        marginLeft = margin
    }

    @ModelProp
    fun marginRight(margin: Int) {
        marginRight = margin
    }

    @ModelProp
    fun marginTop(margin: Int) {
        marginTop = margin
    }

    @ModelProp
    fun marginBottom(margin: Int) {
        marginBottom = margin
    }

    @AfterPropsSet
    fun useProps() {
        // A new params object replaces the view's layout params on every bind, so margins from a
        // previously bound model do not carry over.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(
            DensityUtil.dp2px(context, marginLeft),
            DensityUtil.dp2px(context, marginTop),
            DensityUtil.dp2px(context, marginRight),
            DensityUtil.dp2px(context, marginBottom)
        )
        this.layoutParams = layoutParams
    }
}
