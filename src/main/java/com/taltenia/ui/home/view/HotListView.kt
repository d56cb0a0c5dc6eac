/*
 * Fills the llyHotList container of view_hot_list with the hot list, grouping contents into
 * vertical columns of up to three HotListItem views. Each item is bound with its index in the
 * whole list, so its badge follows its overall rank rather than its place within the column.
 */
package com.taltenia.ui.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.taltenia.data.SContent
import com.valderen.video.app.R

class HotListView : LinearLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, set: AttributeSet?) : super(context, set) {
        initView()
    }

    constructor(context: Context?, set: AttributeSet?, s: Int) : super(context, set, s) {
        initView()
    }

    private var lly: LinearLayout? = null

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_hot_list, this)

        lly = inflate.findViewById(R.id.llyHotList)
    }


    /**
     * An empty list returns without clearing, so earlier columns stay on screen; a non-empty list
     * removes them and rebuilds every column.
     */
    fun initData(sContentList: List<SContent>) {
        if (sContentList.isNotEmpty()) {
            lly!!.removeAllViews()

            // Items are laid out in vertical columns of up to three
            var index = 0
            while (index < sContentList.size) {
                val llyItem = LinearLayout(context)
                llyItem.orientation = LinearLayout.VERTICAL
                llyItem.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                var in2 = index;
                // in2 walks the current column's slice; e.g. with 7 items the columns hold indices
                // 0–2, 3–5 and 6.
                while (in2 < index + 3 && in2 < sContentList.size) {
                    val hotListItem = HotListItem(context)
                    hotListItem.initData(in2, sContentList[in2])
                    llyItem.addView(hotListItem)
                    in2++
                }
                lly!!.addView(llyItem)

                index += 3
            }
        }
    }
}
