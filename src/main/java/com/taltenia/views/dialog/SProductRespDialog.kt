/*
 * Shows a store recommendation dialog for either a coin pack or a subscription, chosen by whether
 * subscribeText is empty. The Builder collects display strings, each defaulting to empty, and
 * passes them to the constructor together with its weakly held context. init fills the views first
 * and then wires the buttons. The buy and close buttons each report to the optional listener and
 * then dismiss the dialog, while the back key and outside touches leave it open. The window width
 * is derived from the screen width.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.gone
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SDialogStoreRecommendBinding
import java.lang.ref.WeakReference
import splitties.init.appCtx

class SProductRespDialog(
    context: Context,
    private var title: String?,
    private var coinsBuy: String?,
    private var coinsBonus: String?,
    private var coinsText: String?,
    private var formattedPrice: String,
    private var originalPrice: String?,
    private var subscribeText: String?,
    private var marketingCopy: String?,
    private var imgUrl: String?,
    private val listener: OnClickListener?,
) : SBaseDialog<SDialogStoreRecommendBinding>(context) {

    class Builder(context: Context) {
        /**
         * The context is held weakly, and build() uses !!, so building after the context has been
         * collected throws NullPointerException.
         */
        private val contextWeakReference: WeakReference<Context> = WeakReference(context)

        /**
         * Every field defaults to an empty string, so a dialog made through the Builder never
         * receives null text even though the constructor accepts it.
         */
        private var title: String = ""
        private var coinsBuy: String = ""
        private var coinsBonus: String = ""
        private var coinsText: String = ""
        private var formattedPrice: String = ""
        private var originalPrice: String = ""
        private var subscribeText: String = ""
        private var marketingCopy: String = ""
        private var imgUrl: String = ""
        private var listener: OnClickListener? = null

        fun build(): SProductRespDialog {
            return SProductRespDialog(
                context = contextWeakReference.get()!!,
                title = title,
                coinsBuy = coinsBuy,
                coinsBonus = coinsBonus,
                coinsText = coinsText,
                formattedPrice = formattedPrice,
                originalPrice = originalPrice,
                subscribeText = subscribeText,
                marketingCopy = marketingCopy,
                imgUrl = imgUrl,
                listener = listener
            )
        }

        fun setTitle(title: String = ""): Builder {
            this.title = title
            return this
        }

        fun setCoinsBuy(coinsBuy: String = ""): Builder {
            this.coinsBuy = coinsBuy
            return this
        }

        fun setCoinsBonus(coinsBonus: String = ""): Builder {
            this.coinsBonus = coinsBonus
            return this
        }

        fun setCoinsText(coinsText: String = ""): Builder {
            this.coinsText = coinsText
            return this
        }

        fun setOriginalPrice(originalPrice: String = ""): Builder {
            this.originalPrice = originalPrice
            return this
        }

        /**
         * Unlike the other setters this one has no default, and if it is never called the price
         * button shows an empty string.
         */
        fun setFormattedPrice(formattedPrice: String): Builder {
            this.formattedPrice = formattedPrice
            return this
        }

        fun setSubscribeText(subscribeText: String = ""): Builder {
            this.subscribeText = subscribeText
            return this
        }

        fun setMarketingCopy(marketingCopy: String = ""): Builder {
            this.marketingCopy = marketingCopy
            return this
        }

        fun setImgUrl(imgUrl: String = ""): Builder {
            this.imgUrl = imgUrl
            return this
        }

        fun listener(listener: OnClickListener?): Builder {
            this.listener = listener
            return this
        }
    }


    /**
     * onClick is fired by llButton and onClose by ivClose, each before the dialog dismisses
     * itself.
     */
    interface OnClickListener {
        fun onClick()
        fun onClose()
    }

    override fun init(savedInstanceState: Bundle?) {
        setupView()
        setupListeners()
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogStoreRecommendBinding {
        return SDialogStoreRecommendBinding.inflate(layoutInflater)
    }

    private fun setupListeners() {
        binding.llButton.setOnClickListener {
            Tracker.onClick(it)
            listener?.onClick()
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            listener?.onClose()
            dismiss()
        }
        // Swallow the back key so the dialog stays open
        setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun setupView() {
        // Combined with the swallowed back key, this leaves the two buttons as the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false)
        binding.tvTitle.text = title ?: ""
        // If the lookup through the dialog's context throws, the string is read from the
        // application context instead.
        val freeString: String = try {
            context.getString(R.string.label_free)
        } catch (e: Exception) {
            appCtx.resources.getString(R.string.label_free)
        }

        // The fallback drawables below are set as the view background, not as its image, so they
        // sit behind whatever Glide loads.
        Glide.with(context).load(imgUrl).into(binding.ivCustomImg)

        // Empty or null subscribeText selects the coin-pack layout; any other value selects the
        // subscription layout.
        if (TextUtils.isEmpty(subscribeText)) {
            if (TextUtils.isEmpty(imgUrl)) {
                binding.ivCustomImg.background = ContextCompat.getDrawable(context, R.drawable.s_ic_coins_2)
            }
            if (!TextUtils.isEmpty(originalPrice)) {
                binding.tvStrikePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tvStrikePrice.text = originalPrice
            }
            // This checks the view's text rather than originalPrice, so the view is also hidden
            // when originalPrice was empty and the layout left the text blank.
            if (binding.tvStrikePrice.text.isNullOrBlank()) {
                binding.tvStrikePrice.gone()
            }
            binding.tvBuyCoins.text = "$coinsBuy "
            // The comparison is exact: coinsBonus "50" with coinsText "Coins" shows "+ 50 Coins",
            // while "0" shows just "Coins" in white.
            val coinsEqualsZero = coinsBonus == "0"
            "+ $coinsBonus $coinsText".also { binding.tvBonusCoins.text = if (coinsEqualsZero) "$coinsText" else it }
            if (coinsEqualsZero) {
                binding.tvBonusCoins.setTextColor(Color.WHITE)
            }
            binding.btnPrice.text = formattedPrice
        } else {
            if (TextUtils.isEmpty(imgUrl)) {
                binding.ivCustomImg.background = ContextCompat.getDrawable(context, R.drawable.s_ic_vip)
            }
            if (!TextUtils.isEmpty(originalPrice)) {
                binding.tvStrikePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // For example, originalPrice "$9.99" with marketingCopy "week" gives "$9.99 /
                // week"; a null marketingCopy is rendered as the text "null".
                binding.tvStrikePrice.text = "$originalPrice / $marketingCopy"
            }
            if (binding.tvStrikePrice.text.isNullOrBlank()) {
                binding.tvStrikePrice.gone()
            }
            // The subscription layout enlarges both texts to 20 sp and strips the bonus padding,
            // so that subscribeText is followed by the free label.
            binding.tvBuyCoins.textSize = 20f
            binding.tvBonusCoins.textSize = 20f
            binding.tvBuyCoins.text = "$subscribeText "
            binding.tvBonusCoins.setPadding(0, 0, 0, 0)
            binding.tvBonusCoins.text = freeString
            // For example, "$4.99" with "week" puts "$4.99 / week" on the price button.
            binding.btnPrice.text = "$formattedPrice / $marketingCopy"
        }
    }

    override fun windowWidth(): Int {
        // The width is 73 percent of the screen, truncated toward zero; a 1080 px screen gives 788
        // px.
        return (SScreenUtils.getScreenWidth(context) * 0.73).toInt()
    }
}
