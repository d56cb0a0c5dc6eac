/*
 * An image view that can have its corners rounded at runtime by passing itself and a radius to
 * ViewStyleSetter.applyRoundCorner from the banner library.
 */
package com.taltenia.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zhpan.bannerview.provider.ViewStyleSetter

class CornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    fun setRoundCorner(radius: Int) {
        ViewStyleSetter.applyRoundCorner(this, radius)
    }
}
