/*
 * Binds one carousel page per SContent, sizing its cover image and video surface and choosing what
 * is visible. A page is shown in the playing style when its position equals playPos; playerState
 * then picks between showing the loader and showing the surface. holderMap keeps the last holder
 * bound at each position so other code can reach a page's views. playPos and playerState are only
 * read during bindData, so a page reflects their new values only after it is bound again.
 */
package com.taltenia.ui.recommend.view

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.taltenia.data.SContent
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SScreenUtils
import com.taltenia.views.SRoundImageView
import com.valderen.video.app.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ViewCarouseItemAdapter : BaseBannerAdapter<SContent>() {

    /**
     * Keyed by page position; rebinding a position replaces its entry.
     */
    val holderMap = mutableMapOf<Int, BaseViewHolder<SContent>>()
    /**
     * -1 matches no page, so every page binds in the idle style.
     */
    var playPos: Int = -1
    var playerState = -1

    override fun bindData(
        holder: BaseViewHolder<SContent>, data: SContent?, position: Int, pageSize: Int
    ) {
        val image = holder.findViewById<SRoundImageView>(R.id.image)
        val surfaceView = holder.findViewById<SurfaceView>(R.id.surfaceView)
        val loadingAnimation = holder.findViewById<LottieAnimationView>(R.id.loadingAnimation)

        val screenWidth = SScreenUtils.getScreenWidth(image.context)
        // Example: on a 1080 px screen at density 3, 54 dp is 162 px, so width is 1080 - 324 = 756
        // and height is (756 × 1.4).toInt() = 1058.
        val width = screenWidth - DensityUtil.dp2px(image.context, 54) * 2
        val height = (width * 1.4f).toInt()

        image.layoutParams = ViewGroup.LayoutParams(width, height)
        surfaceView.layoutParams = ViewGroup.LayoutParams(width, height)

        image.setImage(data?.url, R.drawable.s_deafault_cover)

        holderMap[position] = holder
        if (playPos == position) {
            surfaceView.visibility = View.VISIBLE
            // A state below 3 keeps the cover and loading animation over the surface; 3 or higher
            // hides both so the surface shows through.
            if (playerState < 3) {
                image.visibility = View.VISIBLE
                loadingAnimation.visibility = View.VISIBLE
                loadingAnimation.playAnimation()
            } else {
                image.visibility = View.INVISIBLE
                loadingAnimation.visibility = View.INVISIBLE
            }
        } else {
            surfaceView.visibility = View.INVISIBLE
            loadingAnimation.visibility = View.INVISIBLE
            image.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.s_video_carouse_item
    }

    /**
     * Giving each position its own view type means a holder is reused only for the same position.
     */
    override fun getViewType(position: Int): Int = position
}
