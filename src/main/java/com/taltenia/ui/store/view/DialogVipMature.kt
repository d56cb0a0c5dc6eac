/*
 * Shows a dialog at 80% of the screen width that cannot be cancelled. It inflates
 * s_dialog_vip_mature, and tapping tv_ok runs the callback set through setDialogCallback. The
 * click does not dismiss the dialog, so the callback must do that itself.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.flyco.dialog.widget.base.BaseDialog
import com.valderen.video.app.R

class DialogVipMature(context: Context) : BaseDialog<DialogVipMature>(context) {
    /**
     * Stays null until setDialogCallback is called; a tap on tv_ok then does nothing.
     */
    private var neqFunction: (() -> Unit)? = null
    /**
     * Assigned in onCreateView; setUiBeforShow reads it and so depends on onCreateView running
     * first.
     */
    private lateinit var viewRoot: View
    override fun onCreateView(): View {
        widthScale(0.8f)
        setCancelable(false)
        viewRoot = LayoutInflater.from(context).inflate(
            R.layout.s_dialog_vip_mature,
            null
        )
        return viewRoot
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so these MATCH_PARENT params replace any layout params set on
        // mLlTop there.
        mLlTop.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

    }

    /**
     * Each call replaces the previous callback; only the latest one runs.
     */
    fun setDialogCallback(neq: (() -> Unit)) {
        neqFunction = neq
    }

    override fun setUiBeforShow() {
        viewRoot.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            neqFunction?.invoke()
        }
    }

}
