/*
 * A settings row for Epoxy lists, showing an optional icon, a title, optional right-hand text, a
 * "more" arrow and a switch. The init block inflates the layout before the property initializers
 * below run `findViewById`; Kotlin runs these in declaration order, so moving the fields above
 * `init` would leave them null. Each `@ModelProp` setter updates one child view. The
 * `@AfterPropsSet` methods then attach click handlers that log through `Tracker` before forwarding
 * to the stored callbacks.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.applog.tracker.Tracker
import com.taltenia.views.SSwitchButton
import com.valderen.video.app.R

import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.s_item_common_setting, this)
    }

    private val mIvIcon: ImageView = findViewById(R.id.ivIcon)
    private val mTvTitle: TextView = findViewById(R.id.tvTitle)
    private val mTvRight: TextView = findViewById(R.id.tvRight)
    private val mIvMore: ImageView = findViewById(R.id.ivMore)
    private val mSwitch: SSwitchButton = findViewById(R.id.sw)

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    /**
     * Runs after the props are bound and makes the whole row clickable. The row itself is passed
     * to `clickListener`, so callers get the row rather than a child view.
     */
    @AfterPropsSet
    fun clickListener() {
        setOnClickListener {
            Tracker.onClick(it)
            clickListener?.onClick(this)
        }
    }

    @ModelProp
    @JvmOverloads
    fun icon(res: Int = 0) {
        // A resource id of 0 hides the icon, and `setImageResource(0)` also clears any image left
        // from an earlier bind.
        mIvIcon.isVisible = res != 0
        mIvIcon.setImageResource(res)
    }

    @ModelProp
    @JvmOverloads
    fun title(title: CharSequence? = "") {
        mTvTitle.text = title
    }

    @ModelProp
    @JvmOverloads
    fun rightText(text: CharSequence? = "") {
        mTvRight.text = text
        // Both null and "" hide the right text, so a row without a value takes no space there.
        mTvRight.isVisible = !TextUtils.isEmpty(text)
    }

    @ModelProp
    @JvmOverloads
    fun showMore(show: Boolean = false) {
        mIvMore.isVisible = show
    }

    @ModelProp
    @JvmOverloads
    fun showSwitch(show: Boolean = false) {
        mSwitch.isVisible = show
    }

    @ModelProp
    @JvmOverloads
    fun switchChecked(on: Boolean = false) {
        mSwitch.isChecked = on
        // The thumb is white when checked and black when not, the same mapping the click handler
        // uses below.
        mSwitch.setThumbColorRes(if (on) R.color.s_white else R.color.s_black)
    }

    @set:CallbackProp
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    @AfterPropsSet
    fun useProps() {
        // This is a click listener, not a checked-state listener, so setting `isChecked` in
        // `switchChecked` does not call `onCheckedChangeListener`. Only user clicks report the
        // state read from `isChecked` at that moment.
        mSwitch.setOnClickListener {
            Tracker.onClick(it)
            onCheckedChangeListener?.onCheckedChanged(mSwitch, mSwitch.isChecked)
            // Thumb colour follows the checked state
            if (mSwitch.isChecked) {
                mSwitch.setThumbColorRes(R.color.s_white)
            } else {
                mSwitch.setThumbColorRes(R.color.s_black)
            }
        }
    }
}
