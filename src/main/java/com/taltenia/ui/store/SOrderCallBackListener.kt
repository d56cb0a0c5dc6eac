/*
 * Reports an order outcome: a typed response plus a result string, or an error.
 */
package com.taltenia.ui.store

interface SOrderCallBackListener<T> {
    fun onResponse(response: T, googleResult: String)
    fun onError()
}
