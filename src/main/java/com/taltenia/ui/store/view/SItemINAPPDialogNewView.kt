/*
 * Renders one purchasable coin pack as an Epoxy row. Each @ModelProp setter writes straight into
 * the view-binding views: coin amount, bonus, marketing copy, prices, struck-through old price,
 * selection background and finger animation. Width, height and the four margins are only stored.
 * Epoxy calls the setters on bind and then useProps, which turns the stored size and margins into
 * LinearLayout params and attaches the click listener, so those values take effect only after that
 * last step. The binding is inflated lazily into this FrameLayout the first time a content setter
 * touches it.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.gone
import com.taltenia.utils.visible
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemDialogInappNewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemINAPPDialogNewView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child on first access and
     * no separate inflate in init is needed.
     */
    private val binding: SItemDialogInappNewBinding by lazy {
        SItemDialogInappNewBinding.inflate(LayoutInflater.from(ctx), this, true)
    }

    /**
     * Raw sizes from width and height; zero or below means WRAP_CONTENT in useProps, and unlike
     * the margins they are used as given, not passed through dp2px.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private val coinsColor = ContextCompat.getColor(ctx, R.color.s_color_coins_2)
    private val whiteColor = ContextCompat.getColor(ctx, R.color.s_white)


    /**
     * Held until useProps, where each is passed through DensityUtil.dp2px; for example,
     * marginLeft(12) becomes dp2px(context, 12) as the left margin.
     */
    private var marginLeft = 0
    private var marginRight = 0
    private var marginBottom = 0
    private var marginTop = 0

    private var clickListener: OnClickListener? = null

    @ModelProp
    fun marginLeft(margin: Int) {
        this.marginLeft = margin
    }

    @ModelProp
    fun marginRight(margin: Int) {
        this.marginRight = margin
    }


    @ModelProp
    fun marginTop(margin: Int) {
        this.marginTop = margin
    }


    @ModelProp
    fun marginBottom(margin: Int) {
        this.marginBottom = margin
    }

    @ModelProp
    @JvmOverloads
    fun coinsBonus(coinsEx: String? = null) {
        // Null hides the bonus, and any non-null value is shown: for example, "+20%" gets
        // coinsColor and "Bonus" gets whiteColor.
        if (coinsEx != null) {
            binding.tvCoinsBonus.visible()
            binding.tvCoinsBonus.text = coinsEx
            // Text containing a digit is shown in the coin colour, otherwise in white
            val pattern = Regex("\\d")
            val matchResult = pattern.containsMatchIn(coinsEx)
            binding.tvCoinsBonus.setTextColor(if (matchResult) coinsColor else whiteColor)
        } else {
            binding.tvCoinsBonus.gone()
        }
    }

    @ModelProp
    @JvmOverloads
    fun marketingCopy(marketingCopy: String? = null) {
        // Null, empty and whitespace-only copy all hide the view, so "  " is removed instead of
        // leaving a blank line.
        if (marketingCopy.isNullOrBlank()) {
            binding.tvMarketingCopy.gone()
        } else {
            binding.tvMarketingCopy.visible()
            binding.tvMarketingCopy.text = marketingCopy
        }
    }


    @ModelProp
    @JvmOverloads
    fun coinsBuy(coinsBasic: String? = null) {
        binding.tvCoinsBuy.text = coinsBasic
    }

    @ModelProp
    fun formattedPrice(formattedPrice: String?) {
        binding.tvPrice.text = formattedPrice.orEmpty()
    }

    @ModelProp
    fun formattedPrice2(formattedPrice: String?) {
        binding.tvPrice2.text = formattedPrice.orEmpty()
    }

    @ModelProp
    fun oldPrice(oldPrice: String?) {
        // Overwrites all paint flags with strike-through plus anti-aliasing on every bind, so the
        // old price is always drawn crossed out.
        binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvOldPrice.text = oldPrice.orEmpty()
    }


    @AfterPropsSet
    fun useProps() {
        // Epoxy runs this after every prop of a bind is set, so the listener, size and margins
        // stored by the setters are current here.
        this.setOnClickListener(clickListener)
        // Example: width(0) gives WRAP_CONTENT, while width(300) gives exactly 300 px.
        val finalWidth =
            if (mWidth <= 0) LayoutParams.WRAP_CONTENT else mWidth

        val finalHeight =
            if (mHeight <= 0) LayoutParams.WRAP_CONTENT else mHeight

        // Fresh params replace this view's layoutParams on each bind, so the size and margins from
        // the latest props always win over earlier ones.
        val params = LinearLayout.LayoutParams(finalWidth, finalHeight)
        params.setMargins(
            DensityUtil.dp2px(context, marginLeft),
            DensityUtil.dp2px(context, marginTop),
            DensityUtil.dp2px(context, marginRight),
            DensityUtil.dp2px(context, marginBottom)
        )
        layoutParams = params
    }

    fun getClickListener(): OnClickListener? {
        return clickListener
    }

    @CallbackProp
    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }


    @ModelProp
    fun showFingerView(isShow: Boolean) {
        // When shown, the view is made visible before the Lottie animation starts; when hidden,
        // the animation is cancelled before the view is gone so it does not keep running out of
        // sight.
        if (isShow) {
            binding.lanInApp.visibility = VISIBLE
            binding.lanInApp.playAnimation()
        } else {
            binding.lanInApp.cancelAnimation()
            binding.lanInApp.visibility = GONE
        }
    }

    @ModelProp
    fun showSelectedBg(isShow: Boolean) {
        // The selected shape marks the chosen pack; every other pack falls back to the plain
        // dialog shape, so a recycled row never keeps a stale highlight.
        if (isShow) {
            binding.root.setBackgroundResource(R.drawable.s_shape_recharge_selected)
        } else {
            binding.root.setBackgroundResource(R.drawable.s_shape_new_inapp_dialog)
        }
    }

    @ModelProp
    @JvmOverloads
    fun width(i: Int = 0) {
        mWidth = i
    }


    @ModelProp
    @JvmOverloads
    fun height(i: Int = 0) {
        mHeight = i
    }
}
