/*
 * Supplies the view model class's JVM name as a lazily read key.
 */
package com.taltenia.ui.home

import kotlin.reflect.KClass

internal class ViewModelClassName(val inlinedViewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return inlinedViewModelClass.java.name
    }
}
