package com.taltenia.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Handler that holds its owner weakly, so pending messages do not keep a finished page alive.
 * Messages that arrive after the owner is collected are dropped.
 */
class SWeakReferenceHandler<T>(
    looper: Looper,
    owner: T,
    private val callback: IHandlerMessageByRef<T>,
) : Handler(looper) {

    constructor(owner: T, callback: IHandlerMessageByRef<T>) : this(Looper.getMainLooper(), owner, callback)

    private val ref = WeakReference(owner)

    override fun handleMessage(msg: Message) {
        val owner = ref.get() ?: return
        callback.handleMessageByRef(owner, msg)
    }

    interface IHandlerMessageByRef<T> {
        fun handleMessageByRef(t: T, msg: Message?)
    }
}
