/*
 * Renders one play-history grid cell: a cover image loaded with a placeholder, plus a checkbox
 * that is shown only while selecting. Epoxy's generated model calls the @ModelProp setters, then
 * calls useProps once the props are set. useProps sizes the cover and installs the row click
 * handler. A click either toggles the checkbox and reports its new state, or reports the stored
 * content id, depending on whether the checkbox is visible. contentId is kept in a field so the
 * click handler can read it later.
 */
package com.taltenia.ui.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SScreenUtils
import com.valderen.video.app.R
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SItemPlayHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    val ivCover: ImageView
    @set:CallbackProp
    var onItemClickListener: SBaseListener<String>? = null
    val checkbox: CheckBox
    var contentId: String? = null
    @set:CallbackProp
    var checkChangeListener: SBaseListener<Boolean>? = null
    init {
        inflate(context, R.layout.s_item_play_history, this)
        orientation = VERTICAL
        ivCover = findViewById(R.id.ivCover)
        checkbox = findViewById(com.facebook.R.id.checkbox)
        // With the checkbox not clickable, taps are left to the row listener set in useProps,
        // which does the toggling and notifying itself.
        checkbox.isClickable = false
    }

    @ModelProp
    fun contentCoverUrl(url: String?) {
        Glide.with(ivCover.context).load(url)
            .apply(
                RequestOptions.placeholderOf(R.drawable.s_deafault_cover)
            )
            .into(ivCover)
    }

    @AfterPropsSet
    fun useProps() {
        // Three covers per row with 60dp of total spacing, kept at a 210:294 aspect ratio
        val width = (SScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(60f)) / 3
        // For example, a 1080px screen with 60dp = 180px (density 3) gives width 900 / 3 = 300 and
        // height 300 * 294 / 210 = 420.
        val height = width * 294 / 210
        // If the screen is narrower than the spacing, the size is zero or negative, so the cover
        // falls back to wrap content instead.
        ivCover.layoutParams.width = if (width <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else width
        ivCover.layoutParams.height = if (height <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
        setOnClickListener {
            if (checkbox.visibility == View.VISIBLE) {
                checkbox.isChecked = !checkbox.isChecked
                checkChangeListener?.onResponse(checkbox.isChecked)
            } else {
                // A null id is reported as an empty string.
                onItemClickListener?.onResponse(contentId.orEmpty())
            }
        }
    }

    @ModelProp
    fun contentId(contentId: String?) {
        this.contentId = contentId
    }

    @ModelProp
    fun setCheckBoxChecked(checked: Boolean?) {
        // A null value counts as unchecked.
        this.checkbox.isChecked = checked == true
    }

    @ModelProp
    fun showCheckBox(show: Boolean?) {
        this.checkbox.visibility = if (show == true) View.VISIBLE else View.GONE
    }

}
