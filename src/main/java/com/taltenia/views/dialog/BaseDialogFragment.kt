/*
 * A DialogFragment base that inflates the given layout and makes the dialog window transparent. It
 * sizes the root view to 440/600 of the screen width, then hands the view to subclasses through
 * onFragmentCreated. With adaptationSoftKeyboard, tapping the root view dismisses the dialog and
 * onStart resets the window background. Without it, the root view itself is made transparent. An
 * optional dismiss listener runs after the framework's own dismiss handling. show removes this
 * instance first and logs failures instead of throwing.
 */
package com.taltenia.views.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.taltenia.utils.SDebugLog
import com.valderen.video.app.R
import splitties.init.appCtx
import splitties.resources.color

abstract class BaseDialogFragment constructor(
    @LayoutRes layoutId: Int,
    private val adaptationSoftKeyboard: Boolean = false,
) : DialogFragment(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below API 24 the style is switched to STYLE_NO_TITLE with theme 0, which keeps the
        // default theme; newer versions leave the style untouched.
        if (Build.VERSION.SDK_INT < 24) {
            setStyle(STYLE_NO_TITLE, 0)
        }
    }

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the fragment's own dismiss handling has finished first; a
        // null listener adds nothing.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so in this mode the window background set there is
        // replaced with the transparent color resource.
        if (adaptationSoftKeyboard) {
            dialog?.window?.setBackgroundDrawableResource(R.color.s_transparent)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (adaptationSoftKeyboard) {
            view.setOnClickListener {
                dismiss()
            }
        } else {
            view.setBackgroundColor(appCtx.color(R.color.s_transparent))
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(appCtx.color(R.color.s_transparent)))
        view.layoutParams?.let {
            // Only applied when the root already has layout params; e.g. a 1080 px wide screen
            // gives 1080 * 440 / 600 = 792 px.
            it.width = (resources.displayMetrics.widthPixels * (440F / 600F)).toInt()
        }
        // The subclass hook runs last, after all window and root styling above.
        onFragmentCreated(view, savedInstanceState)
    }



    abstract fun onFragmentCreated(itemView: View, savedInstanceState: Bundle?)

    override fun show(manager: FragmentManager, tag: String?) {
        kotlin.runCatching {
            // Committing a removal of this same instance first clears an earlier add before
            // super.show adds it again; any exception from either call is caught and logged with
            // the tag.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }.onFailure {
            SDebugLog.e("显示对话框失败 tag:$tag",it)
        }
    }
}
