/*
 * Callback that delivers one response of type T.
 */
package com.taltenia.ui.base

interface SBaseListener<T> {
    fun onResponse(response: T)
}
