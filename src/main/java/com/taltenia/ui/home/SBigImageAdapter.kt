/*
 * Renders each SContent as one banner page using the s_item_image_for_big_banner layout. bindData
 * sizes the cover image from the screen width and fills the title and a marker icon. It loads the
 * cover with Glide and sets a click handler that logs a trace event before routing through
 * DRouter.
 */
package com.taltenia.ui.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.DRouter
import com.taltenia.data.SContent
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.click
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SBigImageAdapter: BaseBannerAdapter<SContent>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.s_item_image_for_big_banner;
    }


    override fun bindData(
        holder: BaseViewHolder<SContent>,
        data: SContent,
        position: Int,
        pageSize: Int
    ) {
        // A visibility value of 0 shows the marker; any other value hides it with INVISIBLE, so
        // the layout keeps its space.
        holder.findViewById<ImageView>(R.id.iv_start).visibility = if (data.visibility==0) View.VISIBLE else View.INVISIBLE
        val imageView = holder.findViewById<ImageView>(R.id.iv_banner)
        holder.findViewById<AppCompatTextView>(R.id.tv_chapter_name).text = data.contentName
        // Width is the screen width minus 54dp on each side, and height is 1.4 times that; e.g. a
        // 1080px screen at density 3 gives 1080 - 162*2 = 756px wide and 1058px tall.
        val width = SScreenUtils.getScreenWidth(imageView.context) - DensityUtil.dp2px(imageView.context, 54) * 2
        val height = (width*1.4f).toInt()
        val params = ViewGroup.LayoutParams(width,height)
        imageView.layoutParams = params
        imageView.click {
            //点击banner
            STraceManager.traceListClick(
                "banner",data.contentId.toString(),data.contentName?:"", SAppLifecycleManager.geRouteSource(),
                mapOf(
                    "columns_name" to (data.columnName?:""),
                    "columns_id" to  data.columnId.toString(),
                    "category" to data.classList?.joinToString(",") {it.name?:""},
                    "imp_position" to "index_home",
                    "column_position" to "$position"
                )
            )
            // Items flagged for H5 open the web view with h5Url; all others open the player by
            // contentId.
            if (data.isJumpToH5()){
                DRouter.build("/webView")
                    .putExtra("url",data.h5Url)
                    .start()
            }else {
                DRouter.build("/play")
                    .putExtra("contentId",data.contentId.toString())
                    .start()
            }


        }
        // Resets lastReportTime to 0 each time the page is bound.
        data.lastReportTime = 0L;
        Glide.with(imageView.context)
            .load(data.url)
            .apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover))
            .into(imageView)
    }

    private suspend fun jumpWebView(s: String, context: Context) {
        withContext(Dispatchers.IO) {

        }
    }

}
