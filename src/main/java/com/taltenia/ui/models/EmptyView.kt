/*
 * Epoxy model for the common empty-state layout. It shows a message and an optional button after
 * applying the base spacing and height to its root.
 */
package com.taltenia.ui.models

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.valderen.video.app.R

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.s_layout_common_empty_view)
abstract class EmptyView:BaseEpoxyModelWithHolder<EmptyViewHolder>() {



    @EpoxyAttribute
    var showBtn = false

    @EpoxyAttribute
    var emptyText = "No Data Found"

    @EpoxyAttribute
    var btnTxt = "Go to theater"
    
    @EpoxyAttribute
    lateinit var listener: () -> Unit

    override fun bind(holder: EmptyViewHolder) {
        super.bind(holder)
        setRootView(holder.root)
        holder.emptyText.text = this.emptyText
        holder.btn.text = this.btnTxt
        // listener must be set whenever showBtn is true, or a click throws. Hiding the button also
        // clears its click listener, since recycled views keep old ones.
        if (this.showBtn) {
            holder.btn.visibility = View.VISIBLE
            holder.btn.setOnClickListener {
                listener.invoke()
            }
        } else {
            holder.btn.visibility = View.GONE
            holder.btn.setOnClickListener(null)
        }
    }

}
