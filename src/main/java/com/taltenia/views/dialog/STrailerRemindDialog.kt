/*
 * A single-button dialog sized to 73% of the screen width that forwards the button click to an
 * optional listener. On every dismissal it checks the calendar permission and records a
 * "trailer_cancel" button trace for "index_home" if the permission is still not granted. Builder
 * holds the context weakly and passes the values to the constructor.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.taltenia.utils.CheckPermission
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.databinding.SDialogTrailerRemindBinding
import java.lang.ref.WeakReference

class STrailerRemindDialog(
    context: Context,
    private val coins: CharSequence?,
    private val listener: OnClickListener?
) : SBaseDialog<SDialogTrailerRemindBinding>(context) {

    override fun init(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(true)

        // The click only notifies the listener and does not dismiss. Closing is left to the
        // caller, the back key or an outside touch.
        binding.btnCalender.setOnClickListener {
            listener?.onClick()
        }
        // Runs on every dismissal whatever its cause, so a dismissal after the permission was
        // granted records nothing.
        setOnDismissListener {
            if (!CheckPermission.isGranted(context, CheckPermission.stringsCalendar)) {
                STraceManager.traceButtonClick(
                    "trailer_cancel", "index_home"
                )
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogTrailerRemindBinding {
        return SDialogTrailerRemindBinding.inflate(layoutInflater)
    }

    override fun windowWidth(): Int {
        // For example, a 1080 px screen gives 1080 × 0.73 = 788.4, which toInt truncates to 788.
        return (SScreenUtils.getScreenWidth(context) * 0.73).toInt() // 设置宽度
    }

    interface OnClickListener {
        fun onClick()
    }

    class Builder(context: Context) {

        private val contextWeakReference = WeakReference(context)
        private var coins: CharSequence? = null
        private var listener: OnClickListener? = null

        fun coins(coins: CharSequence?): Builder {
            this.coins = coins
            return this
        }

        fun listener(listener: OnClickListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Throws NullPointerException if the context held by the Builder has been collected.
         */
        fun build(): STrailerRemindDialog {
            return STrailerRemindDialog(
                contextWeakReference.get()!!,
                coins,
                listener
            )
        }
    }

}
