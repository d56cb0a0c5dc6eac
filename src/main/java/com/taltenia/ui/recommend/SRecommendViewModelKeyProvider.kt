/*
 * Lazily supplies the view model key as the JVM class name of inlinedViewModelClass.
 */
package com.taltenia.ui.recommend

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class SRecommendViewModelKeyProvider(private val inlinedViewModelClass: KClass<*>) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return inlinedViewModelClass.java.name
    }
}
