/*
 * Returns a copy of the state with currentTab set to the given index.
 */
package com.taltenia.ui.main

class SwitchTabReducer(private val index: Int): (SMainState) -> SMainState {
    override fun invoke(setState: SMainState): SMainState {
        return setState.copy(currentTab = index)
    }
}
