/*
 * Epoxy row view that shows the user's coin balance with two links: the store link opens "/store"
 * tagged with page_from "old_store", and the details link opens "/wallet". Epoxy passes the coin
 * text and four margins through the prop setters, then calls useProps to apply all the margins
 * together.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.didi.drouter.api.DRouter
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.click
import com.valderen.video.app.databinding.SItemMinePay1Binding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SMinePayView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each margin prop is only stored here. useProps reads all four at once, so no margin takes
     * effect until Epoxy calls it after every prop is set.
     */
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0

    /**
     * The layout is inflated on first access, which happens in the init block below, and is
     * attached to this FrameLayout. Every child view therefore exists before any prop setter runs.
     */
    private val binding by lazy {
        SItemMinePay1Binding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.tvStore.click {
            DRouter.build("/store")
                .putExtra("page_from", "old_store")
                .start()
        }
        binding.tvDetails.setOnClickListener{
            // The wallet is opened only when ClickUtil.isRealClick() returns true, and any other
            // click is ignored.
            if (ClickUtil.isRealClick()) {
                DRouter.build("/wallet").start()
            }
        }
    }

    @ModelProp
    @JvmOverloads
    fun coins(value: String?) {
        // A null value leaves the previous text in place, so a recycled view keeps the coins it
        // last showed.
        if (value != null) {
            binding.tvUserCoins.setText(value)
        }
    }

    @AfterPropsSet
    fun useProps() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which keep the autoLayout size. Replacing
        // layoutParams is what applies the margins: for example, marginLeft 16 becomes
        // DensityUtil.dp2px(context, 16) on the left.
        val layoutParam = LinearLayout.LayoutParams(-1, -2)
        layoutParam.setMargins(
            DensityUtil.dp2px(context, marginLeft),
            DensityUtil.dp2px(context, marginTop),
            DensityUtil.dp2px(context, marginRight),
            DensityUtil.dp2px(context, marginBottom)
        )
        layoutParams = layoutParam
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

}
