package com.taltenia.utils

import android.util.Log

/**
 * App log, a thin wrapper over android.util.Log. Java callers reach it through INSTANCE.
 */
object SDebugLog {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String, tr: Throwable?) {
        Log.d(tag, msg, tr)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }

    /**
     * Logs only the throwable under the tag, e.g. a failure caught by runCatching.
     */
    fun e(tag: String, tr: Throwable) {
        Log.e(tag, tr.message ?: tr.toString(), tr)
    }
}
