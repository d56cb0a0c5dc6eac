/*
 * Flexible adapter item that shows the contentName of one SHistory row in the
 * item_test_flexibleitem layout. The adapter asks for the layout and builds an ItemViewHolder from
 * the inflated view. It then binds by writing the name into the holder's TextView; payloads and
 * position are ignored, so every bind redraws the full text.
 */
package com.taltenia.ui.test.item

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltenia.data.SHistory
import com.valderen.video.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class TestFlexibleItem(var context: Context?, private var sHistory: SHistory) : AbstractFlexibleItem<TestFlexibleItem.ItemViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_test_flexibleitem
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ItemViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.tv?.text = sHistory.contentName
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ItemViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * Equal only to itself, so no two distinct items compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * Looks up the tv view once, at construction, so binds avoid repeated findViewById calls; a
     * null view throws here.
     */
    class ItemViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var tv: TextView? = null
        init {
            tv = view!!.findViewById(R.id.tv)
        }
    }
}
