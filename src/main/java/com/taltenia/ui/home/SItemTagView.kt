/*
 * Epoxy row view for a single tag label. Each prop setter only stores its value in a field, except
 * tag, which writes the text at once. Epoxy calls useProps after all props are set. It attaches
 * the tracked click handler and then builds this view's own size and margin params from the stored
 * fields.
 */
package com.taltenia.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.applog.tracker.Tracker
import com.valderen.video.app.R

@SuppressLint("ViewConstructor")
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SItemTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation must happen before the findViewById field initializers below, which run after this
     * block.
     */
    init {
        inflate(context, R.layout.s_item_tag, this)
        orientation = VERTICAL
    }

    private val tvTag = findViewById<TextView>(R.id.tv_tag)

    /**
     * Set by Epoxy. It is only read when a click happens, so the listener from the latest bind is
     * the one that runs.
     */
    @set:CallbackProp
    var onItemClickListener: View.OnClickListener? = null

    private var mIndex = 0

    /**
     * A value of zero or less means wrap content, as decided in useProps.
     */
    private var mHeight = 0
    private var mWidth = 0

    private var marginTop = 0

    private var marginBottom = 0

    private var marginLeft = 0

    private var marginRight = 0


    /**
     * This runs once per bind, after every setter, so the margins and size from this bind are all
     * in place. Every call replaces the click listener and the layout params, so rebinding does
     * not stack them.
     */
    @AfterPropsSet
    fun useProps() {
        // Tracker.onClick records the click before it is forwarded. A null onItemClickListener
        // means the click is only recorded.
        setOnClickListener {
            Tracker.onClick(it)
            onItemClickListener?.onClick(it)
        }
        // For example, width 0 and height 80 give WRAP_CONTENT by 80 px. LayoutParams here
        // resolves to LinearLayout.LayoutParams.
        val params = LayoutParams(
            if (mWidth <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else mWidth,
            if (mHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else mHeight
        )
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        layoutParams = params
    }

    @ModelProp
    fun background(index: Int) {
        mIndex = index
    }

    @ModelProp
    fun width(w: Int) {
        mWidth = w
    }

    @ModelProp
    fun height(h: Int) {
        mHeight = h
    }

    @ModelProp
    fun marginTop(m: Int) {
        marginTop = m
    }

    @ModelProp
    fun marginBottom(m: Int) {
        marginBottom = m
    }

    @ModelProp
    fun marginLeft(m: Int) {
        marginLeft = m
    }

    @ModelProp
    fun marginRight(m: Int) {
        marginRight = m
    }


    @ModelProp
    fun tag(name: String) {
        tvTag.text = name
    }
}
