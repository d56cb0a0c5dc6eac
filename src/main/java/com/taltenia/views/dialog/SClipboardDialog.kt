/*
 * Shows a two-button dialog that outside taps cannot close; each button reports to the optional
 * OnClickListener first and then dismisses the dialog. SBaseDialog gets the binding from
 * inflateView and the width from windowWidth. Builder creates the dialog from a weakly held
 * context.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.taltenia.utils.SScreenUtils
import com.valderen.video.app.databinding.SDialogClipboardBinding
import java.lang.ref.WeakReference

class SClipboardDialog(
    context: Context,
    private val listener: OnClickListener? = null,
) :
    SBaseDialog<SDialogClipboardBinding>(context) {

    override fun init(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(false)
        binding.tvRejection.setOnClickListener {
            listener?.onCancelClick()
            dismiss()
        }
        binding.tvAcceptance.setOnClickListener {
            listener?.onAgreeClick()
            dismiss()
        }
    }

    override fun inflateView(inflater: LayoutInflater?) = SDialogClipboardBinding.inflate(layoutInflater)

    override fun windowWidth(): Int {
        // The result is truncated toward zero: on a 1080 px wide screen, 1080 * 0.73 = 788.4, so
        // the dialog is 788 px wide.
        return (SScreenUtils.getScreenWidth(context) * 0.73).toInt()
    }

    interface OnClickListener {
        fun onAgreeClick()
        fun onCancelClick()
    }


    class Builder(context: Context) {
        private val contextWeakReference: WeakReference<Context>

        init {
            contextWeakReference = WeakReference<Context>(context)
        }

        /**
         * The context must still be reachable when this is called, because a cleared reference
         * fails the !! below.
         */
        fun build(listener: OnClickListener? = null): SClipboardDialog {
            val context = contextWeakReference.get()
            return SClipboardDialog(context!!, listener)
        }
    }
}
