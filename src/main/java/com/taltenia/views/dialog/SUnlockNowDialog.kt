/*
 * Shows a dialog offering to unlock content right away or by watching an ad, with an auto-unlock
 * checkbox and an optional "more" link. The Builder gathers nullable options and passes them to
 * the constructor. The base dialog then calls inflateView and init, and init runs setupView before
 * setupListeners. The same options (onlyShowUnlockNow, button and watchAdType) decide both which
 * layer carries the unlock icon in setupView and which callback each layer fires in
 * setupListeners, so the two methods must be changed together. Only the "more" link dismisses the
 * dialog; the other handlers leave it open.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.gone
import com.taltenia.utils.visible
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SDialogUnlockNowBinding
import java.lang.ref.WeakReference

/**
 * A null button behaves like any non-zero value, because setupView and the click handlers only
 * ever compare it with 0.
 */
class SUnlockNowDialog(
    context: Context,
    private val button: Int?,
    private val watchNum: Int?,
    private val limitText: String?,
    private val watchAdType: Int?,
    private val topText: String?,
    private val topSub: String?,
    private val middleText: String?,
    private val middleSub: String?,
    private val onlyShowUnlockNow: Boolean?,
    private val listener: OnClickListener?
) : SBaseDialog<SDialogUnlockNowBinding>(context) {

    /**
     * clickUnlockNow and clickAutoUnlock receive the checkbox state at the moment of the event,
     * and clickMore is followed by dismiss().
     */
    interface OnClickListener {
        fun clickAutoUnlock(isChecked: Boolean)
        fun clickUnlockNow(isChecked: Boolean)
        fun clickMore()
        fun clickWatchAd()
    }

    /**
     * With the defaults (button 1, watchAdType 0, onlyShowUnlockNow false), an unconfigured dialog
     * uses the top-layer unlock layout and hides both the reminder and the "more" link.
     */
    class Builder(context: Context) {
        /**
         * Holds the context weakly so that a builder kept around does not pin it. build()
         * dereferences it with !!, so build must run while the context is still reachable, or it
         * throws NullPointerException.
         */
        private val contextWeakReference = WeakReference(context)
        private var button: Int? = 1
        private var watchNum: Int? = 0
        private var limitText: String? = null
        private var watchAdType: Int? = 0
        private var topText: String? = null
        private var topSub: String? = null
        private var middleText: String? = null
        private var middleSub: String? = null
        private var onlyShowUnlockNow: Boolean? = false
        private var listener: OnClickListener? = null

        fun setButton(button: Int?): Builder {
            this.button = button
            return this
        }

        fun setWatchNum(watchNum: Int?): Builder {
            this.watchNum = watchNum
            return this
        }

        fun setLimitText(limitText: String?): Builder {
            this.limitText = limitText
            return this
        }

        fun setWatchAdType(watchAdType: Int?): Builder {
            this.watchAdType = watchAdType
            return this
        }

        fun setTopText(topText: String?): Builder {
            this.topText = topText
            return this
        }

        fun setTopSub(topSub: String?): Builder {
            this.topSub = topSub
            return this
        }

        fun setMiddleText(middleText: String?): Builder {
            this.middleText = middleText
            return this
        }

        fun setMiddleSub(middleSub: String?): Builder {
            this.middleSub = middleSub
            return this
        }

        fun setOnlyShowUnlockNow(onlyShow: Boolean?): Builder {
            this.onlyShowUnlockNow = onlyShow
            return this
        }

        fun listener(listener: OnClickListener?): Builder {
            this.listener = listener
            return this
        }

        fun build(): SUnlockNowDialog {
            return SUnlockNowDialog(
                contextWeakReference.get()!!,
                button,
                watchNum,
                limitText,
                watchAdType,
                topText,
                topSub,
                middleText,
                middleSub,
                onlyShowUnlockNow,
                listener
            )
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogUnlockNowBinding {
        return SDialogUnlockNowBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        setupView()
        setupListeners()
    }

    /**
     * The width is 70 percent of the screen width, truncated; a screen 1080 pixels wide gives 756.
     */
    override fun windowWidth(): Int {
        return (SScreenUtils.getScreenWidth(context) * 0.7).toInt()
    }

    private fun setupView() {
        setCanceledOnTouchOutside(true)
        // The checkbox starts checked. Because setupView runs before setupListeners, this initial
        // state does not reach clickAutoUnlock.
        binding.cbAutoUnlock.isChecked = true

        // A null or empty title keeps the layout's own text, while a null or empty subtitle hides
        // its view instead.
        if (!topText.isNullOrEmpty()) binding.tvTopText.text = topText
        if (!topSub.isNullOrEmpty()) binding.tvTopSub.text = topSub else binding.tvTopSub.gone()
        if (!middleText.isNullOrEmpty()) binding.tvMiddleText.text = middleText
        if (!middleSub.isNullOrEmpty()) binding.tvMiddleSub.text =
            middleSub else binding.tvMiddleSub.gone()

        val drawable = ContextCompat.getDrawable(context, R.drawable.s_ic_unlock)
        // The top layer starts selected in every branch, even in the button 0 with ad type 3 case,
        // which later hides it.
        binding.layerTop.isSelected = true

        // Branch order matters, because onlyShowUnlockNow takes precedence over button. Here only
        // the top layer remains, marked with the unlock icon, and limitText goes to the reminder.
        if (onlyShowUnlockNow == true) {
            binding.tvTopText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.layerMiddle.gone()
            binding.tvMore.gone()
            binding.tvUnlockReminder.text = limitText
        } else if (button != 0) {
            binding.tvTopText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.tvTopText.compoundDrawablePadding = 10
            if (watchAdType == 3) {
                binding.layerMiddle.background =
                    ContextCompat.getDrawable(context, R.drawable.s_bg_gradient_grey)
                binding.tvMiddleSub.text = limitText
                binding.layerMiddle.gone()
                binding.tvMiddleText.gone()
                binding.tvMiddleSub.gone()
                binding.tvUnlockReminder.visible()
                binding.tvUnlockReminder.text = limitText
            } else {
                binding.tvUnlockReminder.gone()
                binding.tvMore.gone()
            }
            // Clears any icon on the middle title so that only the top title carries it in this
            // layout.
            binding.tvMiddleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.tvMiddleText.compoundDrawablePadding = 0
        } else {
            if (watchAdType == 3) {
                binding.layerTop.background =
                    ContextCompat.getDrawable(context, R.drawable.s_bg_gradient_grey)
                binding.tvTopSub.text = limitText
                binding.layerTop.gone()
                binding.tvTopText.gone()
                binding.tvTopSub.gone()
                binding.tvUnlockReminder.visible()
                binding.tvUnlockReminder.text = limitText
                binding.layerMiddle.isSelected = true
            } else {
                binding.tvUnlockReminder.gone()
                binding.tvMore.gone()
                binding.layerMiddle.isSelected = false
            }
            binding.tvTopText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.tvTopText.compoundDrawablePadding = 0
            binding.tvMiddleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.tvMiddleText.compoundDrawablePadding = 10
        }
    }

    /**
     * Each handler reports the event to Tracker before checking ClickUtil.isRealClick(), so
     * tracking also records events that the handler then drops.
     */
    private fun setupListeners() {
        binding.layerTop.setOnClickListener {
            Tracker.onClick(it)
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            // The routing mirrors setupView. For example, with button 0 and watchAdType 2, a tap
            // on the top layer calls clickWatchAd; with button 1, the same tap calls
            // clickUnlockNow with the checkbox state.
            if (onlyShowUnlockNow == true) {
                listener?.clickUnlockNow(binding.cbAutoUnlock.isChecked)
            } else if (button == 0) {
                // With ad type 3, the ad choice sends no callback.
                if (watchAdType == 3) return@setOnClickListener
                listener?.clickWatchAd()
            } else {
                listener?.clickUnlockNow(binding.cbAutoUnlock.isChecked)
            }
        }

        binding.layerMiddle.setOnClickListener {
            Tracker.onClick(it)
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            // The middle layer is hidden when onlyShowUnlockNow is true, so only the button test
            // decides the callback here.
            if (button == 0) {
                listener?.clickUnlockNow(binding.cbAutoUnlock.isChecked)
            } else {
                if (watchAdType == 3) return@setOnClickListener
                listener?.clickWatchAd()
            }
        }

        binding.tvMore.setOnClickListener {
            Tracker.onClick(it)
            if (!ClickUtil.isRealClick()) return@setOnClickListener
            listener?.clickMore()
            // Runs after clickMore, so the listener is notified before the dialog closes.
            dismiss()
        }

        // When ClickUtil.isRealClick() rejects a toggle, the box still changes state but no
        // clickAutoUnlock is sent.
        binding.cbAutoUnlock.setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.onCheckedChanged(buttonView, isChecked)
            if (!ClickUtil.isRealClick()) return@setOnCheckedChangeListener
            listener?.clickAutoUnlock(isChecked)
        }
    }
}
