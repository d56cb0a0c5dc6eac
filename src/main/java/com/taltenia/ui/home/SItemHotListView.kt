/*
 * Epoxy row view that inflates a layout containing a HotListView and hands each bound list of
 * SContent straight to it. It keeps no state of its own.
 */
package com.taltenia.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.data.SContent
import com.taltenia.ui.home.view.HotListView
import com.valderen.video.app.R

@SuppressLint("ViewConstructor")
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemHotListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_hot_list_view, this)
    }

    /**
     * Kotlin runs the init block and property initializers in declaration order, so the inflate
     * call has already run and this lookup finds the child.
     */
    private val vHotList = findViewById<HotListView>(R.id.vHotList)

    @ModelProp
    fun data(data: List<SContent>) {
        vHotList.initData(data)
    }

    @AfterPropsSet
    fun useProps() {

    }
}
