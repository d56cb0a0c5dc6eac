/*
 * Names the state property that login results are written to.
 */
package com.taltenia.ui.main

internal object MainLoginProperty {
    val login = SMainState::login
}
