/*
 * An Epoxy model for one unlock-record row. Its bind loads the cover with Glide and fills the
 * chapter, content name and time into the views held by ItemContentConsumptionHolder. The price
 * text depends on type, so a row shows either a coin cost or the watch-ad label.
 */
package com.taltenia.ui.wallet

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltenia.ui.models.BaseEpoxyModelWithHolder
import com.taltenia.ui.models.SKotlinEpoxyHolder
import com.valderen.video.app.R

@EpoxyModelClass(layout = R.layout.s_item_unlock_record)
abstract class SItemUnlockRecord(private val context: Context): BaseEpoxyModelWithHolder<SItemUnlockRecord.ItemContentConsumptionHolder>() {

    @EpoxyAttribute
    lateinit var contentCoverUrl: String

    @EpoxyAttribute
    lateinit var chapterName: String

    @EpoxyAttribute
    lateinit var contentName: String

    @EpoxyAttribute
    lateinit var price: String

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var type: String

    @EpoxyAttribute
    lateinit var time: String

    override fun bind(holder: ItemContentConsumptionHolder) {
        super.bind(holder)
        // Glide uses the context passed to the model, and s_deafault_cover is shown while
        // contentCoverUrl loads.
        Glide.with(context)
            .load(contentCoverUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover))
            .into(holder.ivImage)
        holder.tvChapterNum.text = chapterName
        holder.tvTitle.text = contentName
        holder.tvTime.text = time
        // Only type "0" is priced in coins, so price "30" gives "30" followed by a space and the
        // coins label. Any other value, including an empty one, shows the watch-ad label.
        if (type != "0"){
            holder.tvPrice.text = context.getString(R.string.label_watch_ad)
        }else{
            holder.tvPrice.text = StringBuilder(price).append(" ")
                .append(context.getString(R.string.label_coins))
        }
    }



    class ItemContentConsumptionHolder : SKotlinEpoxyHolder() {
        val ivImage by bind<AppCompatImageView>(R.id.iv_image)
        val tvChapterNum by bind<TextView>(R.id.tv_chapter_num)
        val tvTitle by bind<TextView>(R.id.tvTitle)
        val tvTime by bind<TextView>(R.id.tvTime)
        val tvPrice by bind<TextView>(R.id.tvPrice)
    }
}
