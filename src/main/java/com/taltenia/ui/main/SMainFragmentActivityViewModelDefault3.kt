/*
 * Builds the Lazy behind an SMainFragment property holding an SMainState view model, passing the
 * class, state type, existing-view-model flag and provider unchanged to the Mavericks delegate
 * factory.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlin.Lazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Supplies the lazy activity-scoped view model delegate for SMainState.
class SMainFragmentActivityViewModelDefault3<VM : MavericksViewModel<SMainState>>(
    val viewModelClass: KClass<VM>,
    val existingViewModel: Boolean,
    val viewModelProvider: (MavericksStateFactory<VM, SMainState>) -> VM,
    val keyFactory: () -> String
) : MavericksDelegateProvider<SMainFragment, VM>() {
    /**
     * Kotlin runs this when the delegated property is set up on an SMainFragment instance.
     */
    override fun provideDelegate(
        thisRef: SMainFragment,
        property: KProperty<*>
    ): Lazy<VM> {
        // keyFactory is wrapped, not called, so the key is read only when the factory invokes it.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef, property, viewModelClass,
            SMainFragmentActivityViewModelDefault3Key(keyFactory),
            SMainState::class, existingViewModel,
            viewModelProvider
        )
    }

}
