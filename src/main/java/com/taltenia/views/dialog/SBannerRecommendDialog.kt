/*
 * A full-width dialog that closes on outside touch and shows a list of SContent in a
 * BannerViewPager carousel. setupBanner configures the pager, then creates it again with the
 * dialog's data. Tapping a page reports that item's contentId and dismisses. Selecting a page
 * marks only that item visible and, 200 ms later, clears its lastReportTime and refreshes the
 * adapter. isController is shared by setupBanner and the page callback, and it decides whether
 * that refresh touches one item or the whole data set.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.taltenia.data.SContent
import com.taltenia.ui.home.SBigImageAdapter
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SScreenUtils
import com.valderen.video.app.databinding.SDialogBannerRecommendBinding
import com.zhpan.bannerview.BannerViewPager
import java.lang.ref.WeakReference

class SBannerRecommendDialog(
    context: Context,
    private val data: MutableList<SContent>?,
    private val listener: OnClickListener?
) : SBaseDialog<SDialogBannerRecommendBinding>(context) {

    /**
     * Order matters: outside-touch cancel is set, then the banner is built, then listeners are
     * attached.
     */
    override fun init(bundle: Bundle?) {
        setupView()
        setupBanner()
        setupListeners()
    }

    private fun setupListeners() {

    }

    override fun inflateView(inflater: LayoutInflater?): SDialogBannerRecommendBinding {
        return SDialogBannerRecommendBinding.inflate(layoutInflater)
    }

    override fun windowWidth(): Int {
        return SScreenUtils.getScreenWidth(context)
    }

    @Suppress("UNCHECKED_CAST")
    private val banner by lazy { binding.vpBanner as BannerViewPager<SContent> }
    private var isController = true
    private fun setupBanner() {


        // Configures 500 ms scrolling, a 3000 ms auto-scroll interval, 12 corner radius, a hidden
        // indicator, a 22 dp page margin and a 32 dp reveal width. The banner is tied to the
        // dialog's lifecycle, and create runs once here without data.
        banner.setAdapter(SBigImageAdapter())
            .setScrollDuration(500)
            .setInterval(3000)
            .setRoundCorner(12)
            .setIndicatorVisibility(View.GONE)
            .also {
                val width = DensityUtil.dp2px(context, 7)
                val height = DensityUtil.dp2px(context, 12)
                val radius = DensityUtil.dp2px(context, 10)
            }
            .setPageStyle(8)
            .setPageMargin(DensityUtil.dp2px(context, 22))
            .setRevealWidth(DensityUtil.dp2px(context, 32))
            .setLifecycleRegistry(lifecycle)
            .create()

        banner.setOnPageClickListener { _, position ->
            listener?.onClick(banner.data[position].contentId)
            dismiss()
        }
        banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The selected item gets View.VISIBLE and every other item gets -1.
                banner.data?.forEachIndexed { index, sContent ->
                    sContent.visibility = if (index == position) View.VISIBLE else -1
                }

                // E.g. selecting page 2 sets data[2].lastReportTime to 0 after 200 ms. The first
                // time after create it refreshes only item 2; isController then becomes false, so
                // later selections refresh the whole data set.
                banner.postDelayed({
                    banner.data[position].lastReportTime = 0
                    if (isController) {
                        banner.adapter.notifyItemChanged(position)
                    } else {
                        banner.adapter.notifyDataSetChanged()
                    }
                    isController = false

                }, 200)
            }
        })

        //重新创建page,防止没有数据
        if (banner.adapter != null) {

            // The flag is reset before re-creating, so the first selection after this create
            // refreshes only a single item.
            isController = true
            banner.create(this.data)
        }
    }

    private fun setupView() {
        setCanceledOnTouchOutside(true)
    }

    class Builder(context: Context) {

        private val contextWeakReference: WeakReference<Context> = WeakReference(context)

        private var data: MutableList<SContent>? = null
        private var listener: SBannerRecommendDialog.OnClickListener? = null



        fun bannerData(data: MutableList<SContent>?): Builder {
            this.data = data
            return this
        }
        fun listener(listener: SBannerRecommendDialog.OnClickListener?): Builder {
            this.listener = listener
            return this
        }
        fun build(): SBannerRecommendDialog {
            // get()!! throws NullPointerException if the context was reclaimed before build.
            return SBannerRecommendDialog(contextWeakReference.get()!!,data,listener
            )
        }
    }
    /**
     * Receives the contentId of the tapped page, which may be null.
     */
    interface OnClickListener {
        fun onClick(contentId: String?)
    }
}
