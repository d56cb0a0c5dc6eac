/*
 * Base for Epoxy models whose holders extend SKotlinEpoxyHolder: subclasses call setRootView from
 * bind to apply the margin, padding, background and height attributes to their root view.
 */
package com.taltenia.ui.models

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.ColorRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.taltenia.utils.DensityUtil.dp2px

@SuppressLint("NonConstantResourceId")
abstract class BaseEpoxyModelWithHolder<H : SKotlinEpoxyHolder> : EpoxyModelWithHolder<H>() {
    @EpoxyAttribute
    var marginLeft = 0
    @EpoxyAttribute
    var marginTop = 0

    @EpoxyAttribute
    var marginRight = 0

    @EpoxyAttribute
    var marginBottom = 0

    @EpoxyAttribute
    var paddingLeft = 0

    @EpoxyAttribute
    var paddingTop = 0

    @EpoxyAttribute
    var paddingRight = 0

    @EpoxyAttribute
    var paddingBottom = 0

    /**
     * -1 means leave the background as it is; any other value is read as a color resource.
     */
    @EpoxyAttribute
    @ColorRes
    var backgroundColorResId = -1

    @EpoxyAttribute
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setRootView(root: View?) {
        if (root == null) {
            return
        }
        val context: Context = root.context
        // Margins are written only if at least one is positive, so all zeros keep the layout's own
        // margins. When they are written, the root's layout params must be MarginLayoutParams or
        // the cast throws.
        if (marginLeft > 0 || marginTop > 0 || marginRight > 0 || marginBottom > 0) {
            val marginLayoutParams = root.layoutParams as MarginLayoutParams
            marginLayoutParams.setMargins(
                dp2px(context, marginLeft),
                dp2px(context, marginTop),
                dp2px(context, marginRight),
                dp2px(context, marginBottom)
            )
            root.layoutParams = marginLayoutParams
        }
        // Padding is always written, so zero clears padding set in XML. Each call sets one side
        // and reads the other three back from the view.
        root.setPadding(dp2px(context, paddingLeft), root.paddingTop, root.paddingRight, root.paddingBottom)
        root.setPadding(root.paddingLeft, dp2px(context, paddingTop), root.paddingRight, root.paddingBottom)
        root.setPadding(root.paddingLeft, root.paddingTop, dp2px(context, paddingRight), root.paddingBottom)
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, dp2px(context, paddingBottom))
        if (backgroundColorResId != -1) {
            root.setBackgroundColor(root.context.resources.getColor(backgroundColorResId))
        }
        // A height of 48 becomes dp2px(48) pixels, while zero, WRAP_CONTENT or MATCH_PARENT are
        // copied unchanged.
        if (height > 0) {
            root.layoutParams.height = dp2px(context, height)
        } else {
            root.layoutParams.height = height
        }
    }
}
