/*
 * Full-width error row for Epoxy lists that inflates s_item_error_view in a vertical layout and,
 * once props are set, makes the whole row forward taps to onItemClickListener.
 */
package com.taltenia.ui.models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemLoadErrorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.s_item_error_view, this)
        orientation = VERTICAL
    }

    @set:CallbackProp
    var onItemClickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // The callback is read at tap time, so a null callback makes taps do nothing.
        setOnClickListener {
            onItemClickListener?.onClick(it)
        }
    }
}
