/*
 * Gives the store view model key: the stored class's fully qualified Java name.
 */
package com.taltenia.ui.player

import kotlin.reflect.KClass

internal class SPlayerFragmentStoreNameProvider(val viewModelClassInlined: KClass<*>) :
        () -> String {
        override fun invoke(): String = viewModelClassInlined.java.name
    }
