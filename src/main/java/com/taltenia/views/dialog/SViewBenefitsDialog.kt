/*
 * Shows a dialog 73 percent of the screen wide that closes when its OK button is tapped or when
 * the user touches outside it. The Builder holds the context weakly and passes the stored listener
 * to the constructor.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.click
import com.valderen.video.app.databinding.SDialogViewBenefitsBinding
import java.lang.ref.WeakReference

class SViewBenefitsDialog(context: Context, private val listener: OnClickListener?) :
    SBaseDialog<SDialogViewBenefitsBinding>(context) {

    interface OnClickListener {
        fun onClick()
    }

    class Builder(context: Context) {
        /**
         * build() dereferences this reference with !!, so it must be called while the context is
         * still reachable.
         */
        private val contextWeakReference = WeakReference(context)
        private var listener: OnClickListener? = null

        // region Function SetValue
        fun listener(listener: OnClickListener?): Builder {
            this.listener = listener
            return this
        }
        // endregion

        fun build(): SViewBenefitsDialog {
            return SViewBenefitsDialog(contextWeakReference.get()!!, listener)
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogViewBenefitsBinding {
        return SDialogViewBenefitsBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        setupView()
    }

    override fun windowWidth(): Int {
        // A screen 1080 pixels wide gives 788.4, which is truncated to 788.
        return (SScreenUtils.getScreenWidth(context) * 0.73).toInt()
    }

    private fun setupView() {
        setCanceledOnTouchOutside(true)
        // The OK handler only calls dismiss().
        binding.tvOk.click { dismiss() }
    }

    private fun setupListeners() {
        setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
