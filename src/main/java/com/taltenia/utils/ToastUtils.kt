/*
 * Builds toasts from inflated custom layouts, sets the message text, places them with a gravity
 * and offset, shows them, then posts a cancel to the main looper after a fixed delay.
 * showLongToast and showShortToast both lead to the three-argument showToast. That overload uses
 * custom_toast_layout and cancels after 3 s, while showToastClose and the other showToast
 * overloads inflate s_custom_toast or a given layout, show through runOnUI and cancel after 2 s.
 * Every call builds its own Toast, so no state is shared between calls.
 */
package com.taltenia.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.valderen.video.app.R

/**
 * 自定义Toast工具
 */
object ToastUtils {

    fun showLongToast(
        context: Context,
        message: String,
    ) {
        // Kotlin prefers the overload that needs no default arguments, so this resolves to the
        // three-parameter showToast below, not the one taking x and y.
        showToast(context, message, Toast.LENGTH_LONG)
    }

    fun showShortToast(
        context: Context,
        message: String,
    ) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    fun showToast(
        context: Context,
        message: String,
        duration: Int,
    ) {
        // Here the Toast is built and shown on the calling thread without runOnUI, so callers need
        // a thread with a Looper, in practice the main thread.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.custom_toast_layout, null)

        // Set the background with rounded corners
        val drawable = layout.background as GradientDrawable
        // The cast above throws if the layout's root background is not a GradientDrawable; alpha
        // 200 of 255 gives about 78 percent opacity.
        drawable.setColor(Color.argb(200, 0, 0, 0)) // Slightly transparent black background

        val textView = layout.findViewById<TextView>(com.facebook.R.id.text)
        textView.text = message

        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0) // Positioning the toast on the screen
        toast.duration = duration
        toast.view = layout

        toast.show()

        // Custom toast 3s
        val handler = Handler(Looper.getMainLooper())
        // The cancel fires after 3000 ms whatever duration was passed, so a LENGTH_LONG toast,
        // normally about 3.5 s, is cut off at 3 s.
        handler.postDelayed({ toast.cancel() }, 3000)
    }

    //region Close Toast
    fun showToastClose(
        context: Context,
        message: String,
        duration: Int,
        x: Int = 0,
        y: Int = 0,
        mGravity: Int = Gravity.CENTER,
    ): Toast {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.s_custom_toast, null)

        val textView = layout.findViewById<AppCompatTextView>(R.id.tv_text)
        textView.text = message

        val toast = Toast(context)
        toast.setGravity(mGravity, x, y) // Positioning the toast on the screen
        toast.duration = duration
        toast.view = layout

        // Only show is passed to runOnUI; inflation and setup still happen on the caller's thread.
        runOnUI {
            toast.show()
        }

        // Custom toast Short 2s
        val handler = Handler(Looper.getMainLooper())
        // This cancel is posted even though the caller gets the Toast back, so the toast ends at 2
        // s unless the caller cancels it sooner.
        handler.postDelayed({ toast.cancel() }, 2000)
        // Returned so the caller can cancel the toast before the 2 s timer does.
        return toast
    }

    //endregion

    fun showToast(
        context: Context,
        message: String,
        duration: Int,
        x: Int = 0,
        y: Int = 0,
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.s_custom_toast, null)

        val textView = layout.findViewById<AppCompatTextView>(R.id.tv_text)
        textView.text = message

        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, x, y) // Positioning the toast on the screen
        toast.duration = duration
        toast.view = layout

        runOnUI {
            toast.show()
        }

        // Custom toast Short 2s
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ toast.cancel() }, 2000)
    }

    fun showToast(
        context: Context,
        layout1: Int,
        message: String,
        duration: Int,
        x: Int = 0,
        y: Int = 0,
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // layout1 must contain an AppCompatTextView with id tv_text, otherwise the text assignment
        // below fails.
        val layout = inflater.inflate(layout1, null)

        val textView = layout.findViewById<AppCompatTextView>(R.id.tv_text)
        textView.text = message

        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, x, y) // Positioning the toast on the screen
        toast.duration = duration
        toast.view = layout

        runOnUI {
            toast.show()
        }

        // Custom toast Short 2s
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ toast.cancel() }, 2000)
    }
}
