package com.taltenia.ui.models

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class SCarouselNoSnap @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int =0
) : Carousel(context,attrs,defStyleAttr) {
    /**
     * Returning null installs no snap helper, so the carousel scrolls freely.
     */
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }
    @AfterPropsSet
    fun useProps() {
        setPadding(0,0,0,0)
        // This setter is static, so it changes item spacing for every Carousel created afterwards;
        // this one already took the default when it was created.
        Carousel.setDefaultItemSpacingDp(0)
        setItemSpacingDp(0)
    }
}
