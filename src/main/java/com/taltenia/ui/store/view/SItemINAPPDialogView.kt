/*
 * Renders one coin pack for the in-app purchase dialog as an Epoxy row, built from an XML layout
 * whose views are looked up once in init. The @ModelProp setters write prices, coin count, bonus,
 * label and background straight into those views. Width, height and the left and right margins are
 * only stored until Epoxy calls useProps after the bind. useProps then attaches the click listener
 * and builds LinearLayout params, defaulting the width to MATCH_PARENT and adding a fixed bottom
 * gap. The unselected background depends on the global SVideoApp.abTestFlag, read at each bind.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.LottieAnimationView
import com.taltenia.SVideoApp
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.gone
import com.taltenia.utils.visible
import com.taltenia.views.SRoundImageView
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemINAPPDialogView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    private val mTvCoins: TextView
    private val mTvLabel: TextView
    private val mTvGift: TextView
    private val viewRoot: ConstraintLayout
    private val tvPrice: TextView
    private val tvPrice2: TextView
    private val tvStokePrice: TextView
    private val ivBg: SRoundImageView
    private val lanInApp: LottieAnimationView
    /**
     * Raw sizes; zero or below falls back in useProps to MATCH_PARENT for width and WRAP_CONTENT
     * for height.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private val coinsColor = ContextCompat.getColor(ctx, R.color.s_color_coins_2)
    private val whiteColor = ContextCompat.getColor(ctx, R.color.s_white)

    init {
        // The layout must be inflated into this view before the lookups, because findViewById only
        // finds views once they are attached here.
        View.inflate(ctx, R.layout.s_item_dialog_inapp, this)
        mTvCoins = findViewById(R.id.tvCoinCount)
        mTvGift = findViewById(R.id.tv_coins_bonus)
        mTvLabel = findViewById(R.id.tvLabel)
        tvPrice = findViewById(R.id.tvPrice)
        tvPrice2 = findViewById(R.id.tv_price_2)
        tvStokePrice = findViewById(R.id.tv_strike_price)
        ivBg = findViewById(R.id.ivBg)
        viewRoot = findViewById(R.id.viewRoot)
        lanInApp = findViewById(R.id.lan_in_app)
    }

    @ModelProp
    @JvmOverloads
    fun money(moneyEx: String? = null) {
        // Null becomes an empty string, so a recycled row clears the previous pack's price instead
        // of keeping it.
        tvPrice.text = moneyEx.orEmpty()
    }

    @ModelProp
    fun price(priceEx: String?) {
        tvPrice2.text = priceEx.orEmpty()
    }

    @ModelProp
    fun stokePrice(stokePriceEx: String?) {
        // Flags are reset to strike-through plus anti-aliasing on each bind, so this price is
        // always drawn crossed out.
        tvStokePrice.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        tvStokePrice.text = stokePriceEx.orEmpty()
    }

    @ModelProp
    @JvmOverloads
    fun coins(coinsEx: String? = null) {
        // A null value clears the text, since TextView treats null as empty.
        mTvCoins.text = coinsEx
    }

    @ModelProp
    @JvmOverloads
    fun gift(coinsEx: String? = null) {
        // Null hides the gift text; for example, "+500" is shown in coinsColor and "Free" in
        // whiteColor.
        if (coinsEx != null) {
            mTvGift.visible()
            mTvGift.text = coinsEx
            // Text containing a digit is shown in the coin colour, otherwise in white
            val pattern = Regex("\\d")
            val matchResult = pattern.containsMatchIn(coinsEx)
            mTvGift.setTextColor(if (matchResult) coinsColor else whiteColor)
        } else {
            mTvGift.gone()
        }
    }

    @ModelProp
    @JvmOverloads
    fun label(label: String? = null) {
        mTvLabel.text = label
    }

    @ModelProp
    @JvmOverloads
    fun showLabel(showValue: Int = 0) {
        // Only 1 makes the label visible; 0, 2 or any other value passes false to visible.
        if (showValue == 1) {
            mTvLabel.visible(true)
        } else {
            mTvLabel.visible(false)
        }
    }

    @ModelProp
    @JvmOverloads
    fun marginLeft(margin: Int = 0) {
        this.marginLeft = margin
    }

    @ModelProp
    @JvmOverloads
    fun marginRight(margin: Int = 0) {
        this.marginRight = margin
    }

    /**
     * Read only in useProps, where each is passed through dp2px before being used as a side
     * margin.
     */
    private var marginLeft = 0
    private var marginRight = 0

    private var clickListener: OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // Runs after all props are set, so the stored listener and size belong to the current
        // bind.
        this.setOnClickListener(clickListener)
        // Example: width(0) gives MATCH_PARENT, so the pack fills its parent, while width(250)
        // gives 250 px.
        val finalWidth =
            if (mWidth <= 0) LayoutParams.MATCH_PARENT else mWidth

        val finalHeight =
            if (mHeight <= 0) LayoutParams.WRAP_CONTENT else mHeight

        val params = LinearLayout.LayoutParams(finalWidth, finalHeight)
        // Top is fixed at 0 and bottom at dp2px(context, 10), so consecutive packs are spaced only
        // by that bottom gap; only left and right come from props.
        params.setMargins(
            DensityUtil.dp2px(context, marginLeft),
            0,
            DensityUtil.dp2px(context, marginRight),
            DensityUtil.dp2px(context, 10)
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
        if (isShow) {
            lanInApp.visibility = VISIBLE
            // The animation starts only after the view is visible, and is cancelled before hiding
            // so it does not run while gone.
            lanInApp.playAnimation()
        } else {
            lanInApp.cancelAnimation()
            lanInApp.visibility = GONE
        }
    }

    @ModelProp
    fun showSelectedBg(isShow: Boolean) {
        if (isShow) {
            viewRoot.setBackgroundResource(R.drawable.s_shape_recharge_selected)
        } else {
            // Read on every bind, so a changed flag shows the next time the row is bound; 1 picks
            // the new store shape and any other value the old one.
            if (SVideoApp.abTestFlag == 1) {
                viewRoot.setBackgroundResource(R.drawable.s_shape_new_inapp_store)
            } else {
                viewRoot.setBackgroundResource(R.drawable.s_shape_old_inapp_store)
            }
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
