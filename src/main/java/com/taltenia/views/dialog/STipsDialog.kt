/*
 * A configurable message dialog with an optional title, a message and one or two buttons. Builder
 * collects the settings while holding the context weakly, and build() passes them to the
 * constructor. init then applies them to the view binding. An empty title hides the title view,
 * and empty button texts keep the layout's own labels. Cancel always dismisses after its listener
 * runs, while confirm dismisses only when confirmAutoDismiss is true.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.valderen.video.app.databinding.SDialogTipsBinding
import java.lang.ref.WeakReference

/**
 * tipsGravity is a Gravity constant applied to the message view. Every listener may be null, in
 * which case its button only does its dismiss step.
 */
class STipsDialog(
    context: Context,
    private val title: CharSequence?,
    private val tips: CharSequence?,
    private val tipsGravity: Int,
    private val confirmText: CharSequence?,
    private val onlyConfirm: Boolean,
    private val confirmAutoDismiss: Boolean,
    private val canceledOnTouchOutside: Boolean,
    private val cancelText: CharSequence?,
    private val cancelListener: OnClickListener?,
    private val confirmListener: OnClickListener?
) : SBaseDialog<SDialogTipsBinding>(context) {
    override fun init(savedInstanceState: Bundle?) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title with GONE,
        // which also frees its space in the layout.
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = title
        }
        binding.tvMessage.text = tips
        binding.tvMessage.gravity = tipsGravity
        // LinkMovementMethod lets clickable spans in a Spanned tips value respond to taps; plain
        // text shows as usual.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        // Only non-empty text replaces the label, so null or "" leaves the button text from the
        // layout.
        if (!TextUtils.isEmpty(confirmText)) {
            binding.btConfirm.text = confirmText
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.btCancel.text = cancelText
        }
        // In confirm-only mode the cancel button and the line2 divider are removed, and no cancel
        // click handler is attached.
        if (onlyConfirm) {
            binding.btCancel.visibility = View.GONE
            binding.line2.visibility = View.GONE
        } else {
            // The listener runs before dismiss(), so it still sees the dialog showing.
            binding.btCancel.setOnClickListener {
                cancelListener?.onClick()
                dismiss()
            }
        }
        binding.btConfirm.setOnClickListener {
            confirmListener?.onClick()
            // With confirmAutoDismiss false the dialog stays open after confirm, and the caller
            // must dismiss it.
            if (confirmAutoDismiss) {
                dismiss()
            }
        }
        // Decides whether a touch outside the window cancels the dialog; the Builder's default is
        // true.
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    /**
     * Inflates from the dialog's own layoutInflater; the inflater parameter is not used.
     */
    override fun inflateView(inflater: LayoutInflater?): SDialogTipsBinding {
        return SDialogTipsBinding.inflate(layoutInflater)
    }

    interface OnClickListener {
        fun onClick()
    }

    class Builder(context: Context) {
        /**
         * The context is held weakly so the Builder does not keep it alive, and each method that
         * needs it reads it back at call time.
         */
        private val contextWeakReference = WeakReference(context)
        private var title: CharSequence? = null
        private var tips: CharSequence? = null
        /**
         * Defaults: centered message, both buttons shown, confirm dismisses, and an outside touch
         * cancels.
         */
        private var tipsGravity = Gravity.CENTER
        private var confirmText: CharSequence? = null
        private var onlyConfirm = false
        private var confirmAutoDismiss = true
        private var canceledOnTouchOutside = true
        private var cancelText: CharSequence? = null
        private var cancelListener: OnClickListener? = null
        private var confirmListener: OnClickListener? = null

        fun tips(tips: CharSequence?): Builder {
            this.tips = tips
            return this
        }

        fun title(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun cancelText(cancelText: CharSequence?): Builder {
            this.cancelText = cancelText
            return this
        }

        fun confirmText(confirmText: CharSequence?): Builder {
            this.confirmText = confirmText
            return this
        }

        /**
         * Resolves the string at once; if the context has already been collected, !! throws
         * NullPointerException.
         */
        fun tips(@StringRes res: Int): Builder {
            return tips(contextWeakReference.get()!!.getString(res))
        }

        fun title(@StringRes res: Int): Builder {
            return title(contextWeakReference.get()!!.getString(res))
        }

        fun confirmText(@StringRes res: Int): Builder {
            return confirmText(contextWeakReference.get()!!.getString(res))
        }

        fun cancelText(@StringRes res: Int): Builder {
            // Uses ?. here, so a collected context gives null, and the cancel button keeps its
            // layout label.
            return cancelText(contextWeakReference.get()?.getString(res))
        }

        fun cancelListener(cancelListener: OnClickListener?): Builder {
            this.cancelListener = cancelListener
            return this
        }

        fun confirmListener(confirmListener: OnClickListener?): Builder {
            this.confirmListener = confirmListener
            return this
        }

        fun confirmOnly(onlyConfirm: Boolean): Builder {
            this.onlyConfirm = onlyConfirm
            return this
        }

        fun confirmAutoDismiss(confirmAutoDismiss: Boolean): Builder {
            this.confirmAutoDismiss = confirmAutoDismiss
            return this
        }

        fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun tipsGravity(gravity: Int): Builder {
            this.tipsGravity = gravity
            return this
        }

        /**
         * Each call creates a new dialog from the current values, so one Builder can build several
         * dialogs. It throws if the context is gone.
         */
        fun build(): STipsDialog {
            return STipsDialog(
                contextWeakReference.get()!!,
                title,
                tips,
                tipsGravity,
                confirmText,
                onlyConfirm,
                confirmAutoDismiss,
                canceledOnTouchOutside,
                cancelText,
                cancelListener,
                confirmListener
            )
        }

    }
}
