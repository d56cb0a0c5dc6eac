/*
 * Builds the Lazy behind an SMainFragment property holding an SLoginState view model, forwarding
 * the class, state type, existing-view-model flag and provider unchanged to the Mavericks delegate
 * factory.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.taltenia.ui.login.SLoginState
import kotlin.Lazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Supplies the lazy activity-scoped view model delegate for SLoginState.
class SMainFragmentActivityViewModelDefault9<VM : MavericksViewModel<SLoginState>>(
    val viewModelClass: KClass<VM>,
    val existingViewModel: Boolean,
    val viewModelProvider: (MavericksStateFactory<VM, SLoginState>) -> VM,
    val keyFactory: () -> String
) : MavericksDelegateProvider<SMainFragment, VM>() {
    /**
     * Kotlin invokes this as the delegated property is established on an SMainFragment instance.
     */
    override fun provideDelegate(
        thisRef: SMainFragment,
        property: KProperty<*>
    ): Lazy<VM> {
        // keyFactory is wrapped instead of called here, so its string is produced only when the
        // factory requests the key.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef, property, viewModelClass,
            SMainFragmentActivityViewModelDefault9Key(keyFactory),
            SLoginState::class, existingViewModel,
            viewModelProvider
        )
    }

}
