package com.taltenia.ui.search.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valderen.video.app.databinding.ItemTagBinding

/**
 * Text tags for a FlowViewGroup (search history, drama tags): one item_tag view per string;
 * notifyDataSetChanged makes the group rebuild its children.
 */
class MyTagAdapter(private val context: Context) {
    private val data = ArrayList<String>()
    private var onItemClickListener: ((View, Int) -> Unit)? = null
    private var dataChangedListener: Runnable? = null

    fun setData(list: ArrayList<String>?) {
        data.clear()
        list?.let { data.addAll(it) }
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun getCount(): Int = data.size

    fun getItem(position: Int): Any? = data.getOrNull(position)

    fun getView(parent: ViewGroup, position: Int): View {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tv.text = data[position]
        binding.root.setOnClickListener { v -> onItemClickListener?.invoke(v, position) }
        return binding.root
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClickListener = listener
    }

    /** Set by the FlowViewGroup that shows this adapter. */
    fun setDataChangedListener(listener: Runnable?) {
        dataChangedListener = listener
    }

    fun notifyDataSetChanged() {
        dataChangedListener?.run()
    }
}
