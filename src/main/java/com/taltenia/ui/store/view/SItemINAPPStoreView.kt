/*
 * Renders one coin pack in the store list as an Epoxy row. The layout is inflated in init, its
 * views are looked up once, and each @ModelProp setter writes its value into them as Epoxy binds
 * the model. Unlike the dialog rows, useProps here only attaches the stored click listener and
 * leaves the layout params to the @ModelView autoLayout. The gift and label setters toggle
 * visibility, while coinsText only ever overwrites text.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.gone
import com.taltenia.utils.visible
import com.taltenia.views.SRoundImageView
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemINAPPStoreView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    private val mTvCoins: TextView
    private val mTvCoinsText: TextView
    private val mTvLabel: TextView
    private val mTvGift: TextView
    private val mTvMoney: TextView
    private val viewRoot: ConstraintLayout
    private val ivBg: SRoundImageView

    init {
        // Inflating first attaches the layout as this view's child, which the findViewById lookups
        // below depend on.
        View.inflate(ctx, R.layout.s_item_store_inapp, this)
        mTvCoins = findViewById(R.id.tvCoinCount)
        mTvCoinsText = findViewById(R.id.tvCoins)
        mTvGift = findViewById(R.id.tv_coins_bonus)
        mTvLabel = findViewById(R.id.tvLabel)
        mTvMoney = findViewById(R.id.tvPrice)
        ivBg = findViewById(R.id.ivBg)
        viewRoot = findViewById(R.id.viewRoot)
    }

    @ModelProp
    @JvmOverloads
    fun money(moneyEx: String? = null) {
        mTvMoney.text = moneyEx.toString()
    }

    @ModelProp
    @JvmOverloads
    fun coins(coinsEx: String? = null) {
        mTvCoins.text = coinsEx
    }

    @ModelProp
    @JvmOverloads
    fun coinsText(coinsExText: String? = null) {
        // Null or empty leaves the current text untouched, so the text from the layout or from an
        // earlier bind stays shown.
        if (!TextUtils.isEmpty(coinsExText)) {
            mTvCoinsText.text = coinsExText
        }
    }

    @ModelProp
    @JvmOverloads
    fun gift(giftText: String? = null) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the gift; whitespace such as "
        // " is still shown, and no colour rule applies here.
        if (TextUtils.isEmpty(giftText)) {
            mTvGift.gone()
        } else {
            mTvGift.visible()
            mTvGift.text = giftText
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
        // Only 1 shows the label; any other value uses GONE, so the hidden label takes no space in
        // the row.
        if (showValue == 1) {
            mTvLabel.visibility = View.VISIBLE
        } else {
            mTvLabel.visibility = View.GONE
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

    private var marginLeft = 0
    private var marginRight = 0

    private var clickListener: OnClickListener? = null

    /**
     * Epoxy calls this after the props are set, so the listener attached here is the one from the
     * current bind.
     */
    @AfterPropsSet
    fun useProps() {
        this.setOnClickListener(clickListener)
    }

    fun getClickListener(): OnClickListener? {
        return clickListener
    }

    @CallbackProp
    fun setClickListener(clickListener: OnClickListener?) {
        // Epoxy may pass null here, which removes the click handler at the next useProps.
        this.clickListener = clickListener
    }
}
