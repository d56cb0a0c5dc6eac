/*
 * Keeps one shared SPlayerState selection that callers write through selectItem and observe
 * through read-only LiveData.
 */
package com.taltenia.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.taltenia.ui.player.SPlayerState

class ItemViewModel : ViewModel() {
    private val mutableSelectedItem = MutableLiveData<SPlayerState>()
    val selectedItem: LiveData<SPlayerState> get() = mutableSelectedItem

    fun selectItem(item: SPlayerState) {
        // LiveData requires this assignment on the main thread, and it notifies active observers
        // at once.
        mutableSelectedItem.value = item
    }
}
