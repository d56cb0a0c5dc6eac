/*
 * Supplies a view model key as a function returning the fully qualified Java name of the stored
 * class.
 */
package com.taltenia.ui.player

import kotlin.reflect.KClass

internal class SPlayerFragmentPlayerNameProvider(val viewModelClassInlined: KClass<*>) :
        () -> String {
        /**
         * For SPlayerViewModel this gives "com.taltenia.ui.player.SPlayerViewModel".
         */
        override fun invoke(): String = viewModelClassInlined.java.name
    }
