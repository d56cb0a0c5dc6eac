/*
 * An error dialog with one OK button, sized to 73% of the screen width. A tap passes through
 * ClickUtil.isRealClick, then notifies an optional listener and dismisses. Builder holds the
 * context weakly and builds the dialog with the listener.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SScreenUtils
import com.valderen.video.app.databinding.SDialogUnknownErrorBinding
import java.lang.ref.WeakReference

/**
 * 未知错误弹窗
 */
class SUnknownErrorDialog(
    context: Context,
    private val listener: OnClickListener?
) : SBaseDialog<SDialogUnknownErrorBinding>(context) {

    override fun init(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(true)

        binding.btnOk.setOnClickListener {
            // When isRealClick returns false the tap is ignored completely, with no listener call
            // and no dismiss.
            if (ClickUtil.isRealClick()) {
                listener?.onClick()
                dismiss()
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogUnknownErrorBinding {
        return SDialogUnknownErrorBinding.inflate(layoutInflater)
    }

    override fun windowWidth(): Int {
        // For example, a 720 px screen gives 525.6, which is truncated to 525.
        return (SScreenUtils.getScreenWidth(context) * 0.73).toInt()
    }

    interface OnClickListener {
        fun onClick()
    }

    class Builder(context: Context) {

        private val contextWeakReference = WeakReference(context)
        private var listener: OnClickListener? = null

        fun listener(listener: OnClickListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Throws NullPointerException if the weakly held context has been collected.
         */
        fun build(): SUnknownErrorDialog {
            return SUnknownErrorDialog(
                contextWeakReference.get()!!,
                listener
            )
        }
    }

}
