/*
 * Delegates every call to keyFactory, returning exactly the string it produces.
 */
package com.taltenia.ui.main

class SMainFragmentActivityViewModelDefault9Key(val keyFactory: () -> String) :
    Function0<String> {
    override fun invoke(): String {
        return keyFactory()
    }
}
