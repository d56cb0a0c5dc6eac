/*
 * A coin-reward dialog built on SBaseDialog that shows the coin text as HTML. An optional ad tip
 * changes the main button: without it the button only dismisses, and with it the button calls the
 * listener and then dismisses. The ad tip also reveals a watch-ad label and a dismissing "more"
 * link. A flag read once from shared preferences at construction picks the icon. Together with
 * isShowAnimator, that flag gates the lottie animation, which is played in onStart and paused in
 * onStop. Builder collects the options and keeps the context weakly until build.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.gone
import com.taltenia.utils.setHtml
import com.taltenia.utils.visible
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SDialogReceiveCoinsBinding
import java.lang.ref.WeakReference

class ReceiveCoinsDialog(
    context: Context,
    private val coins: CharSequence?,
    private val adTip: CharSequence? = null,
    private val outDismiss: Boolean = false,
    private val type: Int = -1,
    private val listener: OnClickListener? = null,
    private val isShowAnimator: Boolean = false,
) : SBaseDialog<SDialogReceiveCoinsBinding>(context) {

    private var isShowHalloween = false

    init {
        // Read once per instance; when getInstance returns null the flag falls back to false.
        isShowHalloween = SSharedPreferencesUtil.getInstance()?.getBoolean("isShowHalloween") ?: false
    }

    private fun showOrHideHalloweenIcon() {
        binding.apply {
            if (isShowHalloween) {
                ivIcon.setImageResource(R.drawable.icon_welfare_sign_coins_dialog_halloween)
            } else {
                ivIcon.setImageResource(R.drawable.icon_welfare_sign_coins_dialog)
            }
        }
    }

    override fun init(bundle: Bundle?) {
        setCanceledOnTouchOutside(outDismiss)
        // Only type 1 reveals and wires the close button; the default -1 leaves it as the layout
        // defines it.
        if (type == 1) {
            binding.ivClose.visible()
            binding.ivClose.setOnClickListener {
                dismiss()
            }
        }
        // A null coins value reaches setHtml as an empty string.
        binding.tvMessage.setHtml(coins?.toString().orEmpty())
        // A null or empty tip takes the plain path: the small text is hidden, and tvBigText and
        // tvMore are left as inflated.
        if (adTip == null || adTip.isEmpty()) {
            binding.tvSmallText.gone()
            binding.ivSignBtn.setOnClickListener {
                dismiss()
            }
        } else {
            binding.tvBigText.isAllCaps = false
            binding.tvBigText.text = this.adTip
            binding.ivSignBtn.setOnClickListener {
                // The listener is notified before the dialog closes; with no listener the tap just
                // dismisses.
                listener?.onClick()
                dismiss()
            }
            binding.tvSmallText.visible()
            // The watch-ad label is wrapped in full-width parentheses.
            binding.tvSmallText.text = "（${context.getString(R.string.label_watch_ad)}）"
            binding.tvMore.visible()
            binding.tvMore.setOnClickListener {
                dismiss()
            }
        }
        showOrHideHalloweenIcon()

    }

    override fun onStart() {
        super.onStart()
        // The animation plays only when both isShowAnimator and the Halloween flag are true;
        // onStop checks the same pair before pausing.
        if (isShowAnimator && isShowHalloween) {
            binding.lottieAnimationView.playAnimation()
        }
    }


    override fun onStop() {
        super.onStop()
        if (isShowAnimator && isShowHalloween) {
            if (binding.lottieAnimationView.isAnimating) {
                binding.lottieAnimationView.pauseAnimation()
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogReceiveCoinsBinding {
        return SDialogReceiveCoinsBinding.inflate(layoutInflater)
    }

    override fun windowWidth(): Int {
        // Overrides the 70% default in SBaseDialog, so this dialog spans the full screen width.
        return SScreenUtils.getScreenWidth(context) * 1
    }

    class Builder(context: Context) {
        /**
         * The context is held weakly so an unbuilt Builder does not keep it alive.
         */
        private val contextWeakReference: WeakReference<Context> = WeakReference(context)
        private var coins: CharSequence? = null
        private var adTip: CharSequence? = null
        private var outDismiss = false
        private var type = -1
        private var showAnimator = false

        fun coins(coins: CharSequence?): Builder {
            this.coins = coins
            return this
        }

        fun showADTip(adTip: CharSequence?): Builder {
            this.adTip = adTip
            return this
        }

        fun dialogOutDismiss(outDismiss: Boolean): Builder {
            this.outDismiss = outDismiss
            return this
        }

        fun type(type: Int): Builder {
            this.type = type
            return this
        }

        fun showAnimator(showAnimator: Boolean): Builder {
            this.showAnimator = showAnimator
            return this
        }

        /**
         * get()!! throws NullPointerException if the context has been reclaimed before build is
         * called.
         */
        fun build(listener: OnClickListener? = null): ReceiveCoinsDialog {
            return ReceiveCoinsDialog(
                contextWeakReference.get()!!,
                coins,
                adTip,
                outDismiss,
                type,
                listener,
                showAnimator
            )
        }
    }


    /**
     * Invoked only by the sign button, and only when an ad tip is shown.
     */
    interface OnClickListener {
        fun onClick()
    }
}
