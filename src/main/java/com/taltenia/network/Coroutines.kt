/*
 * Adapts a Kotlin continuation to a Java-style BiConsumer callback, so code without suspend
 * support can receive a suspend call's outcome, with the given dispatcher as context.
 */
package com.taltenia.network

import io.reactivex.functions.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class Coroutines {

    @JvmOverloads
    fun <R> getContinuation(
        onFinished: BiConsumer<R?, Throwable?>,
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
    ): Continuation<R> = object : Continuation<R> {
        override val context: CoroutineContext = dispatcher
        override fun resumeWith(result: Result<R>) {
            // Success passes (value, null) and failure passes (null, exception), so a null value
            // alone does not mean failure.
            onFinished.accept(result.getOrNull(), result.exceptionOrNull())
        }
    }
}
