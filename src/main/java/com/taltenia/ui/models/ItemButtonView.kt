/*
 * Binds a single button from the s_item_button layout: an optional background and text colour
 * resource, an optional label, a click callback, and padding on the button's parent. A zero or
 * empty attribute leaves the layout's own value in place.
 */
package com.taltenia.ui.models

import android.text.TextUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bytedance.applog.tracker.Tracker
import com.taltenia.utils.dp2px
import com.valderen.video.app.R

@EpoxyModelClass(layout = R.layout.s_item_button)
abstract class ItemButtonView : EpoxyModelWithHolder<ButtonHolder>(){

    @EpoxyAttribute
    var background : Int = 0

    @EpoxyAttribute
    var textColor : Int = 0

    @EpoxyAttribute
    var paddingTop : Float = 0f

    @EpoxyAttribute
    var paddingBottom : Float = 0f

    @EpoxyAttribute
    var paddingLeft : Float = 0f

    @EpoxyAttribute
    var paddingRight : Float = 0f

    /**
     * Must be assigned before the button is clicked, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException inside the click handler.
     */
    @EpoxyAttribute
    lateinit var listener: (()->Unit)

    @EpoxyAttribute
    var name : String = ""

    override fun bind(holder: ButtonHolder) {
        if (background!=0){
            holder.button.background = holder.button.resources.getDrawable(background)
        }
        if (textColor!=0){
            holder.button.setTextColor(holder.button.resources.getColor(textColor))
        }
        // The click is reported to Tracker first, and then the listener runs.
        holder.button.setOnClickListener {
            Tracker.onClick(it)
            listener.invoke()
        }
        if (!TextUtils.isEmpty(name)){
            holder.button.text = name
        }
        holder.parent.setPadding(
            paddingLeft.dp2px(),paddingTop.dp2px(),
            paddingRight.dp2px(),paddingBottom.dp2px()
        )
    }

}
