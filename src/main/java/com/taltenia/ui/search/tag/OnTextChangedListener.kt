package com.taltenia.ui.search.tag

import android.text.Editable

/**
 * Text changes of MyEditText, the search box (the three TextWatcher callbacks).
 */
interface OnTextChangedListener {
    fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
    fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
    fun afterTextChanged(s: Editable?)
}
