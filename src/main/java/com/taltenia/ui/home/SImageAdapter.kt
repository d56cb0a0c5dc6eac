/*
 * Binds each banner page to its cover image. Glide loads coverUrl as a bitmap, which is scaled to
 * screen bounds, cropped to a 2.35:1 banner shape and given rounded corners before it is shown.
 * The Glide target is kept as a view tag, so rebinding a reused view clears the old load first.
 */
package com.taltenia.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.taltenia.data.SContent
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SImageUtil
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.click
import com.valderen.video.app.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SImageAdapter : BaseBannerAdapter<SContent>() {

    override fun bindData(
        holder: BaseViewHolder<SContent>,
        data: SContent,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder.findViewById<ImageView>(R.id.iv_banner)
        // Example: a 1080px screen at density 3 gives 1080 − 96 = 984px.
        val containerWidth = SScreenUtils.getScreenWidth(imageView.context) - DensityUtil.dp2px(32F)
        imageView.click {
        }
        // Truncated: 984 / 2.35 ≈ 418.7, so 418.
        val itTargetHeight = (containerWidth / 2.35F).toInt()
        val itTargetWidth = containerWidth
        (imageView.getTag(R.id.iv_banner) as? SimpleTarget<*>)?.let {
            // Cancels this view's earlier load so its late result cannot replace the new image.
            Glide.with(imageView.context).clear(it)
        }
        val bannerTarget = Glide.with(imageView.context).asBitmap().load(data.coverUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // If the result is null, nothing more is drawn and the placeholder stays.
                    val bitmap = SImageUtil.compressBitmap(
                        resource,
                        SScreenUtils.getScreenWidth(imageView.context),
                        SScreenUtils.getScreenHeight(imageView.context)
                    )
                    bitmap?.also {
                        val reqWidth = it.width
                        // Keeps the banner ratio at the bitmap's own width, multiplying before the
                        // integer divide: 1080 × 418 / 984 = 458.
                        val reqHeight = reqWidth * itTargetHeight / itTargetWidth
                        val target = Bitmap.createBitmap(
                            reqWidth, reqHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(target)
                        val paint = Paint()
                        paint.isAntiAlias = true //抗锯齿，使图片不模糊
                        val rect = Rect(0, 0, reqWidth, reqHeight)
                        val rectF = RectF(rect)
                        //设置圆角，30是圆角半径
                        canvas.drawARGB(0, 0, 0, 0)
                        // The rounded rectangle is the mask and must be drawn before the bitmap.
                        canvas.drawRoundRect(
                            rectF, 30F, 30F, paint
                        )
                        // SRC_IN keeps bitmap pixels only where the mask is opaque, so the corners
                        // stay transparent.
                        paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        // Using one rect for source and destination keeps the top reqHeight rows
                        // and cuts off the rest.
                        canvas
                            .drawBitmap(it, rect, rect, paint)
                        imageView.setImageBitmap(target)
                    }

                }
            })
        // Stored so the next bind of this view can find and clear it.
        imageView.setTag(R.id.iv_banner, bannerTarget)

    }

    private suspend fun jumpWebView(url: String, context: Context) {
        withContext(Dispatchers.IO) {
        }
    }


    /**
     * This layout must contain the iv_banner view that bindData looks up.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.s_item_image_for_banner

}
