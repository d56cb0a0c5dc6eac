/*
 * Each invocation yields the Java name of the class held in viewModelClass.
 */
package com.taltenia.ui.main

import kotlin.reflect.KClass

class SMainFragmentActivityViewModelDefault4(val viewModelClass: KClass<*>) :
    Function0<String> {
    override fun invoke(): String {
        return viewModelClass.java.name
    }

}
