/*
 * Extends SwitchCompat with a setter that resolves a colour resource for the thumb.
 */
package com.taltenia.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

/**
 * On/off switch whose thumb colour the caller sets.
 */
class SSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
) : SwitchCompat(context, attrs, defStyleAttr) {

    fun setThumbColorRes(@ColorRes colorRes: Int) {
        // valueOf gives one colour for all states, so checked and unchecked thumbs look the same.
        thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }
}
