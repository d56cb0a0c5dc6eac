/*
 * A title bar that inflates a toolbar layout into itself and sets up the title text, right-side
 * text and right-side image from XML attributes. Construction reads the CToolBar styleable once
 * and applies text, sizes, colors and visibility. It also wires the navigation icon to record the
 * click and then press back on the hosting activity. Afterwards, the setters and getters all work
 * on that same binding, so callers can change the text later or reach the inner Toolbar, TextView
 * and ImageView directly.
 */
package com.taltenia.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bytedance.applog.tracker.Tracker
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SCommonToolbarBinding

class SCToolBar @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout. Because this property is declared before init, it is ready when init applies
     * the attributes.
     */
    private val binding =
        SCommonToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes that are absent fall back to an empty string, sizes of 18 and 14, white text,
        // no right image and hidden right views.
        val typeArray = context.obtainStyledAttributes(attr, R.styleable.CToolBar)
        val title = typeArray.getString(R.styleable.CToolBar_s_cTitle) ?: ""
        val right = typeArray.getString(R.styleable.CToolBar_s_cRight) ?: ""
        // These sizes go to TextView.textSize, which treats them as sp.
        val titleSize = typeArray.getFloat(R.styleable.CToolBar_s_cTitleSize, 18f)
        val rightSize = typeArray.getFloat(R.styleable.CToolBar_s_cRightSize, 14f)
        val titleColor = typeArray.getColor(
            R.styleable.CToolBar_s_cTitleColor,
            resources.getColor(
                R.color.s_white
            )
        )
        val rightColor = typeArray.getColor(
            R.styleable.CToolBar_s_cRightColor,
            resources.getColor(
                R.color.s_white
            )
        )
        val imgRightVisibility = typeArray.getBoolean(R.styleable.CToolBar_s_cImgRightVisibility, false)
        // With the default of 0, setImageResource(0) leaves the right image without a drawable.
        val rightImgRes = typeArray.getResourceId(R.styleable.CToolBar_s_cImgRightRes, 0)
        val rightVisibility = typeArray.getBoolean(R.styleable.CToolBar_s_cRightVisibility, false)
        // Recycled only after every read, because a TypedArray must not be used once it has been
        // returned.
        typeArray.recycle()

        binding.tvTitle.text = title
        binding.tvTitle.textSize = titleSize
        binding.tvTitle.setTextColor(titleColor)

        binding.tvRight.text = right
        binding.tvRight.textSize = rightSize
        binding.tvRight.setTextColor(rightColor)

        binding.ivRight.setImageResource(rightImgRes)
        if (rightVisibility) {
            binding.tvRight.visibility = View.VISIBLE
        } else {
            binding.tvRight.visibility = View.GONE
        }
        if (imgRightVisibility) {
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.GONE
        }
        binding.commonToolbar.setNavigationOnClickListener {
            Tracker.onClick(it)
            // The check avoids a failed cast when the view was inflated with a context that is not
            // an Activity. In that case the click is only recorded.
            if (binding.commonToolbar.context is Activity) {
                (binding.commonToolbar.context as Activity).onBackPressed()
            }
        }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitleSize(size: Float) {
        binding.tvTitle.textSize = size
    }

    fun setRightTitle(title: String?) {
        binding.tvRight.text = title
    }

    fun setRightSize(size: Float) {
        binding.tvRight.textSize = size
    }

    fun setRightImageRes(res: Int) {
        binding.ivRight.setImageResource(res)
    }

    fun getToolBar(): Toolbar {
        return binding.commonToolbar
    }

    fun getRightTitle(): TextView {
        return binding.tvRight
    }

    fun getRightImage(): ImageView {
        return binding.ivRight
    }
}
