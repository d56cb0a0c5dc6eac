/*
 * A view Epoxy builds into a model for one directory cell, showing a title, a lock icon and a
 * playing animation for the checked cell. Title, checked, icon, text size and background props
 * update the child views at once. Size and margin props are only stored, and useProps applies them
 * to the layout params after all props are set.
 */
package com.taltenia.ui.player.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.valderen.video.app.R
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SItemSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val lottieView: LottieAnimationView
    private val tvTitle: AppCompatTextView
    private val ivIcon: AppCompatImageView

    private var mIndex = 0
    private var mChecked = false
    /**
     * Kept so that unchecking can restore the text that checked(true) blanks.
     */
    private var mTitle: CharSequence = ""
    /**
     * Zero or less means WRAP_CONTENT when useProps applies it.
     */
    private var mWidth = 0
    private var mHeight = 0
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0

    /**
     * Read at click time by the handler set in useProps, so a null listener still lets the tracker
     * run.
     */
    @set:CallbackProp
    var listener: OnClickListener? = null

    init {
        inflate(context, R.layout.s_item_section, this)
        lottieView = findViewById(R.id.lottie_playing)
        tvTitle = findViewById(R.id.tv_title)
        ivIcon = findViewById(R.id.iv_lock)
    }

    @ModelProp
    @JvmOverloads
    fun checked(checked: Boolean) {
        mChecked = checked
        // Checked shows the animation over the select background with no text. Because title()
        // sets the text directly, text reappears if title() runs after checked(true).
        when (mChecked) {
            true -> {
                tvTitle.setBackgroundResource(R.drawable.s_layer_dir_item_select)
                tvTitle.text = ""
                lottieView.visibility = View.VISIBLE
                lottieView.playAnimation()
            }
            else -> {
                tvTitle.setBackgroundResource(R.drawable.s_selector_cb)
                tvTitle.text = mTitle
                // Stopped before hiding so the animation does not keep running while gone.
                lottieView.cancelAnimation()
                lottieView.visibility = View.GONE
            }
        }
    }

    @AfterPropsSet
    fun useProps() {
        // Set again on each bind, which replaces the previous handler.
        setOnClickListener {
            Tracker.onClick(it)
            listener?.onClick(it)
        }

        // The cast throws ClassCastException if the parent's layout params are not
        // MarginLayoutParams.
        val mLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        // For example, width(0) gives WRAP_CONTENT and width(240) gives 240 pixels.
        mLayoutParams.width = if (mWidth > 0) mWidth else ViewGroup.LayoutParams.WRAP_CONTENT
        mLayoutParams.height = if (mHeight > 0) mHeight else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    @ModelProp
    @JvmOverloads
    fun title(name: CharSequence) {
        mTitle = name
        tvTitle.text = name
    }

    @ModelProp
    @JvmOverloads
    fun titleSize(size: Float) {
        // The plain setTextSize overload treats the value as sp.
        tvTitle.textSize = size
    }

    @ModelProp
    @JvmOverloads
    fun vip(flag: Boolean) {
        // INVISIBLE keeps the icon's space in the layout, so cells with and without it keep the
        // same size.
        when (flag) {
            true -> {
                ivIcon.visibility = View.VISIBLE
            }
            else -> {
                ivIcon.visibility = View.INVISIBLE
            }
        }
    }

    @ModelProp
    @JvmOverloads
    fun backgroud(color: Int) {
        // Colors the whole cell, separate from the title's drawable background that checked()
        // swaps.
        setBackgroundColor(color)
    }

    @ModelProp
    @JvmOverloads
    fun marginLeft(margin: Int) {
        marginLeft = margin
    }

    @ModelProp
    @JvmOverloads
    fun marginTop(margin: Int) {
        marginTop = margin
    }

    @ModelProp
    @JvmOverloads
    fun marginRight(margin: Int) {
        marginRight = margin
    }

    @ModelProp
    @JvmOverloads
    fun marginBottom(margin: Int) {
        marginBottom = margin
    }

    @ModelProp
    @JvmOverloads
    fun width(width: Int) {
        mWidth = width
    }

    @ModelProp
    @JvmOverloads
    fun height(height: Int) {
        mHeight = height
    }
}
