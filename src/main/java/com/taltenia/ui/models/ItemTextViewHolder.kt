/*
 * Epoxy holder exposing the tv_name TextView that ItemTextView binds into.
 */
package com.taltenia.ui.models

import android.widget.TextView
import com.valderen.video.app.R

class ItemTextViewHolder : SKotlinEpoxyHolder() {
    val tvName by bind<TextView>(R.id.tv_name)
}
