/*
 * Shows a single-button dialog whose sub-message is the coins text rendered through setHtml.
 * Outside taps are disabled, so only the confirm button closes it. Builder collects the optional
 * coins value and passes it, with a weakly held context, to the constructor.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.setHtml
import com.valderen.video.app.databinding.SDialogGuideLoginBinding
import java.lang.ref.WeakReference

class SGuideLoginDialog(
    context: Context,
    private val coins: CharSequence?,
) :
    SBaseDialog<SDialogGuideLoginBinding>(context) {
    override fun init(savedInstanceState: Bundle?) {
        // coins is rendered as HTML. A null value reaches setHtml as an empty string.
        binding.tvSubMessage.setHtml(coins?.toString().orEmpty())
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false)
    }

    override fun inflateView(inflater: LayoutInflater?) = SDialogGuideLoginBinding.inflate(layoutInflater)

    override fun windowWidth(): Int {
        // Uses 73 percent of the screen width, truncated, so a 1000 px wide screen gives 730 px.
        return (SScreenUtils.getScreenWidth(context) * 0.73).toInt()
    }

    interface OnClickListener {
        fun onClick()
    }

    class Builder(context: Context) {
        private val contextWeakReference: WeakReference<Context>
        private var coins: CharSequence? = null

        init {
            contextWeakReference = WeakReference<Context>(context)
        }

        /**
         * Returns the same builder so calls can be chained. A later call replaces the earlier
         * value, and if this is never called, build passes a null coins value.
         */
        fun coins(coins: CharSequence?): SGuideLoginDialog.Builder {
            this.coins = coins
            return this
        }

        fun build(): SGuideLoginDialog {
            val context = contextWeakReference.get()
            return SGuideLoginDialog( context!!, coins)
        }
    }
}
