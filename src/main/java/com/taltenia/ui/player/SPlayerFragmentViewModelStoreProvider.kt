/*
 * Resolves a ViewModelStore on demand by calling the owner producer each time it is invoked.
 */
package com.taltenia.ui.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SPlayerFragmentViewModelStoreProvider(
    val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
