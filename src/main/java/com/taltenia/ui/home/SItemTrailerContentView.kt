/*
 * Epoxy row view for an upcoming title: a cover image, a date label and a remind button. The
 * setters store sizes, margins and the two position indexes in fields, or write text, images and
 * tags directly. Epoxy then calls useProps, which wires the cover and remind clicks and applies
 * the stored cover size and margins. A remind click reports the outer and inner index pair, so the
 * owner can locate the item in a nested list.
 */
package com.taltenia.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.taltenia.data.trace.STraceTagBean
import com.valderen.video.app.R
import splitties.init.appCtx
import splitties.resources.drawable

@SuppressLint("ViewConstructor")
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SItemTrailerContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation must precede the findViewById field initializers below.
     */
    init {
        inflate(context, R.layout.s_item_trailer_content, this)
        orientation = VERTICAL

    }

    private val tvRemind = findViewById<AppCompatTextView>(R.id.tv_remind)
    private val tvDays = findViewById<AppCompatTextView>(R.id.tv_days)
    private val ivCover = findViewById<ImageView>(R.id.iv_cover)

    @set:CallbackProp
    var onItemClickListener: View.OnClickListener? = null

    /**
     * Receives remind clicks as an outer and inner index pair plus a trace label.
     */
    @set:CallbackProp
    var remindClick: OnRemindClickListener? = null

    private var mIndex = 0

    /**
     * Set by inIndex and outIndex. They are read when the remind button is clicked, not when the
     * props are bound.
     */
    private var mInIndex = 0

    private var mOutIndex = 0

    private var mHeight = 0
    private var mWidth = 0

    private var marginTop = 0

    private var marginBottom = 0

    private var marginLeft = 0

    private var marginRight = 0

    /**
     * Set by totalCount, where a null count becomes 0.
     */
    var mTotalCount = 0

    /**
     * This requires the view's own layoutParams to already be MarginLayoutParams, as the parent
     * assigns them. The cast on the margin line fails otherwise. The cover's size params are
     * edited in place rather than replaced.
     */
    @AfterPropsSet
    fun useProps() {
        ivCover.setOnClickListener {
            Tracker.onClick(it)
            onItemClickListener?.onClick(it)
        }
        // The indexes are read when the click happens, so they reflect the most recent bind.
        tvRemind.setOnClickListener {
            Tracker.onClick(it)
            remindClick?.onClickRemind(mOutIndex, mInIndex, "remind_click")
        }
        // A size of zero or less means wrap content. For example, coverWidth 240 and coverHeight 0
        // give 240 px by WRAP_CONTENT.
        ivCover.layoutParams.width = if (mWidth > 0) mWidth else ViewGroup.LayoutParams.WRAP_CONTENT
        ivCover.layoutParams.height = if (mHeight > 0) mHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        (layoutParams as MarginLayoutParams).setMargins(marginLeft, marginTop, marginRight, marginBottom)
    }

    @ModelProp
    fun background(index: Int) {
        mIndex = index
    }

    @ModelProp
    fun coverWidth(w: Int) {
        mWidth = w
    }

    @ModelProp
    fun coverHeight(h: Int) {
        mHeight = h
    }

    /**
     * A null url loads the default cover directly. Otherwise that same drawable is shown as a
     * placeholder while the url loads.
     */
    @ModelProp
    fun cover(url: String?) {
        if (url == null) {
            Glide.with(context).load(R.drawable.s_deafault_cover).into(ivCover)
        } else {
            Glide.with(context).load(url).apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover)).into(ivCover)
        }
    }

    @ModelProp
    fun dateEnglish(date: String) {
        tvDays.text = date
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

    /**
     * Only the value 1 shows the purple "remind me" state. Any other value, such as 0 or 2, shows
     * the grey "reminded" state.
     */
    @ModelProp
    fun remindMe(remind: Int) {
        if (remind == 1) {
            tvRemind.background = appCtx.drawable(R.drawable.s_bg_gradient_purple)
            tvRemind.text = context.getString(R.string.text_remind_me)
        } else {
            tvRemind.background = appCtx.drawable(R.drawable.s_bg_gradient_3a3a3a)
            tvRemind.text = context.getString(R.string.text_reminded)
        }
    }

    @ModelProp
    fun inIndex(index: Int) {
        mInIndex = index
    }

    @ModelProp
    fun outIndex(index: Int) {
        mOutIndex = index
    }

    /**
     * The bean is stored on the cover view under the s_mark key, so code that receives the click
     * can read it back from the view.
     */
    @ModelProp
    fun itemTag(bean: STraceTagBean?) {
        ivCover.setTag(R.id.s_mark, bean)
    }

    @ModelProp
    fun totalCount(count: Int?) {
        mTotalCount = count ?: 0
    }

    interface OnRemindClickListener {
        fun onClickRemind(outIndex: Int, inIndex: Int, trace: String)
    }
}
