/*
 * Holds the parent view and the TextView button of a button item layout.
 */
package com.taltenia.ui.models

import android.view.View
import android.widget.TextView
import com.appsflyer.R

class ButtonHolder : SKotlinEpoxyHolder() {
    val parent by bind<View>(R.id.parent)
    val button by bind<TextView>(com.facebook.R.id.button)
}
