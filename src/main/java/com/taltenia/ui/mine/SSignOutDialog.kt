/*
 * A fixed sign-out confirmation dialog on `BaseDialog`. `onCreateView` inflates the layout at 80%
 * width and blocks back or outside dismissal. `setUiBeforShow` then wires the two buttons. Confirm
 * only runs the callback passed to `setDialogCallback` and leaves dismissal to it, while cancel
 * just dismisses.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.flyco.dialog.widget.base.BaseDialog
import com.valderen.video.app.R

class SSignOutDialog(context: Context) : BaseDialog<SSignOutDialog>(context) {

    override fun onCreateView(): View {
        widthScale(0.8f)
        setCancelable(false)
        viewRoot = LayoutInflater.from(context).inflate(R.layout.s_dialog_sign_out, null)
        return viewRoot
    }

    /**
     * Assigned in `onCreateView`, so `setUiBeforShow` must run after it or this access throws.
     */
    private lateinit var viewRoot: View

    override fun onStart() {
        super.onStart()
        // -1 is `MATCH_PARENT`, so `mLlTop` fills its parent in both directions.
        mLlTop.layoutParams = FrameLayout.LayoutParams(-1, -1)
    }

    override fun setUiBeforShow() {
        viewRoot.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            Tracker.onClick(it)
            neqFunction?.invoke()
        }
        viewRoot.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    private var neqFunction: (() -> Unit)? = null

    fun setDialogCallback(neq: () -> Unit) {
        this.neqFunction = neq
    }
}
