/*
 * Draws a TextView as a speech bubble: a colour-filled rounded rectangle with a left-pointing
 * triangle on its left edge, with the text on top. Colour and corner radius come from XML
 * attributes in init. onMeasure widens the view by the triangle, and onDraw rebuilds both shapes
 * from the current size.
 */
package com.taltenia.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.taltenia.utils.SDebugLog
import com.valderen.video.app.R

class BubbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var path: Path = Path()
    private val dp5 = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        5f,
        context.resources.displayMetrics
    )
    private val dp4 = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        context.resources.displayMetrics
    )
    private val triangleSize: Float = dp5
    private var cornerRadius: Float = dp4
    /**
     * This is built while width and height are still unset, so onDraw overwrites its bounds before
     * every use.
     */
    private val rectF = RectF(triangleSize, 0f, width.toFloat(), height.toFloat())
    private var backgroundColor: Int = Color.WHITE

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.BubbleTextView)
            backgroundColor =
                typedArray.getColor(R.styleable.BubbleTextView_bubble_text_view_color, Color.WHITE)
            cornerRadius =
                typedArray.getDimension(R.styleable.BubbleTextView_bubble_text_view_corner, dp4)
            typedArray.recycle()

            SDebugLog.d("BubbleTextView", "cornerRadius: $cornerRadius")
        }

        paint.color = backgroundColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // Build the triangle pointing left
        path.reset()
        // The tip is at the left edge at mid-height, and the base stands triangleSize tall at x =
        // triangleSize. With height 40 and triangleSize 10, the points are (0,20), (10,15) and
        // (10,25).
        path.moveTo(0F, (height / 2).toFloat())
        path.lineTo(triangleSize, (height / 2).toFloat() - triangleSize / 2)
        path.lineTo(triangleSize, (height / 2 + triangleSize / 2).toFloat())
        path.close()

        // Draw the rectangle
        rectF.apply {
            left = triangleSize
            top = 0f
            right = width.toFloat()
            bottom = height.toFloat()
        }
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

        // Draw the triangle
        canvas.drawPath(path, paint)

        // Draw the text
        val textPaint: TextPaint = getPaint()
        textPaint.color = this.currentTextColor
        // ascent is negative, so with ascent -30 and descent 8 the sum is -22, and textY becomes
        // height/2 + 11, which centres the glyphs vertically.
        val textHeight = textPaint.descent() + textPaint.ascent()
        val textX = paddingStart + triangleSize
        val textY = height / 2 - textHeight / 2
        canvas.drawText(this.text.toString(), textX, textY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds the triangle's width on top of the measured size so the text can start past it; for
        // example, 100 px plus a 10 px triangle gives 110.
        setMeasuredDimension(measuredWidth + triangleSize.toInt(), measuredHeight)
    }
}
