/*
 * Epoxy row view for the coin balance, with store, wallet and subscription-upgrade entries. The
 * store link first records a trace event and then opens "/store" with page_from "new_top_up",
 * while the details link opens "/wallet". Props supply the coin text, four margins, a listener for
 * the whole row and an upgrade listener. useProps then applies the row listener and the margins in
 * one pass. At construction, a subscribestatus of 1 from SAccountManager swaps in the benefits
 * texts.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.didi.drouter.api.DRouter
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.SStringUtils
import com.taltenia.utils.click
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SItemMinePay2Binding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SMinePayView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0
    /**
     * The listener is held until useProps, so it is attached to the row only after Epoxy has set
     * every prop. A null value there removes any earlier row listener.
     */
    private var clickListener: OnClickListener? = null

    private val binding by lazy {
        SItemMinePay2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.tvStore.click {
            STraceManager.traceProfileSubscribeClick(mapOf("button_name" to "topup"))
            DRouter.build("/store")
                .putExtra("page_from", "new_top_up")
                .start()
        }
        binding.tvDetails.setOnClickListener{
            if (ClickUtil.isRealClick()) {
                DRouter.build("/wallet").start()
            }
        }
        // The status is checked once, when the view is built. For any other status, the texts from
        // the inflated layout stay as they are.
        if (SAccountManager.getInstance().subscribestatus == 1) {
            binding.tvSubsTip.text = SStringUtils.getSafeString(context, R.string.text_view_benefits_sub)
            binding.tvUpgrade.text = SStringUtils.getSafeString(context, R.string.text_view_benefits)
        }
    }

    @ModelProp
    @JvmOverloads
    fun coins(value: String?) {
        // Unlike SMinePayView1, a null value is passed straight to setText, which clears the coin
        // text instead of keeping the old value.
        binding.tvUserCoins.setText(value)
    }

    @AfterPropsSet
    fun useProps() {
        // This runs on every bind, so the row listener always matches the latest prop, including
        // null.
        setOnClickListener(clickListener)
        val layoutParam = LinearLayout.LayoutParams(-1, -2)
        layoutParam.setMargins(
            DensityUtil.dp2px(context, marginLeft),
            DensityUtil.dp2px(context, marginTop),
            DensityUtil.dp2px(context, marginRight),
            DensityUtil.dp2px(context, marginBottom)
        )
        layoutParams = layoutParam
    }

    fun getClickListener(): OnClickListener? = clickListener

    @CallbackProp
    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    @ModelProp
    fun marginLeft(margin: Int) {
        marginLeft = margin
    }

    @ModelProp
    fun marginTop(margin: Int) {
        marginTop = margin
    }

    @ModelProp
    fun marginRight(margin: Int) {
        marginRight = margin
    }

    @ModelProp
    fun marginBottom(margin: Int) {
        marginBottom = margin
    }

    @CallbackProp
    fun setOnUpgradeClick(listener:OnClickListener?) {
        // The listener is applied at once to ivSubsBg through SClickUtils rather than in useProps.
        // Only the subscription background image gets it, not the whole row.
        SClickUtils.applySingleDebouncing(binding.ivSubsBg, listener)
    }

}
