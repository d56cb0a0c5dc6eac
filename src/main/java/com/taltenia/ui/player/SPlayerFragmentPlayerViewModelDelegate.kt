/*
 * Connects a fragment property to Mavericks' lazy view model creation for the player screen. When
 * the property is delegated, provideDelegate forwards the fragment, the property and the view
 * model class to the library's delegate factory. It also passes a key function built from
 * viewModelClassInlined and uses SPlayerState as the state type.
 */
package com.taltenia.ui.player

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import kotlin.Lazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Provides a lazily created player view model keyed by the view model class name.
internal class SPlayerFragmentPlayerViewModelDelegate<T>(
    val viewModelClass: KClass<SPlayerViewModel>,
    val existingViewModel: Boolean,
    val viewModelProvider: Function1<MavericksStateFactory<SPlayerViewModel, SPlayerState>, SPlayerViewModel>,
    val viewModelClassInlined: KClass<*>,
) :
    MavericksDelegateProvider<T, SPlayerViewModel>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>,
    ): Lazy<SPlayerViewModel> {
        // existingViewModel and viewModelProvider are passed through unchanged, so the provider
        // decides how the instance is built.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            SPlayerFragmentPlayerNameProvider(viewModelClassInlined),
            SPlayerState::class,
            existingViewModel,
            viewModelProvider,
        )
    }
}
