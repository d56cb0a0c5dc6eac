package com.taltenia.ui.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
class SSnapCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    private var helper: SnapHelper? = null

    /**
     * No helper is attached at construction; useProps attaches the one changeSnapHelper picks.
     */
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }

    @ModelProp
    fun changeSnapHelper(position: Int) {
        // 0 and unknown values use CustomLinearSnapHelper, 1 snaps to the start edge, and -1 uses
        // a plain LinearSnapHelper. A helper picked before is detached first.
        helper?.attachToRecyclerView(null)
        helper = when (position) {
            0 -> CustomLinearSnapHelper()
            1 -> GravitySnapHelper(Gravity.START)
            -1 -> LinearSnapHelper()
            else -> CustomLinearSnapHelper()
        }
    }

    inner class CustomLinearSnapHelper : LinearSnapHelper() {
        /**
         * Each snap lookup also records the snapped item's adapter position. selectedPosition
         * stays -1 until a snap view is found.
         */
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            val snapView = super.findSnapView(layoutManager)
            snapView?.let {
                val adapterPosition = layoutManager.getPosition(it)
                if (adapterPosition != selectedPosition) {
                    selectedPosition = adapterPosition
                }
            }
            return snapView
        }
    }

    var selectedPosition: Int = -1

    @AfterPropsSet
    fun useProps() {
        // 全局设置Carousel
        setPadding(0, 0, 0, 0)
        // Spacing is reset to 0 on every bind, for this carousel and as the default for later ones.
        setDefaultItemSpacingDp(0)
        setItemSpacingDp(0)
        // The helper is this carousel's own; attaching it again to the same carousel does nothing.
        helper?.attachToRecyclerView(this)
    }

}
