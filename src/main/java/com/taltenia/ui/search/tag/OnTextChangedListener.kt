package com.taltenia.ui.search.tag

import android.text.Editable

/**
 * Text changes of MyEditText, the search box (the three TextWatcher callbacks).
 */
interface OnTextChangedListener {
    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    fun afterTextChanged(s: Editable?)
}
