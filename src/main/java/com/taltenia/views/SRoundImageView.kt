/*
 * Clips everything the image view draws, including images Glide loads, to a rounded rectangle of
 * its current size. The clip is rebuilt on each draw, so it follows size changes.
 */
package com.taltenia.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Image view with rounded corners (a 6 dp clip on every corner).
 */
open class SRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()

    /**
     * Radius in pixels is 6 dp times density, e.g. 18 px at density 3.
     */
    private val radius: Float = 6f * resources.displayMetrics.density

    /**
     * Loads the image at url, showing placeholder while it loads and when it fails.
     */
    fun setImage(url: String?, @DrawableRes placeholder: Int) {
        Glide.with(context).load(url)
            .apply(RequestOptions.placeholderOf(placeholder).error(placeholder))
            .into(this)
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Saving first and restoring after super.onDraw keeps the clip from applying to later
        // drawing on the same canvas.
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
