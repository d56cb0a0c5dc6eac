/*
 * Shows the coin amount of a recharge offer, the user's current coin balance and a close button as
 * an Epoxy row that fills the width. The coin text and the close callback come from the model's
 * props.
 */
package com.taltenia.ui.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SClickUtils
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemRechargeToDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order. This inflate must
     * stay above the findViewById properties, or they would find nothing and fail.
     */
    init {
        inflate(context, R.layout.s_item_recharge_top_dialog, this)
    }

    private val tvCoinsDesc: TextView = findViewById(R.id.tvCoinsDesc)
    private val tvBalanceCount: TextView = findViewById(R.id.tvBalanceCount)
    private val ivClose: ImageView = findViewById(R.id.ivClose)

    /**
     * The balance is read once at construction, so later changes do not refresh it. A null user
     * shows "0 Coins".
     */
    init {
        val user = SAccountManager.getInstance().user
        tvBalanceCount.text = StringBuilder().append(user?.coinBalance ?: 0).append(" Coins").toString()
    }

    @JvmOverloads
    @ModelProp
    fun coins(txt: String?) {
        // A null txt is rendered by the string template as "null Coins".
        tvCoinsDesc.text = "$txt Coins"
    }

    @CallbackProp
    fun setOnCloseClick(listener: View.OnClickListener?) {
        // Clicks on ivClose pass through SClickUtils' single debouncing, so rapid repeated taps do
        // not all reach the listener; a null listener is handed on as is.
        SClickUtils.applySingleDebouncing(ivClose, listener)
    }
}
