/*
 * Returns the fully qualified Java name of viewModelClass on every call.
 */
package com.taltenia.ui.welfare

import kotlin.reflect.KClass

class ViewModelClassName(private val viewModelClass : KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
