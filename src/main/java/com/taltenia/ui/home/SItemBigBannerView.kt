/*
 * Shows a card carousel in an Epoxy row. Neighbouring pages show at the sides, and a background
 * image follows the selected item. A flag in the companion object is shared by every instance and
 * set through notifyFragmentVisibilityChanged. Each global layout pass reads it and calls either
 * stopLoop or startLoop. The lifecycle prop sets up the banner once and registers a page callback.
 * On each selection the callback updates each item's visibility field, refreshes the adapter after
 * a delay, loads the background and reports an impression. The data prop rebuilds the banner once
 * the adapter exists and refreshes it before that.
 */
package com.taltenia.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltenia.data.SContent
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.zhpan.bannerview.BannerViewPager
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemBigBannerView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "11111"+"ItemBigBannerView"
        /**
         * This is static, so one call to notifyFragmentVisibilityChanged affects all live
         * instances. It starts as false.
         */
        private var isFragmentVisible = false
        fun notifyFragmentVisibilityChanged(isVisible: Boolean) {
            isFragmentVisible = isVisible
        }
    }

    private val banner: BannerViewPager<SContent>
    private val ivBg: ImageView
    // data sets this to true when it rebuilds the banner. The first delayed refresh after that
    // clears it, so later selections rebind the whole data set.
    private var isController = true //为 true 时只刷新选中项
    private var isInit = false
    // The listener is kept in a field so the same instance can be removed again in
    // onAttachedToWindow and onDetachedFromWindow.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkVisibility()
    }
    init {
        inflate(context, R.layout.s_item_banner, this)
        orientation = VERTICAL
        banner = findViewById(R.id.banner)
        ivBg = findViewById(R.id.ivBg)
        isInit = false
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing it first keeps a single registration when init has already added the listener.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        // The listener is removed before super, so no layout callback reaches a detached view.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    private fun checkVisibility() {
        if (isFragmentVisible) {
            banner.stopLoop()
        } else {
            banner.startLoop()
        }

    }

    @ModelProp
    fun data(data: List<SContent>) {
        if (data == banner.data) {
            return
        }
        // A non-null adapter means lifecycle has already run, so create(data) rebuilds the pages.
        // isController makes the next selection refresh only the selected item.
        if (null != banner.adapter) {
            isController = true
            banner.create(data)
        } else {
            banner.refreshData(data)
        }
    }

    @ModelProp
    fun lifecycle(lifecycle: Lifecycle) {
        //避免重复初始化
        if (isInit) {
            return
        }
        isInit = true
        banner.setAdapter(SBigImageAdapter())
        banner.setScrollDuration(500)
        banner.setInterval(3000)
        banner.setRoundCorner(12)
        banner.setIndicatorVisibility(View.GONE)
        val height = DensityUtil.dp2px(context, 7)
        val pageLeftRightPadding = DensityUtil.dp2px(context, 12)
        val centerPageScaleOffset = DensityUtil.dp2px(context, 10)
        banner.setPageStyle(8)
        // Both values are converted from dp to pixels: a 22 dp gap between pages and 32 dp of each
        // neighbouring page left showing.
        banner.setPageMargin(
            DensityUtil.dp2px(context, 22)
        )
        banner.setRevealWidth(
            DensityUtil.dp2px(context, 32)
        )


        banner.setLifecycleRegistry(lifecycle)
        banner.create()
        banner.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // H5 items always get -1, and other items get 0 only at the selected index. For
                // example, selecting position 2 of three non-H5 items gives -1, -1, 0.
                banner.data?.forEachIndexed { index, data ->
                    //如果内容是以跳转H5的方式进行展示，则一直为反显状态
                    if (data.isJumpToH5()) {
                        data.visibility = -1
                    } else {
                        data.visibility = if (index == position) 0 else -1
                    }
                }
                // This runs 200 ms later, so the list may have changed by then. getOrNull skips
                // the reset when position is now out of range.
                banner.postDelayed({
                    banner.data?.getOrNull(position)?.lastReportTime = 0
                    if (isController){
                        banner.adapter.notifyItemChanged(position)
                    } else {
                        banner.adapter.notifyDataSetChanged()
                    }
                    isController = false
                },200)
                //加载背景图
                try {
                    // The selected item's url loads into ivBg, with the default cover shown until
                    // it arrives.
                    context?.let {
                        Glide.with(it)
                            .load(banner.data[position].url)
                            .apply(RequestOptions
                                .placeholderOf(R.drawable.s_deafault_cover))
                            .into(ivBg)
                    }
                    val trackData = banner.data[position]
                    // The impression tag uses id 0 and source "banner". A null columnName becomes
                    // "", and class names are joined with commas, so classes A and B give "A,B".
                    val tag = STraceTagBean(0L, "banner", banner.data[position].contentId, banner.data[position].contentName, "index_home")
                    STraceManager.traceListImp(tag, mapOf(
                        "columns_name" to (trackData.columnName ?: ""),
                        "columns_id" to trackData.columnId.toString(),
                        "category" to trackData.classList?.joinToString(",") { it.name ?: "" },
                        "imp_position" to "index_home",
                        "column_position" to position.toString()
                    ))
                } catch (e: Exception) {}
            }

        })
    }

    @AfterPropsSet
    fun useProps() {
    }

    // This fires when this view or one of its ancestors changes visibility. It only stops the
    // loop, and checkVisibility decides when looping starts again.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        SDebugLog.d(TAG," onVisibilityChanged $visibility")
        // 检查是否变为不可见（隐藏）
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            // 调用Banner的停止循环播放方法
            SDebugLog.d(TAG," stopLoop $visibility")
            banner.stopLoop()
        }
    }
}
