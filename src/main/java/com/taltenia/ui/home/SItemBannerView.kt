/*
 * Shows an auto-scrolling image banner as an Epoxy row. The lifecycle prop sets up the banner only
 * once per view: adapter, timing, indicator colours and lifecycle binding. The data prop passes
 * each new list to the banner. After every bind, useProps makes clicks on the whole row go to
 * Tracker and then to onItemClickListener.
 */
package com.taltenia.ui.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.applog.tracker.Tracker
import com.taltenia.data.SContent
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SDebugLog
import com.valderen.video.app.R
import com.zhpan.bannerview.BannerViewPager
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemBannerView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val banner: BannerViewPager<SContent>

    @set:CallbackProp
    var onItemClickListener: View.OnClickListener? = null
    private var isInit = false

    init {
        inflate(context, R.layout.s_item_banner, this)
        orientation = VERTICAL
        banner = findViewById(R.id.banner)
        isInit = false
    }

    @ModelProp
    fun data(data: List<SContent>) {
        // Lists compare element by element, so a new list with equal items skips refreshData.
        if (data == banner.data) {
            return
        }
        banner.refreshData(data)
    }

    @ModelProp
    fun lifecycle(lifecycle: Lifecycle) {
        //避免重复初始化
        if (isInit) {
            return
        }
        // isInit is kept per view instance, so a recycled view keeps its first adapter and
        // lifecycle and ignores later lifecycle values.
        isInit = true
        banner.setAdapter(SImageAdapter())
        // A page change takes 500 ms, and auto-advance waits 5000 ms between pages.
        banner.setScrollDuration(500)
        banner.setInterval(5000)
        banner.setIndicatorSliderRadius(DensityUtil.dp2px(context, 3))
        // Unselected dots are half-transparent white (alpha 128) and the selected dot is opaque
        // white.
        banner.setIndicatorSliderColor(
                Color.argb(128, 255, 255, 255), Color.rgb(255, 255, 255))
        banner.setLifecycleRegistry(lifecycle)
        banner.create()
        // The transformer only logs each page and its scroll position; it changes no page.
        banner.setPageTransformer { page, position ->
            SDebugLog.e("________", "page:${page} position:${position}")
        }
    }

    @AfterPropsSet
    fun useProps() {
        // The lambda reads onItemClickListener when the click happens, so it always uses the most
        // recently bound callback.
        setOnClickListener {
            Tracker.onClick(it)
            onItemClickListener?.onClick(it)
        }
    }
}
