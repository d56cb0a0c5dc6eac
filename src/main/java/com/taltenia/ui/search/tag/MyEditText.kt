/*
 * Extends AppCompatEditText with two hooks. A single TextWatcher, added once in init, forwards
 * each callback to whichever listener is set at the time, so the listener can be swapped or
 * cleared without touching watchers. onTouchEvent checks on finger-up whether the touch landed
 * over the end drawable's strip. If so, it consumes the event and runs the drawable listener
 * instead of the normal edit handling.
 */
package com.taltenia.ui.search.tag

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The search box: reports text changes to one OnTextChangedListener, and taps on its end
 * (clear) drawable to the drawable click listener.
 */
class MyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var textChangedListener: OnTextChangedListener? = null
    private var drawableClickListener: (() -> Unit)? = null

    /**
     * When no listener is set, the forwarded callbacks are dropped.
     */
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textChangedListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChangedListener?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                textChangedListener?.afterTextChanged(s)
            }
        })
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener?) {
        textChangedListener = listener
    }

    fun setDrawableClickListener(listener: () -> Unit) {
        drawableClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Index 2 of the relative drawables is the end drawable, which sits on the left in
            // RTL.
            val end = compoundDrawablesRelative[2]
            if (end != null && drawableClickListener != null) {
                val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
                // Only x is tested. For example, with width 600, paddingEnd 20 and a 40-wide
                // drawable, any x ≥ 540 counts as a hit.
                val hit = if (rtl) event.x <= paddingStart + end.bounds.width()
                else event.x >= width - paddingEnd - end.bounds.width()
                if (hit) {
                    drawableClickListener?.invoke()
                    // The up event is consumed, so super does not handle it as a normal tap.
                    return true
                }
            }
        }
        // Misses and every other action get the normal EditText handling.
        return super.onTouchEvent(event)
    }
}
