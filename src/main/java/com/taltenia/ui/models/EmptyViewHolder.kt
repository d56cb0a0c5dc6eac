/*
 * Looks up the empty-state root, the message text and the action button by id for EmptyView.
 */
package com.taltenia.ui.models

import android.view.View
import android.widget.TextView
import com.valderen.video.app.R

class EmptyViewHolder:SKotlinEpoxyHolder() {
    val root by bind<View>(R.id.cl_empty_view_root)
    val emptyText by bind<TextView>(R.id.tv_empty_text)
    val btn by bind<TextView>(R.id.tv_empty_button)
}
