/*
 * Wraps a key lambda and calls it again on every invoke.
 */
package com.taltenia.ui.welfare

class KeyFactoryString(private val keyFactory: () -> String ) : () -> String {
    override fun invoke(): String {
        return keyFactory()
    }
}
