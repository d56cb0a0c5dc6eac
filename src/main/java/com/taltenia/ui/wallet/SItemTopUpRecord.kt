/*
 * An Epoxy model that renders one top-up record row. When bound, it copies its attributes into the
 * views that ItemRechargeRecordHolder looks up by id. A default row shows the title, time,
 * description and coin amount with a localized label. A coinsType of "14" turns it into a
 * subscription row.
 */
package com.taltenia.ui.wallet

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.taltenia.ui.models.BaseEpoxyModelWithHolder
import com.taltenia.ui.models.SKotlinEpoxyHolder
import com.valderen.video.app.R
import splitties.init.appCtx

@EpoxyModelClass(layout = R.layout.s_item_top_up_record)
abstract class SItemTopUpRecord(private val context: Context): BaseEpoxyModelWithHolder<SItemTopUpRecord.ItemRechargeRecordHolder>() {
    @EpoxyAttribute
    var sIconRes = R.drawable.s_ic_welfare_ad
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var desc: String

    @EpoxyAttribute
    lateinit var time: String

    @EpoxyAttribute
    lateinit var coins: String

    @EpoxyAttribute
    lateinit var coinsType: String

    @EpoxyAttribute
    lateinit var subscribeStartTime: String

    @EpoxyAttribute
    lateinit var subscribeExpireTime: String

    override fun bind(holder: ItemRechargeRecordHolder) {
        super.bind(holder)
        holder.tvName.text = title
        // If reading the label through the given context throws, the label comes from the
        // splitties application context, so the text is still filled in.
        holder.tvPrice.text = "$coins ${try {
            context.resources.getString(R.string.label_coins)
        }catch (e: Exception){
            appCtx.resources.getString(R.string.label_coins)
        }}"
        holder.ivIcon.setImageResource(sIconRes)
        holder.tvTime.text = time
        holder.tvDesc.text = desc
        // Type "14" overwrites the defaults set above: the price is cleared, the time shows
        // subscribeStartTime, and the description reads the valid-to label followed by
        // subscribeExpireTime. Only this branch reads those two lateinit fields.
        if(coinsType == "14"){
            holder.tvPrice.text = ""
            holder.tvTime.text = subscribeStartTime
            holder.tvDesc.text = "${try {
                context.resources.getString(R.string.label_valid_to)
            }catch (e: Exception){
                appCtx.resources.getString(R.string.label_valid_to)
            }} ${subscribeExpireTime}"
        }

    }

    /**
     * Each view is resolved by id through the bind delegates of SKotlinEpoxyHolder.
     */
    class ItemRechargeRecordHolder : SKotlinEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val tvDesc by bind<TextView>(R.id.tvDesc)
        val tvTime by bind<TextView>(R.id.tvTime)
        val tvPrice by bind<TextView>(R.id.tvPrice)
        val ivIcon by bind<AppCompatImageView>(R.id.iv_icon)
    }
}
